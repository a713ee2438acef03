/*
 * Eagerly created singleton holding the base ResourceProvider, which stays null until assigned.
 */
package app.core.common.provider.resource;

/**
 * Holds the app's resource provider.
 */
public class ResourceProvider {

    private static final ResourceProvider instance = new ResourceProvider();

    public app.core.base.env.provider.ResourceProvider delegate;

    public static ResourceProvider getInstance() {
        return instance;
    }
}
