/*
 * Presents a repeating list of games: the item count is Integer.MAX_VALUE and each position maps
 * back into the games list by modulo. Each row shows the game name and a thumbnail from pic1, and
 * only the item at position 1 gets a negative left margin on its image. Every row also stores its
 * holder as the view tag and carries a NewGameClickListener that receives this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.view.PayCallback;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public class NewGameListAdapter extends RecyclerView.Adapter {
    public List<GameBean> games;
    public Context context;


    public NewGameListAdapter(List<GameBean> games, Context context) {
        this.games = games;
        this.context = context;
        // GlobalConfig.init runs each time an adapter is constructed.
        GlobalConfig.init();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_command_new1, parent, false);
        CommandViewHolder commandViewHolder = new CommandViewHolder(v);
        return commandViewHolder;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommandViewHolder commandViewHolder = (CommandViewHolder) holder;
        commandViewHolder.itemView.setTag(commandViewHolder);

        // This check guards the modulo below. With an empty list, a row gets only its tag and
        // click listener.
        if (games.size() > 0) {
            // With three games, position 7 maps to 7 % 3 = 1, which is the second game.
            GameBean game = games.get(position % games.size());
            String s = game.getPic1();
            ((CommandViewHolder)holder).titleView.setText(game.getGamename());

            // 动态设置 ImageView 的外边距
            ImageView imageView = ((CommandViewHolder)holder).picView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Only position 1 is shifted, by -40 dp converted to pixels. Every other position
            // resets the margin to zero, which also clears the shift when a recycled holder moves
            // to another position.
            if (position == 1) {
                params.setMargins(PayCallback.AppUtils.dpToPx(context, -40), 0, 0, 0);
            } else {
                // 其他 item 保持默认边距
                params.setMargins(0, 0, 0, 0);
            }
            imageView.setLayoutParams(params);

            // A non-null context is cast to Activity, so it must be one. Image loading is skipped
            // while that activity is finishing.
            if (context != null && !((Activity) context).isFinishing()) {
                ImageLoader.loadSquareThumb100WithTransform(context, s, ((CommandViewHolder) holder).picView, 10, R.mipmap.default_img);
            }

        }

        holder.itemView.setOnClickListener(new NewGameClickListener(this));


    }


    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    public class CommandViewHolder extends RecyclerView.ViewHolder {

        public ImageView picView;
        public TextView titleView;


        public CommandViewHolder(View itemView) {
            super(itemView);

            picView = itemView.findViewById(R.id.iv_item_command_new1_iv);
            titleView = itemView.findViewById(R.id.tvitemnew);

        }
    }
}
