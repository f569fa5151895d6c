/*
 * Lets the presenter reach each widget of the product detail screen, including the quantity field
 * it parses and rewrites; ProductDetailActivity returns its injected views.
 */
package cn.sellazo.mvp.main.mine.shopintegral.productdetail;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface ProductDetailView extends BaseView {
    ImageView getPicView();
    TextView getProductNameView();
    TextView getProductIntegralView();
    TextView getProductPriceView();
    TextView getRestrictionNumView();
    TextView getProductInformationView();
    TextView getNoteView();
    EditText getProductNumEdit();
}
