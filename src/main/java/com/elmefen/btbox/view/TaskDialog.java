/*
 * Shows a plain alert dialog with a title, an excerpt and a close control. The constructor stores
 * the two strings, and they are written into the inflated dialog_task layout only when onCreate
 * runs. Tapping close dismisses the dialog.
 */
package com.elmefen.btbox.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elmefen.btbox.R;

public class TaskDialog extends AlertDialog {
    private Context mContext;
    private TextView task_title, task_excerpt, close;
    private String title, excerpt;

    public TaskDialog(Context context, String title, String excerpt) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.excerpt = excerpt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_task, null);
        setContentView(view);
        // These lookups go through the dialog's own findViewById, so setContentView must run first
        // or they return null.
        task_title = findViewById(R.id.task_title);
        task_excerpt = findViewById(R.id.task_excerpt);
        close = findViewById(R.id.close);
        task_title.setText(title);
        task_excerpt.setText(excerpt);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
