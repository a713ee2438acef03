package app.core.base.censor;

/** The adult content notice settings of this run, from the censor info. */
public final class AdultCensorConfig {
    /**
     * Static, so there is one set per process. The values are zero and false until assigned.
     */
    public static int expireTime;
    public static int versionCode;
    public static boolean cancelable;

    private AdultCensorConfig() {
    }
}
