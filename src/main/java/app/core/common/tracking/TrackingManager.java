/*
 * Holds the tracking setting number; callers assign the static instance.
 */
package app.core.common.tracking;

public class TrackingManager {

    public static TrackingManager instance;

    public final int setting;

    public TrackingManager(int setting) {
        this.setting = setting;
    }
}
