package app.core.shop.section.item;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

/** A banner item: its layout template block stands in a field too. */
public class LayoutItem extends SectionItem {

    public LayoutTemplateData data;

    public LayoutItem(ShopHomeTemplate.Section section) {
        super(section);
        // Read once here; a later change to section.layout does not show in this field.
        data = section.layout;
    }
}
