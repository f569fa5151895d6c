/*
 * Runs the profile screen: it shows the user's nickname, sex, introduction, age, height and
 * photos, and routes each click to a UserInfoPresenter, which does the editing, cache clearing and
 * saving. Picture handling runs as a chain: a click records which slot it is for in photoType and
 * asks PermissionUtil for permission. permissionCallback then shows an action sheet, onItemClick
 * opens the album or camera, and onActivityResult decodes the picture, stores a copy and sets
 * imagePath before handing off to presenter.initDialog. The presenter reads photoType, imagePath
 * and the views back through the UserInformationView getters. photoUri, photoFile and photoType
 * are kept in the saved instance state, so a camera result can still be resolved after the
 * activity is recreated.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.AccountUtil;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.dialog.ActionSheetDialog;

import java.io.File;

/**
 * 展示基本信息
 */
public class UserInformationActivity extends BaseActivity<UserInfoPresenter> implements ActionSheetDialog.ActionSheetListener, UserInformationView {

    /**
     * These 24 fields are assigned by UserInformationActivity$$ViewInjector.inject and nulled by
     * its reset. They are left package-private so that class can write them, and they are null
     * until injection runs.
     */
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore)
    ImageView activity_main_mine2_intrduce_information_fatBefore;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter)
    ImageView activity_main_mine2_intrduce_information_fatAfter;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore2)
    ImageView activity_main_mine2_intrduce_information_fatBefore2;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter2)
    ImageView activity_main_mine2_intrduce_information_fatAfter2;
    @InjectView(R.id.activity_main_mine2_intrduce_information_cv)
    CardView activity_main_mine2_intrduce_information_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_introdution_cv)
    CardView activity_main_mine2_intrduce_information_introdution_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_introdution)
    TextView activity_main_mine2_intrduce_information_introdution;
    @InjectView(R.id.activity_main_mine2_intrduce_information_ninkName_cv)
    CardView activity_main_mine2_intrduce_information_ninkName_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_ninkName)
    TextView activity_main_mine2_intrduce_information_ninkName;
    @InjectView(R.id.activity_main_mine2_intrduce_information_sex_cv)
    CardView activity_main_mine2_intrduce_information_sex_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_sex)
    TextView activity_main_mine2_intrduce_information_sex;
    @InjectView(R.id.activity_main_mine2_intrduce_information_age_cv)
    CardView activity_main_mine2_intrduce_information_age_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_age)
    TextView activity_main_mine2_intrduce_information_age;
    @InjectView(R.id.activity_main_mine2_intrduce_information_height_cv)
    CardView activity_main_mine2_intrduce_information_height_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_height)
    TextView activity_main_mine2_intrduce_information_height;
    @InjectView(R.id.activity_main_mine2_intrduce_information_header)
    ImageView activity_main_mine2_intrduce_information_header;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore_re)
    RelativeLayout activity_main_mine2_intrduce_information_fatBefore_re;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore_cv)
    CardView activity_main_mine2_intrduce_information_fatBefore_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter_re)
    RelativeLayout activity_main_mine2_intrduce_information_fatAfter_re;
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter_cv)
    CardView activity_main_mine2_intrduce_information_fatAfter_cv;
    @InjectView(R.id.activity_main_mine2_setting_clearcache)
    CardView activity_main_mine2_setting_clearcache;
    @InjectView(R.id.activity_main_mine2_setting_aboutUs)
    CardView activity_main_mine2_setting_aboutUs;
    @InjectView(R.id.activity_main_mine2_setting_tvLogout)
    TextView activity_main_mine2_setting_tvLogout;

    @InjectView(R.id.activity_main_mine2_setting_cache)
    TextView activity_main_mine2_setting_cache;

    /**
     * Created in initData. onItemClick depends on it, so the action sheet must not be reachable
     * before initData has run.
     */
    public CameraUtil cameraUtil;
    /**
     * Set only on API 24 and above, to "file:" plus the absolute path of the camera's target file;
     * onActivityResult parses it back into a Uri.
     */
    private String photoUri;
    private ActionSheetDialog actionSheetDialog;
    /**
     * Reset to null at the start of every activity result. It stays null when decoding fails or no
     * branch matched, which leads to the failure toast.
     */
    private Bitmap photoBitmap;
    /**
     * Camera target file below API 24; the matching result branch rebuilds the Uri from it with
     * Uri.fromFile.
     */
    private File photoFile;
    /**
     * The two request codes must differ, because onActivityResult tells a camera result from an
     * album result only by comparing against them.
     */
    private final int cameraRequestCode = 50;
    private final int albumRequestCode = 51;
    /**
     * Ends with a slash because the saved file's full path is built by plain concatenation with
     * the generated file name.
     */
    private String photoDirectory=Environment.getExternalStorageDirectory()+"/zjj/";

    /**
     * Empty until a picture has been decoded and stored. A cancelled pick leaves the previous
     * value in place.
     */
    private String imagePath="";

    /**
     * 0 until a photo click happens; after that 1 for the fatBefore images, 2 for the fatAfter
     * images and 3 for the information card. It picks the action sheet's last label and decides
     * whether its third item deletes anything.
     */
    private int photoType=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_intrduce_information;
    }

    @Override
    protected void inject(InitParams initParams) {
        // The activity is passed for both constructor arguments. Every click handler below calls
        // presenter, so it has to be built here, before any listener can fire.
        this.presenter=new UserInfoPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("基本信息",getResources().getColor(R.color.blank));
        exitOnBack=false;
    }

    @Override
    protected void initListeners() {
        // Every listener is this activity, so all of these clicks arrive in onClickEvent and are
        // told apart by view id there.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_main_mine2_intrduce_information_fatBefore.setOnClickListener(this);
        activity_main_mine2_intrduce_information_fatAfter.setOnClickListener(this);
        activity_main_mine2_intrduce_information_fatBefore2.setOnClickListener(this);
        activity_main_mine2_intrduce_information_fatAfter2.setOnClickListener(this);
        activity_main_mine2_intrduce_information_introdution_cv.setOnClickListener(this);
        activity_main_mine2_intrduce_information_ninkName_cv.setOnClickListener(this);
        activity_main_mine2_intrduce_information_sex_cv.setOnClickListener(this);
        activity_main_mine2_intrduce_information_age_cv.setOnClickListener(this);
        activity_main_mine2_intrduce_information_height_cv.setOnClickListener(this);
        activity_main_mine2_intrduce_information_cv.setOnClickListener(this);
        activity_main_mine2_setting_clearcache.setOnClickListener(this);
        activity_main_mine2_setting_aboutUs.setOnClickListener(this);
        activity_main_mine2_setting_tvLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        cameraUtil=new CameraUtil(this);
    }
    /**
     * Invoked through PermissionUtil once a request resolves; only request code 256 is acted on,
     * and any other code does nothing.
     */
    private PermissionCallback2 permissionCallback=new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode){
                case 256:
                    // Created once and reused. Because the label is set again on every call, a
                    // sheet opened for photoType 1 ("删除") and later for photoType 3 switches back
                    // to "取消".
                    if(actionSheetDialog==null) {
                        actionSheetDialog = new ActionSheetDialog(UserInformationActivity.this, UserInformationActivity.this);
                    }

                    if(photoType==1||photoType==2){
                        actionSheetDialog.setCancelText("删除");
                    }else{
                        actionSheetDialog.setCancelText("取消");
                    }
                    actionSheetDialog.showSheet();
                    break;
            }
        }
    };

    @Override
    protected void onClickEvent(View v) {
        // Every case breaks, so one click triggers one action. Ids that are not listed, such as
        // the header image, do nothing here.
        switch (v.getId()){
            case R.id.title_leftImage:
                // The title's back arrow saves through submitInfo, the same call onBackAction
                // makes.
                presenter.submitInfo();
                break;
            case R.id.activity_main_mine2_intrduce_information_cv:
                photoType=3;
                PermissionUtil.requestPermission(this,permissionCallback);
                break;
            case R.id.activity_main_mine2_intrduce_information_ninkName_cv:
                presenter.editNickName();
                break;
            case R.id.activity_main_mine2_intrduce_information_sex_cv:
                presenter.chooseSex();
                break;
            case R.id.activity_main_mine2_intrduce_information_introdution_cv:
                presenter.editIntroduction();
                break;
            case R.id.activity_main_mine2_intrduce_information_age_cv:
                presenter.chooseBirthday();
                break;
            case R.id.activity_main_mine2_intrduce_information_height_cv:
                presenter.chooseHeight();
                break;
            case R.id.activity_main_mine2_intrduce_information_fatBefore:
            // Both fatBefore image views share one path, and so do both fatAfter views, so the
            // duplicated views behave the same.
            case R.id.activity_main_mine2_intrduce_information_fatBefore2:
                photoType=1;
                PermissionUtil.requestPermission(this,permissionCallback);
                break;
            case R.id.activity_main_mine2_intrduce_information_fatAfter:
            case R.id.activity_main_mine2_intrduce_information_fatAfter2:
                // presenter.getUserBean() must be non-null here. The picker opens when either
                // getFatBefore or getFatAfter is non-empty; when both are empty, photoType is left
                // unchanged and only a toast is shown.
                if(StringUtils.isEmpty(presenter.getUserBean().getFatBefore())
                        &&StringUtils.isEmpty(presenter.getUserBean().getFatAfter())){
                    presenter.showToast("请先上传减肥前照片");
                }else{
                    photoType=2;
                    PermissionUtil.requestPermission(this,permissionCallback);
                }
                break;
            case R.id.activity_main_mine2_setting_clearcache:
                presenter.clearCache();
                break;
            case R.id.activity_main_mine2_setting_aboutUs:
                presenter.openAbout();
                break;
            case R.id.activity_main_mine2_setting_tvLogout:
                // Only the confirm button logs out through AccountUtil; onCancel is empty, so
                // dismissing keeps the session.
                ShopDialogs.getInstance().showConfirmDialog(this, "提示", "您确定退出账户吗？", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        AccountUtil.logout(UserInformationActivity.this);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result on with the same callback, so that a resolved request can reach
        // onPermissionResult.
        PermissionUtil.onRequestPermissionsResult(this,requestCode,permissions, grantResults,permissionCallback);
    }

    @Override
    public void onItemClick(int index) {
        // index is the position of the tapped action-sheet item: 0 opens the album, 1 opens the
        // camera and 2 is the last item.
        switch (index){
            case 0:
                // When hasSdCard is false, a toast is shown and no picker is opened.
                if(PhotoUtils.hasSdCard()){
                    cameraUtil.openAlbum(this,albumRequestCode);
                }else{
                    presenter.showToast("请安装SD卡后使用");
                }
                break;
            case 1:
                if(PhotoUtils.hasSdCard()){
                    try {
                    //利用系统自带的相机应用:拍照
                        if (Build.VERSION.SDK_INT >= 24) {
                            LogUtils.log("android 7.0");
                            File outputImage = cameraUtil.createImageFile();
                            // If createImageFile returns /storage/a.jpg, photoUri becomes
                            // "file:/storage/a.jpg", and Uri.parse(photoUri).getPath() later gives
                            // back /storage/a.jpg.
                            photoUri = "file:" + outputImage.getAbsolutePath();
                            LogUtils.log(photoUri + "========");
                            cameraUtil.openCameraApi24(this,cameraRequestCode,outputImage);
                        } else {
                            LogUtils.log("android 7.0以下");
                            photoFile = cameraUtil.createImageFile();
                            cameraUtil.openCamera(this,cameraRequestCode, photoFile);
                        }
                    } catch (Exception e) {
                        // Any failure in creating the file or starting the camera ends in this
                        // toast, and no camera result will arrive.
                        e.printStackTrace();
                        presenter.showToast("无法打开相机");
                    }
                }else{
                    presenter.showToast("请安装SD卡后使用");
                }
                break;
            case 2:
                // the third option only deletes for the before/after photos
                if(photoType==1||photoType==2){
                    presenter.deleteFatImage();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both values are cleared first, so a picture from an earlier result can never be reused.
        String path="";
        photoBitmap=null;
        // Results other than RESULT_OK are ignored, and imagePath keeps its earlier value.
        if(resultCode==RESULT_OK){
            if(requestCode==cameraRequestCode){
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri=Uri.parse(photoUri);
                } else {
                    uri=Uri.fromFile(photoFile);
                }
                path=uri.getPath();
                try {
                    // A decode failure returns right away without a toast, unlike the album
                    // branch, where the failure falls through to the toast below.
                    photoBitmap = BitmapUtil.decodeFile(uri.getPath());
                } catch (Exception e) {
                    return;
                }
            }else if(requestCode==albumRequestCode&&data!=null){
                path= PhotoPathUtil.getPath(this,data.getData());
                // An empty resolved path gets its own toast and returns before any decoding is
                // tried.
                if(StringUtils.isEmpty(path)){
                    presenter.showToast("图片选取存在异常");
                    return;
                }
                try {
                    // Exceptions are swallowed; the null bitmap that remains is what triggers the
                    // failure toast.
                    photoBitmap = BitmapUtil.decodeFile(path);
                } catch (Exception e) {

                }
            }

            if(photoBitmap!=null){
                // Copies the bitmap into photoDirectory under a new name, and imagePath becomes
                // the full path, e.g. /sdcard/zjj/ plus the name. If saving throws, the picked or
                // captured file's own path is used instead.
                imagePath= PhotoUtils.createFileName();
                try {
                    PhotoUtils.saveBitmap(photoBitmap,photoDirectory, imagePath);
                    imagePath=photoDirectory+imagePath;
                } catch (Exception e) {
                    imagePath=path;
                }
                // imagePath is assigned before this call, so anything that reads getImagePath()
                // from here on sees the new file.
                presenter.initDialog();
            }else{
                presenter.showToast("图片选取异常");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves what is needed to finish a camera capture if the activity is destroyed while the
        // camera app is open. photoFile is stored as its path string and only when it is non-null.
        super.onSaveInstanceState(outState);
        outState.putString("photoUri", photoUri);
        outState.putInt("photoType", photoType);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // photoUri may come back null; photoType falls back to 0 when the key is missing, and
        // photoFile is rebuilt only when a path was saved.
        photoUri = savedInstanceState.getString("photoUri");
        photoType = savedInstanceState.getInt("photoType");
        String savedFile = savedInstanceState.getString("photoFile");
        if (savedFile != null) {
            photoFile = new File(savedFile);
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * The getters from here on expose state and views to the presenter through
     * UserInformationView. They return the fields unchanged, so the view getters return null
     * before injection and after reset.
     */
    @Override
    public int getPhotoType() {
        return photoType;
    }

    @Override
    public ImageView getFatAfterImage() {
        return activity_main_mine2_intrduce_information_fatAfter;
    }

    @Override
    public ImageView getFatBeforeImage() {
        return activity_main_mine2_intrduce_information_fatBefore;
    }

    @Override
    public ImageView getFatAfter2Image() {
        return activity_main_mine2_intrduce_information_fatAfter2;
    }

    @Override
    public ImageView getFatBefore2Image() {
        return activity_main_mine2_intrduce_information_fatBefore2;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public TextView getIntroductionView() {
        return activity_main_mine2_intrduce_information_introdution;
    }

    @Override
    public TextView getNicknameView() {
        return activity_main_mine2_intrduce_information_ninkName;
    }

    @Override
    public TextView getSexView() {
        return activity_main_mine2_intrduce_information_sex;
    }

    @Override
    public TextView getAgeView() {
        return activity_main_mine2_intrduce_information_age;
    }

    @Override
    public TextView getHeightView() {
        return activity_main_mine2_intrduce_information_height;
    }

    @Override
    public ImageView getHeaderImage() {
        return activity_main_mine2_intrduce_information_header;
    }

    @Override
    public RelativeLayout getFatBeforeLayout() {
        return activity_main_mine2_intrduce_information_fatBefore_re;
    }

    @Override
    public RelativeLayout getFatAfterLayout() {
        return activity_main_mine2_intrduce_information_fatAfter_re;
    }

    @Override
    public CardView getFatBeforeCard() {
        return activity_main_mine2_intrduce_information_fatBefore_cv;
    }

    @Override
    public CardView getFatAfterCard() {
        return activity_main_mine2_intrduce_information_fatAfter_cv;
    }

    @Override
    public TextView getCacheView() {
        return activity_main_mine2_setting_cache;
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        presenter.submitInfo();
    }

}
