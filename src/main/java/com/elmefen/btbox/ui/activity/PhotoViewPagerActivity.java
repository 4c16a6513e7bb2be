/*
 * Full-screen image previewer that takes a list of image URLs from the "data" extra and a start
 * index from "position". It shows each image in a zoomable PhotoView page and keeps an "n/total"
 * counter in the title. onCreate sets window flags before setContentView, reads the extras, then
 * wires the pager, the back button and a page listener that refreshes the counter.
 * PhotoPagerAdapter builds one PhotoView for each page it is asked for and removes it when the
 * pager discards it.
 */
package com.elmefen.btbox.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoader;
import app.ui.download.PhotoPageClickListener;

import com.elmefen.btbox.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PhotoViewPagerActivity extends AppCompatActivity {
    /**
     * URLs to show; replaced by the "data" extra in onCreate, and its size is both the page count
     * and the total in the counter.
     */
    public List<String> photoUrls = new ArrayList();
    /**
     * Zero-based index of the image to open on; the counter shows it plus one.
     */
    public int currentPosition ;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //去掉标题栏
        Window window = getWindow();
        // requestFeature must come before setContentView below, otherwise the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            // These window calls need API 21, where setStatusBarColor first exists, hence the
            // version guard; content is laid out full-screen beneath a transparent status bar.
            View decorView = window.getDecorView();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //给状态栏设置颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Callers must pass a serializable list of strings under "data"; photoUrls is used below
        // without a check.
        photoUrls = (List<String>) getIntent().getSerializableExtra("data");
        currentPosition = getIntent().getIntExtra("position",0);
        setContentView(R.layout.activity_photo_view_pager);

        ViewPager vp = findViewById(R.id.hvp_photo_viewpager);
        ImageView ivBack = findViewById(R.id.iv_car_back);
        TextView tvTitle = findViewById(R.id.tv_photo_viewpager_title);

        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        vp.setAdapter(adapter);
        // The start page is chosen before the listener is added, so onPageSelected does not fire
        // for it and the title is set by hand; for example position 2 of 5 shows "3/5".
        vp.setCurrentItem(currentPosition);
        tvTitle.setText((currentPosition + 1) + "/" + photoUrls.size());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//设置indicator
                // Turns the zero-based page into a one-based label, for example page 0 of 4 shows
                // "1/4".
                tvTitle.setText((position + 1) + "/" + photoUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Creates pages on demand from photoUrls; each page object is the PhotoView itself, which is
     * why isViewFromObject compares by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public final PhotoViewPagerActivity activity = PhotoViewPagerActivity.this;

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            com.lxj.xpopup.photoview.PhotoView photoView = new com.lxj.xpopup.photoview.PhotoView(container.getContext());

            // Passes default_img as the placeholder resource to ImageLoader along with the URL for
            // this page.
            ImageLoader.loadPlaceholderImage(PhotoViewPagerActivity.this, photoUrls.get(position), photoView, R.mipmap.default_img);

            // instantiateItem has to attach the view to the container itself; destroyItem later
            // removes this same object.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Tap handling is delegated to PhotoPageClickListener, which receives this adapter.
            photoView.setOnClickListener(new PhotoPageClickListener(PhotoPagerAdapter.this));
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
