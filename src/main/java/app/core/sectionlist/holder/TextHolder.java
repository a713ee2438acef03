package app.core.sectionlist.holder;

import android.view.View;

import e.a.sectionlist.SectionListener;

/** A text link; a tap opens its layout template target. */
public class TextHolder extends ItemHolder {

    /**
     * Default show: the title goes into section_title, or into the view itself if it is a
     * TextView.
     */
    public TextHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
