package app.core.common.util.route;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.IdIds;
import app.core.common.component.action.ContextAction;

/**
 * Puts a fragment into a container of a screen, in place of the one there.
 */
public class FragmentReplacer implements ContextAction {

    /**
     * Replace swaps only the container's fragment. PopStackAndReplace first empties the whole back
     * stack.
     */
    public enum Mode { Replace, PopStackAndReplace }

    public Fragment fragment;
    public int containerId;
    public Mode mode = Mode.Replace;

    /** Without a container of its own, the fragment goes into the screen's content frame. */
    public void prepare() {
        // An unset int field is 0, so prepare() must run before execute() for this default to
        // apply.
        if (containerId == 0) {
            containerId = IdIds.content_frame;
        }
    }

    public void execute(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (mode == Mode.PopStackAndReplace) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The replace is not added to the back stack, so Back does not undo it.
        manager.beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    public void replace(FragmentActivity activity) {
        execute(activity);
    }

    @Override
    public void perform(Context context) {
        // A context that is not a FragmentActivity throws ClassCastException here.
        execute((FragmentActivity) context);
    }
}
