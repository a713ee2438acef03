package app.core;

import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.common.CommonUtils;
import app.core.api.ApiReturnCode;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the logged-in member's code into LocalMember. The call runs in the background, so the
 * thread that runs this task is not held.
 */
public class MemberRefreshTask implements Runnable {

    public final WelcomePageActivity activity;

    public MemberRefreshTask(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // subscribeOn moves the call to the io scheduler, so run returns at once.
        TorlaNixApiClient.instance.webApiService.refreshMember()
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> {
                    // The comparison is made from the enum side, so a null ReturnCode counts as a
                    // failure. On any failure the stored code is left as it was.
                    if (ApiReturnCode.API0001.name().equals(answer.ReturnCode)) {
                        new LocalMember().setMemberCode(answer.Data);
                    }
                }, CommonUtils::logError);
    }
}
