/*
 * Holds a Facebook API service; callers assign both public fields.
 */
package app.core.base.facebook;

import com.torlanix.base.facebook.FacebookApiService;

public class FacebookApiHolder {
    public static FacebookApiHolder instance;

    public FacebookApiService apiService;
}
