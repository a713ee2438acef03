package app.core.common.router.route;

import androidx.fragment.app.FragmentActivity;

import app.core.common.component.action.ContextAction;

/** An action that opens a page from a screen. */
public interface Route extends ContextAction {

    /**
     * Same as perform with the activity as the context; override it to differ.
     */
    default void navigate(FragmentActivity activity) {
        perform(activity);
    }
}
