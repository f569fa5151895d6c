/*
 * Shows one system message in detail. The activity creates its presenter in inject and starts it
 * at once. The presenter then sets the title through showMessage and writes the message body into
 * the TextView returned by getTvDetils. Tapping the title bar's left image finishes the activity
 * through AppManager.
 */
package cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class ISystemMsgDetilsActivity extends BaseActivity<SystemMsgDetilsPresenter> implements SystemMsgDetilsView{
	@InjectView(R.id.tv_detils_msg_activty)
	TextView tvDetils;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sysmsg_detils;
	}

	@Override
	protected void inject(InitParams initParams) {
		// onStart2 reads tvDetils right away, so the view binding must already have run when
		// inject is called.
		presenter=new SystemMsgDetilsPresenter(this, this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		// The title bar is set up in showMessage, which runs from inject through onStart2 only
		// when the flag is 9.
		TitleBar.getLeftImage().setOnClickListener(this);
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
			//返回键
			case R.id.title_leftImage:
				AppManager.getInstance().finishActivity();
				break;
			default:
				break;
		}
	}

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	@Override
	public void showMessage(String content) {
		TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText(content, getResources().getColor(R.color.blank));
	}

	@Override
	public TextView getTvDetils() {
		return tvDetils;
	}

}
