/*
 * Runs the profile screen, where the user can edit nickname, sex, birthday, height and
 * introduction, pick before and after weight-loss photos, clear the cache, open the about page and
 * log out. Text edits, saving and cache work go straight to IntroduceInfoPresenter, which can read
 * the screen's views back through the UserInformationView getters. A photo tap sets photoType,
 * requests a permission, shows an action sheet once the permission is granted, and then opens the
 * album or camera. onActivityResult decodes the picture, saves a compressed copy, records
 * imagePath and calls presenter.initDialog. Both back paths end in presenter.saveInfo.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information;

import android.app.Activity;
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
 * 个人信息设定
 */

public class UserInformationActivity extends BaseActivity<IntroduceInfoPresenter> implements ActionSheetDialog.ActionSheetListener, UserInformationView {

    /**
     * Tapping this image or fatBefore2 sets photoType 1; the presenter reaches each image through
     * its own getter.
     */
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore)
    ImageView activity_main_mine2_intrduce_information_fatBefore;//减肥前照片

    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter)
    ImageView activity_main_mine2_intrduce_information_fatAfter;//减肥后照片

    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore2)
    ImageView activity_main_mine2_intrduce_information_fatBefore2;//减肥前照片

    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter2)
    ImageView activity_main_mine2_intrduce_information_fatAfter2;//减肥后照片

    /**
     * Tapping this card sets photoType 3, so the action sheet shows 取消 instead of 删除 and its third
     * entry deletes nothing.
     */
    @InjectView(R.id.activity_main_mine2_intrduce_information_cv)
    CardView activity_main_mine2_intrduce_information_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_introdution_cv)
    CardView activity_main_mine2_intrduce_information_introdution_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_introdution)
    TextView activity_main_mine2_intrduce_information_introdution;//个人简介

    /**
     * The edit starts when the card is tapped, not the text inside it; the same holds for sex,
     * age, height and introduction.
     */
    @InjectView(R.id.activity_main_mine2_intrduce_information_ninkName_cv)
    CardView activity_main_mine2_intrduce_information_ninkName_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_ninkName)
    TextView activity_main_mine2_intrduce_information_ninkName;//昵称

    @InjectView(R.id.activity_main_mine2_intrduce_information_sex_cv)
    CardView activity_main_mine2_intrduce_information_sex_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_sex)
    TextView activity_main_mine2_intrduce_information_sex;//性别

    @InjectView(R.id.activity_main_mine2_intrduce_information_age_cv)
    CardView activity_main_mine2_intrduce_information_age_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_age)
    TextView activity_main_mine2_intrduce_information_age;//年龄

    @InjectView(R.id.activity_main_mine2_intrduce_information_height_cv)
    CardView activity_main_mine2_intrduce_information_height_cv;
    @InjectView(R.id.activity_main_mine2_intrduce_information_height)
    TextView activity_main_mine2_intrduce_information_height;//身高

    @InjectView(R.id.activity_main_mine2_intrduce_information_header)
    ImageView activity_main_mine2_intrduce_information_header;//头像

    /**
     * Created in initData and used by onItemClick to open the album or camera and to create the
     * capture file.
     */
    public CameraUtil cameraUtil;
    /**
     * Set only on API 24 and above, as "file:" plus the capture file's absolute path, and parsed
     * back into a Uri in onActivityResult. It is kept in instance state so a recreated activity
     * can still find the photo.
     */
    private String imageUri;
    /**
     * Assigned only below API 24. The API 24 branch of onItemClick declares a local variable with
     * the same name and leaves this field unchanged.
     */
    private File imageFile;
    /**
     * Cleared at the start of every onActivityResult; if it is still null after decoding, the
     * 图片选取异常 toast is shown.
     */
    private Bitmap bitmap;
    /**
     * Built on the first granted permission and reused afterwards, which is why its cancel text is
     * set again before every show.
     */
    private ActionSheetDialog actionSheet;
    /**
     * The two request codes, 50 and 51, tell onActivityResult whether a result came from the
     * camera or from the album.
     */
    private final int cameraRequestCode = 50;
    private final int galleryRequestCode = 51;
    /**
     * Computed from the external storage root when the activity is constructed. Compressed copies
     * are saved here, and imagePath becomes this directory plus the generated file name.
     */
    private String imageDir = Environment.getExternalStorageDirectory() + "/zjj/";
    private String imagePath = "";
    /**
     * Stays 0 until a photo slot is tapped: 1 for the before images, 2 for the after images and 3
     * for the plain card. It sets the sheet's cancel text and decides whether the third entry
     * deletes. getPhotoType returns it to the presenter, and it survives recreation through
     * instance state.
     */
    private int photoType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_intrduce_information;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new IntroduceInfoPresenter(this, this);
        presenter.onStart2();

    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("基本信息",getResources().getColor(R.color.blank));
        exitOnBack = false;

    }

    @Override
    protected void initListeners() {
        // Every listener is this activity, so all taps arrive in onClickEvent and are split by
        // view id. The photo containers, the header image and the cache text get no listener.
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
        // onItemClick dereferences cameraUtil, so it has to exist before the action sheet can be
        // shown.
        cameraUtil = new CameraUtil(this);


    }


    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            // The title's back image saves just as onBackAction does, but it does not call the
            // base class back handling.
            case R.id.title_leftImage:
                presenter.saveInfo();
                break;
            case R.id.activity_main_mine2_intrduce_information_cv:
                // Each photo tap only records the slot and asks for permission; the sheet appears
                // later from permissionCallback once the permission is granted.
                photoType = 3;
                PermissionUtil.requestPermission(this, permissionCallback);
                break;
            case R.id.activity_main_mine2_intrduce_information_ninkName_cv:
                //编辑昵称
                presenter.editNickName();
                break;
            case R.id.activity_main_mine2_intrduce_information_sex_cv:
                //编辑性别
                presenter.editSex();
                break;
            case R.id.activity_main_mine2_intrduce_information_introdution_cv:
                //编辑简介
                presenter.editIntroduction();
                break;
            case R.id.activity_main_mine2_intrduce_information_age_cv:
                //编辑年龄
                presenter.editBirthday();
                break;
            case R.id.activity_main_mine2_intrduce_information_height_cv:
                //编辑身高
                presenter.editHeight();
                break;
            case R.id.activity_main_mine2_intrduce_information_fatBefore:
            case R.id.activity_main_mine2_intrduce_information_fatBefore2:
                photoType = 1;
                PermissionUtil.requestPermission(this, permissionCallback);
                break;
            case R.id.activity_main_mine2_intrduce_information_fatAfter:
            case R.id.activity_main_mine2_intrduce_information_fatAfter2:
                // The after photo is blocked only when both the saved before value and the saved
                // after value are empty, so an existing after photo can be replaced even without a
                // before photo. When the tap is refused, photoType keeps its old value.
                if (StringUtils.isEmpty(presenter.getIntroduceBean().getFatBefore())
                        && StringUtils.isEmpty(presenter.getIntroduceBean().getFatAfter())) {
                    presenter.showToast("请先上传减肥前照片");
                    return;
                }
                photoType = 2;
                PermissionUtil.requestPermission(this, permissionCallback);

                break;
            case R.id.activity_main_mine2_setting_clearcache:
                presenter.clearCache();
                break;

            case R.id.activity_main_mine2_setting_aboutUs:
                presenter.openAbout();
                break;
            case R.id.activity_main_mine2_setting_tvLogout:
                // Cancelling the dialog does nothing; confirming calls AccountUtil.logout with
                // this activity.
                ShopDialogs.getInstance().showConfirmDialog(this, "提示", "您确定退出账户吗？", new DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        AccountUtil.logout(UserInformationActivity.this);
                    }

                });
                break;
        }
    }

    /**
     * 权限回调
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {

        // PermissionUtil calls this with the callback passed from onClickEvent and
        // onRequestPermissionsResult. Only request code 256 shows the sheet; any other code is
        // ignored.
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    if (actionSheet == null) {
                        actionSheet = new ActionSheetDialog(UserInformationActivity.this, UserInformationActivity.this);
                    }
                    // The text is reset before every show because the sheet is shared. Without the
                    // reset, a 删除 set for a photo slot would still be there after tapping the
                    // plain card.
                    if (photoType == 1 || photoType == 2) {
                        actionSheet.setCancelText("删除");
                    } else {
                        actionSheet.setCancelText("取消");
                    }
                    actionSheet.showSheet();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Passes the system result to PermissionUtil together with permissionCallback, the same
        // callback used when the request was made.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                // Both the album and the camera require PhotoUtils.hasSdCard; without it, only a
                // toast is shown.
                if (PhotoUtils.hasSdCard()) {
                    cameraUtil.openAlbum(UserInformationActivity.this, galleryRequestCode);
                } else {
                    presenter.showToast("请安装SD卡后使用");
                }
                break;
            case 1:
                if (PhotoUtils.hasSdCard()) {
                    // If creating the file or launching the camera throws, the trace is printed,
                    // a message is shown and no camera opens.
                    try {
                        //判断当前版本是不是在Android 7.0以上版本
                        if (Build.VERSION.SDK_INT >= 24) {
                            LogUtils.log("android 7.0");
                            // This local variable hides the field, so on this branch only imageUri
                            // records the capture file, and onActivityResult reads imageUri on API
                            // 24 and above.
                            File imageFile = cameraUtil.createImageFile();
                            imageUri = "file:" + imageFile.getAbsolutePath();
                            LogUtils.log(imageUri + "========");
                            cameraUtil.openCameraApi24(UserInformationActivity.this, cameraRequestCode, imageFile);
                        } else {
                            LogUtils.log("android 7.0以下");
                            // Below API 24 the field itself is set, because onActivityResult
                            // builds the Uri from it with Uri.fromFile.
                            imageFile = cameraUtil.createImageFile();
                            cameraUtil.openCamera(UserInformationActivity.this, cameraRequestCode, imageFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.showToast("无法打开相机");
                    }
                } else {
                    presenter.showToast("请安装SD卡后使用");
                }
                break;
            case 2:
                if (photoType == 1 || photoType == 2) {
                    //删除减肥照片
                    presenter.deleteFatPic();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // filePath keeps the source file's path so that a failed save can fall back to it.
        String filePath = "";
        bitmap = null;
        // Any result other than RESULT_OK, such as a cancelled pick, returns without showing a
        // message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {//拍照
                Uri uri;
                // The Uri is rebuilt from whichever value onItemClick stored for this API level.
                // For example, imageUri "file:/a/b.jpg" parses to a Uri whose getPath is
                // "/a/b.jpg".
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = Uri.parse(imageUri);
                } else {
                    uri = Uri.fromFile(imageFile);
                }
                filePath = uri.getPath();
                try {
                    String path = uri.getPath();
                    bitmap = BitmapUtil.decodeFile(path);

                } catch (Exception e) {
                    // bitmap was cleared above, so a decode exception always ends the method here
                    // without a toast. A decode that returns null without throwing reaches the
                    // 图片选取异常 toast below instead.
                    if (bitmap == null) {
                        return;
                    }
                }
            } else if (requestCode == galleryRequestCode) {//相册
                // With null data the bitmap stays null, and the generic toast below is shown.
                if (data != null) {
                    Uri uri = data.getData();
                    filePath = PhotoPathUtil.getPath(this, uri);
                    // An album Uri that cannot be resolved to a path gets its own toast and stops
                    // here.
                    if (StringUtils.isEmpty(filePath)) {
                        presenter.showToast("图片选取存在异常");
                        return;
                    }
                    try {
                        // A decode failure is swallowed, and the null bitmap leads to the toast
                        // below.
                        bitmap = BitmapUtil.decodeFile(filePath);
                    } catch (Exception e) {
                    }
                }
            }
            // 压缩保存本地
            if (bitmap != null) {
                // createFileName supplies only the file name. For a name n, the copy is saved as
                // imageDir plus n, and that full path becomes imagePath.
                imagePath = PhotoUtils.createFileName();
                // If saving fails, imagePath falls back to the picked or captured file's own
                // path.
                try {
                    PhotoUtils.saveBitmap(bitmap, imageDir, imagePath);
                    imagePath = imageDir + imagePath;
                } catch (Exception e) {
                    imagePath = filePath;
                }
                // imagePath already holds its final value when initDialog is called, and it is
                // available through getImagePath.
                presenter.initDialog();
            } else {
                // This toast is also shown for a RESULT_OK that carries neither the camera nor the
                // album request code.
                presenter.showToast("图片选取异常");
            }
        }
    }

    /**
     * Only the values needed to finish a pending capture are saved; imagePath and bitmap are not
     * kept.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUri", imageUri);
        outState.putInt("photoType", photoType);
        // imageFile is written only when it is set, which matches the null check on restore.
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getString("imageUri");
        photoType = savedInstanceState.getInt("photoType");
        // getString returns null when the key was never saved, and in that case imageFile is left
        // unchanged.
        String savedFile = savedInstanceState.getString("imageFile");
        if (savedFile != null) {
            imageFile = new File(savedFile);
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * Lets the presenter tell which photo slot was tapped last.
     */
    @Override
    public int getPhotoType() {
        return photoType;
    }

    /**
     * The getters below return the injected fields unchanged, so each one returns null until
     * injection has run and again after ViewInjector.reset.
     */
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


    /**
     * Empty until a photo result has been saved; after a failed save it holds the source file path
     * instead.
     */
    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public TextView getIntroductionView() {
        return activity_main_mine2_intrduce_information_introdution;
    }

    @Override
    public TextView getNickNameView() {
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
    public CardView getFatBeforeCardView() {
        return activity_main_mine2_intrduce_information_fatBefore_cv;
    }

    @Override
    public CardView getFatAfterCardView() {
        return activity_main_mine2_intrduce_information_fatAfter_cv;
    }

    @Override
    public TextView getCacheView() {
        return activity_main_mine2_setting_cache;
    }

    /**
     * These fields are declared after the methods, but the generated injector binds and clears
     * them like the fields above.
     */
    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter_re)//减肥后照片的容器
    RelativeLayout activity_main_mine2_intrduce_information_fatAfter_re;


    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore_re)//减肥前照片的容器
    RelativeLayout activity_main_mine2_intrduce_information_fatBefore_re;

    @InjectView(R.id.activity_main_mine2_intrduce_information_fatBefore_cv)//减肥前照片容器的外框
    CardView activity_main_mine2_intrduce_information_fatBefore_cv;

    @InjectView(R.id.activity_main_mine2_intrduce_information_fatAfter_cv)//减肥后照片容器的外框
    CardView activity_main_mine2_intrduce_information_fatAfter_cv;

    @InjectView(R.id.activity_main_mine2_setting_clearcache)//清除缓存
    CardView activity_main_mine2_setting_clearcache;

    @InjectView(R.id.activity_main_mine2_setting_aboutUs)//关于我们
    CardView activity_main_mine2_setting_aboutUs;

    @InjectView(R.id.activity_main_mine2_setting_tvLogout)//退出登陆
    TextView activity_main_mine2_setting_tvLogout;

    @InjectView(R.id.activity_main_mine2_setting_cache)//缓存信息
    TextView activity_main_mine2_setting_cache;

    /**
     * The base back handling runs first, and then the presenter saves the profile.
     */
    @Override
    protected void onBackAction() {
        super.onBackAction();
        presenter.saveInfo();
    }
}
