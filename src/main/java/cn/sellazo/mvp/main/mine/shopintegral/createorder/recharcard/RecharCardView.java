/*
 * Lets RecharCardPresenter write the points and price texts and read the phone number without
 * touching the activity's widget fields.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard;

import android.widget.EditText;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface RecharCardView extends BaseView {
    TextView getIntegralView();
    TextView getProductPriceView();
    TextView getTotalPriceView();
    TextView getBottomTotalPriceView();
    EditText getPhoneView();
}
