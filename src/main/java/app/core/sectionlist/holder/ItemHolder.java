package app.core.sectionlist.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import app.core.R;
import app.core.common.util.ImageLoader;
import app.core.shop.section.item.SectionItem;
import e.a.sectionlist.SectionAdapter;
import e.a.sectionlist.SectionListener;

/**
 * A section's view: a tap runs the listener's click. By default it shows a layout template block,
 * its picture and title in whichever of the two views its layout has.
 */
public abstract class ItemHolder extends SectionAdapter.SectionViewHolder<SectionItem> {

    public ItemHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
        // Set once at creation rather than on each bind, so every subclass handles taps the same
        // way.
        itemView.setOnClickListener(view -> onClick());
    }

    @Override
    public void bind(SectionItem item, int position) {
        super.bind(item, position);
        // Reads the LiveData's current value once; later changes are not observed here.
        show(item.getData().getValue());
    }

    /** Shows the item's data; here a layout template block, other holders override it. */
    public void show(Object value) {
        // A subclass that does not override this must be given a LayoutTemplateData, or the cast
        // throws.
        LayoutTemplateData data = (LayoutTemplateData) value;
        show(data.picUrl, data.title);
    }

    public void show(String picUrl, String title) {
        show(itemView, picUrl, title, ImageLoader.instance);
    }

    /** Puts the picture and the title in the view's section_image and section_title (or the view itself). */
    public static void show(View view, String picUrl, String title, ImageLoader loader) {
        // An ImageView or TextView item is used as it is; any other view looks up the ids inside
        // it.
        ImageView image = view instanceof ImageView ? (ImageView) view : view.findViewById(R.id.section_image);
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(R.id.section_title);
        // Either view may be missing; only the ones found are filled.
        if (image != null) {
            loader.load(picUrl, image);
            // The title also serves as the picture's accessibility text.
            image.setContentDescription(title);
        }
        if (text != null) {
            text.setText(title);
        }
    }

    /** Shows a price in the view's section_price. */
    public static void price(View view, int price) {
        ((TextView) view.findViewById(R.id.section_price)).setText(view.getContext().getString(R.string.salepage_price, price));
    }
}
