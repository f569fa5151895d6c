/*
 * Hosts a progress web view for message, link and logistics pages, under a title bar whose left
 * image goes back and whose right image opens sharing. The activity is the view side of
 * WebViewContract: its getters expose the injected widgets, inject builds the presenter, and
 * clicks and back presses go either to the web view or to the presenter. The presenter reads the
 * launch intent and calls back into updateTitle and getWebView from onStart2, so the injected
 * fields and rootView have to be set before inject runs. Pause, resume and destroy are passed on
 * to the web view.
 */
package cn.sellazo.mvp.webview;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.ProgressWebView;

import com.umeng.socialize.UMShareAPI;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract {

    @InjectView(R.id.llWeb)
    LinearLayout llWeb;
    @InjectView(R.id.vLine)
    View vLine;
    @InjectView(R.id.llCandL)
    LinearLayout llCandL;
    @InjectView(R.id.rlCollect)
    View rlCollect;
    @InjectView(R.id.rlLike)
    View rlLike;
    @InjectView(R.id.cbCollect)
    CheckBox cbCollect;
    @InjectView(R.id.cbLike)
    CheckBox cbLike;
    @InjectView(R.id.ac_web_pwv)
    ProgressWebView ac_web_pwv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void inject(InitParams initParams) {
        // onStart2 reads the intent, sets the title and starts loading, so it has to come right
        // after the presenter exists.
        presenter = new WebViewPresenter(this, this);
        presenter.onStart2();
        exitOnBack = false;
    }

    @Override
    protected void initViews() {
        // Registers this activity as the listener for both title images and both rows; their ids
        // are the cases handled in onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        rlLike.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Back walks the page history first and closes the screen only when the web view
                // has nothing left to go back to.
                if (ac_web_pwv.canGoBack()) {
                    ac_web_pwv.goBack();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.title_rightImage:
                // Opens the share panel; the presenter refreshes the share data only for message
                // pages (flag 0).
                presenter.initDialog();
                break;
            case R.id.rlCollect:
                presenter.onCollectClick();
                break;
            case R.id.rlLike:
                presenter.onLikeClick();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public LinearLayout getWebContainer() {
        return llWeb;
    }

    @Override
    public View getDividerLine() {
        return vLine;
    }

    @Override
    public LinearLayout getCollectLikeLayout() {
        return llCandL;
    }

    @Override
    public View getCollectView() {
        return rlCollect;
    }

    @Override
    public View getLikeView() {
        return rlLike;
    }

    @Override
    public CheckBox getLikeCheckBox() {
        return cbLike;
    }

    @Override
    public CheckBox getCollectCheckBox() {
        return cbCollect;
    }

    @Override
    public ProgressWebView getWebView() {
        return ac_web_pwv;
    }

    @Override
    public void updateTitle(int flag, String title) {
        // flag picks the title bar layout. 0 and 8 show the given title, while 1, 2 and 7 show a
        // fixed heading, and 2 and 8 leave out the share icon. Any other value builds no title bar
        // here. For example, a logistics page passes 8 with its own title, which gives a back
        // arrow and no share button.
        if (flag == 1) {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setRightImageResource(R.mipmap.icon_healthv2_blank_share)
                    .setCenterText("文章详情", getResources().getColor(R.color.blank));
        } else if (flag == 0) {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setRightImageResource(R.mipmap.icon_healthv2_blank_share)
                    .setCenterText(title, getResources().getColor(R.color.blank));
        } else if (flag == 2) {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText("文章详情", getResources().getColor(R.color.blank));
        } else if(flag == 7) {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setRightImageResource(R.mipmap.icon_healthv2_blank_share)
                    .setCenterText("文章详情", getResources().getColor(R.color.blank));
        }else if (flag == 8){
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText(title, getResources().getColor(R.color.blank));
        }

    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        if (ac_web_pwv.canGoBack()) {
            ac_web_pwv.goBack();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so that a share opened from the presenter can
        // report its outcome to the presenter's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover lifecycle calls that arrive before injection has set the field or
        // after reset has cleared it.
        if (null != ac_web_pwv) {
            ac_web_pwv.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != ac_web_pwv) {
            ac_web_pwv.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != ac_web_pwv) {
            ac_web_pwv.onResume();
        }
    }
}
