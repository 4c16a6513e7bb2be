package app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.elmefen.btbox.R;

/**
 * The draw-rules page of the pool detail screen; its content is the static text of its layout.
 */
public class OpenRulesFragment extends Fragment {

    public OpenRulesFragment() {
        super(R.layout.fragment_open_rules);
    }
}
