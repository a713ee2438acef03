/*
 * A stateless RxJava Function that copies the AppState query's status and offline message into a
 * new AppNotificationData, so the one shared INSTANCE can serve any map step.
 */
package app.core;

import com.apollographql.apollo.api.Response;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.graphql.api.AppStateQuery;

import io.reactivex.functions.Function;

/** Maps the AppState query's answer to AppNotificationData; an answer without app state fails. */
public final class AppStateDataMapper implements Function<Response<AppStateQuery.Data>, AppNotificationData> {

    public static final AppStateDataMapper INSTANCE = new AppStateDataMapper();

    @Override
    public AppNotificationData apply(Response<AppStateQuery.Data> response) {
        // Neither getData() nor appState is checked, so a response without them throws here, and
        // inside an Rx map that ends the stream with an error.
        AppStateQuery.AppState state = response.getData().appState;
        AppNotificationData data = new AppNotificationData();
        data.Status = state.status;
        data.OfflineMessage = state.offlineMessage;
        return data;
    }
}
