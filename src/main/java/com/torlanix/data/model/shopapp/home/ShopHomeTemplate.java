package com.torlanix.data.model.shopapp.home;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled shop home: its sections in order.
 */
public class ShopHomeTemplate {

    public List<Section> sections = new ArrayList<>();

    public static class Section {
        public String type;
    }
}
