/*
 * Drives the points-product grid: it loads products page by page, 15 per page, and shows the
 * user's current points. onStart2 wires the refresh and load-more listeners, installs the adapter
 * and runs the first refresh. Replies arrive through processMessage, where case 377 carries a
 * product page and case 515 the points balance. pageIndex is the shared state: onRefresh resets it
 * to 1, and onLoading raises it before requesting. processMessage replaces the grid on page 1,
 * appends on later pages, and steps pageIndex back on most failures of a later page.
 */
package cn.sellazo.mvp.main.mine.shopintegral;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.shopintegral.adapter.ShopIntegralAdapter;
import cn.sellazo.mvp.main.mine.shopintegral.model.IntegeralAndSuccBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralData;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;

public class ShopIntegralPresenter extends BasePresenter<ShopIntegralView> implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.LoadingListener {

	/**
	 * Owns the product list shown in the grid; the item-click handler reads from it to find the
	 * tapped product.
	 */
	private ShopIntegralAdapter adapter;
	/**
	 * Page last requested; while it is 1 a reply replaces the grid instead of appending to it.
	 */
	private int pageIndex = 1;
	public ShopIntegralPresenter(Context context, ShopIntegralView view) {
		super(context, view);
	}

	@Override
	public void onStart2() {
		view.getRefreshLayout().setOnRefreshListener(this);
		view.getRefreshLayout().setOnLoadingListener(this);
		adapter = new ShopIntegralAdapter(context);
		view.getProductGridView().setAdapter(adapter);
		// Shows the spinner and requests page 1 at once rather than waiting for a pull gesture.
		view.getRefreshLayout().showRefreshing();onRefresh();
		initItemClick();
	}

	private void initItemClick() {
		view.getProductGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while the list is null or empty; otherwise position is used
                // directly as the list index.
                if (adapter.getProducts()==null || adapter.getProducts().size()==0){
                    return;
                }
                ProductIntegralBean bean = adapter.getProducts().get(position);
                Bundle bundle = new Bundle();
                // Only the product number is passed to the detail screen, which opens with a left
                // animation.
                bundle.putString("productNo",bean.getProductNo());
                jumpTo(ProductDetailActivity.class,bundle,AnimaType.LEFT);
            }
        });
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what){
			// 积分商品列表
			case 377:
				// Both indicators are cleared first, so every reply, success or failure, ends the
				// spinner of whichever gesture started the request.
				view.getRefreshLayout().setRefreshing(false);
				view.getRefreshLayout().setLoading(false);
				// A null payload is treated as a network failure and empties the grid on page 1. A
				// later page steps pageIndex back and keeps the grid.
				if (msg.obj == null){
					showToast("网络异常");
					if (pageIndex == 1){
						adapter.setProducts(null);
					}else{
						pageIndex--;
					}
					break;
				}
				BaseBean baseBean = (BaseBean) msg.obj;
				// On code 200 the array from the data object becomes the whole list for page 1, or
				// is appended for a later page.
				if ("200".equals(baseBean.getCode())){
					if (pageIndex == 1){
						adapter.setProducts(((ProductIntegralData)baseBean.getData()).getArray());
					}else{
						adapter.addProducts(((ProductIntegralData)baseBean.getData()).getArray());
					}
				}else if ("402".equals(baseBean.getCode())){
					if (pageIndex == 1)
						adapter.setProducts(null);
				}else if (pageIndex == 1){
					adapter.setProducts(null);
				}else{
					pageIndex--;
					showToast(baseBean.getMessage());
				}
				break;
			// 当前积分
			case 515:
				// A missing points reply only shows a toast; the label keeps its previous text.
				if (msg.obj == null){
					showToast("网络异常");
					break;
				}
				BaseBean baseBean2 = (BaseBean) msg.obj;
				if ("200".equals(baseBean2.getCode())){
					// Any code other than 200 leaves the label unchanged and shows no message.
					view.getCurrentIntegralText().setText("积分 "+((IntegeralAndSuccBean)baseBean2.getData()).getCurrentIntegeral());
				}
				break;
		}
	}

	@Override
	public void initExtras() {
		super.initExtras();
		// Requests the points balance for the session's user; the reply comes back as case 515 in
		// processMessage.
		netManager.appgrowthsystemqueryIntegeralAndSucc(cn.sellazo.framework.base.config.AppConfig.UserSession.getUserId(), messageHandler);
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 before the request so that its reply replaces the grid.
		pageIndex = 1;
		// The page number and the page size of 15 are both sent as strings.
		netManager.appqueryProductintegral(""+pageIndex,"15", messageHandler);
	}

	@Override
	public void onLoading() {
		// The page number advances before the request and is stepped back if the request fails.
		// The second page covers items 16–30.
		pageIndex = pageIndex+1;
		netManager.appqueryProductintegral(""+pageIndex,"15",messageHandler);
	}
}
