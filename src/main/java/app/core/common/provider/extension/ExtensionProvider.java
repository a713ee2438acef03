/*
 * Eagerly created singleton whose extension delegate stays null until something assigns it.
 */
package app.core.common.provider.extension;

import app.core.extension.DefaultExtension;

/**
 * Holds the app's extension.
 */
public class ExtensionProvider {

    private static final ExtensionProvider instance = new ExtensionProvider();

    public DefaultExtension delegate;

    public static ExtensionProvider getInstance() {
        return instance;
    }
}
