package app.core.home.hotsale.data;

/** A sale page of the shop's hot-sale ranking. */
public class HotSaleItem {
    public int salePageId;
    public String title;
    /**
     * Shown as it is, through the salepage_price string, by ItemHolder.price.
     */
    public int price;
    public String picUrl;
}
