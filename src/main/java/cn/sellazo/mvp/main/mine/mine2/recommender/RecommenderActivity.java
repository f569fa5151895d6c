/*
 * Screen for the user's recommender: it shows the recommender's details or, when there is none, a
 * card where a phone number is typed or filled in from a scanned QR code and then submitted.
 * BaseActivity's hooks supply the layout, views and listeners, and inject creates the presenter,
 * which chooses the visible panel and fetches data. Clicks route through onClickEvent; the QR
 * button requests camera permission, permissionListener receives the outcome and starts
 * CaptureActivity, and onActivityResult hands the scan result to the presenter. The presenter
 * reaches the widgets only through the RecommenderView getters.
 */
package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.DialogUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.widget.zxing.activity.CaptureActivity;

public class RecommenderActivity extends BaseActivity<RecommenderPresenter> implements RecommenderView {

    @InjectView(R.id.activity_recommender_info)
    LinearLayout activity_recommender_info;
    @InjectView(R.id.activity_recommender_header)
    ImageView activity_recommender_header;
    @InjectView(R.id.activity_recommender_nickName)
    TextView activity_recommender_nickName;
    @InjectView(R.id.activity_recommender_gradeName)
    TextView activity_recommender_gradeName;
    @InjectView(R.id.activity_recommender_phone)
    TextView activity_recommender_phone;
    @InjectView(R.id.activity_recommender_binding)
    CardView activity_recommender_binding;
    @InjectView(R.id.activity_recommender_binding_phone)
    EditText activity_recommender_binding_phone;
    @InjectView(R.id.activity_recommender_binding_qrcode)
    ImageView activity_recommender_binding_qrcode;
    @InjectView(R.id.activity_recommender_binding_submit)
    Button activity_recommender_binding_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommender;
    }

    @Override
    protected void inject(InitParams initParams) {
        // The activity is both the presenter's context and its view, and onStart2 runs immediately
        // and uses the info layout and binding card, so the injected fields must already be bound
        // here.
        presenter = new RecommenderPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("我的推荐人", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // All three clicks are handled by this activity in onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_recommender_binding_qrcode.setOnClickListener(this);
        activity_recommender_binding_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //监听输入手机号个数
        activity_recommender_binding_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s.toString())){
                    LogUtils.log("==="+s.length());
                    if(s.length()==11){
                        DialogUtils.hideKeyboard(RecommenderActivity.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_recommender_binding_qrcode:
                // 256 is the request code that permissionListener checks, so the two values must
                // stay equal.
                PermissionUtil.request(this, PermissionUtil.CAMERA, 256, permissionListener);
                break;
            case R.id.activity_recommender_binding_submit:
                presenter.submit();
                break;
        }
    }

    //权限申请回调接口
    private PermissionCallback2 permissionListener = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {

            switch (requestCode) {
                case 256:
                    //判断是否有摄像头权限
                    if (isCameraAvailable()) {
                        Intent intent = new Intent(RecommenderActivity.this, CaptureActivity.class);
                        // The scan screen is started with the field requestCode (1), not with the
                        // permission code 256.
                        startActivityForResult(intent, RecommenderActivity.this.requestCode);
                    } else {
                        presenter.showToast("请打开此应用的摄像头权限！");
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // System permission results are forwarded to PermissionUtil together with the same
        // listener used for the request.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionListener);

    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * 推荐人头像
     */
    @Override
    public ImageView getHeaderView() {
        return activity_recommender_header;
    }

    /**
     * 推荐人名字
     */
    @Override
    public TextView getNickNameView() {
        return activity_recommender_nickName;
    }

    /**
     * 推荐人等级
     */
    @Override
    public TextView getGradeNameView() {
        return activity_recommender_gradeName;
    }

    /**
     * 推荐人手机号
     */
    @Override
    public TextView getPhoneView() {
        return activity_recommender_phone;
    }

    /**
     * 推荐人信息layout
     */
    @Override
    public LinearLayout getInfoLayout() {
        return activity_recommender_info;
    }

    /**
     * 绑定推荐人layout
     */
    @Override
    public CardView getBindingCard() {
        return activity_recommender_binding;
    }

    /**
     * 获取推荐人手机号
     */
    @Override
    public EditText getPhoneInput() {
        return activity_recommender_binding_phone;
    }

    /**
     * 检测是否禁用摄像头
     */
    public static boolean isCameraAvailable() {
        boolean isAvailable = true;
        Camera cam = null;
        try {
            cam = Camera.open();
        } catch (Exception ex) {
            isAvailable = false;
        }
        if (isAvailable) {
            if (cam != null) {
                cam.release();
            }
        }
        return isAvailable;

    }


    /**
     * requestCode tags the scan screen's start; resultCode 161 is the result code from the scan
     * screen that onActivityResult acts on.
     */
    private int requestCode = 1;
    private int resultCode = 161;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. The extras must then hold a
        // qr_scan_result string; two fixed messages mark a failed or invalid scan and are shown as
        // a toast, and any other text is treated as a user id and looked up.
        if (resultCode == this.resultCode) {
            String result = data.getExtras().getString("qr_scan_result");
            if (result.equals("扫描失败") || result.equals("无效的二维码")) {
                presenter.showToast(result);
            } else {
                presenter.queryPhoneByUserId(result);
            }
        }
    }
}
