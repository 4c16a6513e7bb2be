/*
 * Closes the photo pager's activity when a view with this listener is clicked, reaching the
 * activity through the adapter it was built with.
 */
package app.ui.download;

import android.view.View;

import com.elmefen.btbox.ui.activity.PhotoViewPagerActivity;

public class PhotoPageClickListener implements View.OnClickListener {

    public final PhotoViewPagerActivity.PhotoPagerAdapter owner;

    public PhotoPageClickListener(PhotoViewPagerActivity.PhotoPagerAdapter photoPagerAdapter) {
        this.owner = photoPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
    }
}
