package app.core.sectionlist.holder;

import android.widget.ImageView;

import e.a.sectionlist.SectionListener;

/** A hotspot picture, two to a row; a tap opens its layout template target. */
public class SpHotSpotHolder extends ItemHolder {

    /**
     * The ImageView gets the picture, and the title becomes its content description.
     */
    public SpHotSpotHolder(ImageView itemView, SectionListener listener) {
        super(itemView, listener);
    }
}
