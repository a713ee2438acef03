/*
 * Static slots shared app-wide for the GraphQL clients (cached and uncached, origin and CDN) and
 * the Retrofit services; each starts null and holds whatever instance is last assigned.
 */
package app.core.network;

import com.apollographql.apollo.ApolloClient;

import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnServiceKt;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiServiceKt;

public final class ApiServiceHolder {
    public static ApolloClient graphqlCacheClient;
    public static ApolloClient cdnGraphqlCacheClient;
    public static ApolloClient graphqlNoCacheClient;
    public static ApolloClient cdnGraphqlNoCacheClient;
    public static WebApiServiceKt webApiService;
    public static CdnServiceKt cdnService;
    public static LoginApiService loginApiService;
    public static Api2Service api2Service;
}
