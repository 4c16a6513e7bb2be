/*
 * Gives the image viewer popup its images, always downloading through Glide as a File first.
 * getImageFile blocks on a Glide future and hands back the cached file. loadSnapshot fills the
 * popup's existing PhotoView. loadImage builds a fresh PhotoView for each page and returns it at
 * once. It then fills that view when the download finishes, reusing the old view's picture
 * meanwhile when it shows the same position. Both display paths read the image size and EXIF
 * rotation from the file and decode it themselves when it is larger than a screen-based limit;
 * otherwise they hand the file back to Glide.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.io.File;

public class GlideImageViewerLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {
    @Override
    public File getImageFile(Context context, Object url) {
        try {
            com.bumptech.glide.RequestBuilder builder = Glide.with(context).asFile().load(url);
            // submit() starts the download without a target, and get() waits for it on the calling
            // thread.
            com.bumptech.glide.request.FutureTarget future = builder.submit();
            // Any failure, including interruption of the wait, is printed and the method returns
            // null.
            return (File) future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadSnapshot(Object url, com.lxj.xpopup.photoview.PhotoView photoImageView) {
        // The file is needed rather than a decoded drawable so its pixel size and rotation can be
        // read before deciding how to decode it.
        final com.bumptech.glide.RequestBuilder builder = Glide.with(photoImageView).asFile().load(url);
        builder.into(new com.lxj.xpopup.util.ImageDownloadTarget() {
            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                File file = (File) resource;
                int degree = com.lxj.xpopup.util.XPopupUtils.getImageDegree(file.getAbsolutePath());    //获取图片方向，针对某些手机拍照旋转
                int maxWidth = com.lxj.xpopup.util.XPopupUtils.getAppWidth(photoImageView.getContext());
                int maxHeight = com.lxj.xpopup.util.XPopupUtils.getAppHeight(photoImageView.getContext());
                // Example: on a 1080x1920 screen a 4000x3000 photo exceeds the width and goes to
                // the scaled path, while an 800x600 one is loaded by Glide at its own size.
                int[] size = com.lxj.xpopup.util.XPopupUtils.getImageSize(file);

                // 是否超过规定
                if (size[0] > maxWidth || size[1] > maxHeight) {
                    //缩放图片
                    Bitmap bitmap = com.lxj.xpopup.util.XPopupUtils.getBitmap(file, maxWidth, maxHeight);
                    // The bitmap is decoded outside Glide here, so the EXIF degree read above is
                    // applied by hand before display.
                    Bitmap rotated = com.lxj.xpopup.util.XPopupUtils.rotate(bitmap, degree, size[0] / 2.0F, size[1] / 2.0F);
                    photoImageView.setImageBitmap(rotated);
                } else {

                    // 不缩放
                    Glide.with(photoImageView).load(file)
                            .apply(new com.bumptech.glide.request.RequestOptions().override(size[0], size[1]))
                            .into(photoImageView);
                }

            }

            // On failure the view keeps whatever it already showed.
            @Override
            public void onLoadFailed(Drawable drawable) {
            }
        });
    }

    @Override
    public View loadImage(final int position, Object url, final ImageViewerPopupView viewer, final com.lxj.xpopup.photoview.PhotoView photoImageView, final ProgressBar progressBar) {
        // The bar stays visible until one of the download callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Each page gets a new view; zoom stays off until the full file has arrived and
        // onResourceReady turns it on.
        final com.lxj.xpopup.photoview.PhotoView photoView = new com.lxj.xpopup.photoview.PhotoView(viewer.getContext());
        final View contentView =  photoView;
        photoView.setZoomable(false);
        // 将新视图的矩阵同步给旧视图
        photoView.setOnMatrixChangeListener(new ViewMatrixListener(this, photoImageView, photoView));
        // Tapping the page closes the whole viewer.
        photoView.setOnClickListener(new ViewerClickListener(this, viewer));
        // A long-press handler is only attached when the popup has a listener to forward to.
        if (viewer.longPressListener!=null) {
            photoView.setOnLongClickListener(new ImageLongClickListener(this, viewer, position));
        }
        // Kept for the callbacks, which need the screen size after this method has returned.
        final Context context = photoView.getContext();
        // 旧视图显示的是同一位置时，先复用它的图片
        if (photoImageView!=null &&
                photoImageView.getDrawable()!=null &&
                (int)photoImageView.getTag()==position) {
            try {
                // newDrawable() gives the new view its own drawable built from the shared state,
                // so both views can show it. Any failure, such as a drawable without constant
                // state, is swallowed and the page simply waits for the download.
                photoView.setImageDrawable(photoImageView.getDrawable().getConstantState().newDrawable());
            } catch (Exception e) {
            }
        }

        // Glide.with(photoView) binds this request to the new view, so it ends with that view's
        // lifecycle rather than the old one's.
        final com.bumptech.glide.RequestBuilder builder = Glide.with(photoView).asFile().load(url);
        builder.into(new com.lxj.xpopup.util.ImageDownloadTarget() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                // Zoom is also left off on failure, so an empty page cannot be pinched.
                progressBar.setVisibility(View.GONE);
                // 加载失败时清空图片
                if (contentView instanceof com.lxj.xpopup.photoview.PhotoView) {
                    ((com.lxj.xpopup.photoview.PhotoView)contentView).setImageResource(0);
                    ((com.lxj.xpopup.photoview.PhotoView)contentView).setZoomable(false);
                }else{
                    ((SubsamplingScaleImageView)contentView).setImage(ImageSource.resource(0));
                }

            }

            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {

                File file = (File) resource;
                // These limits are twice those used in loadSnapshot(). For example, 1080 and 1920
                // become 2160 and 3840, so larger images are still shown without decoding down.
                int maxWidth = com.lxj.xpopup.util.XPopupUtils.getAppWidth(context) * 2;
                int maxHeight = com.lxj.xpopup.util.XPopupUtils.getAppHeight(context) * 2;
                int[] size = com.lxj.xpopup.util.XPopupUtils.getImageSize(file);
                int rotate = com.lxj.xpopup.util.XPopupUtils.getImageDegree(file.getAbsolutePath());
                // 显示原图
                if (contentView instanceof com.lxj.xpopup.photoview.PhotoView) {
                    // The bar is hidden as soon as the file is ready, before the nested Glide load
                    // below finishes decoding.
                    progressBar.setVisibility(View.GONE);
                    ((com.lxj.xpopup.photoview.PhotoView) contentView ).setZoomable(true);
                    // Example: on a 1080x1920 screen the limit is 2160x3840, so a 3000x4000 image
                    // is decoded down and rotated by hand, while a 2000x3000 one goes to Glide.
                    if (size[0] > maxWidth || size[1] > maxHeight) {
                        Bitmap bitmap = com.lxj.xpopup.util.XPopupUtils.getBitmap(file, maxWidth,
                                maxHeight);
                        bitmap = com.lxj.xpopup.util.XPopupUtils.rotate(bitmap, rotate, size[0] / 2.0F, size[1] / 2.0F);
                        ((com.lxj.xpopup.photoview.PhotoView)contentView).setImageBitmap(bitmap);
                    } else {
                        // The Rotate transform applies the EXIF degree, and override() with the
                        // file's own size keeps full resolution for zooming. error(0) supplies no
                        // error image.
                        com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) Glide.with(contentView).load(file)
                                .transform(new com.bumptech.glide.load.resource.bitmap.Rotate(rotate));
                        builder.apply(new com.bumptech.glide.request.RequestOptions()
                                .error(0)
                                .override(size[0], size[1]))
                                .into((com.lxj.xpopup.photoview.PhotoView) contentView);
                    }
                } else {
                    final SubsamplingScaleImageView longImageView = ((SubsamplingScaleImageView)contentView);
                    boolean isLongImage = (1.0f * size[1] / size[0]) > ((1.0f * com.lxj.xpopup.util.XPopupUtils.getAppHeight(context) / com.lxj.xpopup.util.XPopupUtils.getAppWidth(context)));
                    if (isLongImage)
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                    else
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                    longImageView.setMaxScale(10);
                    longImageView.setDoubleTapZoomScale(3f);
                    longImageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                        @Override
                        public void onImageLoaded() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onImageLoadError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    Bitmap bitmap = com.lxj.xpopup.util.XPopupUtils.getBitmap(file, com.lxj.xpopup.util.XPopupUtils.getAppWidth(context),
                            com.lxj.xpopup.util.XPopupUtils.getAppHeight(context));
                    longImageView.setImage(ImageSource.uri(Uri.fromFile(file)).dimensions(size[0], size[1]),
                            ImageSource.cachedBitmap(bitmap ));
                    float offset = size[0] / 2.0F;
                    longImageView.setScaleAndCenter(0.0f, new PointF(offset ,0f));
                }
            }
        });



        // The view is returned empty or holding the reused picture; the download callback fills it
        // later.
        return contentView;
    }

    @Override
    public void onPageRemoved(int position, Object url) {
        if (url instanceof SubsamplingScaleImageView) {
            SubsamplingScaleImageView view = (SubsamplingScaleImageView) url;
        }
    }
}
