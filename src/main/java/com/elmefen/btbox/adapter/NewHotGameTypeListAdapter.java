/*
 * Binds each home-page game category row and fills it with a nested grid of that category's games
 * from ShouYeGameTypeRecommendAdapter. The grid has two rows and scrolls sideways. Tapping a game
 * in the grid, or the banner image, opens GameDetailsLIActivity with that game's id. The more
 * button opens AllGameActivity with the category name as gametype and list as yemian. The title
 * and banner picture are set only when the category type is non-empty.
 */
package com.elmefen.btbox.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.BTResult;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.ui.AllGameActivity;
import com.elmefen.btbox.ui.GameDetailsLIActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页 游戏分类的列表
 */

public class NewHotGameTypeListAdapter extends BaseQuickAdapter<BTResult.DataBean, BaseViewHolder> {

    private RecyclerView item_recy ;
    private List<GameDetail> detailList = new ArrayList<>();
    private RequestOptions requestOptions;




    public NewHotGameTypeListAdapter(int layoutResId, @Nullable List<BTResult.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BTResult.DataBean item) {

        // Built once on the first bind and kept in the field for later binds, with corner radius
        // 30 and size fixed at 300 by 300.
        if (requestOptions==null){
            RequestOptions requestOptions1 = new RequestOptions()
                    .placeholder(R.mipmap.cms_deal_default);
                            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30)).override(300, 300)
                    .error(R.mipmap.cms_deal_default);
        }
        item_recy = helper.getView(R.id.item_recy);
        List<BTResult.DataBean.ListsBean> list = item.getLists();
        ShouYeGameTypeRecommendAdapter adapter = new ShouYeGameTypeRecommendAdapter(list, getContext());
        // Two spans in horizontal orientation give two rows that scroll sideways, so 6 games fill
        // 3 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        item_recy.setLayoutManager(layoutManager);
        item_recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShouYeGameTypeRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameDetailsLIActivity.startSelf(getContext(),item.getLists().get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        ImageView game_item_adv = helper.getView(R.id.game_item_adv);
        LinearLayout more_newgame = helper.getView(R.id.more_newgame);

        more_newgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = item.getName();
                Intent intent = new Intent(getContext(), AllGameActivity.class);
                intent.putExtra("gametype",name);
                intent.putExtra("yemian","list");
                getContext().startActivity(intent);
            }
        });

        // Marking the holder not recyclable keeps RecyclerView from putting it back in the pool
        // for another position to reuse.
        helper.setIsRecyclable(false);

        game_item_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailsLIActivity.startSelf(getContext(), item.getFirst().getId());
            }
        });
        if (item!=null){
            // A null or empty type ends binding here, leaving the title and banner picture unset
            // while the click handlers above stay in place.
            if (item.getType()==null||item.getType().equals("")){
               return;
            }
            // Any exception while setting the title or loading the banner is caught and ignored,
            // so the rest of the row stays bound.
            try{
                if (item.getType()!=null){
                        helper.setText(R.id.game_type, ""+item.getType());
                        Glide.with(getContext()).load(item.getFirst().getPic3()).into(game_item_adv);
                    Log.e("convert: ",item.getType()+"---" );
                    helper.setText(R.id.game_type, ""+item.getType());
                }
            }catch (Exception e){

            }

        }

    }

    /**
     * LinkedHashSet keeps the first of each equal entry in insertion order, judged by GameDetail's
     * equals and hashCode. The given list is cleared, refilled and returned, so [a, b, a, c]
     * becomes [a, b, c].
     */
    public static List<GameDetail> removeDuplicate(List<GameDetail> list)  {
        Set set = new LinkedHashSet<GameDetail>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


}
