/*
 * Part of the local shop server (see ShopServer): the shopping cart, its promotion info, coupon
 * code dispatch and coupon selection. The cart is shop.data's "cart": its items, shipping type and
 * area, the coupons it holds and the selected ones. Every answer is worked out from it and from the
 * shop's shipping types, coupons and promotions. An item is {salePageId, saleProductId,
 * saleProductSKUId, title, price, qty} with, optionally, temperature (else Unselected), stock (else
 * unlimited), giftECoupon, addOn, shippingTypes and shipAreas; an add-to-cart call appends one.
 */
package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class CartRoutes {

    /** Coupon validity counts from the server's start. */
    private static final long START = System.currentTimeMillis();

    private CartRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/webapi/shoppingcart/v4", call -> shop.json(cart(shop, new ArrayList<>())));
        shop.route("/webapi/shoppingcart/promotion", call -> {
            List<JsonObject> available = new ArrayList<>();
            cart(shop, available);
            JsonObject body = new JsonObject();
            body.add("data", promotions(shop, available));
            return shop.json(body);
        });
        shop.route("/webapi/shoppingcart/coupon/select", call -> select(shop, call));
        shop.route("/ecoupon/code/dispatch", call -> dispatch(shop, call));
    }

    private static BigDecimal amount(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal subtotal(JsonObject page) {
        return amount(page, "price").multiply(amount(page, "qty"));
    }

    private static JsonArray groupList(Map<String, JsonArray> groups) {
        JsonArray list = new JsonArray();
        groups.forEach((temperature, pages) -> {
            JsonObject group = new JsonObject();
            group.addProperty("temperatureTypeDef", temperature);
            group.add("salePageList", pages);
            list.add(group);
        });
        return list;
    }

    /**
     * The cart as the app reads it. Items the shipping type cannot take (temperature, shipping
     * types, shipping areas), sold-out items and add-ons below the threshold are listed apart; the
     * others (added to available) are grouped by temperature and make the total.
     */
    static JsonObject cart(ShopServer shop, List<JsonObject> available) {
        JsonObject cart = shop.data.getAsJsonObject("cart");
        JsonPrimitive shipping = cart.getAsJsonPrimitive("shippingType");
        JsonObject type = ShopServer.find(shop.data.getAsJsonArray("shippingTypes"), "shippingProfileTypeDef", shipping.getAsString());
        JsonObject area = cart.getAsJsonObject("shippingArea");
        JsonArray deliveryTypes = new JsonArray();
        List<JsonElement> temperatures = new ArrayList<>();
        for (JsonElement element : type.getAsJsonArray("deliveryTypes")) {
            JsonObject delivery = new JsonObject();
            delivery.addProperty("isSelected", true);
            delivery.add("temperatureTypeDef", element.getAsJsonObject().get("temperature"));
            delivery.add("typeName", element.getAsJsonObject().get("typeName"));
            deliveryTypes.add(delivery);
            temperatures.add(delivery.get("temperatureTypeDef"));
        }

        Map<String, JsonArray> groups = new LinkedHashMap<>();
        Map<String, JsonArray> giftGroups = new LinkedHashMap<>();
        Map<String, JsonArray> apart = new LinkedHashMap<>();
        List<JsonObject> addOns = new ArrayList<>();
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonElement temperature = item.has("temperature") ? item.get("temperature") : new JsonPrimitive("Unselected");
            JsonObject page = new JsonObject();
            for (String name : new String[]{"salePageId", "saleProductId", "saleProductSKUId", "title", "price", "qty"}) {
                page.add(name, item.get(name));
            }
            page.add("temperatureTypeDef", temperature);
            page.addProperty("isGiftECouponSalePage", ShopServer.flag(item, "giftECoupon"));
            String list = null;
            if (item.has("stock") && item.get("stock").getAsInt() < item.get("qty").getAsInt()) {
                list = "soldoutSalePageList";
            } else if (!temperatures.contains(temperature)
                    || item.has("shippingTypes") && !item.getAsJsonArray("shippingTypes").contains(shipping)) {
                list = "unMappingCheckoutSalePageList";
            } else if (item.has("shipAreas") && !item.getAsJsonArray("shipAreas").contains(area.get("name"))) {
                list = "unMappingCheckoutSalePageList";
                page.addProperty("payShippingIntersectionStatus", "OverseaNoIntersection");
            } else if (ShopServer.flag(item, "addOn")) {
                addOns.add(page);
                continue;
            }
            if (list != null) {
                apart.computeIfAbsent(list, key -> new JsonArray()).add(page);
            } else {
                available.add(page);
                (ShopServer.flag(item, "giftECoupon") ? giftGroups : groups)
                        .computeIfAbsent(temperature.getAsString(), key -> new JsonArray()).add(page);
            }
        }
        BigDecimal total = available.stream().map(CartRoutes::subtotal).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal extra = amount(shop.data, "addOnThreshold").subtract(total).max(BigDecimal.ZERO);
        for (JsonObject page : addOns) {
            if (extra.signum() > 0) {
                apart.computeIfAbsent("unReachPurchaseExtraAmountThresholdSalePageList", key -> new JsonArray()).add(page);
            } else {
                available.add(page);
                groups.computeIfAbsent(page.get("temperatureTypeDef").getAsString(), key -> new JsonArray()).add(page);
                total = total.add(subtotal(page));
            }
        }

        JsonObject data = new JsonObject();
        data.add("salePageGroupList", groupList(groups));
        data.add("salePageGiftECouponGroupList", groupList(giftGroups));
        apart.forEach(data::add);

        // the coupons held: a coupon is usable when the cart has an item it covers and reaches its minimum
        long selected = cart.get("selectedECouponSlaveId").getAsLong();
        BigDecimal discount = BigDecimal.ZERO;
        JsonArray selectedGifts = cart.getAsJsonArray("selectedGiftCouponIds");
        for (String list : new String[]{"couponIds", "giftCouponIds"}) {
            JsonArray details = new JsonArray();
            for (JsonElement id : cart.getAsJsonArray(list)) {
                JsonObject coupon = ShopServer.find(shop.data.getAsJsonArray("coupons"), "id", id.getAsString());
                BigDecimal min = amount(coupon, "minPrice");
                JsonArray pages = coupon.getAsJsonArray("salePageIds");
                boolean inRange = pages == null || available.stream().anyMatch(page -> pages.contains(page.get("salePageId")));
                JsonObject detail = new JsonObject();
                detail.add("eCouponId", coupon.get("couponId"));
                detail.add("id", id);
                detail.addProperty("isOnline", !ShopServer.flag(coupon, "storeOnly"));
                detail.addProperty("isOffline", ShopServer.flag(coupon, "offline"));
                detail.add("ticketDisplayText", coupon.get("name"));
                JsonObject end = new JsonObject();
                end.addProperty("timeLong", START + coupon.get("validHours").getAsLong() * 3_600_000L);
                detail.add("usingEndDateTime", end);
                detail.addProperty("hasECouponUsingMinPrice", min.signum() > 0);
                detail.addProperty("eCouponUsingMinPrice", min);
                detail.addProperty("isAchieveUsingMinPrice", total.compareTo(min) >= 0);
                detail.addProperty("eCouponMinPriceBalance", min.subtract(total).max(BigDecimal.ZERO));
                if (list.equals("giftCouponIds")) {
                    detail.addProperty("eCouponTypeDef", "Gift");
                    detail.addProperty("hasStock", coupon.get("stock").getAsInt() > 0);
                    detail.addProperty("isSelected", selectedGifts.contains(id));
                    details.add(detail);
                    continue;
                }
                boolean usable = inRange && total.compareTo(min) >= 0;
                if (id.getAsLong() == selected) {
                    if (usable) {
                        discount = amount(coupon, "discount").min(total);
                    } else {
                        selected = 0;
                    }
                }
                detail.addProperty("isShoppingCartItemsMeetRange", inRange);
                detail.addProperty("isApplicableForSomeProducts", pages != null);
                detail.addProperty("eCouponMaxDiscountLimit", amount(coupon, "maxDiscount"));
                detail.addProperty("discountPrice", amount(coupon, "discount"));
                detail.addProperty("calculateTypeDef", "ECoupon");
                // e-coupons go by capitalised names
                JsonObject capitalised = new JsonObject();
                detail.entrySet().forEach(entry -> capitalised.add(
                        Character.toUpperCase(entry.getKey().charAt(0)) + entry.getKey().substring(1), entry.getValue()));
                details.add(capitalised);
            }
            data.add(list.equals("couponIds") ? "eCouponCouponDetailList" : "giftECouponCouponDetailList", details);
        }
        data.addProperty("selectedECouponSlaveId", selected);
        data.addProperty("eCouponDiscount", discount);

        JsonObject group = new JsonObject();
        group.add("name", type.get("name"));
        group.add("shippingProfileTypeDef", shipping);
        group.add("deliveryTypeList", deliveryTypes);
        data.add("selectedCheckoutShippingTypeGroup", group);
        data.add("selectedShippingArea", area);
        data.add("promotionList", promotions(shop, available).get("promotionList"));
        JsonObject checkoutType = new JsonObject();
        checkoutType.add("shopShippingTypeHints", type.get("hints"));
        data.add("checkoutType", checkoutType);
        data.addProperty("totalSalePageCount", cart.getAsJsonArray("items").size());
        data.addProperty("unReachPurchaseExtraAmount", extra);
        data.addProperty("totalPayment", total.subtract(discount));
        JsonObject body = new JsonObject();
        body.add("shoppingCartData", data);
        return body;
    }

    /** Each promotion is met when the available items it covers reach its amount; those items are its reward. */
    private static JsonObject promotions(ShopServer shop, List<JsonObject> available) {
        JsonArray promotionList = new JsonArray();
        JsonArray salePageList = new JsonArray();
        for (JsonElement element : shop.data.getAsJsonArray("promotions")) {
            JsonObject promotion = element.getAsJsonObject();
            BigDecimal missing = amount(promotion, "minAmount");
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject page : available) {
                if (promotion.getAsJsonArray("salePageIds").contains(page.get("salePageId"))) {
                    pages.add(page);
                    missing = missing.subtract(subtotal(page));
                }
            }
            boolean met = missing.signum() <= 0;
            JsonObject info = new JsonObject();
            info.add("promotionEngineId", promotion.get("promotionEngineId"));
            info.add("tagTitle", promotion.get("tagTitle"));
            info.add("promotionConditionTitle", promotion.get("title"));
            info.addProperty("promotionSubtitle", met ? "Applied to this order" : "Spend $" + missing.toPlainString() + " more");
            info.add("promotionQuotaTitle", promotion.get("quota"));
            info.addProperty("isPromotionMatchCondition", met);
            promotionList.add(info);
            for (JsonObject page : pages) {
                JsonObject reward = new JsonObject();
                for (String name : new String[]{"salePageId", "saleProductId", "saleProductSKUId"}) {
                    reward.add(name, page.get(name));
                }
                reward.addProperty("isPromotionReward", met);
                reward.addProperty("isAppOnlyPromotion", ShopServer.flag(promotion, "appOnly"));
                salePageList.add(reward);
            }
        }
        JsonObject data = new JsonObject();
        data.add("promotionList", promotionList);
        data.add("salePageList", salePageList);
        return data;
    }

    /** Selects a held coupon, or unselects it when selected; answers the new cart. */
    private static MockResponse select(ShopServer shop, Call call) {
        JsonObject cart = shop.data.getAsJsonObject("cart");
        JsonPrimitive id = new JsonPrimitive(Long.parseLong(call.param("couponSubId")));
        if (Boolean.parseBoolean(call.param("isGift"))) {
            JsonArray selected = cart.getAsJsonArray("selectedGiftCouponIds");
            if (!selected.remove(id)) {
                selected.add(id);
            }
        } else {
            cart.addProperty("selectedECouponSlaveId", cart.get("selectedECouponSlaveId").equals(id) ? 0 : id.getAsLong());
        }
        return shop.json(cart(shop, new ArrayList<>()));
    }

    /** A coupon code the shop has and the cart does not hold yet joins the cart's coupons. */
    private static MockResponse dispatch(ShopServer shop, Call call) {
        JsonObject coupon = ShopServer.find(shop.data.getAsJsonArray("coupons"), "code", String.valueOf(call.param("code")));
        JsonObject answer = new JsonObject();
        if (coupon == null) {
            answer.addProperty("returnCode", "API0002");
            answer.addProperty("message", "There is no coupon with this code.");
            return shop.json(answer);
        }
        boolean eCoupon = coupon.get("type").getAsString().equals("ECoupon");
        JsonArray held = shop.data.getAsJsonObject("cart").getAsJsonArray(eCoupon ? "couponIds" : "giftCouponIds");
        if (held.contains(coupon.get("id"))) {
            answer.addProperty("returnCode", "API0003");
            answer.addProperty("message", "This coupon is already in your cart.");
            return shop.json(answer);
        }
        held.add(coupon.get("id"));
        answer.addProperty("returnCode", "API0001");
        answer.addProperty("message", eCoupon ? "" : coupon.get("name").getAsString() + " is now among your gift coupons.");
        JsonObject result = new JsonObject();
        result.add("promoCodeType", coupon.get("type"));
        answer.add("dispatchResult", result);
        return shop.json(answer);
    }
}
