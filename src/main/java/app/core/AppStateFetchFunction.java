/*
 * Turns an error into a new stream: it ignores the throwable and issues a fresh app-state query,
 * mapped the same way as in AdIdTimingFunction, so downstream code receives the same result type
 * as on success.
 */
package app.core;

import com.torlanix.WelcomePageActivity;
import com.torlanix.graphql.api.AppStateQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class AppStateFetchFunction implements Function<Throwable, Flowable> {

    public final WelcomePageActivity activity;

    public AppStateFetchFunction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Flowable apply(Throwable e) throws Exception {
        return TorlaNixApiClient.query(new AppStateQuery()).map(AppStateDataMapper.INSTANCE);
    }

}
