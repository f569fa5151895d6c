/*
 * Screen for following other users, with a search box, a scan card and an invite-code card.
 * Pressing the keyboard's search action hands off to the presenter's initDialog. The scan card
 * asks PermissionUtil for the camera permission, and its callback opens CaptureActivity only if a
 * trial Camera.open succeeds. The scan result comes back through onActivityResult and is either
 * followed or shown as a toast. The invite card goes through AddFriendPresenter, which inject
 * creates and starts.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.widget.zxing.activity.CaptureActivity;

public class AddFriendActivity extends BaseActivity<AddFriendPresenter> implements AddFriendView {


    @InjectView(R.id.activity_main_mine2_addfriend_searcheditText)
    EditText activity_main_mine2_addfriend_searcheditText;

    @InjectView(R.id.activity_main_mine2_addfriend_qrcode)
    CardView activity_main_mine2_addfriend_qrcode;

    @InjectView(R.id.activity_main_mine2_addfriend_mqrcode)
    CardView activity_main_mine2_addfriend_mqrcode;


    /**
     * Request code passed to startActivityForResult for the scanner. onActivityResult does not
     * check it.
     */
    private int scanRequestCode = 1;
    /**
     * Result code that onActivityResult requires before it reads the scan extra. Any other result
     * code, including a cancelled scan, is ignored.
     */
    private int scanResultCode = 0XA1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_addfriend;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 immediately starts appgetUserInfo, the same request showInviteQrCode repeats
        // while balance is still null.
        presenter = new AddFriendPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar
                .create(rootView)
                .setLeftText("取消", getResources().getColor(R.color.blank))
                .setCenterText("添加关注", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // This activity is the listener for all three views, and onClickEvent tells the clicks
        // apart by view id.
        TitleBar.getLeftText().setOnClickListener(this);
        activity_main_mine2_addfriend_qrcode.setOnClickListener(this);
        activity_main_mine2_addfriend_mqrcode.setOnClickListener(this);

        activity_main_mine2_addfriend_searcheditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.initDialog();
                    // Returning true consumes the search action. Any other action returns false,
                    // so default handling still runs.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Receives the request code of a finished permission request from PermissionUtil. Only 256,
     * the code the scan card uses, is handled.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(final int requestCode) {
            switch (requestCode) {
                case 256:
                    // The scanner is launched only if a trial Camera.open succeeds; otherwise a
                    // toast asks the user to enable the camera permission.
                    if (isCameraAvailable()) {
                        Intent intent = new Intent(AddFriendActivity.this, CaptureActivity.class);
                        AddFriendActivity.this.startActivityForResult(intent, scanRequestCode);

                    } else {

                        presenter.showToast("请打开此应用的摄像头权限！");

                    }
                    break;
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionUtil, which reports back through
        // permissionCallback.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }


    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftText:
                AppManager.getInstance().finishActivity();
                break;

            case R.id.activity_main_mine2_addfriend_qrcode:
                // The scanner is not opened here but from permissionCallback, under the same code
                // 256.
                PermissionUtil.request(this, PermissionUtil.CAMERA, 256, permissionCallback);
                break;

            case R.id.activity_main_mine2_addfriend_mqrcode://邀请码
                presenter.showInviteQrCode();
                break;
        }
    }

    /**
     * 检测摄像头是否可用
     *
     * @return true 可用, false 不可用
     */
    public static boolean isCameraAvailable() {
        // Opens the default camera once as a probe and releases it straight away. Any exception
        // from Camera.open counts as unavailable, but a null camera with no exception still
        // returns true.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }

        if (canUse && mCamera != null) {
            mCamera.release();
        }

        return canUse;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The qr_scan_result extra holds either one of two failure texts, which is shown as a
        // toast, or a value that is passed to followUser as the user id.
        if (resultCode == scanResultCode) {
            String result = data.getExtras().getString("qr_scan_result");
            if (result.equals("扫描失败") || result.equals("无效的二维码")) {
                presenter.showToast(result);
            } else {
                presenter.followUser(result);
            }
        }
    }


    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public EditText getSearchEditText() {
        return activity_main_mine2_addfriend_searcheditText;
    }


    /**
     * This and the following lifecycle overrides only add a log line after the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.log("find-->onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LogUtils.log("find-->onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.log("find-->onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.log("find-->onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtils.log("find-->onDestroy");
    }


}
