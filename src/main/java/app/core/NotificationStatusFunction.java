/*
 * RxJava mapping step that takes the app status response, records on the welcome activity how long
 * the request took, and decides whether startup goes on. If the status is "online", it fetches and
 * registers the Firebase push token, passing 1 when the app is already running and 0 otherwise. If
 * Google Play services are unavailable, it reports an error instead. It then returns a Flowable of
 * the config's enabled flag. Any other status shows a non-cancelable dialog with the offline
 * message and returns an empty Flowable.
 */
package app.core;

import android.app.AlertDialog;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppNotificationData;

import app.core.common.util.CrashReporter;
import app.core.util.AppUtils;
import app.core.helper.GooglePlayServices;

import app.common.CommonUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class NotificationStatusFunction implements Function {

    public final WelcomePageActivity activity;

    public NotificationStatusFunction(WelcomePageActivity welcomePageActivity) {
        activity = welcomePageActivity;
    }

    @Override
    public Object apply(@NonNull Object responseObj) throws Exception {
        AppNotificationData appStatus = (AppNotificationData) responseObj;

        //response time update
        activity.responseTime = System.currentTimeMillis() - activity.startTime;

        String pushToken;
        activity.recordDuration("and", activity.responseTime);

        // The comparison is case-sensitive and is called on the field, so a null Status throws
        // NullPointerException.
        if (appStatus.Status.equals("online")) {
            // register the push token; the last argument tells whether the app is already running
            final boolean isRunningApp = AppUtils.isRunningApp(activity);
            if (isRunningApp) {
                final boolean hasGooglePlay =  GooglePlayServices.isAvailable(AppManager.appContext);
                if (hasGooglePlay) {
                    pushToken = FirebaseInstanceId.getInstance().getToken();
                    WelcomePageActivity.registerPushToken(activity, pushToken, 1);
                } else {
                    // Without Play services no token is fetched or registered; the failure goes to
                    // the crash reporter instead.
                    CommonUtils.getGooglePlayVersion(activity);
                    CrashReporter.getInstance().report(new Exception("google play service too old"));
                }
            } else {
                final boolean hasGooglePlay =  GooglePlayServices.isAvailable(AppManager.appContext);
                if (hasGooglePlay) {
                    pushToken = FirebaseInstanceId.getInstance().getToken();
                    WelcomePageActivity.registerPushToken(activity, pushToken, 0);
                } else {
                    CommonUtils.getGooglePlayVersion(activity);
                    CrashReporter.getInstance().report(new Exception("google play service too old"));
                }
            }

            // Emits one boolean from the app config for the next stage of the chain.
            return Flowable.just(AppManager.instance.getConfig().isEnabled());
        } else {
            ActivityHolder activityHolder = activity.activityHolder;

            // The dialog cannot be dismissed by back or by touching outside it, so the OK button
            // handled by FinishButtonListener is the only way out.
            new AlertDialog.Builder(activityHolder.activity)
                    .setMessage(appStatus.OfflineMessage)
                    .setPositiveButton(StringIds.ok, new FinishButtonListener(activityHolder))
                    .setTitle(StringIds.notice)
                    .setCancelable(false)
                    .show();

            // An empty Flowable completes without any item, so no stage after this one receives a
            // value for this response.
            return Flowable.empty();
        }

    }
}
