/*
 * Subscriber for the censor-info request of WelcomePageActivity. Both callbacks set
 * isCensorChecked and call tryGoToNextPage, so the welcome flow moves on whether the request
 * succeeds or fails.
 */
package app.core;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.censor.CensorInfo;

import app.core.base.censor.AdultCensorConfig;
import app.core.base.prefs.ContextProvider;
import app.core.base.prefs.store.CensorPreferences;
import app.core.base.rx.SubscriberBase;

import retrofit2.HttpException;

/**
 * Stores the adult censor settings and lets the welcome page continue, also on error.
 */
public class CensorCheckObserver extends SubscriberBase {

    public final WelcomePageActivity activity;

    public CensorCheckObserver(WelcomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Every error, including HTTP 403, ends the same way: values already in AdultCensorConfig and
     * CensorPreferences stay as they were and no duration is recorded.
     */
    @Override
    public void onError(Throwable e) {
        activity.toString();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                activity.toString();
                httpException.message();
            }
        }
        activity.isCensorChecked = true;
        activity.tryGoToNextPage();
    }

    @Override
    public void onNext(Object data) {
        CensorInfo censorInfo = (CensorInfo) data;
        int versionCode = censorInfo.getVersionCode();
        int expireTime = censorInfo.getExpireTime();
        boolean cancelable = censorInfo.isCancelable();

        // The static fields serve readers in this process; the same values are saved below with
        // separate synchronous commits.
        AdultCensorConfig.expireTime = expireTime;
        AdultCensorConfig.versionCode = versionCode;
        AdultCensorConfig.cancelable = cancelable;

        CensorPreferences pref = CensorPreferences.get(ContextProvider.getInstance().context);

        pref.preferences.edit().putInt("com.torlanix.adultcensor.expiretime", expireTime).commit();
        pref.preferences.edit().putInt("com.torlanix.adultcensor.versioncode", versionCode).commit();
        pref.preferences.edit().putBoolean("com.torlanix.adultcensor.cancelable", cancelable).commit();

        // Measured from the activity's startTime; for example, a start at 10000 ms and a reply at
        // 10450 ms records 450 under cs.
        activity.censorCheckDuration = System.currentTimeMillis() - activity.startTime;
        activity.recordDuration("cs", activity.censorCheckDuration);
        activity.isCensorChecked = true;
        activity.tryGoToNextPage();
    }
}
