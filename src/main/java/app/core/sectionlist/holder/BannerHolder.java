package app.core.sectionlist.holder;

import android.view.View;

import e.a.sectionlist.SectionListener;

/** The home's banner (old theme); a tap opens its layout template target. */
public class BannerHolder extends ItemHolder {

    /**
     * Uses the default show, so the value must be LayoutTemplateData.
     */
    public BannerHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
