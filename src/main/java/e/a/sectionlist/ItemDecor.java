package e.a.sectionlist;

import java.util.ArrayList;
import java.util.List;

import app.core.shop.section.item.SectionItem;
import e.a.distance.Distance;

/** The side of a 1007 or 1011 item in its row of two, from the adapter's items. */
public class ItemDecor {

    public List<SectionItem> items = new ArrayList<>();

    /** Unknown for the left item, Immediate for the right one. */
    public Distance getDistance(int position) {
        // The count of adjacent 1007 or 1011 items right before, mod 2: three before gives 1, the
        // second Distance.
        return Distance.values()[SectionDecor.before(items, position, 1007, 1011) % 2];
    }
}
