/*
 * Handles the result of the welcome page's update request. It records timing under "gcmu". On
 * API0001, it saves the share-link guid, marks the activity registered and advances it. Any other
 * code calls onRequestFailed. Stream errors are logged and show the network error.
 */
package app.core;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

import app.core.api.ApiReturnCode;
import app.core.base.rx.SubscriberBase;

import app.common.CommonUtils;

public class UserUpdateObserver extends SubscriberBase {
    public final WelcomePageActivity activity;

    public final String appLink;

    public UserUpdateObserver(WelcomePageActivity activity, String appLink) {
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
        activity.updateElapsed = System.currentTimeMillis() - activity.startTime;
        activity.recordDuration("gcmu", activity.updateElapsed);
        // There is no null check here, unlike RegisterObserver: a null item or a null ReturnCode
        // field throws NullPointerException on this line.
        if (returnCode.ReturnCode
                .equals(ApiReturnCode.API0001.name())) {
            // update shareinfo guid
            new GuidPreferences().saveShareInfoGuid(appLink);
            activity.isRegistered = true;
            activity.goNextStep();
        } else {
            activity.onRequestFailed();
        }
    }
}
