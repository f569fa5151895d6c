/*
 * Hosts the shopping cart screen. It opts out through isSkipStatistics, and initViews adds one
 * CarFragment set to mode 2 into the layout's container and commits the transaction.
 */
package cn.sellazo.mvp.main.shop.car;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;

public class CarActivity extends BaseActivity {

    @Override
    protected boolean isSkipStatistics() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car_layout;
    }

    @Override
    protected void inject(InitParams initParams) {

    }

    @Override
    protected void initViews() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CarFragment carFragment = new CarFragment();
        // Mode 2 makes CarFragment's title bar show a back image on the left. setMode is called
        // here, before the fragment is added, because the fragment reads the mode when it builds
        // its title bar.
        carFragment.setMode(2);
        ft.add(R.id.activity_shop_car_layout_ll, carFragment);
        ft.commit();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {

    }
}
