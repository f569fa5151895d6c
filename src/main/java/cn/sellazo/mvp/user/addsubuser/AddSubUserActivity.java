/*
 * Form for a scale user's nickname, gender, birthday-derived age, height and avatar. Clicks on the
 * age, height and submit views are passed to AddSubUserPresenter for its pickers and its request,
 * while the activity itself owns the avatar flow: a permission check opens an action sheet, the
 * chosen album or camera intent returns in onActivityResult, and the picture is decoded, copied
 * under savePath and exposed through getAvatarUrl. The presenter reads the form only through the
 * AddSubUserView getters. The camera target survives recreation through the instance state bundle.
 */
package cn.sellazo.mvp.user.addsubuser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.dialog.ActionSheetDialog;
import cn.sellazo.framework.widget.image.CircleImageView;

import java.io.File;

public class AddSubUserActivity extends BaseActivity<AddSubUserPresenter> implements ActionSheetDialog.ActionSheetListener, AddSubUserView {

    @InjectView(R.id.ivHeader)
    CircleImageView ivHeader;
    @InjectView(R.id.llMan)
    LinearLayout llMan;
    @InjectView(R.id.cbMan)
    CheckBox cbMan;
    @InjectView(R.id.llWoman)
    LinearLayout llWoman;
    @InjectView(R.id.cbWoman)
    CheckBox cbWoman;
    @InjectView(R.id.activity_add_subuser_ninkName)
    EditText activity_add_subuser_ninkName;
    @InjectView(R.id.activity_add_subuser_age)
    EditText activity_add_subuser_age;
    @InjectView(R.id.activity_add_subuser_height)
    EditText activity_add_subuser_height;
    @InjectView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_subuser;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 sets the title through setGender and fills the form, so the injected views must
        // already be bound when this runs.
        presenter = new AddSubUserPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // cameraUtil must exist before any action sheet item is chosen, because onItemClick uses
        // it for both the album and the camera.
        cameraUtil = new CameraUtil(this);
    }

    @Override
    protected void initListeners() {
        llMan.setOnClickListener(this);
        llWoman.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Age and height are filled by the presenter's pickers, so clicks on these fields are
        // handled here.
        activity_add_subuser_age.setOnClickListener(this);
        activity_add_subuser_height.setOnClickListener(this);
        activity_add_subuser_ninkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both sides of the comparison are trimmed, so spaces alone never cause a rewrite;
                // when filterEmoji changes the text, the trimmed, filtered text is written back
                // and the cursor moved to its end. Writing only on a change stops setText from
                // calling this listener again without end, as long as filterEmoji leaves its own
                // output unchanged.
                String tempStr = activity_add_subuser_ninkName.getText().toString().trim();
                String emojiStr = StringUtils.filterEmoji(tempStr);
                if (!tempStr.equals(emojiStr)) {
                    activity_add_subuser_ninkName.setText(emojiStr);
                    activity_add_subuser_ninkName.setSelection(emojiStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ivHeader:
                // The avatar flow starts with a permission request; the action sheet appears only
                // from the callback below.
                PermissionUtil.requestPermission(this, permissionCallback);
                break;
            case R.id.llMan:
                // The two rows act as one radio group: choosing one unchecks the other.
                cbMan.setChecked(true);
                cbWoman.setChecked(false);
                break;
            case R.id.llWoman:
                cbMan.setChecked(false);
                cbWoman.setChecked(true);
                break;
            case R.id.activity_add_subuser_age:
                presenter.pickBirthday();
                break;
            case R.id.activity_add_subuser_height:
                presenter.pickHeight();
                break;
            case R.id.tvSubmit:
                presenter.initDialog();
                break;
            // The title bar's back image gets this activity as its listener in setGender.
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * Request codes that onActivityResult uses to tell camera results from album results.
     */
    private final int REQUEST_CAMERA = 50;
    private final int REQUEST_GALLERY = 51;
    public CameraUtil cameraUtil;//选择图片
    private ActionSheetDialog photoDialog;//相机照片选择对话框
    private Bitmap headBitmap;//头像图片
    /**
     * Picked avatars are saved again under this directory; headImagePath then becomes this prefix
     * plus a new file name.
     */
    private String savePath = Environment.getExternalStorageDirectory() + "/zjj/";//头像存放路径
    /**
     * Empty until a picture has been picked, so getAvatarUrl returns an empty string and the
     * presenter sends no avatar file.
     */
    private String headImagePath = "";
    /**
     * cameraFile is the capture target below API 24, while imageUri holds a "file:" URI string for
     * the target from API 24 on; both are written to the instance state so they survive if the
     * activity is recreated while the camera is open.
     */
    private File cameraFile;//拍照获得
    private String imageUri;

    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    // The sheet is created once and reused on later taps.
                    if (photoDialog == null) {
                        photoDialog = new ActionSheetDialog(AddSubUserActivity.this, AddSubUserActivity.this);
                    }
                    photoDialog.showSheet();
                    break;
            }
        }
    };

    /**
     * The presenter reads the nickname through getPhoneEdit, the age field through getPasswordEdit
     * and the height field through getNickNameEdit.
     */
    @Override
    public EditText getPhoneEdit() {
        return activity_add_subuser_ninkName;
    }

    @Override
    public EditText getPasswordEdit() {
        return activity_add_subuser_age;
    }

    @Override
    public EditText getNickNameEdit() {
        return activity_add_subuser_height;
    }

    /**
     * getMaleCheckBox returns cbWoman and getFemaleCheckBox returns cbMan; the presenter's gender
     * mapping is written against these returned boxes, so swapping them changes the gender that
     * gets stored.
     */
    @Override
    public CheckBox getMaleCheckBox() {
        return cbWoman;
    }

    @Override
    public CheckBox getFemaleCheckBox() {
        return cbMan;
    }

    @Override
    public String getAvatarUrl() {
        return headImagePath;
    }

    @Override
    public void setGender(int entryMode) {
        // Entry mode 1 and 3 each build the title bar with their own title; the back image then
        // gets this activity as its click listener, handled in onClickEvent under title_leftImage.
        if (entryMode == 1) {
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("添加用秤用户", getResources().getColor(R.color.blank));
        } else if (entryMode == 3) {
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("完善用户信息", getResources().getColor(R.color.blank));
        }
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    public CircleImageView getAvatarView() {
        return ivHeader;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * 拍照和相册选择
     */
    @Override
    public void onItemClick(int where) {
        // Item 0 opens the album and item 1 the camera; both stop with a toast when hasSdCard
        // reports no card.
        switch (where) {
            case 0:
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                cameraUtil.openAlbum(this, REQUEST_GALLERY);
                break;
            case 1:
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                File file;
                try {

                    // From API 24 the capture file is kept only as a "file:" URI string in
                    // imageUri and opened through openCameraApi24; below that the File itself is
                    // kept in cameraFile. onActivityResult branches on the same SDK level to find
                    // the photo.
                    if (Build.VERSION.SDK_INT >= 24) {
                        LogUtils.log("android 7.0");
                        file = cameraUtil.createImageFile();
                        imageUri = "file:"+file.getAbsolutePath();
                        LogUtils.log(imageUri + "========");
                        cameraUtil.openCameraApi24(this, REQUEST_CAMERA, file);
                    } else {
                        LogUtils.log("android 7.0以下");
                        cameraFile = cameraUtil.createImageFile();
                        cameraUtil.openCamera(this, REQUEST_CAMERA, cameraFile);
                    }
                } catch (Exception e) {
                    // If creating the file fails, the camera is not opened and a message is
                    // shown.
                    e.printStackTrace();
                    presenter.showToast("无法打开相机");
                }

                break;
        }
    }

    /**
     * 图片处理，相机、相册
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = "";
        // headBitmap is reset first so a failed decode in this call cannot reuse an earlier
        // picture.
        headBitmap = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    // Matches the branch in onItemClick: "file:" followed by an absolute path
                    // parses back to that absolute path through getPath.
                    uri = Uri.parse(imageUri);
                } else {
                    uri = Uri.fromFile(cameraFile);
                }
                path = uri.getPath();
                try {
                    headBitmap = BitmapUtil.decodeFile(uri.getPath());
                } catch (Exception e1) {

                    // A failed camera decode ends here with no toast and leaves headImagePath
                    // unchanged.
                    return;
                }

            } else if (requestCode == REQUEST_GALLERY && data != null) {
                // Album results are turned from a content URI into a file path; an empty path
                // stops with a toast.
                path = PhotoPathUtil.getPath(this, data.getData());
                if (StringUtils.isEmpty(path)) {
                    presenter.showToast("图片选取存在异常");
                    return;
                }
                try {
                    headBitmap = BitmapUtil.decodeFile(path);
                } catch (Exception e1) {
                }
            }
            // A null bitmap, from a failed album decode, a request code that matches neither
            // branch or missing album data, shows a toast and keeps the previous avatar.
            if (headBitmap != null) {
                // headImagePath holds just the file name for saveBitmap and then becomes the full
                // path; if saving throws it becomes the picked or captured file's own path
                // instead.
                headImagePath = PhotoUtils.createFileName();//图片名
                try {
                    PhotoUtils.saveBitmap(headBitmap, savePath, headImagePath);
                    headImagePath = savePath + headImagePath;
                } catch (Exception e) {//SD卡无法使用了，显示到本地
                    // If the save fails, the picked or captured file's own path is used.
                    headImagePath = path;
                }
                ivHeader.setImageBitmap(headBitmap);
            } else {
                presenter.showToast("图片选取异常");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imageUri may be null; the bundle stores that null and onRestoreInstanceState reads it
        // back.
        outState.putString("imageUri", imageUri);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getString("imageUri");
        String savedFile = savedInstanceState.getString("cameraFile");
        // cameraFile is restored only when it was saved, which happens after a camera launch below
        // API 24.
        if (savedFile != null) {
            cameraFile = new File(savedFile);
        }
    }
}
