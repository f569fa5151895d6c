/*
 * Screen where the user asks for a deposit refund on a rented item by picking a courier company
 * and entering a tracking number. The activity holds the views and forwards clicks. The presenter
 * it creates in inject loads the company list, opens the picker, validates the input and sends the
 * request, reading the two fields through the BackMoneyView getters.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class BackMoneyActivity extends BaseActivity<BackMoneyPresenter> implements BackMoneyView {
    @InjectView(R.id.etLogName)
    EditText etLogName;
    @InjectView(R.id.etLogNo)
    EditText etLogNo;
    @InjectView(R.id.btnGet)
    Button btnGet;
    @InjectView(R.id.llLog)
    LinearLayout llLog;

    @Override protected int getLayoutId() {
        return R.layout.activity_shop_renting_backmoney;
    }

    @Override protected void inject(InitParams params) {
        presenter = new BackMoneyPresenter(this, this);
        // Starts the company list request at once, so the list can be ready before the first tap
        // on the company field.
        presenter.onStart2();
    }

    @Override protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("退押金", getResources().getColor(R.color.blank));
    }

    @Override protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        btnGet.setOnClickListener(this);
        etLogName.setOnClickListener(this);

        // The company field gets no focus and no cursor, so tapping it raises a click that opens
        // the picker dialog instead of the keyboard. Its text is set only by a selection in the
        // dialog.
        etLogName.setCursorVisible(false);
        etLogName.setFocusable(false);
        etLogName.setFocusableInTouchMode(false);
    }

    @Override protected void initData() {

    }

    @Override protected boolean isSkipStatistics() {
        return false;
    }

    @Override protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;

            case R.id.btnGet:
                presenter.initDialog();
                break;

            case R.id.etLogName:
                presenter.showLogisticsDialog();
                break;
        }
    }

    @Override public EditText getLogNameEditText() {
        return etLogName;
    }

    @Override public EditText getLogNoEditText() {
        return etLogNo;
    }
}
