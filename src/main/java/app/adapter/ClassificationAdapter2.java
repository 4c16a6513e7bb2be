/*
 * Binds each category row: the title shows the category's theme name, and the nested list shows
 * that category's games as a four-column grid through a new GameClassificationAdapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ClassificationGoodBean;

import java.util.List;

public final class ClassificationAdapter2 extends BaseQuickAdapter<ClassificationGoodBean.DataDTO, BaseViewHolder> {
    public ClassificationAdapter2(List<ClassificationGoodBean.DataDTO> data) {
        super(R.layout.list_item_classification_content2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassificationGoodBean.DataDTO item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_item_classification_content2_type);
        textView.setText(item.getTheme_name());
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_item_collection_content2_list);
        Context context = getContext();
        // A new four-column GridLayoutManager is set on every bind, so a recycled row always gets
        // a grid layout before its adapter is replaced.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        RecyclerView gameGrid = helper.itemView.findViewById(R.id.rv_item_collection_content2_list);
        List<ClassificationGoodBean.DataDTO.GameListDTO> game_list = item.getGame_list();
        // Each bind builds a fresh GameClassificationAdapter over this category's game list, so a
        // recycled row never keeps the previous category's games.
        gameGrid.setAdapter(new GameClassificationAdapter(game_list));
    }
}
