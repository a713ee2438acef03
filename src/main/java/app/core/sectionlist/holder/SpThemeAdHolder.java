package app.core.sectionlist.holder;

import android.view.View;

import e.a.sectionlist.SectionListener;

/** A theme's ad picture; a tap opens its layout template target. */
public class SpThemeAdHolder extends ItemHolder {

    /**
     * No override: ItemHolder.show reads the value as LayoutTemplateData.
     */
    public SpThemeAdHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
