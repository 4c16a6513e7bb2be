/*
 * Bottom-anchored comment box shown as a DialogFragment: onCreateDialog reads the "gid" and "id"
 * arguments, builds a full-width dialog with no title and binds its send button and text field.
 * Tapping send trims the text and rejects an empty entry with a toast. Otherwise it posts gid, id
 * and the text through GetDataImpl on a background AsyncTask, then toasts the reply and finishes
 * the host activity. The context captured in onCreateDialog is what the background and completion
 * steps use.
 */
package com.elmefen.btbox.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.WriteCommentResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.Util;

/**
 * 写评论
 */

public class DialogWriteComments extends DialogFragment implements View.OnClickListener{

    /**
     * Both stay null when no arguments bundle was set, and are then passed on as null to
     * sendCommentUrl.
     */
    private String id,gid;
    private Button btnSend;
    private EditText etContent;
    private View view;
    private Dialog dialog;
    private Context context;

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra != null) {
            gid = extra.getString("gid");
            id = extra.getString("id");
        }
        // Kept for the AsyncTask, which runs after this method returns, so sendComments relies on
        // it being set here.
        context = getActivity();
        dialog = new Dialog(getActivity(),R.style.style_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        dialog.setContentView(R.layout.comment_dialog_layout);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width makes the dialog span the screen width along the
        // bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 设置对话框置底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        // Runs after setContentView, because the lookups search the dialog's content layout.
        initView();
        return dialog;
    }

    private void initView() {

        btnSend = (Button) dialog.findViewById(R.id.dialog_btn_comment);
        btnSend.setOnClickListener(this);
        etContent = (EditText) dialog.findViewById(R.id.dialog_comment_et);
    }

    @Override
    public void onClick(View v) {
        sendComments();
    }

    private void sendComments() {
        // Because of the trim, input made only of spaces counts as empty and is not sent.
        final String text=etContent.getText().toString().trim();
        if ("".equals(text)) {
            Util.toast(getContext(),"文章内容不能为空");
        } else {
            new AsyncTask<Void, Void, WriteCommentResult>(){
                @Override
                protected WriteCommentResult doInBackground(Void... params) {
                    // Runs off the main thread. The three values are captured when the task is
                    // built, so later edits to the field don't change what is sent.
                    return GetDataImpl.getInstance(context).sendCommentUrl(gid, id, text);
                }

                @Override
                protected void onPostExecute(WriteCommentResult writeCommentResult) {
                    super.onPostExecute(writeCommentResult);
                    // Shows the reply's getB() value, then casts the context to Activity and
                    // finishes it, which closes the whole screen and not just this dialog.
                    Util.toast(context,writeCommentResult.getB());
                    ((Activity) context).finish();
                }
            }.execute();
        }
    }

}
