/*
 * Renders rows of FiveGameResult.DataBean entries with a video player, cover, icon, name and
 * type/theme line, using BaseQuickAdapter for the list and holders. convert is called for each
 * bind with the holder and the entry. It looks up the six views by id, sets up the player with
 * JZMediaExo, loads both images with rounded corners and sets the text. The row click and the
 * download click both open GameDetailsLIActivity for the item's id through getContext(), and the
 * download click also calls MyJzvdStd.goOnPlayOnPause.
 */
package com.elmefen.btbox.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.CustomMedia.JZMediaExo;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.FiveGameResult;
import com.elmefen.btbox.ui.GameDetailsLIActivity;

import java.util.List;

public class RenQiNewAdapter extends BaseQuickAdapter<FiveGameResult.DataBean, BaseViewHolder> {
    public RenQiNewAdapter(int layoutResId, @Nullable List<FiveGameResult.DataBean> data) {
        // The layout id and the list, which may be null, go to BaseQuickAdapter, which owns the
        // data from here on.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder nuhelper, FiveGameResult.DataBean item) {
        // The layout passed to the constructor must hold a view of the expected type for each of
        // these ids, or the generic getView result fails its cast.
        MyJzvdStd mVideoPlayer = nuhelper.getView(R.id.jz_video);
        ImageView game_item_sdv = nuhelper.getView(R.id.game_item_sdv);
        TextView tv_game_name = nuhelper.getView(R.id.tv_game_name);
        TextView game_intro = nuhelper.getView(R.id.game_intro);
        LinearLayout game_download_tv = nuhelper.getView(R.id.game_download_tv);
        RelativeLayout game_rv_item = nuhelper.getView(R.id.game_rv_item);
        // setUp receives the item's video URL, a one-space title, the 0 argument and JZMediaExo as
        // the media class.
        mVideoPlayer.setUp(item.getVideo_url(), " ",
                0, JZMediaExo.class);
        mVideoPlayer.widthRatio=16;
        mVideoPlayer.heightRatio=9;
        Log.e("bindData: ",mVideoPlayer.heightRatio+"-----"+mVideoPlayer.heightRatio);
        mVideoPlayer.thumbImageView.setMaxHeight(mVideoPlayer.heightRatio);
        // 把视频封面地址传入和传入视频名称
        Glide.with(getContext()).load(item.getPic3()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mVideoPlayer.thumbImageView);
        tv_game_name.setText(item.getGamename());
        Glide.with(getContext()).load(item.getPic1()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(game_item_sdv);
        // Type and theme are joined with " · ", so type RPG and theme fantasy show "RPG ·
        // fantasy".
        game_intro.setText(item.getGametype()+" · "+item.getTheme());
        // Listeners are set again on every bind, so a reused row always opens the item it now
        // shows.
        game_rv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailsLIActivity.startSelf(getContext(),item.getId());
            }
        });
        // Opens the detail page first, then calls the static goOnPlayOnPause on MyJzvdStd.
        game_download_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOngame_download_tv(item);
                MyJzvdStd.goOnPlayOnPause();
            }
        });
    }
    /**
     * Starts GameDetailsLIActivity for the item's id through the adapter's context, the same
     * target as the row click.
     */
    private void getOngame_download_tv(FiveGameResult.DataBean dataBean) {
        GameDetailsLIActivity.startSelf(getContext(),dataBean.getId());
    }
}
