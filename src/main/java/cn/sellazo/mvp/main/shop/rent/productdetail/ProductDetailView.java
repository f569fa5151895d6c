/*
 * Contract through which the rent product presenter reaches the detail screen's widgets: the
 * picture, the name and price texts, the three option checkboxes, and the text and icon of each of
 * the two tabs.
 */
package cn.sellazo.mvp.main.shop.rent.productdetail;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 功能：租秤详情
 */
public interface ProductDetailView extends BaseView {
    ImageView getPicView();

    TextView getProductPriceView();

    TextView getProductNameView();

    CheckBox getKuaidiCheckBox();

    CheckBox getTeacherCheckBox();

    CheckBox getExplainCheckBox();

    TextView getGaishuView();

    TextView getCanshuView();

    ImageView getGaishuIconView();

    ImageView getCanshuIconView();

    TextView getPriceView();
}
