package e1;

import android.app.Application;

import app.core.common.CommonBridge;

/**
 * Where library modules find the app's bridge and Application.
 */
public class LibraryContext {
    /**
     * Both fields are null until assigned, so they must be set before any module reads them.
     */
    public static CommonBridge bridge;
    public static Application application;
}
