/*
 * Part of the local shop server (see ShopServer): the log-in calls. A log-in that passes every
 * check gets a new auth cookie, which names the member in the server's sessions from then on.
 */
package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class LoginRoutes {

    private static final String NOT_REGISTERED = "This account is not registered.";
    private static final String PHONE_MISMATCH = "The phone number does not match this account.";
    private static final String SUSPENDED = "This account is suspended. Please contact the shop.";

    private LoginRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/webapi/login/normal", call -> loginNormal(shop, call));
        shop.route("/webapi/login/facebook", call -> signIn(shop, call, "Facebook", "API31"));
        shop.route("/webapi/login/thirdparty", call -> signIn(shop, call, "ThirdParty", "API32"));
        shop.route("/webapi/login/member", call -> loggedInMember(shop, call));
    }

    private static MockResponse answer(ShopServer shop, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return shop.json(answer);
    }

    private static MockResponse loginNormal(ShopServer shop, Call call) {
        JsonObject member = AppRoutes.member(shop, call.param("account"));
        if (member == null) {
            return answer(shop, "API3072", NOT_REGISTERED);
        }
        if (ShopServer.flag(member, "suspended")) {
            return answer(shop, "API3079", SUSPENDED);
        }
        if (!member.get("countryCode").getAsString().equals(call.param("countryCode"))) {
            return answer(shop, "API3074", "This account is registered under another country code.");
        }
        if (!member.get("phone").getAsString().equals(call.param("phone"))) {
            return answer(shop, "API3073", PHONE_MISMATCH);
        }
        if (ShopServer.flag(member, "checkExpired")) {
            return answer(shop, "API3071", "");
        }
        String auth = UUID.randomUUID().toString();
        shop.data.getAsJsonObject("sessions").addProperty(auth, member.get("memberCode").getAsLong());
        return answer(shop, "API0001", "").addHeader("Set-Cookie", "auth=" + auth + "; Path=/; HttpOnly");
    }

    /**
     * A Facebook or third-party sign-in (codes prefix + 31..39): when the shop takes this sign-in,
     * the token is the account's and the phone checks out, it goes on to register the sign-in.
     */
    private static MockResponse signIn(ShopServer shop, Call call, String provider, String prefix) {
        String account = call.param("account");
        String token = call.param("token");
        if (!shop.data.getAsJsonObject("signIns").get(provider).getAsBoolean()) {
            return answer(shop, prefix + "33", "");
        }
        if (token == null || !token.startsWith(provider + "." + account + ".")) {
            return answer(shop, prefix + "34", "This sign-in is not for this account.");
        }
        JsonObject member = AppRoutes.member(shop, account);
        if (member != null && ShopServer.flag(member, "suspended")) {
            return answer(shop, prefix + "39", SUSPENDED);
        }
        if (member != null && (!member.get("phone").getAsString().equals(call.param("phone"))
                || !member.get("countryCode").getAsString().equals(call.param("countryCode")))) {
            return answer(shop, prefix + "32", PHONE_MISMATCH);
        }
        return answer(shop, prefix + "31", "");
    }

    /** The member the auth cookie names; 401 without a session. */
    private static MockResponse loggedInMember(ShopServer shop, Call call) {
        JsonElement code = shop.sessionMemberCode(call);
        for (JsonElement member : shop.data.getAsJsonArray("members")) {
            if (code != null && member.getAsJsonObject().get("memberCode").equals(code)) {
                JsonObject answer = new JsonObject();
                answer.add("memberCode", code);
                answer.add("userId", member.getAsJsonObject().get("userId"));
                return shop.json(answer);
            }
        }
        return new MockResponse().setResponseCode(401);
    }
}
