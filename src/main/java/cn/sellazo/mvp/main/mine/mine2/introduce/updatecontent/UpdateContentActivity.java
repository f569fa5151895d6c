/*
 * Screen for editing one block of text, such as an introduction. The activity only supplies the
 * layout, the title bar and the edit field. UpdateContentPresenter reads the starting text from
 * the intent, fills the field, and on exit posts the edited text. The title-bar back image and the
 * back action both go through presenter.initDialog before the activity finishes.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent;

import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.edittext.ClearEditText;

public class UpdateContentActivity extends BaseActivity<UpdateContentPresenter> implements UpdateContentView {
    @InjectView(R.id.activity_main_mine2_intrduce_update_content_editText)
    ClearEditText activity_main_mine2_intrduce_update_content_editText;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_intrduce_update_content;
    }

    @Override
    protected void inject(InitParams params) {
        // The presenter is built and started here, so reading the intent and filling the title and
        // text happen during injection.
        presenter = new UpdateContentPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        exitOnBack=false;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // initDialog returns true unconditionally, so the screen always finishes, after
                // any changed text has been posted.
                if (presenter.initDialog()) {
                    AppManager.getInstance().finishActivity();
                }
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public void showBlankView(String s) {
        //设置标题栏
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText(s, getResources().getColor(R.color.blank));
        // Routes the title bar's back image to onClickEvent, which is the only click case handled.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    public ClearEditText getEditText() {
        return activity_main_mine2_intrduce_update_content_editText;
    }
    @Override
    protected void onBackAction() {
        super.onBackAction();
        // Back uses the same post-then-finish path as the back image, so leaving either way sends
        // changed text.
        if (presenter.initDialog()) {
            AppManager.getInstance().finishActivity();
        }
    }
}
