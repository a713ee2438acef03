package com.torlanix.data.model.shopapp.home;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.List;

import app.core.home.hotsale.data.HotSaleItem;

/**
 * The bundled shop home: its sections in order.
 */
public class ShopHomeTemplate {

    /**
     * Empty by default, so it is never null unless it is assigned null.
     */
    public List<Section> sections = new ArrayList<>();

    /** One block of the home: its view type (1001-1012), its component and the one datum it shows. */
    public static class Section {
        public int viewType;
        public ComponentConfig componentConfig;
        public LayoutTemplateData layout;
        public List<HotSaleItem> hotSales;
        public HotSaleItem hotSale;
        public InfoModuleItemOfficial infoModule;
        public SalePageShort salePage;

        /**
         * Returns the first non-null datum in this order: layout, hotSales, hotSale, infoModule,
         * salePage. If several are set, the later ones are hidden. Returns null when all are null.
         */
        public Object getValue() {
            return layout != null ? layout : hotSales != null ? hotSales : hotSale != null ? hotSale
                    : infoModule != null ? infoModule : salePage;
        }
    }

    public static class ComponentConfig {
        public String ComponentName;
        /** What a section header shows. */
        public String Title;
    }
}
