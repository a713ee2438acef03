/*
 * Records how long after the welcome page's start time the ad id arrived, then replaces the stream
 * with an app-state query mapped by AppStateDataMapper. The incoming ad id value itself is not
 * passed on.
 */
package app.core;

import com.torlanix.WelcomePageActivity;
import com.torlanix.graphql.api.AppStateQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class AdIdTimingFunction implements Function<String, Flowable> {
    public final WelcomePageActivity activity;

    public AdIdTimingFunction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Flowable apply(String adId) throws Exception {
        // Elapsed milliseconds since activity.startTime. For example, a start of 1000 and a
        // current time of 1450 give 450.
        activity.adIdElapsed = System.currentTimeMillis() - activity.startTime;
        activity.recordDuration("adid", activity.adIdElapsed);
        return TorlaNixApiClient.query(new AppStateQuery()).map(AppStateDataMapper.INSTANCE);
    }
}
