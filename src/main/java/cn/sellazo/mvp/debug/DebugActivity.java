/*
 * Debug screen with one button. inject creates and starts DebugPresenter. The activity listens for
 * the button's clicks, and onClickEvent hands them to the presenter's openShopMine.
 */
package cn.sellazo.mvp.debug;

import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;

public class DebugActivity extends BaseActivity<DebugPresenter> implements DebugView {

    @InjectView(R.id.activity_debug_shop_mine)
    Button activity_debug_shop_mine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected void inject(InitParams params) {
        this.presenter = new DebugPresenter(this, this);
        // The presenter is started here, before initViews registers the button's click listener.
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Clicks come back to this activity and are matched by id in onClickEvent.
        activity_debug_shop_mine.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.activity_debug_shop_mine:
                // This is the only action on this screen; it is handed to the presenter.
                presenter.openShopMine();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }
}
