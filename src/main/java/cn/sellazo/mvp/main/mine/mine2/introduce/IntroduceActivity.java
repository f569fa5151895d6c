/*
 * Screen built around a refresh layout and list that IntroducePresenter fills, with a back image
 * and a share image on top, plus the image pick-and-upload path the presenter starts.
 * requestPhotoPermission asks through PermissionUtil, and the callback opens an ActionSheetDialog
 * whose onItemClick starts the album for item 0 or the camera for item 1. onActivityResult decodes
 * the chosen picture and saves it as a new file under photoDir. It stores that full path in
 * imageName and calls presenter.uploadImage, which can read it back through getImageName. Other
 * activity results go to UMShareAPI, and the video player is released on pause and gets the first
 * chance at back presses.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseAppCompatActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.widget.dialog.ActionSheetDialog;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;

/**
 * 号主资料编辑
 */
public class IntroduceActivity extends BaseAppCompatActivity<IntroducePresenter> implements ActionSheetDialog.ActionSheetListener
        , IntroduceView
{
    @InjectView(R.id.activity_main_community_refreshLayout)
    RefreshLayout activity_main_community_refreshLayout;

    @InjectView(R.id.activity_main_community_lv)
    ListView activity_main_community_lv;

    @InjectView(R.id.activity_main_mine2_intrduce_top_left_image)
    ImageView activity_main_mine2_intrduce_top_left_image;
    @InjectView(R.id.activity_main_mine2_intrduce_top_share)
    ImageView activity_main_mine2_intrduce_top_share;

    /**
     * Created in initListeners; onItemClick uses it without a check, so the sheet must not open
     * before then.
     */
    public CameraUtil cameraUtil;

    private ActionSheetDialog photoDialog;

    /**
     * Camera target on Android 7.0 and later, kept as a "file:" string and parsed back into a Uri
     * in onActivityResult; it is saved across recreation in onSaveInstanceState.
     */
    private String imageUri;

    /**
     * Reset to null at the start of each onActivityResult, so an earlier picture is never uploaded
     * again.
     */
    private Bitmap bitmap;
    /**
     * Camera target below Android 7.0. It is also saved in onSaveInstanceState so the result can
     * still be read if the activity is recreated while the camera app is in front.
     */
    private File photoFile;
    /**
     * The two codes differ so that onActivityResult can tell camera and album results apart from
     * each other and from share results.
     */
    private final int cameraRequestCode = 50;
    private final int galleryRequestCode = 51;
    //照片保存地址
    private String photoDir = Environment.getExternalStorageDirectory() + "/zjj/";
    //图片名字
    private String imageName = "";

     //权限状态
    private int permissionState = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_main_mine2_intrduce;
    }

    @Override
    protected void inject(InitParams params)
    {
        presenter = new IntroducePresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews()
    {
        StatusBarUtil.setTranslucentForView(this, (View) null);
        activity_main_mine2_intrduce_top_left_image.setOnClickListener(this);
        activity_main_mine2_intrduce_top_share.setOnClickListener(this);
    }

    @Override
    protected void initListeners()
    {
        cameraUtil = new CameraUtil(this);
    }

    @Override
    protected void initData()
    {
        exitOnBack = false;
    }

    @Override
    protected void onClickEvent(View v)
    {
        switch (v.getId())
        {
            case R.id.activity_main_mine2_intrduce_top_left_image:
                AppManager.getInstance().finishCurrent();
                break;
            case R.id.activity_main_mine2_intrduce_top_share:
                presenter.shareHome();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics()
    {
        return false;
    }

    @Override
    public ListView getListView()
    {
        return activity_main_community_lv;
    }

    @Override
    public RefreshLayout getRefreshLayout()
    {
        return activity_main_community_refreshLayout;
    }

    @Override
    public String getImageName()
    {
        return this.imageName;
    }

    @Override
    public ImageView getLeftImageView()
    {
        return this.activity_main_mine2_intrduce_top_left_image;
    }

    @Override
    public ImageView getShareImageView()
    {
        return this.activity_main_mine2_intrduce_top_share;
    }

     /**
     * 请求权限，通过后弹出选图对话框
     */
    @Override
    public void requestPhotoPermission() {
        // Reset to 0 before each request, because the permission callback opens the sheet only
        // while the state is 0.
        this.permissionState = 0;
        PermissionUtil.requestPermission(this, permissionCallback);
    }

    /**
     * Shared by requestPhotoPermission and onRequestPermissionsResult. Only request code 256 is
     * acted on, and the dialog is built once and reused on later requests.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    if (permissionState == 0) {
                        if (photoDialog == null) {
                            photoDialog = new ActionSheetDialog(IntroduceActivity.this, IntroduceActivity.this);
                        }
                        photoDialog.showSheet();
                    }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }


    @Override
    public void onItemClick(int which)
    {
        switch (which)
        {
            case 0:
                if (!PhotoUtils.hasSdCard())
                {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                cameraUtil.openAlbum(this, galleryRequestCode);
                break;
            case 1:
                if (!PhotoUtils.hasSdCard())
                {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                try
                {
                    // From API 24 the camera gets the file through openCameraApi24 and only its
                    // path string is kept in imageUri, while older versions keep the File in
                    // photoFile. onActivityResult checks the same version to decide which one to
                    // read.
                    if (Build.VERSION.SDK_INT >= 24)//Android 7.0
                    {
                        LogUtils.log("android 7.0");
                        File imageFile= cameraUtil. createImageFile();
                        // For example, a file at /sdcard/a.jpg gives "file:/sdcard/a.jpg", and
                        // Uri.parse of that string later returns "/sdcard/a.jpg" from getPath.
                        imageUri = "file:" + imageFile.getAbsolutePath();
                        LogUtils.log(imageUri + "========");
                        cameraUtil.openCameraApi24(this, cameraRequestCode, imageFile);
                    } else
                    {
                        LogUtils.log("android 7.0以下");
                        photoFile = cameraUtil.createImageFile();
                        cameraUtil.openCamera(this, cameraRequestCode, photoFile);
                    }
                } catch (Exception e)
                {
                    // Failures creating the file or starting the camera are printed, and the user
                    // is shown a message.
                    e.printStackTrace();
                    presenter.showToast("无法打开相机");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        bitmap = null;
        // A non-photo result with a failed result code is forwarded here and a successful one
        // further below, so each such result reaches UMShareAPI exactly once, while failed camera
        // or album results are dropped.
        if (resultCode != RESULT_OK && requestCode != cameraRequestCode && requestCode != galleryRequestCode)
        {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK)
        {
            //不是相机与相册的请求
            if (requestCode != cameraRequestCode && requestCode != galleryRequestCode)
            {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }else
            {
                if (requestCode == cameraRequestCode) {//拍照
                    // This local imageUri shadows the String field, and the version check must
                    // match the one used when the camera was opened.
                    Uri imageUri = Build.VERSION.SDK_INT >= 24 ? Uri.parse(this.imageUri) : Uri.fromFile(photoFile);
                    try {
                        bitmap = BitmapUtil.decodeFile(imageUri.getPath());
                    } catch (Exception e) {
                        return;
                    }
                } else if (requestCode == galleryRequestCode) {//相册
                    // With no data, or when decoding throws, bitmap stays null and the toast below
                    // reports the failure; only an empty path gets its own message.
                    if (data != null) {
                        String photoPath = PhotoPathUtil.getPath(this, data.getData());
                        if (StringUtils.isEmpty(photoPath)) {
                            presenter.showToast("图片选取存在异常");
                            return;
                        }
                        try {
                            bitmap = BitmapUtil.decodeFile(photoPath);
                        } catch (Exception e) {

                        }
                    }
                }
                if (bitmap != null) {
                    LogUtils.log("setImageBitmap");
                    // imageName first holds the bare file name for saveBitmap and then becomes the
                    // full path. For example, with photoDir "/sdcard/zjj/" and name n.jpg it ends
                    // as "/sdcard/zjj/n.jpg", which uploadImage can read through getImageName.
                    imageName = PhotoUtils.createFileName();
                    PhotoUtils.saveBitmap(bitmap, photoDir, imageName);
                    imageName = photoDir + imageName;
                    //上传图片
                    presenter.uploadImage();
                } else {//读取图片异常
                    presenter.showToast("图片选取异常");
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("imageUri", imageUri);
        if (photoFile != null)
        {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores both camera targets after recreation so that a pending camera result still
        // finds its file; photoFile stays null if none was saved.
        imageUri = savedInstanceState.getString("imageUri");
        String savedFile = savedInstanceState.getString("photoFile");
        if (savedFile != null)
        {
            photoFile = new File(savedFile);
        }
    }


    @Override
    protected void onBackAction()
    {
        super.onBackAction();
        // The activity closes only when the video player does not consume the back press.
        if (!JCVideoPlayer.backPress())
        {
            AppManager.getInstance().finishCurrent();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
