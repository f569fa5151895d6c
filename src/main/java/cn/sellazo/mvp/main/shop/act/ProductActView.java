/*
 * Shows the shop's products as a grid. Construction builds the style views from the given styles,
 * adds the first grid style into the activity_shop_main_lin container of the root view, and
 * creates a presenter for navigation. setData hides every style view and then fills the grid when
 * the data has a non-empty product array. Tapping an item opens that product's detail screen.
 */
package cn.sellazo.mvp.main.shop.act;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.act.base.ActStyle;
import cn.sellazo.mvp.main.shop.act.base.ActStyleManager;
import cn.sellazo.mvp.main.shop.act.base.ActStylePresenter;
import cn.sellazo.mvp.main.shop.act.base.ActStyleView;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.model.QueryProductListData;

/**
 * 
 * 商品
 *
 */
public class ProductActView extends ActStyleManager implements ActStyleView{
	
	private QueryProductListData queryData;
	
	@Override
	public ActStyleManager refresh(Object obj) {
		return this.bindData(obj);
	}
	public ProductActView(View rootView,Context context, ActStyle ... actStyle) {
		super(context, actStyle);
		this.presenter=new ActStylePresenter(context, this);
		this.rootView=rootView;
		attachStyleView();
		presenter.onStart2();
	}
	private void attachStyleView() {
		LinearLayout activity_shop_main_lin = (LinearLayout)rootView.findViewById(R.id.activity_shop_main_lin);
		// Requires at least one GRIDVIEW_STYLE_PRODUCT in the constructor's styles, or get(0)
		// throws IndexOutOfBoundsException. It also requires rootView to contain
		// activity_shop_main_lin.
		activity_shop_main_lin.addView(gridViewStyles.get(0));
	}
	@Override
	public ActStyleManager setData(Object obj) {
		// Resetting first means null data, a null array or an empty array leaves all style views
		// hidden instead of showing the previous list.
		this.resetAllViews();
		if(obj!=null){
			this.queryData=(QueryProductListData)obj;
			
			if (queryData.getArray()!=null&&queryData.getArray().size()!=0) {
				bindProductList();
			}
		}
		return this;
	}
	/**
	 * Returns this object unchanged and binds nothing, so refresh has no effect on the views.
	 */
	public ActStyleManager bindData(Object obj) {
		return this;
	}
	
	/**
	 * 绑定商品数据
	 */
	private void bindProductList(){
		gridViewStyles.get(0).setProducts(queryData.getArray(), new AdapterView.OnItemClickListener() {
			// The position is looked up in queryData at tap time, so after a later setData it
			// indexes the newest list.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				/**打开商品详情*/
				presenter.openProductDetail(((ProductShopBean)queryData.getArray().get(position)).getProductNo());
			}
		});
	}
}
