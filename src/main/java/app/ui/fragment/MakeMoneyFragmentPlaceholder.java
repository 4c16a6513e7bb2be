package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Empty page for a tab that has no screen of its own.
 */
public final class MakeMoneyFragmentPlaceholder extends Fragment {
}
