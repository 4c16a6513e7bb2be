/*
 * Opens NewGameActivity with 0 as its second argument whenever the attached view is clicked,
 * taking the context from the adapter; it carries no per-item data.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.ui.activity.NewGameActivity;

public class NewGameClickListener implements View.OnClickListener {

    public final NewGameListAdapter adapter;

    public NewGameClickListener(NewGameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NewGameActivity.Companion.start(adapter.context, 0);
    }
}
