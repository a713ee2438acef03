package app.core.common.util.route;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment into a container of a screen, in place of the one there.
 */
public class FragmentReplacer {

    public Fragment fragment;
    public int containerId;

    public void execute(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    public void replace(FragmentActivity activity) {
        execute(activity);
    }
}
