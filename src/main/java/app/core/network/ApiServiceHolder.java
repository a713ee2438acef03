package app.core.network;

import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnServiceKt;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiServiceKt;

public final class ApiServiceHolder {
    public static e.d.a.b graphqlCacheClient;
    public static e.d.a.b cdnGraphqlCacheClient;
    public static e.d.a.b graphqlNoCacheClient;
    public static e.d.a.b cdnGraphqlNoCacheClient;
    public static WebApiServiceKt webApiService;
    public static CdnServiceKt cdnService;
    public static LoginApiService loginApiService;
    public static Api2Service api2Service;
}
