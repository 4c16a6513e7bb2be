/*
 * Drives a screen that shows the signed-in user's account label, avatar and a main_jinbi balance,
 * and sends taps on its rows to exchange, sign-in, task, invite or login activities, sending
 * logged-out users to LoginActivity wherever MyApplication.isLogined is checked. The view and a
 * bottom dialog are built once in onCreateView. onStart and setUserVisibleHint refresh the labels
 * and avatar from static MyApplication fields, and onStart also fetches the balance on an
 * AsyncTask. Tapping the avatar while logged in opens the dialog, whose camera and album buttons
 * route back through onClick. Their results arrive in onActivityResult, are downscaled to about
 * the avatar view's size, written as JPEG to portraitFile and uploaded, and on success the new URL
 * is stored and persisted.
 */
package com.elmefen.btbox.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.CheckPtbResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.ui.CoinExchangeActivity;
import com.elmefen.btbox.ui.InvateActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.ui.QianDaoActivity;
import com.elmefen.btbox.ui.TaskClassifyActivity;
import com.elmefen.btbox.ui.TaskTryActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *赚钱做任务换币
 */

public class MakeMoneyFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout ll;
    private LinearLayout ll_login;
    TextView zhanghu;
    private TextView yonghuming;
    private LinearLayout jinbishiyong;
    private TextView main_jinbi;
    private RelativeLayout meiriqiandao;
    private RelativeLayout rlmeirirenwu;
    private RelativeLayout rlshiwanrenwu;
    private RelativeLayout rlxinshourenwu;
    private RelativeLayout rlyaoqinghaoyou;
    /**
     * Shared Glide options: user_logo shows while loading and on error, and every image is cropped
     * to a circle.
     */
    private RequestOptions requestOptions;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params are not resolved against
        // container; fragment_view and context are inherited fields that every later method relies
        // on.
        fragment_view = inflater.inflate(R.layout.markmoney,null);
        context = getActivity();


        ll = (RelativeLayout)fragment_view.findViewById(R.id.ll);
        ll.setOnClickListener(this);
        usericon = (ImageView) fragment_view.findViewById(R.id.usericon);
        usericon.setOnClickListener(this);
        ll_login = (LinearLayout)fragment_view.findViewById(R.id.ll_login);
        ll_login.setOnClickListener(this);
        zhanghu = (TextView)fragment_view.findViewById(R.id.zhanghu);
        zhanghu.setOnClickListener(this);
        yonghuming = (TextView)fragment_view.findViewById(R.id.yonghuming);
        jinbishiyong = (LinearLayout)fragment_view.findViewById(R.id.jinbishiyong);
        main_jinbi = (TextView)fragment_view.findViewById(R.id.main_jinbi);
        zhanghu = (TextView)fragment_view.findViewById(R.id.zhanghu);
        main_jinbi = (TextView) fragment_view.findViewById(R.id.main_jinbi);
        jinbishiyong = (LinearLayout) fragment_view.findViewById(R.id.jinbishiyong);
        jinbishiyong.setOnClickListener(this);
        meiriqiandao = (RelativeLayout) fragment_view.findViewById(R.id.meiriqiandao);
        rlmeirirenwu = (RelativeLayout)fragment_view.findViewById(R.id.rlmeirirenwu);
        rlshiwanrenwu = (RelativeLayout)fragment_view.findViewById(R.id.rlshiwanrenwu);
        rlxinshourenwu = (RelativeLayout)fragment_view.findViewById(R.id.rlxinshourenwu);
        rlyaoqinghaoyou = (RelativeLayout)fragment_view.findViewById(R.id.rlyaoqinghaoyou);

        meiriqiandao.setOnClickListener(this);
        rlmeirirenwu.setOnClickListener(this);
        rlshiwanrenwu.setOnClickListener(this);
        rlxinshourenwu.setOnClickListener(this);
        rlyaoqinghaoyou.setOnClickListener(this);

        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.user_logo)
                .error(R.mipmap.user_logo)
                .circleCrop();

        // The dialog is built once per view, and its buttons are wired to this fragment, so their
        // clicks arrive in onClick.
        intiDialogBottom(context);
        return fragment_view;
    }

    @Override
    public void onClick(View view) {
        // One listener serves the page rows and the three dialog buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.jinbishiyong:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, CoinExchangeActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.meiriqiandao:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, QianDaoActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.usericon:
                if (MyApplication.isLogined) {
                    dialogShow();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // shooting, album and btn_cancel live in the dialog's view, not in fragment_view.
            case R.id.shooting:
                startCameraBefore();
                break;
            case R.id.album:
                startAlbum();
                break;
            case R.id.btn_cancel:
                dialogCancel();
                break;
            case R.id.ll_login:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rlmeirirenwu:
                // Both task rows open TaskClassifyActivity and differ only in the taskType extra:
                // 1 here, 2 for rlxinshourenwu.
                Intent intent1 = new Intent(context,TaskClassifyActivity.class);
                intent1.putExtra("taskType",1);
                startActivity(intent1);
                break;
            case R.id.rlshiwanrenwu:
                startActivity(new Intent(context,TaskTryActivity.class));
                break;
            case R.id.rlxinshourenwu:
                Intent intent2 = new Intent(context,TaskClassifyActivity.class);
                intent2.putExtra("taskType",2);
                startActivity(intent2);
                break;
            case R.id.rlyaoqinghaoyou:
                startActivity(new Intent(context,InvateActivity.class));
                break;
            // For a logged-in user, tapping the account label does nothing.
            case R.id.zhanghu:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Created in intiDialogBottom and reused for every avatar tap; it is null until onCreateView
     * has run.
     */
    private Dialog dialogBottom;

    //显示对话框
    private void dialogShow() {
        // Shows only when not already visible, so repeated taps do not call show twice.
        if (dialogBottom != null && !dialogBottom.isShowing()) {
            dialogBottom.show();
        }
    }
    /**
     * Builds the bottom sheet dialog: full screen width, the height of its content, anchored to
     * the bottom at 0.9 opacity.
     */
    private void intiDialogBottom(Context mContext) {
        //创建dialog
        dialogBottom = new Dialog(mContext, R.style.DialogBottom);
        //对话框可取消
        dialogBottom.setCancelable(true);
        //从布局获取View
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_head_choose, null);
        dialogView.findViewById(R.id.shooting).setOnClickListener(this);
        dialogView.findViewById(R.id.album).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        //将View放入dialog
        dialogBottom.setContentView(dialogView);
        //这里是一些样式设置
        Window dialogWindow = dialogBottom.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        wlp.x = 0;
        wlp.y = 0;
        //宽度铺满屏幕
        wlp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes an UNSPECIFIED spec for both sides, so getMeasuredHeight gives the
        // content's natural height, which becomes the window height.
        dialogView.measure(0, 0);
        wlp.height = dialogView.getMeasuredHeight();
        wlp.alpha = 0.9f;
        dialogWindow.setAttributes(wlp);
    }

    private void dialogCancel() {
        // startCameraBefore and startAlbum call this first, so the sheet closes before another
        // screen opens.
        if (dialogBottom != null && dialogBottom.isShowing()) {
            dialogBottom.cancel();
        }
    }

    /**
     * Fetches the balance for MyApplication.username on a worker thread and writes it into
     * main_jinbi; a null result, or a null gold value inside it, leaves the text as it was.
     */
    public void getPtb() {
        new AsyncTask<Void, Void, CheckPtbResult>() {
            @Override
            protected CheckPtbResult doInBackground(Void... voids) {
                CheckPtbResult ptb = GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
                return ptb;
            }

            @Override
            protected void onPostExecute(CheckPtbResult checkPtbResult) {
                super.onPostExecute(checkPtbResult);
                // onPostExecute runs on the main thread, so main_jinbi can be updated here
                // directly.
                if (checkPtbResult != null && checkPtbResult.getC() != null) {
                    if (checkPtbResult.getC().getGold() != null)
                        main_jinbi.setText(checkPtbResult.getC().getGold());
                }

            }
        }.execute();
    }

    @Override
    public void onStart() {
        // Runs on each return to the page: refreshes the balance for a logged-in user, resets a
        // missing avatar to user_logo, and picks the account label.
        super.onStart();
        if (MyApplication.isLogined) {
            getPtb();
        }
        if (MyApplication.headimgurl == null || MyApplication.headimgurl.equals("")) {
            usericon.setImageDrawable(getResources().getDrawable(R.mipmap.user_logo));
        }
        // Label order: login prompt when logged out, the username when role is empty, otherwise
        // the role.
        if (!MyApplication.isLogined) {
            zhanghu.setText("点击立即登录");
        } else if (MyApplication.role.equals("")) {
            zhanghu.setText(MyApplication.username);
        } else
            zhanghu.setText(MyApplication.role);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can call this before onCreateView, hence the null checks on the views; only the
        // visible case does any work.
        if (getUserVisibleHint()) {
            if (MyApplication.isLogined) {
                if (zhanghu != null && yonghuming != null) {
                    // For weixin logins with a non-empty headimgurl, the label is always the
                    // username; otherwise the role is preferred when it is non-empty.
                    if (MyApplication.loginType.equals("weixin") && (MyApplication.headimgurl != null && !MyApplication.headimgurl.equals(""))) {
                        zhanghu.setText(MyApplication.username);
                        Glide.with(context).load(MyApplication.headimgurl)
                                .circleCrop()
                                .apply(requestOptions).into(usericon);
                    } else {

                        if (MyApplication.role != null && !MyApplication.role.equals(""))
                            zhanghu.setText(MyApplication.role);
                        else
                            zhanghu.setText(MyApplication.username);
                        // headimgurl may be null or empty here, and requestOptions then shows
                        // user_logo in place of a loaded image.
                        Glide.with(context).load(MyApplication.headimgurl)
                                .apply(requestOptions)
                                .circleCrop()
                                .into(usericon);
                    }
                    yonghuming.setText("用户名:" + MyApplication.username);
                    yonghuming.setVisibility(View.VISIBLE);
                }
            } else {
                if (zhanghu != null && yonghuming != null) {
                    Glide.with(context)
                            .load(R.mipmap.user_logo)
                            .apply(requestOptions)
                            .circleCrop()
                            .into(usericon);
                    zhanghu.setText("点击立即登录");
                    yonghuming.setText("");
                    // INVISIBLE keeps the line's space in the layout, so the header does not shift
                    // on logout; the balance is also reset to 0.
                    yonghuming.setVisibility(View.INVISIBLE);
                    main_jinbi.setText("0");

                }
            }
        }
    }
    private ImageView usericon;
    /**
     * Upload source holding the downscaled JPEG from either the camera or the album; it is created
     * lazily in portraitSaveFileCreate and then reused.
     */
    private File portraitFile;
    /**
     * Camera output file; it is set only in startCameraBefore, so it stays null until the camera
     * path has run once.
     */
    private File temporaryCameraFile;
    /**
     * The four codes are distinct so permission and activity results can be told apart; only the
     * two START_ codes are routed in onActivityResult.
     */
    public final  int CAMERA_PERMISSION_REQUEST_CODE = 0x10;
    public final  int READ_PERMISSION_REQUEST_CODE = 0x11;
    public final  int START_CAMERA_REQUEST_CODE = 0x20;
    public final  int START_ALBUM_REQUEST_CODE = 0x21;
    private String portraitFileName = "portrait.jpeg";
    /**避免临时文件不存在，因为有可能真实的拍照用户点击取消了*/
    private long fileLength = 0;

    private void requestPermission(int requestCode, String... permission){
        // Passes the Activity held in context, so the permission result is delivered to that
        // Activity rather than to this fragment.
        ActivityCompat.requestPermissions(context, permission, requestCode);
    }

    /**检查有无权限*/
    private void startCameraBefore(){
        dialogCancel();
        // Camera permission is checked before storage, and each missing one is requested on its
        // own; the method then returns without opening the camera, so the user must tap again
        // after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                requestPermission(CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
                return;
            }
            if( ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_DENIED) {
                requestPermission(READ_PERMISSION_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        }
        // A fixed name in the external storage root, so each shot replaces the previous one.
        temporaryCameraFile = new File(Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");

        try{
            //清除之前的拍照文件
            if(temporaryCameraFile.exists()) {
                temporaryCameraFile.delete();
            }
            // Deleting and recreating the file leaves it empty, so fileLength is read from a
            // known-empty state; if this throws, the camera still starts and the previous
            // fileLength is kept.
            temporaryCameraFile.createNewFile();
            fileLength = temporaryCameraFile.length();
        }catch (IOException e){
            e.printStackTrace();
        }
        startCamera();
    }
    /**打开相机*/
    private void startCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        if(Build.VERSION.SDK_INT >= 24){
            //适配Android7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(context, APPUtil.getPackageName(context)+".fileProvider", temporaryCameraFile);
        }else {
            imageUri = Uri.fromFile(temporaryCameraFile);
        }
        //设置图片输出位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // With EXTRA_OUTPUT the camera writes the full image into temporaryCameraFile, which is
        // why dealCameraData reads that file instead of the returned Intent.
        startActivityForResult(intent, START_CAMERA_REQUEST_CODE);
    }

    /**检查有无权限*/
    private void startAlbum(){
        dialogCancel();
        // Unlike the camera path, the album opens at once when READ_EXTERNAL_STORAGE is held;
        // otherwise only the permission request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int albumPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if(albumPermission != PackageManager.PERMISSION_GRANTED){
                //没有权限
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION_REQUEST_CODE);
            }else {
                startActivityAlbum();
            }
        }else {
            startActivityAlbum();
        }
    }
    /**打开相册*/
    private void startActivityAlbum(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, START_ALBUM_REQUEST_CODE);
    }

    /**上传图片，并加载到页面上*/
    private void uploadUserPortrait(File file){
        // On success, the avatar, MyApplication.headimgurl and the saved login all take the
        // returned URL, then both local files are removed; on failure only a toast shows and the
        // files stay.
        GetDataImpl.getInstance(context).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String imageUrl) {
                Glide.with(context).load(imageUrl).apply(requestOptions).into(usericon);
                MyApplication.headimgurl = imageUrl;
                // 保存信息
                Util.saveLogin(context, "1",  MyApplication.id, MyApplication.username, MyApplication.role,MyApplication.headimgurl);
                // In the album path temporaryCameraFile can still be null; portraitFile is deleted
                // first either way, and the exception is caught here.
                try {
                    portraitFile.delete();
                    temporaryCameraFile.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
                Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(String imageUrl) {
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**处理相册选择之后的数据*/
    private void dealAlbumData(Intent data){
        // Null data, as from a cancelled pick, ends here silently; a missing Uri shows a toast
        // instead.
        if(data == null) return;
        Uri uri = data.getData();
        if(uri == null) {
            Toast.makeText(context, "data.getData() return null!", Toast.LENGTH_SHORT).show();
            return;
        }
        try{
            // Empties portraitFile before anything is written; a later failure leaves it empty and
            // skips the upload.
            portraitSaveFileCreate();
            BitmapFactory.Options options = new BitmapFactory.Options(); //解析图片的配置信息
            options.inJustDecodeBounds = true; //不加载到内存，返回一个null，但是可以获取bitmap大小信息
            // The first pass fills only outWidth and outHeight and consumes the stream, so a
            // second stream is opened for the real decode.
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream,null,options);
            } finally {
                if (boundsStream != null) boundsStream.close();
            }

            // The sample size is based on the avatar view's current on-screen size.
            options = dealOptions(options, usericon.getWidth(), usericon.getHeight());
            Bitmap bitmap;
            InputStream decodeStream = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(decodeStream,null,options);
            } finally {
                if (decodeStream != null) decodeStream.close();
            }
            // A failed decode gives a null bitmap, which saveBitmapToFile turns into an
            // IOException caught below, so nothing is uploaded.
            saveBitmapToFile(bitmap, portraitFile);
            uploadUserPortrait(portraitFile);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**为图片设置尺寸信息等*/
    private BitmapFactory.Options dealOptions(BitmapFactory.Options options, int width, int height){
        int size = 1; //返回的bitmap需要小于等于原图大小

        BitmapFactory.Options actualOptions = new BitmapFactory.Options(); //返回的bitmap配置信息

        // longSide always holds the width and shortSide the height, whichever is larger; a square
        // image matches neither branch and keeps size 1.
        int longSide = options.outWidth;
        int shortSide = options.outHeight;
        if(longSide > shortSide && longSide > width){
            //宽边大些
            size = longSide/width;
        }else if(longSide < shortSide && shortSide > height){
            //高边大些
            size = shortSide/height;
        }

        // Keeps inSampleSize at 1 or more.
        if(size <= 0){
            size = 1;
        }
        actualOptions.inSampleSize = size;
        actualOptions.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which JPEG output does not
        // keep anyway.
        actualOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        return actualOptions;
    }
    /**创建预存图片的文件*/
    private void portraitSaveFileCreate(){
        // The File object is created once and reused, but the file on disk is deleted and
        // recreated empty on every call.
        if(portraitFile == null) portraitFile = new File(Environment.getExternalStorageDirectory(), portraitFileName);
        if( portraitFile.exists()) portraitFile.delete();
        try{
            portraitFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**保存图片到文件File*/
    private void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        // A null file is only logged and the method returns normally, so the caller still goes on
        // to upload.
        if(file == null){
            Log.i("wishes","file is null in saveBitmapToFile ");
            return;
        }
        if(bitmap == null){
            throw new IOException("bitmap is null in saveBitmapToFile");
        }
        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Quality 100 is the highest JPEG setting, so size is reduced only by the earlier
            // sampling; any exception from compress is ignored, and the stream is still flushed
            // and closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }catch (Exception e){
        }
        os.flush();
        os.close();
    }
    /**处理拍照和相册返回的结果*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: the album path detects a cancel through null data and the
        // camera path through the temp file's length.
        switch (requestCode){
            case START_ALBUM_REQUEST_CODE:
                dealAlbumData(data);
                break;
            case START_CAMERA_REQUEST_CODE:
                dealCameraData();
                break;
            default:
                break;
        }
    }
    /**处理照相的图片*/
    private void dealCameraData(){
        // portraitFile is emptied before the cancel check runs, so even a cancelled shot recreates
        // it.
        portraitSaveFileCreate();
        try{
            // The temporary file is recreated empty before the camera starts, so a length still
            // equal to fileLength means the camera wrote nothing, as when the user cancels, and
            // there is nothing to upload. A fragment recreated while the camera ran has lost the
            // temp file, and its shot is dropped the same way.
            if(temporaryCameraFile == null || temporaryCameraFile.length() == fileLength) {
                return;
            }
            // Scales the shot to the avatar view's size before it is saved and uploaded.
            Bitmap bitmap = compressBitmap(temporaryCameraFile, usericon.getWidth(), usericon.getHeight());
            saveBitmapToFile(bitmap, portraitFile);
            uploadUserPortrait(portraitFile);
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**压缩图片*/
    private Bitmap compressBitmap(File file, int reqWidth, int reqHeight){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(file.getPath(), options);
        }catch (Exception e){
            return null;
        }
        //计算inSampleSize
        options.inSampleSize = getSimpleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
    /**计算压缩比例*/
    private int getSimpleSize(int rawWidth, int rawHeight, int reqWidth, int reqHeight){
        int inSimpleSize = 1;

        if(rawWidth > rawHeight && rawWidth > reqWidth){
            inSimpleSize = rawWidth/reqWidth;
        }else if(rawWidth < rawHeight && rawHeight > reqHeight){
            inSimpleSize = rawHeight/reqHeight;
        }
        if(inSimpleSize <= 0){
            inSimpleSize = 1;
        }
        return inSimpleSize;
    }

    @Override
    public void initImmersionBar() {
        // Runs BaseFragment's setup first, then applies ImmersionBar to this fragment with color
        // transform off and keyboardEnable on.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false).keyboardEnable(true)
                .init();
    }

}
