package app.core.common.ui.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.core.analytics.Tracker;

/**
 * The app's base fragment: sets its screen's action-bar title and reports the screen it shows.
 */
public class BaseFragment extends Fragment {

    public void setActionBarTitle(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
    }

    public void setActionBarTitle(int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    public void setTitle(int titleRes) {
        setActionBarTitle(titleRes);
    }

    public void trackScreen(String screenName) {
        Tracker.trackScreen(screenName);
    }
}
