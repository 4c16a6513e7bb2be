/*
 * Opens the image selector only after storage and camera permissions are granted, in one of two
 * modes. openImagePicker allows multiple picks with a count limit and preselected paths.
 * openCropPicker allows a single pick followed by a crop at the given ratio and output size. Both
 * set maxSelectable as the request code, so screens match the returned result against it or its
 * constant copies. If permission is refused, a toast is shown and the picker never opens.
 */
package app.image;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Environment;
import android.widget.Toast;

import com.elmefen.btbox.R;
import com.qiang.imagespickers.ImageConfig;
import com.qiang.imagespickers.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 名称：ImagePickerHelper
 * 描述：选择或拍摄一张图片的帮助类
 *
 */

public class ImagePickerHelper {

    /**
     * Built once when the class loads, from the external storage root plus a "vh" folder.
     */
    public static String saveDir = Environment.getExternalStorageDirectory().toString() + File.separator + "vh";
    /**
     * Used as the picker request code, not as a selection limit; the limit comes from maxCount.
     */
    public static int maxSelectable = 10000;

    /**
     * The same picker request code under the names other screens match results by.
     */
    public static final int MAX_SELECTABLE = maxSelectable;
    /**
     * These copies are fixed when the class loads. Reassigning maxSelectable later changes the
     * code the picker uses but not these constants.
     */
    public static final int MAXSELECTABLE = maxSelectable;
    public static final int REQUEST_CODE = maxSelectable;
    public static final int REQUEST_CODE_SELECT_PIC = maxSelectable;
    //多选
    @SuppressLint("CheckResult")
    public static void openImagePicker(final androidx.fragment.app.FragmentActivity activity, final List<String> paths, final int maxCount) {

        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    // On true the picker is configured and opened; on false only the toast
                    // appears.
                    if (aBoolean) {
                        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideImageLoader2());
                        // 界面颜色
                        builder.titleBgColor = activity.getResources().getColor(R.color.color_blue);
                        builder.titleSubmitTextColor = activity.getResources().getColor(R.color.color_blue);
                        builder.steepToolBarColor = activity.getResources().getColor(R.color.color_blue);
                        builder.titleTextColor = activity.getResources().getColor(R.color.color_333);
                        builder.mutiSelect = true;
                        // maxSize caps how many images can be picked.
                        builder.maxSize = maxCount;
                        // The cast requires callers to pass an ArrayList; any other List
                        // implementation throws ClassCastException here.
                        builder.pathList = (ArrayList) paths;
                        builder.filePath = "/temp";
                        builder.showCamera = true;
                        builder.requestCode = maxSelectable;
                        ImageConfig config = builder.build();
                        // builder.showCamera is true in both modes. The third argument is fixed to
                        // false here, while openCropPicker passes its caller's flag.
                        ImageSelector.open(activity, config, false);
                    } else {
                        Toast.makeText(activity, "请允许访问相册权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 单选
     */
    @SuppressLint("CheckResult")
    public static void openCropPicker(final androidx.fragment.app.FragmentActivity activity, int ratioW, int ratioH, int cropW, int cropH, boolean showCamera) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The crop picker uses GlidePreviewLoader, so its thumbnails show a
                        // different placeholder.
                        ImageConfig.Builder builder = new ImageConfig.Builder(new GlidePreviewLoader());
                        // 界面颜色
                        builder.titleBgColor = activity.getResources().getColor(R.color.white);
                        builder.titleSubmitTextColor = activity.getResources().getColor(R.color.white);
                        builder.steepToolBarColor = activity.getResources().getColor(R.color.color_blue);
                        builder.titleTextColor = activity.getResources().getColor(R.color.color_333);
                        builder.mutiSelect = false;
                        builder.crop = true;
                        //裁剪尺寸
                        builder.aspectX = ratioW;
                        builder.aspectY = ratioH;
                        builder.outputX = cropW;
                        builder.outputY = cropH;
                        builder.showCamera = true;
                        builder.requestCode = maxSelectable;
                        ImageConfig config = builder.build();
                        ImageSelector.open(activity, config, showCamera);
                    } else {
                        Toast.makeText(activity, "请允许访问相册权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
