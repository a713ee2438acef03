package app.core.sectionlist.holder;

import android.view.View;

import e.a.sectionlist.SectionListener;

/** A theme's product, three to a row; a tap opens its layout template target. */
public class SpThemePdHolder extends ItemHolder {

    /**
     * No override: ItemHolder.show reads the value as LayoutTemplateData.
     */
    public SpThemePdHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
