/*
 * Builds a vertical list of two link TextViews in code: one for the configured service e-mail and
 * one for the web host's root URL. Each link gets 12 dp of padding and the primary color. Its
 * click listener is an IntentClickListener built with an index (0 or 1), this view and the link's
 * text.
 */
package app.core.ui.about.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.R;
import app.core.common.config.AppSettings;
import unnamed.IntentClickListener;

/**
 * The shop's e-mail address and website from the settings: a tap on the first writes an e-mail,
 * on the second opens the site.
 */
public class ContactView extends LinearLayout {

    public Context context;

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        String email = AppSettings.INSTANCE.getServiceEmail();
        String website = "https://" + AppSettings.INSTANCE.getWebServerHostName() + "/";
        addLink(email, new IntentClickListener(0, this, email));
        addLink(website, new IntentClickListener(1, this, website));
    }

    private void addLink(String text, IntentClickListener listener) {
        TextView link = new TextView(context);
        // Converts 12 dp to pixels, rounded: at density 2.75 that is 33 px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        link.setPadding(padding, padding, padding, padding);
        link.setTextColor(ContextCompat.getColor(context, R.color.primary));
        link.setText(text);
        link.setOnClickListener(listener);
        addView(link);
    }
}
