package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The member profile kept on the device; its member code is "" until it has been fetched. */
public class LocalMember {

    /**
     * This is a separate file from MemberSession's com.torlanix.member, so the two member codes
     * never overwrite each other.
     */
    public final SharedPreferences preferences = AppManager.appContext
            .getSharedPreferences("com.torlanix.localmember", Context.MODE_PRIVATE);

    public String getMemberCode() {
        return preferences.getString("memberCode", "");
    }

    public void setMemberCode(String memberCode) {
        // Written in the background. A null code removes the key, after which getMemberCode gives
        // "" again.
        preferences.edit().putString("memberCode", memberCode).apply();
    }
}
