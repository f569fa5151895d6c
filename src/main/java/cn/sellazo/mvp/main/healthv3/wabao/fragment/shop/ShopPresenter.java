/*
 * Fills the product grid: onStart2 attaches an empty WabaoAdaoter, initExtras sends the product
 * request, and processMessage handles the reply on message code 563. A code of 200 loads the
 * products into the adapter and installs a click listener that opens WaBaoDetailActivity with the
 * tapped product. A null reply or any other code only shows a toast and leaves the grid as it was.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.mvp.main.healthv3.wabao.adapter.WabaoAdaoter;
import cn.sellazo.mvp.main.healthv3.wabao.detail.WaBaoDetailActivity;
import cn.sellazo.mvp.main.healthv3.wabao.model.ProductArray;

import java.io.Serializable;

public class ShopPresenter extends BasePresenter<ShopView>{

    private WabaoAdaoter adapter;
    public ShopPresenter(Context context, ShopView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        adapter = new WabaoAdaoter(context);
        view.getGridView().setAdapter(adapter);
    }

    @Override
    protected void processMessage(Message message) {

        switch (message.what) {
            case 563:
                if (message.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean = (BaseBean)message.obj;
                if (baseBean.getCode().equals("200")) {
                    ProductArray productArray = (ProductArray)baseBean.getData();
                    adapter.setProducts(productArray.getArray());

                    // The click listener is set only after a successful load, so taps before that
                    // do nothing; each successful reply replaces it.
                    view.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // The product is read from the adapter's current list at the tapped
                            // position and passed whole, so the item must be Serializable for the
                            // cast to succeed.
                            bundle.putSerializable("productBean", (Serializable) adapter.getProducts().get(position));
                            jumpTo(WaBaoDetailActivity.class, bundle, AnimaType.LEFT);
                        }
                    });

                } else {
                    showToast(baseBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void initExtras() {
        // The product list is requested here, while onStart2() only sets up the adapter.
        super.initExtras();
        netManager.appqueryGoodEffectivePeriodGood(messageHandler);
    }
}
