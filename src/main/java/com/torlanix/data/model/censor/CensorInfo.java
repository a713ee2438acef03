/*
 * Read-only adult content notice settings returned by WebApiService.getCensorInfo; the class has
 * no setters, so its values come only from parsing that response.
 */
package com.torlanix.data.model.censor;

/** The shop's adult content notice settings. */
public class CensorInfo {
    private int versionCode;
    private int expireTime;
    private boolean cancelable;

    public int getVersionCode() {
        return versionCode;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
