package app.core.common.component.action;

import android.content.Context;

/**
 * Something the app does in a context: opens a screen or a page, or shows a fragment.
 */
public interface ContextAction {

    void perform(Context context);

    /** True when the action finishes after perform returns. */
    default boolean isAsync() {
        return false;
    }

    /**
     * Just performs by default; an override can add steps around perform.
     */
    default void execute(Context context) {
        perform(context);
    }
}
