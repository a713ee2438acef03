package e.ui.salepage;

/** A sort order of a list: the key the server takes, and its label. */
public interface SortOrder {

    /**
     * The key sent to the server, kept apart from the label that getOrderTypeString shows.
     */
    String getOrderType();

    String getOrderTypeString();
}
