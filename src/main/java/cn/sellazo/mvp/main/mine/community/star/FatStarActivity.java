/*
 * Screen that shows a pageable list of user entries and hands all data work to a StarPresenter.
 * inject creates the presenter and at once calls onStart2, which reads the refresh layout, list
 * and empty-state view through the FatStarView getters, so those fields must already be bound when
 * inject runs. The only click handled is the title bar's back image, which closes the screen.
 */
package cn.sellazo.mvp.main.mine.community.star;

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

public class FatStarActivity
        extends BaseActivity<StarPresenter>
        implements FatStarView {
    @InjectView(R.id.activity_community_circle_fatstar_refreshLayout)
    RefreshLayout activity_community_circle_fatstar_refreshLayout;
    @InjectView(R.id.activity_community_circle_fatstar_lv)
    ListView       activity_community_circle_fatstar_lv;
    @InjectView(R.id.activity_data_null)
    NullDataView   activity_data_null;

    @Override protected int getLayoutId() {
        return R.layout.activity_community_circle_fatstar;
    }

    @Override protected void inject(InitParams params) {
        // Passing this twice gives the presenter both the Context it needs and the FatStarView
        // whose getters it reads.
        this.presenter = new StarPresenter(this, this);
        presenter.onStart2();
    }

    @Override protected void initViews() {
        //title
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("减脂明星", this.getResources().getColor(R.color.blank));
    }

    @Override protected void initListeners() {
        // Registers the activity for the back image built by TitleBar in initViews; the click
        // comes back through onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override protected void initData() { }

    @Override protected void onClickEvent(View v) {
        // Only the back image id is matched, so any other click is ignored.
        switch (v.getId()) {
        case R.id.title_leftImage:
            AppManager.getInstance().finishActivity();
            break;
        }
    }

    @Override protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * These getters are how StarPresenter reaches the views; each returns the field bound by the
     * view injector, or null once reset has run.
     */
    @Override public RefreshLayout getRefreshLayout() {
        return activity_community_circle_fatstar_refreshLayout;
    }

    @Override public ListView getListView() {
        return activity_community_circle_fatstar_lv;
    }

    @Override public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
