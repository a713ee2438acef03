package app.core.common.ui.fragment;

import androidx.fragment.app.Fragment;

/** The app's fragments. */
public class BaseFragment extends Fragment {

    /** Shows the title in the host activity's action bar. */
    public void setActionBarTitle(String title) {
        requireActivity().setTitle(title);
    }
}
