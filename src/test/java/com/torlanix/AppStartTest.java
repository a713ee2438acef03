/*
 * Robolectric tests of the app's start-up wiring, run against the local shop server that
 * Shop.server() starts. They check which singletons and services are in place after start-up, how
 * outgoing requests are decorated, and how the login cookie is stored and sent back. Requests go
 * through AppManager.instance.httpClient or TorlaNixApiClient, and the tests read back what the
 * server recorded. The send helper pairs one call with one takeRequest, so a test that makes
 * another request first takes that recorded request itself, as the login test does, before using
 * send.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlanix.cms.CmsContext;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.graphql.api.AppStateQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppManager;
import app.core.base.prefs.store.CookiePreferences;
import app.core.common.provider.resource.ResourceProvider;
import app.core.common.util.ShopHomeTemplateHolder;
import app.core.network.ApiServiceHolder;
import app.core.network.EmptyTrackService;
import app.core.network.NetworkConfig;
import app.core.network.fallback.EmptyApi2Service;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import localshop.ShopServer;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Builds an absolute https URL on the configured web API host and runs it synchronously
     * through the app's own client, so the recorded request holds whatever that client adds, then
     * returns it as the server saw it.
     */
    private static RecordedRequest send(ShopServer shop, String pathAndQuery) throws Exception {
        String url = "https://" + AppManager.instance.apiConfig.webApiHost + pathAndQuery;
        // Only the request matters; closing the response releases its body and connection before
        // the next call.
        AppManager.instance.httpClient.newCall(new Request.Builder().url(url).build()).execute().close();
        return shop.takeRequest();
    }

    @Test
    public void startLeavesServicesSettingsAndTemplateInPlace() {
        // The server must be running before the final query is sent; its handle is not needed
        // here.
        Shop.server();
        AppManager manager = AppManager.instance;
        assertSame(RuntimeEnvironment.getApplication(), AppManager.application);
        assertEquals("127.0.0.1:18443", manager.apiConfig.webApiHost);
        // assertSame, not assertEquals: the network layer and the resource provider must share the
        // one config object rather than hold copies.
        assertSame(manager.apiConfig, NetworkConfig.config);
        assertSame(manager.apiConfig, ResourceProvider.getInstance().delegate.getApiConfig());
        assertNotNull(ApiServiceHolder.loginApiService);
        // In this environment the track and api2 services are expected to be the empty
        // implementations.
        assertTrue(TorlaNixApiClient.instance.trackService instanceof EmptyTrackService);
        assertTrue(TorlaNixApiClient.instance.api2Service instanceof EmptyApi2Service);
        assertSame(CmsContext.getInstance(), manager.cmsModule);
        // installDefaultEventBus throws once a default bus exists, so the exception shows that
        // start-up already installed one.
        assertThrows(EventBusException.class, () -> EventBus.builder().installDefaultEventBus());
        assertFalse(ShopHomeTemplateHolder.getInstance().template.sections.isEmpty());

        // blockingFirst waits for the query's first emission, so the GraphQL round trip to the
        // local server finishes before the status is read.
        Response<AppStateQuery.Data> state = TorlaNixApiClient.query(new AppStateQuery()).blockingFirst();
        assertEquals("online", state.getData().appState.status);
    }

    @Test
    public void requestsCarryShopIdLangAndHeaders() throws Exception {
        ShopServer shop = Shop.server();
        RecordedRequest plain = send(shop, "/webapi/ping");
        // A request without a shop id of its own gets shopId and lang query parameters and a
        // matching Accept-Language header; no Cookie is sent before any login.
        assertEquals("8", plain.getRequestUrl().queryParameter("shopId"));
        assertEquals("en-US", plain.getRequestUrl().queryParameter("lang"));
        assertEquals("en-US", plain.getHeader("Accept-Language"));
        assertTrue(plain.getHeader("User-Agent").startsWith("TorlaNix/1.4.0 (Android "));
        assertNull(plain.getHeader("Cookie"));

        // A caller's upper-case SHOPID is kept and no second shopId is added, while lang is
        // appended after the caller's value rather than replacing it, giving the two values in
        // that order.
        RecordedRequest ownShopId = send(shop, "/webapi/ping?SHOPID=3&lang=fr");
        assertEquals("3", ownShopId.getRequestUrl().queryParameter("SHOPID"));
        assertNull(ownShopId.getRequestUrl().queryParameter("shopId"));
        assertEquals("[fr, en-US]", ownShopId.getRequestUrl().queryParameterValues("lang").toString());
    }

    @Test
    public void shopIdMismatchIsReported() throws Exception {
        ShopServer shop = Shop.server();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Counting before the call keeps the assertions true whatever reports are already in the
        // recorded list.
        int before = crashlytics.recorded.size();
        send(shop, "/pythia/graphql?operationName=AppState");
        assertEquals(before, crashlytics.recorded.size());

        // Setting the server's shop id to 9 makes it differ from the 8 the app sends, and exactly
        // one report with the mismatch text is expected.
        shop.data.addProperty("shopId", 9);
        send(shop, "/pythia/graphql?operationName=AppState");
        assertEquals(before + 1, crashlytics.recorded.size());
        assertTrue(crashlytics.recorded.get(before).getMessage().contains("Shop ID mismatch"));
    }

    @Test
    public void loginResponseStoresTheAuthCookieForLaterRequests() throws Exception {
        ShopServer shop = Shop.server();
        // runBlocking reaches the suspend loginNormal by handing it the continuation the lambda
        // receives, so the login has finished before the return code is checked.
        LoginReturnCode code = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TorlaNixApiClient.instance.loginApiService.loginNormal("0912345678", 886, "0912345678", continuation));
        assertEquals("API0001", code.ReturnCode);
        // With an empty default, the next assertion fails if no auth cookie was saved.
        String auth = CookiePreferences.get(AppManager.application).preferences.getString("com.torlanix.cookie.auth", "");
        assertFalse(auth.isEmpty());
        // The login request itself carries no cookie because none existed yet; taking it here also
        // lines up send's takeRequest with the ping.
        assertNull(shop.takeRequest().getHeader("Cookie"));

        // Later requests send the saved value back as auth=<value>.
        assertEquals("auth=" + auth, send(shop, "/webapi/ping").getHeader("Cookie"));
    }
}
