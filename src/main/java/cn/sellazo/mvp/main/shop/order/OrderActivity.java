/*
 * Screen that hosts the mall order list. initViews builds a title bar with a back image and a
 * centred caption, then adds a ShopOrderFragment into the layout's container. initListeners routes
 * the back image to this activity's click handler.
 */
package cn.sellazo.mvp.main.shop.order;

import android.view.View;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.mvp.main.shop.order2.fragment.shoporder.ShopOrderFragment;

/**
 * 纤客订单：承载商城订单的五个标签页(ShopOrderFragment)
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_layout;
    }

    @Override
    protected void inject(InitParams initParams) {
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("纤客订单", getResources().getColor(R.color.blank));
        // 调用方都传 ordertype 0(全部)，ShopOrderFragment 默认就在这一页
        addFragment(R.id.activity_shop_order_layout_ll, new ShopOrderFragment());
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
        // Only the back image is wired to this handler, so taps with any other id do nothing. A
        // back tap closes this screen through AppManager.
        if (v.getId() == R.id.title_leftImage) {
            AppManager.getInstance().finishCurrentActivity();
        }
    }
}
