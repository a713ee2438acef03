/*
 * Builds the main screen's section grid from the bundled shop home template, then asks the server
 * for version info. The observer of that request is given requestKeywordNotice as its follow-up
 * action. The static helpers below build the update dialog and the keyword notice dialog on a
 * builder passed in. checkAppVersion chooses among a forced update, an offered update or going
 * straight on by comparing dotted version strings with compareVersions.
 */
package com.torlanix;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.core.CancelClickListener;
import app.core.ExitClickListener;
import app.core.FinishCancelListener;
import app.core.IgnoreClickListener;
import app.core.KeywordNoticeCancelListener;
import app.core.MainActivityResultObserver;
import app.core.MainDataObserver;
import app.core.MarketClickListener;
import app.core.MarketFinishClickListener;
import app.core.R;
import app.core.base.config.ConfigProvider;
import app.core.base.rx.SubscriberBase;
import app.core.base.util.Action;
import app.core.common.config.AppSettings;
import app.core.common.util.ShopHomeTemplateHolder;
import app.core.shop.section.item.LayoutItem;
import app.core.shop.section.item.SectionItem;
import e.a.sectionlist.SectionClickAdapter;
import e.a.sectionlist.SectionSpacing;
import e.a.sectionlist.SpanSizeProvider;

/**
 * The main screen: the shop home's sections. On start it checks the app version with the server,
 * then shows the keyword notice.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The home grid is built before the version request, so sections are on screen while the
        // check runs.
        showHome();
        SubscriberBase.request(TorlaNixApiClient.instance.webApiService.getVersionInfo(),
                new MainDataObserver(this, new AlertDialog.Builder(this), this::requestKeywordNotice));
    }

    /** The shop home: one section item per section of the bundled template, in a grid of six spans. */
    private void showHome() {
        RecyclerView list = findViewById(R.id.home_sections);
        SectionClickAdapter adapter = new SectionClickAdapter(list);
        adapter.activity = this;
        adapter.viewPager = new ViewPager(this);
        for (ShopHomeTemplate.Section section : ShopHomeTemplateHolder.getInstance().template.sections) {
            // A section whose viewType is 1001 becomes a LayoutItem, any other a SectionItem;
            // items keep the template's order.
            adapter.items.add(section.viewType == 1001 ? new LayoutItem(section) : new SectionItem(section));
        }
        SpanSizeProvider spans = new SpanSizeProvider();
        spans.adapter = adapter;
        GridLayoutManager layout = new GridLayoutManager(this, 6);
        layout.setSpanSizeLookup(spans);
        list.setLayoutManager(layout);
        SectionSpacing spacing = new SectionSpacing();
        // Both decorations share the adapter's own item list rather than a copy, so they see the
        // same items the adapter shows.
        spacing.sectionDecor.items = adapter.items;
        spacing.itemDecor.items = adapter.items;
        list.addItemDecoration(spacing);
        list.setAdapter(adapter);
    }

    private void requestKeywordNotice() {
        SubscriberBase.request(TorlaNixApiClient.instance.webApiService.getKeywordNotice(),
                new MainActivityResultObserver(this, new AlertDialog.Builder(this), () -> { }));
    }

    /** Below the minimum version the update is forced, below the latest it is offered; else cb runs. */
    public static void checkAppVersion(MainActivity activity, String latest, String minimum, AlertDialog.Builder builder, Action cb) {
        String current = AppSettings.INSTANCE.getAppVersion();
        boolean skipMarket = ConfigProvider.instance.isSkipMarket();
        // The minimum check comes first, so an app below both versions gets the forced dialog.
        // With latest 2.5 and minimum 2.4, version 2.3.9 is forced to update, 2.4.1 is offered an
        // update, and 2.5 or higher runs cb at once.
        if (compareVersions(current, minimum) < 0) {
            builder.setTitle(R.string.update_title)
                    .setMessage(R.string.update_required)
                    .setPositiveButton(R.string.update, new MarketFinishClickListener(activity, skipMarket, cb, activity.getPackageName()))
                    .setNegativeButton(R.string.exit, new ExitClickListener(activity))
                    .setOnCancelListener(new FinishCancelListener(activity))
                    .show();
        } else if (compareVersions(current, latest) < 0) {
            // The offered dialog sets no cancel listener, so backing out only closes it.
            builder.setTitle(R.string.update_title)
                    .setMessage(R.string.update_available)
                    .setPositiveButton(R.string.update, new MarketClickListener(activity, skipMarket, cb, activity.getPackageName()))
                    .setNegativeButton(R.string.later, new IgnoreClickListener(activity))
                    .show();
        } else {
            // cb runs directly only here; in the two dialog cases it goes to the market listeners
            // instead.
            cb.run();
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compareVersions(String left, String right) {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        // Loops over the longer part count and pads the shorter side with 0, so 1.2 and 1.2.0
        // compare equal. Parts compare as numbers, not text: 1.10 against 1.9 gives 10 versus 9, a
        // positive result. A part that is not a whole number makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int diff = Integer.compare(i < l.length ? Integer.parseInt(l[i]) : 0, i < r.length ? Integer.parseInt(r[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The keyword and category shoppers look for; Close keeps the screen, Back leaves it. */
    public static void showAlertDialog(MainActivity activity, String keyword, String category, AlertDialog.Builder builder, Action cb) {
        builder.setTitle(R.string.keyword_notice_title)
                .setMessage(activity.getString(R.string.keyword_notice_message, keyword, category))
                .setPositiveButton(R.string.close, new CancelClickListener(activity))
                .setOnCancelListener(new KeywordNoticeCancelListener(activity))
                .show();
        // cb runs as soon as the dialog is shown, not when it is closed.
        cb.run();
    }
}
