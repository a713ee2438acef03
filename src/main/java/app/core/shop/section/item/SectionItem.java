package app.core.shop.section.item;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

/** One item of the shop home list: its view type, its data, and its section of the template. */
public class SectionItem {

    private final ShopHomeTemplate.Section config;
    private final LiveData<Object> data;

    public SectionItem(ShopHomeTemplate.Section section) {
        config = section;
        // Seeded with the section's value when built; this class never sets a new one.
        data = new MutableLiveData<>(section.getValue());
    }

    public int getViewType() {
        // The view type comes from the template section, unchanged.
        return config.viewType;
    }

    public LiveData<Object> getData() {
        return data;
    }

    public ShopHomeTemplate.Section getConfig() {
        return config;
    }
}
