/*
 * Loads one product's detail, shares it across a two-page pager, and then passes it on to
 * ordering. onStart2 builds the product and explain pages, installs them, and requests the detail
 * for the id in the intent. A 200 reply under message 564 is kept in productDetail and shown on
 * both pages. initDialog needs that stored detail and the product page's quantity to open order
 * creation.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.mvp.main.healthv3.wabao.detail.createorder.CreateOrderActivity;
import cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain.ExplainFragment;
import cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product.ProductFragment;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;
import cn.sellazo.mvp.main.healthv3.wabao.model.ProduceBean;

import java.util.ArrayList;

public class WaBaoDetailPresenter extends BasePresenter<WaBaoDetailView> {
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private ProductFragment productFragment;
    private ExplainFragment explainFragment;
    private FragmentAdapter pagerAdapter;
    private ProduceBean produce;

    private ProductDetailBean productDetail;

    public WaBaoDetailPresenter(Context context, WaBaoDetailView waBaoDetailView) {
        super(context, waBaoDetailView);
    }

    @Override
    public void onStart2() {
        view.getViewPager().setFlingEnable(false);
        productFragment = new ProductFragment();
        explainFragment = new ExplainFragment();
        fragments.add(productFragment);
        fragments.add(explainFragment);
        // The limit equals the page count, so neither page is destroyed while switching tabs.
        view.getViewPager().setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(view.getPagerFragmentManager(), fragments);
        view.getViewPager().setAdapter(pagerAdapter);

        // The caller must supply a ProduceBean under productBean, and its id keys the request.
        produce = (ProduceBean) intent.getSerializableExtra("productBean");
        netManager.appqueryGoodEffectivePeriodGoodDetail(produce.getId(), messageHandler);
    }

    public void selectTab(int tab) {
        // Tabs count from 1 and pages from 0, so tab 2 shows page 1, without animation.
        view.getViewPager().setCurrentItem(tab - 1, false);
    }

    public void initDialog() {
        // productDetail is set only by a 200 reply, so until then this does nothing.
        if (productDetail != null) {
            // The quantity is written into the stored detail itself, which then goes to the order
            // screen under productBean before this screen closes.
            productDetail.setQuantity(productFragment.getQuantity() + "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean", productDetail);
            jumpTo(CreateOrderActivity.class, bundle, AnimaType.LEFT);
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 564:
                // With no reply, only a toast is shown, and any earlier detail is kept.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean = (BaseBean) msg.obj;
                if (baseBean.getCode().equals("200")) {
                    productDetail = (ProductDetailBean) baseBean.getData();
                    productFragment.showDetail((ProductDetailBean) baseBean.getData());
                    explainFragment.showDetail((ProductDetailBean) baseBean.getData());
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
        }
    }
}
