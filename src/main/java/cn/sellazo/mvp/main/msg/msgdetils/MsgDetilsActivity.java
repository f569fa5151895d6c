/*
 * Hosts the message-detail list screen. It inflates activity_main_msg and hands its injected
 * refresh layout, list and empty-state view to MsgDetilsPresenter through MsgDetilsView. It
 * finishes when the title bar's back image is tapped. The presenter is created in inject and
 * started right away, so it begins loading the first page as soon as it exists.
 */
package cn.sellazo.mvp.main.msg.msgdetils;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgDetilsActivity extends BaseActivity<MsgDetilsPresenter> implements MsgDetilsView {

	@InjectView(R.id.refreshLayout)
	RefreshLayout  refreshLayout;
	@InjectView(R.id.lvMsg)
	ListView lvMsgDetils;
	@InjectView(R.id.activity_data_null)
	NullDataView activity_data_null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main_msg;
	}

	@Override
	protected void inject(InitParams initParams) {
		// Passes itself both as context and as view. onStart2 calls the view getters at once, so
		// the injected fields must already be bound when inject runs.
		presenter = new MsgDetilsPresenter(this, this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		// The back tap is routed to onClickEvent, which finishes this activity through AppManager.
		TitleBar.getLeftImage().setOnClickListener(this);

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.title_leftImage:
				AppManager.getInstance().finishActivity();
				break;
		}
	}

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	@Override
	public void setTitleText(String msg) {
		TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
				.setCenterText(msg, getResources().getColor(R.color.blank));
	}

	@Override
	public RefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public ListView getListView() {
		return lvMsgDetils;
	}

	@Override
	public NullDataView getNullDataView() {
		return activity_data_null;
	}
}
