package e.a.sectionlist;

import java.util.ArrayList;
import java.util.List;

import app.core.shop.section.item.SectionItem;

/** The column of a 1006 item in its row of three, from the adapter's items. */
public class SectionDecor {

    public List<SectionItem> items = new ArrayList<>();

    /** 0, 1 or 2: a run of 1006 items fills rows of three from the left. */
    public int getSpan(int position) {
        // Example: four 1006 items right before this one gives 4 % 3 = 1, the middle column.
        return before(items, position, 1006, 1006) % 3;
    }

    /** How many items right before this position are of these view types. */
    static int before(List<SectionItem> items, int position, int type, int otherType) {
        int count = 0;
        for (int i = position - 1; i >= 0; i--) {
            int viewType = items.get(i).getViewType();
            // The first item of another type ends the run, so only the unbroken run before
            // position counts.
            if (viewType != type && viewType != otherType) {
                break;
            }
            count++;
        }
        return count;
    }
}
