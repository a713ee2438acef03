/*
 * Part of the local shop server (see ShopServer): one request, with its parameters read from the
 * query, a form body or a JSON body.
 */
package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {

    public final RecordedRequest request;
    public final HttpUrl url;
    public final String body;

    Call(RecordedRequest request) {
        this.request = request;
        this.url = request.getRequestUrl();
        this.body = request.getBody().readUtf8();
    }

    /** A query parameter, else a form field, else a JSON body member; null when absent. */
    public String param(String name) {
        String value = url.queryParameter(name);
        if (value != null) {
            return value;
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            return HttpUrl.get("http://form/?" + body).queryParameter(name);
        }
        if (type != null && type.startsWith("application/json")) {
            JsonElement member = json().get(name);
            return member == null || member.isJsonNull() ? null
                    : member.isJsonPrimitive() ? member.getAsString() : member.toString();
        }
        return null;
    }

    public JsonObject json() {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A cookie the app sent, or null. */
    public String cookie(String name) {
        String header = request.getHeader("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        }
        return null;
    }
}
