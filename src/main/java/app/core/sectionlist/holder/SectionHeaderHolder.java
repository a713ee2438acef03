package app.core.sectionlist.holder;

import android.view.View;

import e.a.sectionlist.SectionListener;

/** The title of the sections below it; a tap on the hot-sale ranking's or the blog's opens their page. */
public class SectionHeaderHolder extends ItemHolder {

    public SectionHeaderHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void show(Object value) {
        // The value is ignored. The title comes from the section's config, and the picture URL is
        // null.
        show(null, item.getConfig().componentConfig.Title);
    }
}
