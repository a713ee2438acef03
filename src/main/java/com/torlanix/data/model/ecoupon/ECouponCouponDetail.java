/*
 * Cart e-coupon entries that arrive in ShoppingCartData.eCouponCouponDetailList. The fields are
 * public and mutable, and the two getters expose only the discount cap and the calculate type.
 */
package com.torlanix.data.model.ecoupon;

import java.math.BigDecimal;

/** An e-coupon the cart holds, under the server's capitalised names. */
public class ECouponCouponDetail {
    public long ECouponId;
    public long Id;
    public boolean IsOnline;
    public boolean IsOffline;
    public String TicketDisplayText = "";
    public DateTimeData UsingEndDateTime;
    public boolean IsShoppingCartItemsMeetRange;
    public boolean IsApplicableForSomeProducts;
    public boolean HasECouponUsingMinPrice;
    public boolean IsAchieveUsingMinPrice;
    /**
     * Fields with an initializer hold zero until assigned, but ECouponMinPriceBalance has none and
     * stays null until set.
     */
    public BigDecimal ECouponUsingMinPrice = BigDecimal.ZERO;
    public BigDecimal ECouponMinPriceBalance;
    public BigDecimal ECouponMaxDiscountLimit = BigDecimal.ZERO;
    public BigDecimal DiscountPrice = BigDecimal.ZERO;
    public ECouponCalculateTypeDef CalculateTypeDef;

    public BigDecimal getECouponMaxDiscountLimit() {
        return ECouponMaxDiscountLimit;
    }

    public ECouponCalculateTypeDef getCalculateTypeDef() {
        return CalculateTypeDef;
    }
}
