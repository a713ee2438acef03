package app.core.sectionlist.holder;

import android.view.View;

import app.core.shop.section.item.SectionItem;
import e.a.sectionlist.SectionAdapter;
import e.a.sectionlist.SectionListener;

/** An item of a view type the list does not know: its view is gone. */
public class EmptyHolder extends SectionAdapter.SectionViewHolder<SectionItem> {

    /**
     * Adds no binding or click handler beyond those of SectionViewHolder.
     */
    public EmptyHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
