/*
 * Shows one hot-sale entry: picture and title through ItemHolder's static show, then the price in
 * section_price. The static form lets the carousel fill its pager pages with the same code.
 */
package app.core.sectionlist.holder;

import android.view.View;

import app.core.common.util.ImageLoader;
import app.core.home.hotsale.data.HotSaleItem;
import e.a.sectionlist.SectionListener;

/** A sale page of the hot-sale ranking; a tap opens it. */
public class HotSaleHolder extends ItemHolder {

    public HotSaleHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void show(Object value) {
        show(itemView, (HotSaleItem) value, ImageLoader.instance);
    }

    public static void show(View view, HotSaleItem sale, ImageLoader loader) {
        show(view, sale.picUrl, sale.title, loader);
        price(view, sale.price);
    }
}
