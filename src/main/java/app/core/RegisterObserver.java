/*
 * Handles the result of the welcome page's registration request. Each emitted item first records
 * timing under "gcmr" and stamps the current date into MigrationPrefs, whatever the return code.
 * On API0001, it stores the auth cookie and app guid, tracks a first-open event, saves any
 * share-link guid, refreshes AppManager's cookie header, then marks the activity registered and
 * advances it. Any other code, or a null item, is reported to CrashReporter and then passed to
 * onRequestFailed. Stream errors are logged and show the network error.
 */
package app.core;

import android.content.SharedPreferences;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

import app.core.analytics.Tracker;
import app.core.api.ApiReturnCode;
import app.core.common.util.CrashReporter;
import app.core.base.rx.SubscriberBase;
import app.core.base.prefs.store.CookiePreferences;
import app.core.util.AppUtils;

import app.common.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterObserver extends SubscriberBase {
    public final WelcomePageActivity activity;

    public final String appLink;

    public RegisterObserver(WelcomePageActivity activity, String appLink) {
        super();
        this.activity = activity;
        this.appLink = appLink;
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError(e);
        WelcomePageActivity.showNetworkError(activity);
    }

    @Override
    public void onNext(Object data) {
        ReturnCode returnCode = (ReturnCode) data;
        activity.registerElapsed = System.currentTimeMillis() - activity.startTime;
        activity.recordDuration("gcmr", activity.registerElapsed);
        // migration
        MigrationPrefs migrationPrefs = MigrationPrefs.getInstance();
        // Uses the same format resource as MigrationPrefs.getRegisterTimeMillis, so the saved text
        // can be parsed back.
        SimpleDateFormat sdf = new SimpleDateFormat(
                AppManager.getAppResources().getString(
                        StringIds.date_format_yyyy_mm_dd_hh_mm));
        String savedDate = sdf.format(new Date());
        SharedPreferences.Editor editor = migrationPrefs.preferences.edit();
        editor.putString("appRegisterDate", savedDate);
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();

        if (returnCode != null
                && ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
            // The auth cookie is committed before the cookie header is refreshed further down.
            CookiePreferences.get(activity).preferences.edit()
                    .putString("com.torlanix.cookie.uauth", returnCode.uAUTH).commit();

            // save app guid
            GuidPreferences guidPreferences = new GuidPreferences();
            // A new GuidPreferences may have no preferences object yet, and initPreferences must
            // run before edit() is called on it.
            if (guidPreferences.preferences == null) {
                guidPreferences.initPreferences();
            }
            SharedPreferences.Editor guidEditor = guidPreferences.preferences.edit();
            guidEditor.putString("com.torlanix.app.guid", returnCode.Data);
            guidEditor.commit();

            // Only a successful registration marks a first open and sends the first-open event.
            activity.isFirstOpen = true;
            Tracker.trackEvent(
                    activity.getString(StringIds.ga_category_app_open),
                    activity.getString(StringIds.ga_action_first_open));

            // save shareInfo guid
            if (appLink != null && !appLink.isEmpty()) {
                new GuidPreferences().saveShareInfoGuid(appLink);
            }

            // update cookie header
            AppManager.instance.cookieHeader = AppUtils.getAuthCookie(AppManager.application);

            activity.isRegistered = true;
            activity.goNextStep();

        } else {
            // Both failure cases report to CrashReporter before onRequestFailed. When an item
            // arrived, the message includes its return code and message.
            if (returnCode != null) {
                CrashReporter.getInstance().recordException(new Exception(
                        "onRequestFinished register error, ReturnCode: " + returnCode.ReturnCode +
                                ", msg: " + returnCode.Message));
            } else {
                CrashReporter.getInstance().recordException(new Exception("onRequestFinished register error, item is null"));
            }
            activity.onRequestFailed();
        }
    }
}
