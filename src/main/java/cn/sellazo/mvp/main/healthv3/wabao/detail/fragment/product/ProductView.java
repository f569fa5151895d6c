/*
 * Gives ProductPresenter the product page's widgets through one getter each, so it can read and
 * write them without depending on the fragment class.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.banner.StringImageBanner;

public interface ProductView extends BaseView {

    StringImageBanner getPictureBanner();

    TextView getProductNameView();

    TextView getViceTitleView();

    EditText getProductNumView();

    TextView getCountView();

    View getProgressView();
}
