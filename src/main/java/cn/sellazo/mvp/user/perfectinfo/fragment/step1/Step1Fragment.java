/*
 * Runs the first profile step. The user picks a gender with two row taps, each ticking one box and
 * clearing the other, types a nickname, and may set an avatar from the gallery or the camera.
 * Tapping the avatar goes through a permission request, then a sheet offers album or camera. The
 * returned image is decoded, shown, saved under saveDirectory, and its path is kept in avatarPath.
 * Step1Presenter reads these widgets and the path through Step1View. When its check passes, the
 * fragment sends step 0 to its StepChangeListener. photoUri and photoFile are kept in the saved
 * state so a late camera result can still find its file.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.dialog.ActionSheetDialog;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.mvp.user.perfectinfo.StepChangeListener;

import java.io.File;

public class Step1Fragment extends BaseFragment<Step1Presenter> implements ActionSheetDialog.ActionSheetListener, Step1View {
    /**
     * onActivityResult tells the camera and gallery results apart by these two codes, so they must
     * differ.
     */
    private final int requestCodeCamera = 50;
    private final int requestCodeGallery = 51;
    /**
     * Cleared at the start of every result. It is non-null afterwards only if the picked image
     * decoded.
     */
    private Bitmap avatarBitmap;
    /**
     * Ends with a slash so the name from PhotoUtils.createFileName can be appended directly.
     */
    private String saveDirectory = Environment.getExternalStorageDirectory() + "/zjj/";    // 头像图片保存目录
    /**
     * Stays empty until a picture is chosen. After that it holds the saved full path, or the
     * picked file's path if saving failed.
     */
    private String avatarPath   =""; // 保存后的头像图片路径

    @InjectView(R.id.tvNext)
    TextView tvNext;
    @InjectView(R.id.llMan)
    LinearLayout llMan;
    @InjectView(R.id.cbMan)
    CheckBox cbMan;
    @InjectView(R.id.llWoman)
    LinearLayout llWoman;
    @InjectView(R.id.cbWoman)
    CheckBox cbWoman;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.ivHeader)
    CircleImageView ivHeader;
    /**
     * Created in initData and used by onItemClick to open the album or camera.
     */
    public CameraUtil cameraUtil;
    /**
     * Used below API 24. From API 24 on, photoUri holds a file: URI string instead, and
     * onActivityResult reads whichever one matches the running version.
     */
    private File photoFile;
    private String photoUri;
    /**
     * Null when the fragment is created through the empty constructor. In that case a next tap
     * that passes the check does not advance.
     */
    private StepChangeListener stepListener;

    public Step1Fragment() {
    }

    public Step1Fragment(StepChangeListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info_step1;
    }

    @Override
    protected void initViews() {
        // onStart2 immediately fills the widgets from the user data, so it relies on the injected
        // view fields already being set.
        presenter = new Step1Presenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        tvNext.setOnClickListener(this);
        llMan.setOnClickListener(this);
        llWoman.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        cameraUtil = new CameraUtil(getActivity());
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ivHeader:
                // The photo menu is opened only by photoMenuListener, once PermissionUtil reports
                // back.
                PermissionUtil.requestPermission(getActivity(), photoMenuListener);
                break;
            case R.id.llMan:
                // Row taps set both boxes directly. collectInput later reads only cbWoman to
                // decide the gender.
                cbMan.setChecked(true);
                cbWoman.setChecked(false);
                break;
            case R.id.llWoman:
                cbMan.setChecked(false);
                cbWoman.setChecked(true);
                break;
            case R.id.tvNext:
                // initDialog checks the nickname and stores the user data in the intent. Step 0 is
                // sent to the listener only when it returns true.
                if(presenter.initDialog()){
                    if(stepListener!=null)
                        stepListener.onStepChanged(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public CheckBox getWomanCheckBox() {
        return cbWoman;
    }

    @Override
    public CheckBox getManCheckBox() {
        return cbMan;
    }

    @Override
    public EditText getNameEditText() {
        return etName;
    }

    @Override
    public CircleImageView getHeaderView() {
        return ivHeader;
    }

    @Override
    public String getHeaderPath() {
        return avatarPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system dialog's outcome to the same photoMenuListener used by the direct
        // request.
        PermissionUtil.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, photoMenuListener);
    }

    private ActionSheetDialog photoMenu;

    /**
     * 权限通过后弹出选择图片来源的菜单
     */
    private PermissionCallback2 photoMenuListener = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int action) {
            switch (action) {
                // Only action 256 shows the sheet, and any other value does nothing. The sheet is
                // built on first use and reused afterwards.
                case 256:
                    if (photoMenu == null) {
                        photoMenu = new ActionSheetDialog(getActivity(), Step1Fragment.this);
                    }
                    photoMenu.showSheet();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(int key) {
        // Key 0 opens the album and key 1 the camera. Both first need an SD card and show a toast
        // without one.
        switch (key) {
            case 0:
                // 打开手机相册
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                cameraUtil.openAlbum(getActivity(), requestCodeGallery);
                break;
            case 1:
                // 打开摄像头
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                try {
                    // From API 24 the target is kept as a file: URI string in photoUri, and below
                    // that as the File in photoFile. onActivityResult needs this value again to
                    // find the photo.
                    if (Build.VERSION.SDK_INT >= 24) {
                        LogUtils.log("android 7.0");
                        File file = cameraUtil.createImageFile();
                        photoUri = "file:"+file.getAbsolutePath();
                        LogUtils.log( photoUri+"========");
                        cameraUtil.openCameraApi24(getActivity(), requestCodeCamera, file);
                    } else {
                        LogUtils.log("android 7.0以下");
                        photoFile = cameraUtil.createImageFile();
                        cameraUtil.openCamera(getActivity(), requestCodeCamera, photoFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure creating the file or starting the camera shows a toast instead of
                    // propagating.
                    presenter.showToast("无法打开相机");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target written in onSaveInstanceState, so a result that arrives
            // after recreation can still locate the photo.
            photoUri = savedInstanceState.getString("photoUri");
            String filePath = savedInstanceState.getString("photoFile");
            if (filePath != null) {
                photoFile = new File(filePath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoUri", photoUri);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String encPath ="";
        avatarBitmap = null;
        // A result that is not OK returns after only clearing avatarBitmap. avatarPath keeps its
        // earlier value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeCamera) {
            // 相机
            Uri result;
            if (Build.VERSION.SDK_INT >= 24) {
                 // A photoUri of "file:/a/b.jpg" parses to a URI whose getPath() is "/a/b.jpg",
                 // and that path is then decoded.
                 result = Uri.parse(photoUri);
            } else {
                 result = Uri.fromFile(photoFile);
            }
            encPath = result.getPath();
            try {
                avatarBitmap = BitmapUtil.decodeFile(result.getPath());
            } catch (Exception e) {
                // A decode failure returns without a toast and leaves avatarPath unchanged.
                return;
            }
        } else if (requestCode == requestCodeGallery) {
            // 相册
            if (data != null) {
                Uri result = data.getData();
                // An empty path stops here with its own toast. A decode failure below is swallowed
                // and leaves avatarBitmap null, as does null data, so both end in the generic
                // toast further down.
                encPath = PhotoPathUtil.getPath(getActivity(),result);
                if(StringUtils.isEmpty(encPath)) {
                    presenter.showToast("图片选取存在异常");
                    return;
                }
                try {
                    avatarBitmap = BitmapUtil.decodeFile(encPath);
                } catch (Exception e) {
                }

            }
        }
        // The preview is set before saving, so it shows even when saving fails.
        if (avatarBitmap != null) {
            ivHeader.setImageBitmap(avatarBitmap);
            // Holds only the file name until the save succeeds. On failure it falls back to
            // encPath, the path of the camera or gallery file.
            avatarPath = PhotoUtils.createFileName();
            try {
                PhotoUtils.saveBitmap(avatarBitmap, saveDirectory, avatarPath);
                // For example, a created name "x.jpg" becomes saveDirectory + "x.jpg", the full
                // path that getHeaderPath returns.
                avatarPath = saveDirectory+avatarPath;
            } catch (Exception e) {
                avatarPath= encPath;
            }
        } else {
            presenter.showToast("图片选取异常");
        }
    }
}
