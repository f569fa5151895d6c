/*
 * Shows the about screen and turns its taps into actions: the logo and check-update rows go to
 * AboutPresenter, while the call-us, email and back controls are handled here. The phone call goes
 * through a permission request, and its result comes back into the shared permissionCallback with
 * request code 0x101. The email row opens a mail chooser and falls back to copying the address.
 * The activity also implements AboutView, which hands the presenter the four widgets it fills.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.clipboard.ClipboardUtils;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.widget.togglebutton.ToggleButton;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView {
    /**
     * This callback serves both the CALL_PHONE request in onClickEvent and
     * onRequestPermissionsResult. Only code 0x101, the code the call-us click passes, opens the
     * dialer with a fixed number; any other code is ignored.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 0x101:
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:4000000000");
                    intent.setData(data);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * These fields are annotated for the view injector and filled by
     * AboutActivity$$ViewInjector.inject. They stay null until that runs.
     */
    @InjectView(R.id.tvVersion)
    TextView tvVersion;
    @InjectView(R.id.activity_about_call_us)
    LinearLayout activity_about_call_us;
    @InjectView(R.id.activity_about_logo)
    ImageView activity_about_logo;
    @InjectView(R.id.activity_about_isDebug)
    ToggleButton activity_about_isDebug;
    @InjectView(R.id.activity_about_debug_ll)
    LinearLayout activity_about_debug_ll;
    @InjectView(R.id.activity_about_checkUpdate_ll)
    LinearLayout activity_about_checkUpdate_ll;
    @InjectView(R.id.activity_about_checkUpdate)
    TextView activity_about_checkUpdate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2() reads views through the AboutView getters, so the fields must already be bound
        // when this runs.
        presenter = new AboutPresenter(this, this);
        presenter.onStart2();
    }

    /**
     * This field is declared apart from the others but is bound by the same injector as the rest.
     */
    @InjectView(R.id.activity_about_emial)
    LinearLayout activity_about_emial;

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("关于我们", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The activity itself is the click listener for the back image and four rows; onClickEvent
        // below switches on their view ids.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_about_call_us.setOnClickListener(this);
        activity_about_logo.setOnClickListener(this);
        activity_about_checkUpdate_ll.setOnClickListener(this);
        activity_about_emial.setOnClickListener(this);
        // A long press on the email row skips the chooser and copies the address straight away.
        activity_about_emial.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText(AboutActivity.this,"service@support.example");
                presenter.showToast("已为您复制到粘贴板！");
                // Returning true consumes the long press, so the click listener set above does
                // not fire on release.
                return true;
            }
        });

    }

    /**
     * There is nothing to load here, because the presenter fills the views from inject.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_about_logo:
                // The presenter counts taps here, and three quick ones open the debug confirm
                // dialog.
                presenter.onLogoTap();
                break;
            case R.id.activity_about_call_us:
                // The request passes 0x101 together with permissionCallback, so the result path
                // can tell this request apart and start the dialer.
                PermissionUtil.request(this, PermissionUtil.CALL_PHONE, 0x101, permissionCallback);
                break;
            case R.id.activity_about_emial:
                // The type message/rfc822 narrows the chooser to mail apps. If starting it throws,
                // the address goes to the clipboard with the same toast as the long press.
                try{
                    Intent data=new Intent(Intent.ACTION_SEND);
                    data.setType("message/rfc822");
                    data.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@support.example"});
                    data.putExtra(Intent.EXTRA_SUBJECT, "客户服务");
                    startActivity(Intent.createChooser(data, "邮箱选择"));
                }catch (Exception e){
                    ClipboardUtils.copyText(this,"service@support.example");
                    presenter.showToast("已为您复制到粘贴板！");
                }
                break;
            case R.id.activity_about_checkUpdate_ll:
                presenter.initDialog();
                break;
            case R.id.title_leftImage:
                // The back image closes this screen through AppManager rather than by calling
                // finish on it directly.
                AppManager.getInstance().finishCurrentActivity();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded with the same callback, so a granted 0x101 request ends in the
        // dialer.
        PermissionUtil.onRequestPermissionsResult(this,requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * The four getters give the presenter access to the injected views; each returns null before
     * injection and after reset.
     */
    @Override
    public TextView getVersionText() {
        return tvVersion;
    }

    @Override
    public ToggleButton getDebugSwitch() {
        return activity_about_isDebug;
    }

    @Override
    public LinearLayout getDebugContainer() {
        return activity_about_debug_ll;
    }

    @Override
    public TextView getCheckUpdateText() {
        return activity_about_checkUpdate;
    }
}
