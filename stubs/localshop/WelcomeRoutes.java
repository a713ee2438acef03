/*
 * Part of the local shop server (see ShopServer): the welcome steps (device register and update,
 * censor info, welcome data, member refresh) and the main screen's version info and keyword notice.
 */
package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class WelcomeRoutes {

    private WelcomeRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/webapi/device/register", call -> registerDevice(shop, call));
        shop.route("/webapi/device/update", call -> updateDevice(shop, call));
        shop.route("/webapi/censor/info", call -> shop.json(shop.data.get("censor")));
        shop.route("/webapi/welcome", call -> welcome(shop, call));
        shop.route("/webapi/member/refresh", call -> refreshMember(shop, call));
        shop.route("/webapi/app/version", call -> shop.json(shop.data.get("appVersion")));
        shop.route("/webapi/search/notice", call -> keywordNotice(shop));
    }

    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }

    /** A device of this shop gets a new guid and device cookie (uAUTH); another shop's is refused. */
    private static MockResponse registerDevice(ShopServer shop, Call call) {
        if (!shop.data.get("shopId").getAsString().equals(call.param("shopId"))) {
            return shop.json(answer("API1002", "This app does not belong to this shop."));
        }
        String guid = UUID.randomUUID().toString();
        JsonObject device = new JsonObject();
        device.addProperty("uAUTH", UUID.randomUUID().toString());
        shop.data.getAsJsonObject("devices").add(guid, device);
        updateFrom(call, device);
        JsonObject answer = answer("API0001", "");
        answer.addProperty("Data", guid);
        answer.addProperty("uAUTH", device.get("uAUTH").getAsString());
        return shop.json(answer);
    }

    private static MockResponse updateDevice(ShopServer shop, Call call) {
        JsonElement device = shop.data.getAsJsonObject("devices").get(String.valueOf(call.param("guid")));
        if (device == null) {
            return shop.json(answer("API1003", "This device is not registered."));
        }
        updateFrom(call, device.getAsJsonObject());
        return shop.json(answer("API0001", ""));
    }

    private static void updateFrom(Call call, JsonObject device) {
        device.addProperty("token", call.param("token"));
        device.addProperty("isRunning", call.param("isRunning"));
        device.addProperty("appLink", call.param("appLink"));
    }

    /** The shop's welcome data, with the login status of the member the request names. */
    private static MockResponse welcome(ShopServer shop, Call call) {
        JsonObject welcome = shop.data.getAsJsonObject("welcome").deepCopy();
        JsonObject login = new JsonObject();
        login.addProperty("status", shop.sessionMemberCode(call) == null ? "Logout" : "Login");
        welcome.add("loginStatus", login);
        return shop.json(welcome);
    }

    private static MockResponse refreshMember(ShopServer shop, Call call) {
        JsonElement memberCode = shop.sessionMemberCode(call);
        if (memberCode == null) {
            return shop.json(answer("API1004", "Not logged in."));
        }
        JsonObject answer = answer("API0001", "");
        answer.addProperty("Data", memberCode.getAsString());
        return shop.json(answer);
    }

    /** The keyword searched most, with its category. */
    private static MockResponse keywordNotice(ShopServer shop) {
        JsonObject top = null;
        for (JsonElement search : shop.data.getAsJsonArray("searches")) {
            JsonObject candidate = search.getAsJsonObject();
            if (top == null || candidate.get("count").getAsInt() > top.get("count").getAsInt()) {
                top = candidate;
            }
        }
        return shop.json(top);
    }
}
