package app.core.base.util;

/** A step to run when a dialog or check is done. */
public interface Action {
    /**
     * Takes and returns nothing; the caller chooses when it runs.
     */
    void run();
}
