/*
 * Copies Build.MODEL and Build.VERSION.RELEASE into a fresh DeviceInfo on each call; the private
 * constructor keeps it static-only.
 */
package app.core.device;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        return info;
    }
}
