/*
 * Share sheet dialog with four share icons and a cancel label, each routed to its own method of
 * ClickListenerInterface. onCreate inflates dialog_invate, makes this class the click handler for
 * every icon and the cancel label, and only then sets the view as content. onClick picks the
 * listener method by the clicked view's id. The dialog never dismisses itself, so closing it, even
 * on cancel, is left to the listener.
 */
package com.elmefen.btbox.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmefen.btbox.R;

public class InvateDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    /**
     * Set through setClicklistener. onClick calls it without a check, so it has to be set before
     * the user can tap.
     */
    private ClickListenerInterface clickListenerInterface;
    private TextView tv_cancel;
    private ImageView socialize_imageview_qq;
    private ImageView socialize_imageview_qqzone;
    private ImageView socialize_imageview_wechat;
    private ImageView socialize_imageview_wechatzone;

    public InvateDialog(Context context, int themeResId) {
        // themeResId is passed straight to AlertDialog.
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up on the inflated tree before it becomes the content view, which
        // works because findViewById here searches that tree directly.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_invate, null);
        socialize_imageview_qq = (ImageView) view.findViewById(R.id.socialize_imageview_qq);
        socialize_imageview_qqzone = (ImageView) view.findViewById(R.id.socialize_imageview_qqzone);
        socialize_imageview_wechat = (ImageView) view.findViewById(R.id.socialize_imageview_wechat);
        socialize_imageview_wechatzone = (ImageView) view.findViewById(R.id.socialize_imageview_wechatzone);
        socialize_imageview_qq.setOnClickListener(this);
        socialize_imageview_qqzone.setOnClickListener(this);
        socialize_imageview_wechat.setOnClickListener(this);
        socialize_imageview_wechatzone.setOnClickListener(this);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        // One handler serves all five views, and an id outside the listed cases does nothing.
        switch (view.getId()){
            case R.id.socialize_imageview_qq:
                clickListenerInterface.doQQShare();
                break;
            case R.id.socialize_imageview_qqzone:
                clickListenerInterface.doQQZoneShare();
                break;
            case R.id.socialize_imageview_wechat:
                clickListenerInterface.doWechatShare();
                break;
            case R.id.socialize_imageview_wechatzone:
                clickListenerInterface.doWechatZonehare();
                break;
            case R.id.tv_cancel:
                clickListenerInterface.doCancel();
                break;
        }

    }
    public void setClicklistener(InvateDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * One method per tappable view; the host supplies the share and cancel behaviour.
     */
    public interface ClickListenerInterface {
        void doQQShare();
        void doQQZoneShare();
        void doWechatShare();
        void doWechatZonehare();
        void doCancel();
    }


}
