/*
 * Runs a community zone screen and hands its list, refresh layout and back and share buttons to
 * ZonePresenter through the ZoneView getters. It also lets the user pick a picture from the album
 * or take one with the camera. initDialog requests permissions, and a result code of 256 opens an
 * action sheet with album and camera choices. onItemClick launches the chosen activity.
 * onActivityResult decodes the returned image, saves it under saveDirectory, stores the full path
 * in imagePath and then calls presenter.getImagePath. The camera target file is kept in the saved
 * instance state so it survives recreation.
 */
package cn.sellazo.mvp.main.mine.community.fragment.zone;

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
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.widget.dialog.ActionSheetDialog;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

import com.umeng.socialize.UMShareAPI;

import java.io.File;

public class ZoneFragment extends BaseFragment<ZonePresenter> implements ActionSheetDialog.ActionSheetListener, ZoneView {
    @InjectView(R.id.activity_main_community_lv)
    ListView                               activity_main_community_lv;
    @InjectView(R.id.activity_main_community_refreshLayout)
    RefreshLayout                          activity_main_community_refreshLayout;
    @InjectView(R.id.activity_main_mine2_intrduce_top_left_image)
    ImageView                              activity_main_mine2_intrduce_top_left_image;
    @InjectView(R.id.activity_main_mine2_intrduce_top_share)
    ImageView                              activity_main_mine2_intrduce_top_share;
    public CameraUtil cameraUtil;
    private ActionSheetDialog actionSheet;
    /**
     * Set only on API 24 and above: the "file:" URI string of the file the camera writes to, which
     * onActivityResult parses back.
     */
    private String photoUriString;
    /**
     * Reset to null at the start of every onActivityResult, so a non-null value means a decode in
     * the current result succeeded.
     */
    private Bitmap selectedBitmap;
    /**
     * Set only below API 24: the camera's target file, which onActivityResult turns into a URI
     * with Uri.fromFile.
     */
    private File photoFile;
    /**
     * These codes let onActivityResult pick out its own camera and album results; successful
     * results with any other code go to UMShareAPI.
     */
    private final int cameraRequestCode = 50;
    private final int albumRequestCode = 51;
    /**
     * Saved pictures go in this folder under the external storage root, and imagePath becomes this
     * prefix plus the generated file name.
     */
    private String saveDirectory = Environment.getExternalStorageDirectory()+ "/zjj/";
    /**
     * Stays empty, and getImagePath returns "", until a picked image has been saved.
     */
    private String imagePath = "";
    /**
     * The permission callback shows the sheet only while this is 0, and initDialog sets it back to
     * 0 before each request.
     */
    private int permissionState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_intrduce;
    }

    @Override
    protected void initViews() {
        presenter = new ZonePresenter(getActivity(), this);
        // The presenter is built with this fragment as its view, so onStart2 can already reach the
        // list and refresh layout getters.
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // Both buttons get this fragment as their click listener, and the presenter can also reach
        // them through getBackButton and getShareButton.
        activity_main_mine2_intrduce_top_left_image.setOnClickListener(this);
        activity_main_mine2_intrduce_top_share.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // onItemClick depends on cameraUtil, so this must run before the user picks a sheet
        // option.
        cameraUtil = new CameraUtil(getActivity());
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {

    }

    @Override
    public ListView getListView() {
        return activity_main_community_lv;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_community_refreshLayout;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public ImageView getBackButton() {
        return activity_main_mine2_intrduce_top_left_image;
    }

    @Override
    public ImageView getShareButton() {
        return activity_main_mine2_intrduce_top_share;
    }

    @Override
    public void initDialog() {
        permissionState = 0;
        // The callback below runs either straight from PermissionUtil or later through
        // onRequestPermissionsResult.
        PermissionUtil.requestPermission(getActivity(), permissionCallback);
    }

    /**
     * Only request code 256 does anything. It creates the action sheet on first use, reuses it
     * afterwards and shows it while permissionState is 0.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {

        @Override
        public void onPermissionResult(int mRequestCode) {
            switch(mRequestCode){
                case 256:
                    if(permissionState ==0){
                        if(actionSheet == null){
                            actionSheet = new ActionSheetDialog(getActivity(), ZoneFragment.this);
                        }
                        actionSheet.showSheet();
                    }
                    break;
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the system result lets PermissionUtil call the shared callback once the user
        // answers the permission dialog.
        PermissionUtil.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public void onItemClick(int option) {
        // Option 0 opens the album and option 1 opens the camera; any other option does nothing.
        // Both stop with a toast when PhotoUtils reports no SD card.
        switch (option) {
            case 0: // 相册
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                cameraUtil.openAlbum(getActivity(), albumRequestCode);
                break;
            case 1: // 拍照
                if (!PhotoUtils.hasSdCard()) {
                    presenter.showToast("请安装SD卡后使用");
                    return;
                }
                try {
                    // The field used here must match the same SDK check in onActivityResult. For
                    // example, a file /a/b.jpg is kept as "file:/a/b.jpg", and Uri.parse later
                    // gives back the path /a/b.jpg.
                    if (Build.VERSION.SDK_INT >= 24) {
                        LogUtils.log("android 7.0");
                        File file = cameraUtil.createImageFile();
                        photoUriString = "file:" + file.getAbsolutePath();
                        LogUtils.log(photoUriString+"========");
                        cameraUtil.openCameraApi24(getActivity(), cameraRequestCode, file);
                    } else {
                        LogUtils.log("android 7.0以下");
                        photoFile = cameraUtil.createImageFile();
                        cameraUtil.openCamera(getActivity(), cameraRequestCode, photoFile);
                    }
                } catch (Exception e) {
                    // If creating the file or launching the camera fails, a toast is shown and the
                    // camera is not started.
                    e.printStackTrace();
                    presenter.showToast("图片选取异常");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the camera target means onActivityResult can still find the photo when the
        // fragment was recreated while the camera ran.
        if (savedInstanceState != null) {
            photoUriString = savedInstanceState.getString("zone_photo_uri");
            String filePath = savedInstanceState.getString("zone_photo_file");
            if (filePath != null) {
                photoFile = new File(filePath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate.
        outState.putString("zone_photo_uri", photoUriString);
        if (photoFile != null) {
            outState.putString("zone_photo_file", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("onActivityResult");
        selectedBitmap = null;
        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored entirely, including
        // those meant for UMShareAPI.
        if (resultCode == -1) {// ------- 回调成功
            if (requestCode == cameraRequestCode || requestCode == albumRequestCode) {
                if (requestCode == cameraRequestCode) {// 相机拍照
                    Uri photoUri;
                    if (Build.VERSION.SDK_INT >= 24) {// 7.0
                        photoUri = Uri.parse(photoUriString);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                    try {
                        // A failed camera decode returns without a toast, unlike the album path.
                        selectedBitmap = BitmapUtil.decodeFile(photoUri.getPath());
                    } catch (Exception e) {
                        return;
                    }
                } else if (requestCode == albumRequestCode && data != null) {// 相册选择
                    // An album result with null data skips this branch, leaves selectedBitmap null
                    // and ends in the error toast below.
                    Uri photoUri = data.getData();
                    String filePath = PhotoPathUtil.getPath(getActivity(), photoUri);// 获取文件路径
                    // 路径为空时无法读取图片
                    if (StringUtils.isEmpty(filePath)) {
                        presenter.showToast("图片选取存在异常");
                        return;
                    }
                    try {
                        // A decode exception is swallowed here and shows up as the error toast
                        // below because selectedBitmap stays null.
                        selectedBitmap = BitmapUtil.decodeFile(filePath);
                    } catch (Exception e) {

                    }
                }
                if (selectedBitmap != null) {
                    LogUtils.log("setImageBitmap");
                    // imagePath first holds only the generated name used for saving, then becomes
                    // the full path before the presenter is told.
                    imagePath = PhotoUtils.createFileName();
                    PhotoUtils.saveBitmap(selectedBitmap, saveDirectory, imagePath);
                    imagePath = saveDirectory +imagePath;
                    presenter.getImagePath();
                }else {
                    presenter.showToast("图片选取异常");
                }
            } else {
                // Any other successful request code, such as a share flow result, is passed to the
                // Umeng share API.
                UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void reloadData() {
        // The reload goes through the presenter rather than calling initDialog directly.
        presenter.initDialog();
    }
}
