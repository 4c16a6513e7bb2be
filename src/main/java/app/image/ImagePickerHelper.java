package app.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Environment;
import android.widget.Toast;

import com.elmefen.btbox.R;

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
     * Computed once when the class loads; storage changes after that are not picked up.
     */
    public static String saveDir = Environment.getExternalStorageDirectory().toString() + File.separator + "vh";
    /**
     * Shared by both pickers; being public and static, a change here affects every picker opened
     * afterwards.
     */
    public static int maxSelectable = 10000;

    /**
     * The same picker request code under the names other screens match results by.
     */
    public static final int MAX_SELECTABLE = maxSelectable;
    public static final int MAXSELECTABLE = maxSelectable;
    public static final int REQUEST_CODE = maxSelectable;
    public static final int REQUEST_CODE_SELECT_PIC = maxSelectable;
    //多选
    @SuppressLint("CheckResult")
    public static void openImagePicker(final i0.l.b.n activity, final List<String> paths, final int maxCount) {

        // Permissions are requested on every call, before any picker setup; a false result shows a
        // toast instead of opening anything.
        b.q.a.e rxPermissions = new b.q.a.e(activity);
        rxPermissions.b(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        b.o.a.e.b_2 builder = new b.o.a.e.b_2(new GlideImageLoader2());
                        // 界面颜色
                        builder.p = activity.getResources().getColor(R.color.color_blue);
                        builder.m = activity.getResources().getColor(R.color.color_blue);
                        builder.o = activity.getResources().getColor(R.color.color_blue);
                        builder.n = activity.getResources().getColor(R.color.color_333);
                        builder.a = true;
                        builder.b = maxCount;
                        // The cast requires paths to be an ArrayList; any other List type throws
                        // ClassCastException inside the callback.
                        builder.q = (ArrayList) paths;
                        builder.l = "/temp";
                        builder.c = true;
                        builder.j = maxSelectable;
                        b.o.a.e config = new b.o.a.e(builder, null);
                        ((b.m.b.a) null).f(activity, config, false);
                    } else {
                        Toast.makeText(activity, "请允许访问相册权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 单选
     */
    @SuppressLint("CheckResult")
    public static void openCropPicker(final i0.l.b.n activity, int ratioW, int ratioH, int cropW, int cropH, boolean showCamera) {
        b.q.a.e rxPermissions = new b.q.a.e(activity);
        rxPermissions.b(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Uses GlidePreviewLoader, unlike the multi-select picker, which uses
                        // GlideImageLoader2.
                        b.o.a.e.b_2 builder = new b.o.a.e.b_2(new GlidePreviewLoader());
                        // 界面颜色
                        builder.p = activity.getResources().getColor(R.color.white);
                        builder.m = activity.getResources().getColor(R.color.white);
                        builder.o = activity.getResources().getColor(R.color.color_blue);
                        builder.n = activity.getResources().getColor(R.color.color_333);
                        builder.a = false;
                        builder.d = true;
                        //裁剪尺寸
                        builder.f = ratioW;
                        // Ratio and crop sizes are copied as given, with no check for zero or
                        // negative values.
                        builder.g = ratioH;
                        builder.h = cropW;
                        builder.i = cropH;
                        builder.c = true;
                        builder.j = maxSelectable;
                        b.o.a.e config = new b.o.a.e(builder, null);
                        ((b.m.b.a) null).f(activity, config, showCamera);
                    } else {
                        Toast.makeText(activity, "请允许访问相册权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
