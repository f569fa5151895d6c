/*
 * Runs a ProgressWebView screen whose page logic sits in MixWebViewPresenter, which is created and
 * started with onStart2 in inject. The view-interface methods build the title bar: a back icon,
 * plus an optional title and a right text or image, and they forward those taps to the presenter.
 * Back presses and back-icon taps both go through handleExit. handleExit either asks before
 * leaving the checkout page, steps back in web history, or finishes the activity. Teardown blanks
 * the page in finish and destroys the web view in onDestroy.
 */
package cn.sellazo.mvp.webview.mixwebview;

import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.widget.ProgressWebView;

public class MixWebViewActivity extends BaseActivity<MixWebViewPresenter> implements MixWebViewView {
    /**
     * Filled by the generated injector and set to null again at the end of onDestroy.
     */
    @InjectView(R.id.ac_web_con_pwv)
    ProgressWebView ac_web_con_pwv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_con;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity is passed for both constructor arguments, and onStart2 is called right
        // after creation.
        presenter = new MixWebViewPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Clears the base flag exitOnBack, since back handling here goes through onBackAction and
        // handleExit.
        exitOnBack = false;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // The right-text and right-image ids only reach this handler after setTitleBar or
        // setTitleWithImage attach this listener to them.
        switch (v.getId()) {
            case R.id.title_leftImage:
                handleExit();
                break;
            case R.id.title_rightText:
                presenter.onRightTextClick();
                break;
            case R.id.title_rightImage:
                presenter.onRightImageClick();
                break;

        }
    }

    @Override
    public ProgressWebView getWebView() {
        return ac_web_con_pwv;
    }

    @Override
    public void setTitleBar(String titleS, String menuText) {
        // Example: ("", "Save") shows only the back icon, ("Pay", "") shows icon and title, and
        // ("Pay", "Save") adds the right text as well.
        if (StringUtils.isEmpty(titleS)) {
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back);
        } else if (StringUtils.isEmpty(menuText)) {
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText(titleS, getResources().getColor(R.color.blank));
        } else {
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText(titleS, getResources().getColor(R.color.blank))
                    .setRightText(menuText, getResources().getColor(R.color.blank));
            // A right-text click listener is attached only in this branch, where a menu text is
            // shown.
            TitleBar.getRightText().setOnClickListener(this);
        }

        // Runs after all three branches, so the back icon always routes to handleExit through
        // onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);

    }

    @Override
    public void setTitleWithImage(String titleS, int figRes) {
        // A figRes of 0 means no image: ("Pay", 0) becomes setTitleBar("Pay", ""), which shows
        // only the back icon and the title.
        if(figRes == 0){
            setTitleBar(titleS, "");
        }
        else{
            TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText(titleS, getResources().getColor(R.color.blank))
                    .setRightImageResource(figRes);
            TitleBar.getLeftImage().setOnClickListener(this);
            TitleBar.getRightImage().setOnClickListener(this);
        }
    }

    @Override
    public void finish() {
        // 加载null内容
        ac_web_con_pwv.loadUrl("about:blank");
        // The page is blanked before the base finish runs, and the view itself is torn down later
        // in onDestroy.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Base teardown has already run; the web view is then stopped, emptied of child views and
        // destroyed, and the field is cleared.
        ac_web_con_pwv.stopLoading();
        ac_web_con_pwv.removeAllViews();
        ac_web_con_pwv.destroy();
        ac_web_con_pwv = null;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void onBackAction() {
        // The base back handling runs first, then the same exit logic as the back icon.
        super.onBackAction();
        handleExit();
    }

    /**
     * 统一处理WebView返回
     */
    private void handleExit() {
        // The confirm dialog appears only when the presenter's current URL equals the address
        // ApiFactory gives for "sbase"/"appcheckstand"; any other page uses history navigation.
        if (ApiFactory.getAPI("sbase", "appcheckstand").equals(presenter.getCurrentUrl())) {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(MixWebViewActivity.this,
                    "提示", "确认退出收银台?", false, "继续支付", "确认离开", new DialogCallback() {

                // Cancel is the continue-paying button, so it does nothing and the checkout page
                // stays open.
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    //调用退出收银台
                    switch (presenter.getOrderType()) {
                        case "1":
                            presenter.exitCheckstandOrderType1("1", presenter.getOrderType());
                            break;
                        case "2":
                            presenter.exitCheckstandOrderType2("1", presenter.getOrderType());
                            break;
                        case "3":
                            presenter.exitCheckstandOrderType3("1", presenter.getOrderType());
                            break;
                        case "4":
                            presenter.exitCheckstandOrderType4("1", presenter.getOrderType());
                            break;
                        case "5":
                            presenter.exitCheckstandOrderType5("1", presenter.getOrderType());
                            break;
                        case "6":
                            presenter.exitCheckstandOrderType6("1", presenter.getOrderType());
                            break;
                        case "7":
                            presenter.exitCheckstandOrderType7("1", presenter.getOrderType());
                            break;
                    }
                }
            });
        } else {
            // Web history is used first, and the activity is closed through AppManager only when
            // no earlier page remains.
            if (ac_web_con_pwv.canGoBack()) {
                ac_web_con_pwv.goBack();
            } else {
                AppManager.getInstance().finishCurrentActivity();
            }
        }
    }
}
