package app.core.common.util;

/** A fragment that may stop its screen's back press. */
public interface BackPressInterceptor {

    /** True when the press was used here, so the screen does not go back. */
    boolean handleBackPress();
}
