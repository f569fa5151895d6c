/*
 * Loads and shows the shop's product list. On start it sets up the pull-to-refresh control, places
 * a product grid in the root view, shows any list cached under ShopPresenter2, and then requests a
 * fresh list. The network reply arrives in processMessage. That method stops the spinner, caches a
 * successful result under the same cache key and map key, and passes it to the grid. A pull to
 * refresh repeats the same request.
 */
package cn.sellazo.mvp.main.shop;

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

public class ShopPresenter extends BasePresenter<ShopView> implements SwipeRefreshLayout.OnRefreshListener{
	
	/**
	 * Created in onStart2 before the cache load and the request, because both of their results are
	 * passed to it.
	 */
	private ProductActView productView;
	public ShopPresenter(Context context, ShopView view) {
		super(context, view);
	}

	/*
	 * 缓存的键定义为：简单类名+1|2|3..
	 */
	@Override
	public void onStart2() {
		
		/** 设置刷新控件监听 */
		view.getShopRefreshLayout().setOnRefreshListener(this);
		
		/** 不显示加载更多*/
		view.getShopRefreshLayout().setLoadEnable(false);
		
		/** 加载loding*/
		view.getShopRefreshLayout().showRefreshing();
		
		/** 将商品添加进去 */
		productView = new ProductActView(view.getRootView(), context, ActStyle.GRIDVIEW_STYLE_PRODUCT);
		
		/**
		 * 查询商品列表
		 */
		CacheServiceImpl.getInstance().load("ShopPresenter2", new CacheCallback() {

			@Override
			public void onLoaded(HashMap<String, Object> map) {
				// Cached data is shown only when the map holds an entry under
				// queryProductListData, the key processMessage writes.
				if (map.get("queryProductListData")!=null) {
					QueryProductListData data = (QueryProductListData)map.get("queryProductListData");
					productView.setData(data);
				}
			}

			@Override
			public void onEmpty() {
				
			}
		});
		
		// The first network request is sent here directly rather than waiting for a refresh
		// gesture.
		this.onRefresh();
	}
	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
			//查询商品列表
			case 256:
				// The spinner stops before any outcome check, so a failed request also ends the
				// loading state.
				view.getShopRefreshLayout().setRefreshing(false);
				if (msg.obj==null) {
					showToast("网络异常");
				}else {
					BaseBean baseBean=(BaseBean) msg.obj;
					// Only code 200 updates the cache and the grid. Any other code shows the
					// server message and leaves the current grid content in place.
					if (baseBean.getCode().equals("200")) {
						/** 存入缓存 */
						HashMap<String, Object> params=new HashMap<String, Object>();
						params.put("queryProductListData", baseBean.getData());
						CacheServiceImpl.getInstance().put("ShopPresenter2", params);
						
						productView.setData(baseBean.getData());
					}else{
						showToast(baseBean.getMessage());
					}
				}
				break;
			default:
				break;
		}
	}
	@Override
	public void onRefresh() {
		/** 查询商品列表 */
		netManager.queryProductList("1","15",AppConfig.UserSession.getUserId(), messageHandler);
	}
}
