package app.core.sectionlist.holder;

import android.widget.ImageView;

import e.a.sectionlist.SectionListener;

/** The shop's signboard; a tap opens its layout template target. */
public class SignboardHolder extends ItemHolder {

    /**
     * An ImageView item, so the default show loads the picture into it directly.
     */
    public SignboardHolder(ImageView itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
