/*
 * Drives the shop fragment's product grid. onStart2 wires up pull-to-refresh, shows any list
 * cached under the CacheServiceImpl key ShopPresenter2, then asks for fresh data through
 * onRefresh. The network reply arrives as message 256 in processMessage, which stops the spinner,
 * caches the payload under the same key and hands it to the ProductActView built in onStart2.
 */
package cn.sellazo.mvp.main.shop.fgshop;

import android.content.Context;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.cache.callback.CacheCallback;
import cn.sellazo.framework.utils.cache.impl.CacheServiceImpl;
import cn.sellazo.mvp.main.shop.act.ProductActView;
import cn.sellazo.mvp.main.shop.act.base.ActStyle;
import cn.sellazo.mvp.main.shop.model.QueryProductListData;

import java.util.HashMap;

public class ShopPresenter extends BasePresenter<ShopView> implements SwipeRefreshLayout.OnRefreshListener {
	public ShopPresenter(Context context, ShopView view) {
		super(context, view);
	}

	@Override
	public void onStart2() {
		view.getRefreshLayout().setOnRefreshListener(this);
		view.getRefreshLayout().setLoadEnable(false);
		view.getRefreshLayout().showRefreshing();
		// The view is built before the cache load and the first request, so both the cache
		// callback and processMessage have a target.
		productAct = new ProductActView(view.getRootView(), context, ActStyle.GRIDVIEW_STYLE_PRODUCT);
		// show the cached product list until the refresh returns
		CacheServiceImpl.getInstance().load("ShopPresenter2", new CacheCallback() {
			@Override
			public void onLoaded(HashMap<String, Object> data) {
				if (data.get("queryProductListData") != null) {
					QueryProductListData bean = (QueryProductListData) data.get("queryProductListData");
					productAct.setData(bean);
				}
			}

			@Override
			public void onEmpty() {
			}
		});
		onRefresh();
	}

	private ProductActView productAct;

	@Override
	protected void processMessage(android.os.Message msg) {
		switch (msg.what) {
			case 256://产品列表
				view.getRefreshLayout().setRefreshing(false);
				// A null payload is treated as a network failure: it shows a toast and leaves the
				// grid untouched.
				if (msg.obj == null) {
					showToast("网络异常");
					break;
				}
				final BaseBean bean = (BaseBean) msg.obj;
				// Only code "200" refreshes the cache and the grid. Any other code leaves the
				// previous list on screen and shows the server message.
				if (bean.getCode().equals("200")) {
					HashMap<String, Object> data = new HashMap<>();
					data.put("queryProductListData", bean.getData());
					CacheServiceImpl.getInstance().put("ShopPresenter2", data);
					productAct.setData(bean.getData());
				} else {
					showToast(bean.getMessage());
				}
				break;
		}
	}

	@Override
	public void onRefresh() {
		netManager.queryProductList("1", "15", AppConfig.UserSession.getUserId(), messageHandler);
	}
}
