package e1;

import android.app.Application;

import app.core.common.CommonBridge;

/**
 * Where library modules find the app's bridge and Application.
 */
public class c {
    public static CommonBridge b_4;
    public static Application c_3;
}
