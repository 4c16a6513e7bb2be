/*
 * Presents an update prompt as a support DialogFragment. showDialog builds an instance that uses
 * the given bundle as its arguments and shows it under the class name as tag. onCreateView
 * inflates dialog_update with no title bar and makes the dialog non-cancelable. onStart then
 * stretches the window to the full display width.
 */
package com.elmefen.btbox.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elmefen.btbox.R;

public class UpdateDialog extends DialogFragment {


    /**
     * Because the tag is the class name, a dialog shown this way can be found again with
     * findFragmentByTag on the same manager.
     */
    public static void showDialog(FragmentManager manager, Bundle bundle) {
        UpdateDialog updateDialog = getInstance(bundle);
        updateDialog.show(manager, UpdateDialog.class.getName());
    }

    public static UpdateDialog getInstance() {
        UpdateDialog updateDialog = new UpdateDialog();
        return updateDialog;
    }

    public static UpdateDialog getInstance(Bundle bundle) {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setBundle(bundle);
        return updateDialog;
    }


    public UpdateDialog setBundle(Bundle bundle) {
        setArguments(bundle);
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        // With cancelable off, neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
        return view;
    }

    private void initViews(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This runs in onStart because the dialog window exists by then. The width becomes the
        // display's pixel width, and the height stays at the window's current layout height, so
        // only the horizontal size changes.
        getDialog().getWindow().setLayout(metrics.widthPixels,
                getDialog().getWindow().getAttributes().height);

    }
}
