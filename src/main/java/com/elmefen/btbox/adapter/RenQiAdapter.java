/*
 * Binds a list of FiveGameResult.DataBean entries to RecyclerView rows, each holding a video
 * player, a cover image, an icon, a name line and a type/theme line. onCreateViewHolder inflates
 * renqituijianlayout, and onBindViewHolder passes the entry at the position to
 * VideoViewHolder.bindData. bindData sets up the MyJzvdStd player with the entry's video URL and
 * JZMediaExo, loads both images through Glide with rounded corners, and wires two click targets.
 * The row and the download area both open GameDetailsLIActivity for the entry's id, and the
 * download area also calls MyJzvdStd.goOnPlayOnPause.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.CustomMedia.JZMediaExo;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.FiveGameResult;
import com.elmefen.btbox.ui.GameDetailsLIActivity;

import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;

public class RenQiAdapter extends RecyclerView.Adapter<RenQiAdapter.VideoViewHolder> {

    /**
     * The list is held by reference as passed in and may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<FiveGameResult.DataBean> mVideoList;
    /**
     * Used for inflation, for Glide requests and for starting the detail activity, so it must stay
     * valid while rows are bound.
     */
    private Context mContext;
    public RenQiAdapter(Context context, List<FiveGameResult.DataBean> videoList) {
        this.mContext = context;
        this.mVideoList = videoList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.renqituijianlayout, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int i) {
        // The position indexes the list directly, so the list must not shrink between getItemCount
        // and binding.
        videoViewHolder.bindData(mVideoList.get(i),i);
    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount: ",(mVideoList == null ? 0 : mVideoList.size())+"---");
        // A null list yields 0, so the RecyclerView shows no rows instead of failing on size().
        return mVideoList == null ? 0 : mVideoList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public MyJzvdStd mVideoPlayer;
        private final ImageView game_item_sdv;
        private final TextView tv_game_name;
        private final TextView game_intro;
        private LinearLayout game_download_tv;
        private final RelativeLayout game_rv_item;
        VideoViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once when the holder is created, so bindData does not search
            // the view tree on every bind.
            mVideoPlayer = itemView.findViewById(R.id.jz_video);
            game_item_sdv = itemView.findViewById(R.id.game_item_sdv);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_download_tv = itemView.findViewById(R.id.game_download_tv);
            game_rv_item = itemView.findViewById(R.id.game_rv_item);
        }

        void setController(VideoPlayerController controller) {
        }
        /**
         * Runs on every bind, including binds of reused holders, so every view and both listeners
         * are reset from the new entry. The listeners capture video, so a reused row opens the
         * detail page of the entry it shows now.
         */
        void bindData(FiveGameResult.DataBean video,int i) {
            // 把需要播放的视频的链接、视频名称传入
            mVideoPlayer.setUp(video.getVideo_url(), " ",
                    0,JZMediaExo.class);
            // Sets the player's ratio fields to 16 by 9 after setUp.
            mVideoPlayer.widthRatio=16;
            mVideoPlayer.heightRatio=9;
            Log.e("bindData: ",mVideoPlayer.heightRatio+"-----"+mVideoPlayer.heightRatio);
            mVideoPlayer.thumbImageView.setMaxHeight(mVideoPlayer.heightRatio);
            // 把视频封面地址传入
            Glide.with(mContext).load(video.getPic3()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mVideoPlayer.thumbImageView);

            // The name is shown as returned; a null name clears the text.
            tv_game_name.setText(video.getGamename());
            Glide.with(mContext).load(video.getPic1()).
                    apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(game_item_sdv);
            // Joins type and theme with " · ", so type RPG and theme fantasy give "RPG · fantasy";
            // a null part prints as "null" under string concatenation.
            game_intro.setText(video.getGametype()+" · "+video.getTheme());
            game_rv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameDetailsLIActivity.startSelf(mContext,video.getId());
                }
            });
            // Opens the same detail page as the row click, then calls the static goOnPlayOnPause
            // on MyJzvdStd.
            game_download_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOngame_download_tv(video);
                    MyJzvdStd.goOnPlayOnPause();
                }
            });

        }
        /**
         * Starts GameDetailsLIActivity for the entry's id, the same target the row click uses.
         */
        private void getOngame_download_tv(FiveGameResult.DataBean dataBean) {
            GameDetailsLIActivity.startSelf(mContext,dataBean.getId());
        }

    }


}
