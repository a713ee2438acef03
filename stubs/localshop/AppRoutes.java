/*
 * Part of the local shop server (see ShopServer): the GraphQL app state and the log-in.
 */
package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(ShopServer shop) {
        ShopServer.Route graphql = call -> graphql(shop, call);
        shop.route("/pythia/graphql", graphql);
        shop.route("/pythia-cdn/graphql", graphql);
        shop.route("/webapi/login/normal", call -> loginNormal(shop, call));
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
        for (JsonElement member : shop.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("account").getAsString().equals(account)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member whose phone matches logs in: a new auth cookie names the member from now on. */
    private static MockResponse loginNormal(ShopServer shop, Call call) {
        JsonObject member = member(shop, call.param("account"));
        JsonObject answer = new JsonObject();
        if (member == null) {
            answer.addProperty("ReturnCode", "API3072");
            answer.addProperty("Message", "This account is not registered.");
            return shop.json(answer);
        }
        if (!member.get("phone").getAsString().equals(call.param("phone"))
                || !member.get("countryCode").getAsString().equals(call.param("countryCode"))) {
            answer.addProperty("ReturnCode", "API3073");
            answer.addProperty("Message", "The phone number does not match this account.");
            return shop.json(answer);
        }
        String auth = UUID.randomUUID().toString();
        shop.data.getAsJsonObject("sessions").addProperty(auth, member.get("memberCode").getAsLong());
        answer.addProperty("ReturnCode", "API0001");
        answer.addProperty("Message", "");
        return shop.json(answer).addHeader("Set-Cookie", "auth=" + auth + "; Path=/; HttpOnly");
    }
}
