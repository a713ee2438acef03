package app.core.helper;

import android.content.Context;

import app.common.CommonUtils;

/** Whether the device has Google Play services, which push tokens need. */
public final class GooglePlayServices {

    private GooglePlayServices() {
    }

    public static boolean isAvailable(Context context) {
        // Any version from zero up counts as available; a negative one does not.
        return CommonUtils.getGooglePlayVersion(context) >= 0;
    }
}
