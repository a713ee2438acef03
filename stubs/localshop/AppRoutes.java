/*
 * Part of the local shop server (see ShopServer): the GraphQL app state, and the members.
 */
package localshop;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(ShopServer shop) {
        ShopServer.Route graphql = call -> graphql(shop, call);
        shop.route("/pythia/graphql", graphql);
        shop.route("/pythia-cdn/graphql", graphql);
    }

    /** GET or POST; the operation name picks the answer. */
    private static MockResponse graphql(ShopServer shop, Call call) {
        String operation = call.param("operationName");
        JsonObject data = new JsonObject();
        if ("AppState".equals(operation)) {
            data.add("appState", shop.data.get("appState"));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unknown operation " + operation);
            JsonObject body = new JsonObject();
            body.add("errors", ShopServer.GSON.toJsonTree(new JsonObject[]{error}));
            return shop.json(body);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return shop.json(body);
    }

    /** The member of this account, or null. */
    static JsonObject member(ShopServer shop, String account) {
        return ShopServer.find(shop.data.getAsJsonArray("members"), "account", account);
    }
}
