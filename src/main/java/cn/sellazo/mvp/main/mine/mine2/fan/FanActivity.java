/*
 * Screen that lists the fans of the session user. It supplies the layout, builds a FanPresenter
 * and hands it the refresh layout, list view and empty-data view through the FanView getters. The
 * presenter does the data work, and the activity itself handles only the title bar and its back
 * button.
 */
package cn.sellazo.mvp.main.mine.mine2.fan;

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

public class FanActivity extends BaseActivity<FanPresenter> implements FanView {

    @InjectView(R.id.activity_main_mine2_friend_refreshLayout) RefreshLayout activity_main_mine2_friend_refreshLayout;
    @InjectView(R.id.activity_main_mine2_friend_lv)            ListView     activity_main_mine2_friend_lv;
    @InjectView(R.id.activity_data_null)                       NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_fan;
    }

    @Override
    protected void inject(InitParams params) {
        // The presenter is created and wired here, and onStart2 reads the getters below. The
        // injected view fields must already be set at this point, or those getters return null.
        presenter = new FanPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("粉丝", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The listener is this activity, so a tap on the title bar's left image lands in
        // onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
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
    public RefreshLayout initDialog() {
        return activity_main_mine2_friend_refreshLayout;
    }

    @Override
    public ListView getListView2() {
        return activity_main_mine2_friend_lv;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
