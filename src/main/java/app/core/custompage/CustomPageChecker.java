package app.core.custompage;

import android.content.Context;

import java.util.Arrays;

import app.core.R;

/** Knows the shop's custom pages, by the hashes in the settings. */
public class CustomPageChecker {

    public final Context context;

    public CustomPageChecker(Context context) {
        this.context = context;
    }

    public boolean isCustomPage(String hashCode) {
        // Reads the array on every call; the match is exact and case-sensitive.
        return Arrays.asList(context.getResources().getStringArray(R.array.custom_page_hashes)).contains(hashCode);
    }
}
