// Stand-in for XPopup com.lxj.xpopup.core.ImageViewerPopupView: a full-screen pager over its
// images (urls) on bgColor, each page made by the image loader, starting at position. Turning
// to a page tells the srcViewUpdateListener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    public List<Object> urls = new ArrayList<>();
    /**
     * isInfinite, the placeholder settings, isShowSaveBtn and longPressListener are only stored in
     * this stub; XPopup uses them for endless paging, placeholders, a save button and long
     * presses.
     */
    public boolean isInfinite;
    public boolean isShowPlaceholder = true;
    public int placeholderColor = -1;
    public int placeholderStrokeColor = -1;
    public int placeholderRadius = -1;
    public boolean isShowSaveBtn = true;
    public int bgColor = Color.BLACK;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public XPopupImageLoader imageLoader;
    public OnImageViewerLongPressListener longPressListener;
    public int position;
    public ImageView srcView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public void setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
    }

    public void updateSrcView(ImageView srcView) {
        setSrcView(srcView, position);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout window) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * This stub shows the pager at once, without XPopup's zoom from srcView into full screen.
     */
    @Override
    protected void onCreate() {
        setBackgroundColor(bgColor);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per url, even when isInfinite is set, unlike XPopup's endless pager.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                FrameLayout frame = new FrameLayout(container.getContext());
                PhotoView snapshot = new PhotoView(container.getContext());
                snapshot.setTag(page);
                if (page == position && srcView != null) {
                    snapshot.setImageDrawable(srcView.getDrawable());
                }
                ProgressBar progressBar = new ProgressBar(container.getContext());
                View view = imageLoader.loadImage(page, urls.get(page), ImageViewerPopupView.this, snapshot, progressBar);
                frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                container.addView(frame);
                return frame;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
                imageLoader.onPageRemoved(page, ((ViewGroup) object).getChildAt(0));
            }
        });
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
