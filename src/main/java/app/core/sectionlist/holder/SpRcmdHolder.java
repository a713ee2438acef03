package app.core.sectionlist.holder;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

import e.a.sectionlist.SectionListener;

/** A recommended sale page, two to a row; a tap opens it. */
public class SpRcmdHolder extends ItemHolder {

    public SpRcmdHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void show(Object value) {
        // The value must be a SalePageShort, and the layout must have a section_price TextView.
        SalePageShort salePage = (SalePageShort) value;
        show(salePage.PicUrl, salePage.Title);
        price(itemView, salePage.Price);
    }
}
