package e.ui.salepage;

/** How a sale-page list lays out its items: in columns, or one a row. */
public enum LayoutType {
    /**
     * These are the only two layouts, so a switch over them must handle both.
     */
    GRID, LIST
}
