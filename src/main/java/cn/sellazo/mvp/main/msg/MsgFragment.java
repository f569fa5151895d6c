/*
 * Shows the message list screen by inflating activity_main_msg and having its list, refresh layout
 * and empty-data view injected. initViews creates a MsgPresenter over this view and starts it. The
 * presenter then reaches the widgets only through the MsgView getters. initListeners sets the
 * centred title and shows the status bar.
 */
package cn.sellazo.mvp.main.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgView {

    @InjectView(R.id.lvMsg)
    ListView lvMsg;
    @InjectView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_msg;
    }

    @Override
    protected void initViews() {
        // presenter.onStart2 calls getListView and getRefreshLayout, so the injected views must
        // already be bound when this runs.
        presenter=new MsgPresenter(getActivity(),this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // rootView must already be inflated here, since TitleBar looks up the title bar inside it.
        TitleBar.create(rootView).setCenterText("消息",getResources().getColor(R.color.blank));
        TitleBar.showStatusBar();
    }

    /**
     * Left empty because the first load is started by the presenter's onStart2 call in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {

    }

    /**
     * These three getters are the presenter's only route to the widgets. They return null before
     * injection and after the injector's reset.
     */
    @Override
    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public ListView getListView() {
        return lvMsg;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }


}
