/*
 * Part of the local shop server (see ShopServer): adding a sale page to the cart (shop.json's
 * "cart", as the cart screen lists it), and the shop's custom (CMS) pages of its web host.
 */
package localshop;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class SalePageRoutes {

    private SalePageRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/webapi/shoppingcart/add", call -> addToCart(shop, call.param("salePageId")));
        shop.route("/custompage", call -> customPage(shop, call.param("hash")));
    }

    /** One more of the sale page in the cart; answers the cart. */
    private static MockResponse addToCart(ShopServer shop, String salePageId) {
        JsonObject page = ShopServer.find(shop.data.getAsJsonArray("salePages"), "SalePageId", salePageId);
        if (page == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"message\": \"This product is not on sale.\"}");
        }
        JsonObject cart = shop.data.getAsJsonObject("cart");
        JsonObject item = ShopServer.find(cart.getAsJsonArray("items"), "salePageId", salePageId);
        if (item == null) {
            int id = page.get("SalePageId").getAsInt();
            item = new JsonObject();
            item.addProperty("salePageId", id);
            item.addProperty("saleProductId", 1000 + id);
            item.addProperty("saleProductSKUId", 2000 + id);
            item.addProperty("title", page.get("Title").getAsString());
            item.addProperty("price", page.get("Price").getAsInt());
            item.addProperty("temperature", "Unselected");
            item.addProperty("stock", page.get("Stock").getAsInt());
            cart.getAsJsonArray("items").add(item);
        }
        item.addProperty("qty", item.has("qty") ? item.get("qty").getAsInt() + 1 : 1);
        return shop.json(cart);
    }

    private static MockResponse customPage(ShopServer shop, String hash) {
        JsonObject page = ShopServer.find(shop.data.getAsJsonArray("customPages"), "Hash", hash);
        if (page == null) {
            return PageRoutes.page(404, "Not found", "<p>This page is no longer here.</p>");
        }
        return PageRoutes.page(200, page.get("Title").getAsString(), "<p>" + PageRoutes.esc(page.get("Body").getAsString()) + "</p>");
    }
}
