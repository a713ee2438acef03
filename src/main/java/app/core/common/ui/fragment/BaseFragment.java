package app.core.common.ui.fragment;

import androidx.fragment.app.Fragment;

import app.core.analytics.Tracker;

/** The app's fragments. */
public class BaseFragment extends Fragment {

    /** Shows the title in the host activity's action bar. */
    public void setActionBarTitle(String title) {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        requireActivity().setTitle(title);
    }

    public void setActionBarTitle(int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    /**
     * Same as setActionBarTitle; no separate title is kept.
     */
    public void setTitle(int titleRes) {
        setActionBarTitle(titleRes);
    }

    public void trackScreen(String screenName) {
        Tracker.trackGaScreen(screenName);
    }
}
