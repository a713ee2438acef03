/*
 * Holds the app's shared GraphQL and Retrofit clients on one static instance, with every field
 * public and null until assigned. query turns an Apollo no-cache call into a one-item Flowable:
 * the call starts on subscribe, is cancelled on dispose, and Apollo's callbacks feed the emitter.
 */
package com.torlanix.retrofit;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.AppCdnService;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.DynamicApiService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * The app's GraphQL clients and Retrofit services, set by AppManager.initServices().
 */
public class TorlaNixApiClient {

    /**
     * query reads this instance and its graphqlNoCacheClient, so both must be set before any query
     * is subscribed.
     */
    public static TorlaNixApiClient instance;

    public ApolloClient graphqlCacheClient;
    public ApolloClient cdnGraphqlCacheClient;
    public ApolloClient graphqlNoCacheClient;
    public ApolloClient cdnGraphqlNoCacheClient;
    public WebApiService webApiService;
    public Api2Service api2Service;
    public ECouponService eCouponService;
    public CdnService cdnService;
    public LoginApiService loginApiService;
    public TrackService trackService;
    public DynamicApiService dynamicApiService;
    public AppCdnService appCdnService;

    /** Sends the query on the no-cache client; emits its response once, or the failure. */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> query(Query<D, T, V> query) {
        return Flowable.create(emitter -> {
            // Each subscription builds and sends its own call, so subscribing twice sends the
            // query twice.
            ApolloQueryCall<T> call = instance.graphqlNoCacheClient.query(query);
            // Disposing the subscription cancels the in-flight Apollo call.
            emitter.setCancellable(call::cancel);
            call.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    emitter.onNext(response);
                    // Completes right after the first response, so the Flowable emits at most one
                    // item.
                    emitter.onComplete();
                }

                @Override
                public void onFailure(ApolloException e) {
                    // tryOnError drops the error if the subscriber has already disposed, instead
                    // of routing it to the global error handler as onError would.
                    emitter.tryOnError(e);
                }
            });
        }, BackpressureStrategy.LATEST);
    }
}
