/*
 * Navigation helper for style views. It does nothing on start or on messages. Its open methods put
 * the needed extras in a Bundle and jump to the product detail screen or the web view screen with
 * the LEFT animation.
 */
package cn.sellazo.mvp.main.shop.act.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.shop.model.RecommendBean;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.WebViewActivity;

public class ActStylePresenter extends BasePresenter<ActStyleView>{

	public ActStylePresenter(Context context, ActStyleView view) {
		super(context,view);
	}

	@Override
	protected void processMessage(Message msg) {
	
	}
	@Override
	public void onStart2() {
		
	}
	
	public Handler initDialog(){
		// Exposes the inherited message handler so callers can post messages to this presenter.
		return this.messageHandler;
	}
	
	
	public void openProductDetail(String prodNo){
		Bundle bundle = new Bundle();
		// The product detail screen receives the number under the key productNo.
		bundle.putString("productNo", prodNo);
		this.jumpTo(ProductDetailActivity.class, bundle, AnimaType.LEFT);
	}
	
	public void openRecommendUrl(RecommendBean bean){
		Bundle intentData=new Bundle();
		intentData.putInt("flag", 2);
		intentData.putString("url", bean.getContent().replace("\\u003d", "="));
		this.jumpTo(WebViewActivity.class, intentData, AnimaType.LEFT);
	}
}
