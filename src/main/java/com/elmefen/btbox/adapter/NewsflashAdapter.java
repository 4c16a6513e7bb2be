/*
 * Binds one news-flash item per row: a thumbnail with corners rounded to radius 20, plus a title,
 * excerpt and modified time. Rows are marked not recyclable. A static helper removes duplicate
 * GameDetail entries from a list in place.
 */
package com.elmefen.btbox.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.domain.NewsflashResule;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NewsflashAdapter extends BaseQuickAdapter<NewsflashResule.DataBean, BaseViewHolder> {


    private List<GameDetail> detailList = new ArrayList<>();


    public NewsflashAdapter(int layoutResId, @Nullable List<NewsflashResule.DataBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashResule.DataBean item) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.cms_deal_default)
                .error(R.mipmap.cms_deal_default).centerCrop();
        ImageView newwork_im = helper.getView(R.id.newwork_im);

        helper.setIsRecyclable(false);

        // With a null thumbnail no load starts, and the image view keeps what the layout gave it.
        if (item.getThumb()!=null){
            Glide.with(getContext()).load(item.getThumb()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(newwork_im);

        }
        // A null field is written as an empty string, so each of the three text views is set on
        // every bind.
        if (item.getPost_title()!=null){
            helper.setText(R.id.newwork_title,item.getPost_title());
        }else{
            helper.setText(R.id.newwork_title,"");
        }
        if (item.getPost_excerpt()!=null){
            helper.setText(R.id.newwork_content,item.getPost_excerpt());
        }else {
            helper.setText(R.id.newwork_content,"");
        }
        if (item.getPost_modified()!=null){
            helper.setText(R.id.newwork_time,item.getPost_modified());
        }else {
            helper.setText(R.id.newwork_time,"");
        }

    }

    /**
     * Keeps the first of each equal GameDetail, by equals and hashCode, in original order; the
     * given list is cleared, refilled and returned.
     */
    public static List<GameDetail> removeDuplicate(List<GameDetail> list)  {
        Set set = new LinkedHashSet<GameDetail>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
