package app.core.base.common;

/** A fragment that may use a back press itself. */
public interface BackHandlingFragment {

    /** True when the fragment used the back press, so the screen does not. */
    boolean handleBackPressed();
}
