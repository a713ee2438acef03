package app.core.base.common;

import app.core.common.util.BackPressInterceptor;

/** A fragment that may use a back press itself. */
public interface BackHandlingFragment extends BackPressInterceptor {

    /** True when the fragment used the back press, so the screen does not. */
    boolean handleBackPressed();

    /**
     * Bridges to BackPressInterceptor, so implementations override handleBackPressed only.
     */
    @Override
    default boolean handleBackPress() {
        return handleBackPressed();
    }
}
