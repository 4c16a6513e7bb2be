/*
 * Dialog with two four-column grids: one lists the ticai entries (ThemesBean) and one lists the
 * wanfa entries (TypesBean), both from the lists given to the constructor. Tapping a wanfa item
 * reports its name and id through doCancel. Tapping a ticai item reports its theme name, its id
 * and the tag "ticai" through doSuccess. Both calls go to the listener set with setClicklistener.
 * Views and adapters are built only in onCreate, so the lists must be supplied before the dialog
 * is shown and the listener before any tap.
 */
package com.elmefen.btbox.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.GameTypeAdapter;
import com.elmefen.btbox.adapter.GameTypeTicaiAdapter;
import com.elmefen.btbox.domain.AllGameThemeResult;

import java.util.ArrayList;
import java.util.List;

public class GameTypeDialog extends AlertDialog {


    private ClickListenerInterface clickListenerInterface;
    /**
     * Must line up with the wanfa adapter's items, because click positions from that adapter index
     * straight into this list.
     */
    private List<AllGameThemeResult.DataBean.TypesBean> wanfadataBean;

    private List<AllGameThemeResult.DataBean.ThemesBean> ticaidataBean;
    private Context context;
    private TextView pingluntiaoshu;
    private EditText writecomments_content;
    private Button btn_sned;

    private GameTypeAdapter wanfaadapter;
    private GameTypeTicaiAdapter ticaiadapter;

    public String SUCCED="1";
    private List<String> mCommentsDatas;

    /**
     * themeResId goes to AlertDialog. The two lists are kept and only read once onCreate runs.
     */
    public GameTypeDialog(Context context, int themeResId, List<AllGameThemeResult.DataBean.TypesBean> wanfadataBean,List<AllGameThemeResult.DataBean.ThemesBean> ticaidataBean) {
        super(context, themeResId);
        this.context=context;
        this.wanfadataBean=wanfadataBean;
        this.ticaidataBean=ticaidataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCommentsDatas = new ArrayList<>();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_gametype, null);
        RecyclerView ticai = (RecyclerView) view.findViewById(R.id.ticai_type);
        RecyclerView wanfa = (RecyclerView) view.findViewById(R.id.wanfa_type);

        setContentView(view);

        // Four columns each, so ten entries, for example, fill rows of 4, 4 and 2.
        GridLayoutManager ticained = new GridLayoutManager(context, 4);
        GridLayoutManager wanfaed = new GridLayoutManager(context, 4);
        ticai.setLayoutManager(ticained);
        // With null item animators, adapter changes redraw without move or fade animations.
        ticai.setItemAnimator(null);
        wanfa.setLayoutManager(wanfaed);
        wanfa.setItemAnimator(null);

        wanfaadapter = new GameTypeAdapter(R.layout.gametype_item, wanfadataBean);
        ticaiadapter = new GameTypeTicaiAdapter(R.layout.gametype_item, ticaidataBean);
        ticai.setAdapter(ticaiadapter);
        wanfa.setAdapter(wanfaadapter);

        wanfaadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String dataBean=wanfadataBean.get(position).getName();
                Log.e("onItemClick: ",wanfadataBean.get(position)+"---"+position);
                // A wanfa tap goes to doCancel, not doSuccess, and carries no type tag. The
                // listener tells the two grids apart by which method is called.
                clickListenerInterface.doCancel(dataBean,wanfadataBean.get(position).getId());
            }

        });


        ticaiadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A ticai tap passes the fixed tag "ticai" as the third argument.
                clickListenerInterface.doSuccess(ticaidataBean.get(position).getTheme_name(),ticaidataBean.get(position).getId(),"ticai");
            }

        });


    }

    /**
     * Read only at tap time, so it may be set before or after show, but it must be set before the
     * first tap.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel(String name, String id);

        void doSuccess(String name, String id, String type);

    }


}
