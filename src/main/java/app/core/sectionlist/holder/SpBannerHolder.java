package app.core.sectionlist.holder;

import android.widget.ImageView;

import e.a.sectionlist.SectionListener;

/** A banner picture; a tap opens its layout template target. */
public class SpBannerHolder extends ItemHolder {

    /**
     * An ImageView item, so the default show loads the picture into it directly.
     */
    public SpBannerHolder(ImageView itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
