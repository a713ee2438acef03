/*
 * Part of the local shop server (see ShopServer): the pages of the shop's web host, plain HTML
 * made from the shop data: the home page, the sale pages, the shop information, the hot-sale
 * ranking, the blog and its info-module pages.
 */
package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class PageRoutes {

    private PageRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/", call -> page(200, shopName(shop), list(salePages(shop))));
        shop.route("/salepage", call -> salePage(shop, call.param("id")));
        shop.route("/shop/information", call -> information(shop));
        shop.route("/hotsale", call -> {
            List<JsonObject> ranking = salePages(shop);
            ranking.sort(Comparator.comparingInt((JsonObject p) -> p.get("Sold").getAsInt()).reversed());
            return page(200, "Hot sale ranking", list(ranking));
        });
        shop.route("/blog", call -> blog(shop));
        shop.route("/infomodule", call -> infoModule(shop, call.param("type"), call.param("id")));
    }

    private static String shopName(ShopServer shop) {
        return shop.data.getAsJsonObject("shopInfo").get("name").getAsString();
    }

    private static List<JsonObject> salePages(ShopServer shop) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement page : shop.data.getAsJsonArray("salePages")) {
            pages.add(page.getAsJsonObject());
        }
        return pages;
    }

    /** The sale pages as a numbered list of links with their prices. */
    private static String list(List<JsonObject> pages) {
        StringBuilder html = new StringBuilder("<ol>");
        for (JsonObject page : pages) {
            html.append("<li><a href=\"/salepage?id=").append(page.get("SalePageId").getAsInt()).append("\">")
                    .append(esc(page.get("Title").getAsString())).append("</a> ")
                    .append(price(page.get("Price").getAsInt())).append("</li>");
        }
        return html.append("</ol>").toString();
    }

    private static MockResponse salePage(ShopServer shop, String id) {
        for (JsonObject page : salePages(shop)) {
            if (page.get("SalePageId").getAsString().equals(id)) {
                int price = page.get("Price").getAsInt();
                int suggested = page.get("SuggestPrice").getAsInt();
                return page(200, page.get("Title").getAsString(), "<p><b>" + price(price) + "</b>"
                        + (suggested > price ? " <s>" + price(suggested) + "</s>" : "") + "</p>"
                        + "<p>" + esc(page.get("Description").getAsString()) + "</p>"
                        + "<p>" + page.get("Sold").getAsInt() + " sold</p>");
            }
        }
        return page(404, "Not found", "<p>This product is not on sale.</p>");
    }

    private static MockResponse information(ShopServer shop) {
        JsonObject info = shop.data.getAsJsonObject("shopInfo");
        return page(200, shopName(shop), "<p>" + esc(info.get("description").getAsString()) + "</p>"
                + "<p>Opening hours: " + esc(info.get("openingHours").getAsString()) + "</p>"
                + "<p>" + salePages(shop).size() + " products on sale.</p>");
    }

    private static MockResponse blog(ShopServer shop) {
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement element : shop.data.getAsJsonArray("infoModules")) {
            JsonObject module = element.getAsJsonObject();
            html.append("<li><a href=\"/infomodule?type=").append(esc(module.get("InfoModuleTypeDesc").getAsString()))
                    .append("&amp;id=").append(module.get("ModuleId").getAsInt()).append("\">")
                    .append(esc(module.get("Title").getAsString())).append("</a></li>");
        }
        return page(200, "Blog", html.append("</ul>").toString());
    }

    private static MockResponse infoModule(ShopServer shop, String type, String id) {
        for (JsonElement element : shop.data.getAsJsonArray("infoModules")) {
            JsonObject module = element.getAsJsonObject();
            if (module.get("InfoModuleTypeDesc").getAsString().equalsIgnoreCase(type)
                    && module.get("ModuleId").getAsString().equals(id)) {
                return page(200, module.get("Title").getAsString(), "<p>" + esc(module.get("Body").getAsString()) + "</p>");
            }
        }
        return page(404, "Not found", "<p>This article is no longer here.</p>");
    }

    private static String price(int amount) {
        return "$" + amount;
    }

    static MockResponse page(int code, String title, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                        + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
