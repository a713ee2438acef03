/*
 * Each getter reads the preferences file on every call, so isLoggedIn follows setMember and clear
 * at once; nothing is cached in the object.
 */
package app.core.base.app.member;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppManager;

/**
 * The logged-in member, kept in the member preferences file. A member code of -1 means no member.
 */
public class MemberSession {

    public final SharedPreferences preferences = AppManager.appContext
            .getSharedPreferences("com.torlanix.member", Context.MODE_PRIVATE);

    public Long getMemberCode() {
        return preferences.getLong("memberCode", -1L);
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setMember(long memberCode, String userId) {
        // commit writes synchronously, so the calling thread waits until the file is saved.
        preferences.edit().putLong("memberCode", memberCode).putString("userId", userId).commit();
    }

    public boolean isLoggedIn() {
        return getMemberCode() != -1L;
    }

    public void clear() {
        // Removes both keys, so afterwards getMemberCode returns -1 and getUserId returns empty.
        preferences.edit().clear().commit();
    }
}
