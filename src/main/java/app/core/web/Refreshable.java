package app.core.web;

/** A page that can be loaded again. */
public interface Refreshable {

    /**
     * Takes no address, so it repeats whatever the page currently shows.
     */
    void refresh();
}
