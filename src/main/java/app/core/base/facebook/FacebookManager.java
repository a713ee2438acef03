package app.core.base.facebook;

/**
 * The app's one Facebook session keeper. The Facebook SDK itself is a stand-in here (stubs/).
 */
public class FacebookManager {

    private static FacebookManager instance;

    /**
     * Synchronized so two threads cannot each build an instance; the first caller creates it.
     */
    public static synchronized FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }
}
