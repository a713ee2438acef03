/*
 * Lazily created singleton over a private preferences file that stores the app's registration date
 * as formatted text. getRegisterTimeMillis parses that text back into epoch milliseconds.
 * RegisterObserver writes the date with the same format string resource, and the parse depends on
 * that match.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MigrationPrefs {

    public static MigrationPrefs instance;

    /**
     * This field initializer reads AppManager.appContext, so the first getInstance call must come
     * after appContext is set.
     */
    public SharedPreferences preferences = AppManager.appContext
            .getSharedPreferences("com.torlanix.app.migration",
                    Context.MODE_PRIVATE);

    public static MigrationPrefs getInstance() {
        if (instance == null) {
            instance = new MigrationPrefs();
        }
        return instance;
    }

    public long getRegisterTimeMillis() {
        // Stays 0 when parsing fails, so callers receive the epoch start instead of an exception.
        long registerMillis = 0;
        String dateString = preferences.getString("appRegisterDate", "2013/07/01 00:00");
        try {
            // The stored text must match this pattern. Text saved under another pattern raises
            // ParseException, which is caught below.
            DateFormat format = new SimpleDateFormat(AppManager.getAppResources().getString(StringIds.date_format_yyyy_mm_dd_hh_mm));
            Date date = format.parse(dateString);
            registerMillis = date.getTime();
        } catch (ParseException e) {
            e.getStackTrace();
        }
        return registerMillis;
    }
}
