/*
 * Runs the launch sequence before the main screen. An Rx chain fetches the advertising id off the
 * main thread, times it and falls back to the app state fetch on error. Back on the main thread,
 * it checks notification status and hands a Boolean to checkCensor. Later steps are driven by
 * observers given this activity, which set its public flags, and MainActivity starts only once all
 * five required flags are true. Failures end in either a non-cancelable finish dialog or the
 * offline bar with its dialog.
 */
package com.torlanix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.torlanix.main.WelcomeOfflineView;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.WebApiService;

import app.GuidProvider;
import app.core.ActivityHolder;
import app.core.AdIdTimingFunction;
import app.core.AppStateFetchFunction;
import app.core.CensorCheckObserver;
import app.core.FinishButtonListener;
import app.core.HideOfflineViewListener;
import app.core.NotificationStatusFunction;
import app.core.OfflineDialog;
import app.core.R;
import app.core.RegisterObserver;
import app.core.UserUpdateObserver;
import app.core.WelcomeDataObserver;
import app.core.api.model.welcome.BasicData;
import app.core.base.rx.SubscriberBase;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher screen: ad id, app state, push registration, censor info and the welcome data,
 * then MainActivity. The functions and observers it chains set its fields and call back.
 */
public class WelcomePageActivity extends Activity {

    public ActivityHolder activityHolder;
    public WelcomeOfflineView offlineView;
    public long startTime;
    public long adIdElapsed;
    public long responseTime;
    public long registerElapsed;
    public long updateElapsed;
    public long censorCheckDuration;
    public long shopContractDuration;
    public long shopSettingDuration;
    public long cmsDuration;
    public boolean isFirstOpen;
    public boolean isRegistered;
    public boolean isCensorChecked;
    public boolean isShopContractLoaded;
    public boolean isExtraSettingSet;
    public boolean isCmsLoaded;
    public boolean isRetailStoreLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_welcome);
        activityHolder = new ActivityHolder(this);
        offlineView = new WelcomeOfflineView(this);
        // raw: these functions return raw Flowables
        Flowable adId = Flowable.fromCallable(() -> AdvertisingIdClient.getAdvertisingIdInfo(this).getId());
        // The ad id lookup runs on the io scheduler, since the advertising id client refuses the
        // main thread. An error from it or from the timing step is replaced by the app state
        // fetch. observeOn moves the notification step and both subscribe callbacks to the main
        // thread, where checkCensor and the offline views are touched.
        adId.subscribeOn(Schedulers.io())
                .flatMap(new AdIdTimingFunction(this))
                .onErrorResumeNext(new AppStateFetchFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new NotificationStatusFunction(this))
                .subscribe(this::checkCensor, error -> showNetworkError(this));
    }

    /** The adult censor info is asked for only when the app config wants it. */
    private void checkCensor(Object enabled) {
        // The value arrives as Object from the raw chain; the cast assumes a Boolean, and a null
        // would throw on unboxing.
        if ((Boolean) enabled) {
            SubscriberBase.request(api().getCensorInfo(), new CensorCheckObserver(this));
        } else {
            // With censoring off, the check counts as done here, so the page can advance without a
            // request.
            isCensorChecked = true;
            tryGoToNextPage();
        }
    }

    private static WebApiService api() {
        return TorlaNixApiClient.instance.webApiService;
    }

    public void recordDuration(String key, long ms) {
        // Durations are only written to the log under the WelcomePage tag.
        Log.i("WelcomePage", key + " " + ms + " ms");
    }

    /** A new install registers its push token; a known one (app guid stored) updates it. */
    public static void registerPushToken(WelcomePageActivity activity, String token, int appRunning) {
        String guid = new GuidProvider().getGuid();
        // getDataString gives null when the launch intent has no data URI, and that null is sent
        // as the app link.
        String appLink = activity.getIntent().getDataString();
        if (guid.isEmpty()) {
            SubscriberBase.request(api().registerDevice(token, appRunning, appLink), new RegisterObserver(activity, appLink));
        } else {
            SubscriberBase.request(api().updateDevice(guid, token, appRunning, appLink), new UserUpdateObserver(activity, appLink));
        }
    }

    public void goNextStep() {
        SubscriberBase.request(api().getWelcomeData(), new WelcomeDataObserver(this));
    }

    public void tryGoToNextPage() {
        // Calls made before all five flags are true do nothing. The first call that finds them all
        // set opens MainActivity and finishes this screen, so back does not return here.
        if (isRegistered && isCensorChecked && isShopContractLoaded && isCmsLoaded && isRetailStoreLoaded) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public static void handleBasicData(WelcomePageActivity activity, BasicData data) {
        ((TextView) activity.findViewById(R.id.welcome_shop_name)).setText(data.shopName);
    }

    public void onRequestFailed() {
        showFinishDialog(R.string.welcome_register_failed);
    }

    public void handleNoRetailStore() {
        showFinishDialog(R.string.welcome_no_retail_store);
    }

    private void showFinishDialog(int message) {
        // Not cancelable, so the OK button and its FinishButtonListener are the only way to close
        // it.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new FinishButtonListener(activityHolder))
                .setCancelable(false)
                .show();
    }

    /** The shop could not be reached: the offline bar and the offline dialog, whose OK hides the bar. */
    public static void showNetworkError(WelcomePageActivity activity) {
        activity.offlineView.statusView.setVisibility(View.VISIBLE);
        new OfflineDialog(activity, new HideOfflineViewListener(activity)).dialog.show();
    }

    public static void handleError(WelcomePageActivity activity) {
        // Any error handled here gets the same offline bar and dialog as a failed launch chain.
        showNetworkError(activity);
    }
}
