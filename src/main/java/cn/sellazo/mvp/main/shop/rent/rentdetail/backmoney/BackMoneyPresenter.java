/*
 * Drives the deposit refund for one rental order, which is taken from the launching intent.
 * onStart2 requests the courier company list, and its reply fills logList. A tap on the company
 * field then opens a picker built from that list, and the pick is kept in selectedLog. The submit
 * button validates the pick and the tracking number, shows a progress dialog and sends the refund
 * request. On a 200 reply a BackMoneyEvent is posted on RxBus and the screen is closed.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.widget.dialog.LogisticsDialog;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model.LogArray;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model.LogBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.event.BackMoneyEvent;

import java.util.ArrayList;

public class BackMoneyPresenter extends BasePresenter<BackMoneyView> {
    private RentingBean rentBean;
    private ArrayList<LogBean> logList;
    private String companyName, logisticsNo;
    private LogisticsDialog logisticsDialog;

    /**
     * Set only by the picker callback. Validation checks this field, not the field text, and its
     * id is what gets sent.
     */
    private LogBean selectedLog;

    public BackMoneyPresenter(Context context, BackMoneyView view) {
        super(context, view);
    }

    @Override public void onStart2() {
        this.rentBean = (RentingBean) intent.getSerializableExtra("rentBean");

        netManager.applogisticsCompanyList(messageHandler);
    }

    public void initDialog() {
        if (validateInput()) {
            showDialog("发送退款中...");
            // Sends the order number, the selected company's id and the trimmed tracking number
            // read by validateInput.
            netManager.apprefundDepositApply(rentBean.getOrderNo(), selectedLog.getId(), logisticsNo,
                    messageHandler);
        }
    }

    public void showLogisticsDialog() {
        // If the list has not arrived or its request failed, this tap only requests the list again
        // and shows nothing. A later tap opens the picker.
        if (logList == null) {
            netManager.applogisticsCompanyList(messageHandler);
        } else {
            // The dialog is built once and then reused. Its callback writes the chosen company
            // name into the field.
            if (logisticsDialog == null) {
                logisticsDialog = new LogisticsDialog(context, new LogisticsDialog.OnLogSelectListener() {
                    @Override public void onLogSelect(LogBean log) {
                        selectedLog = log;
                        view.getLogNameEditText().setText(selectedLog.getLogisticsName());
                    }
                });
            }
            logisticsDialog.setData(logList);
            logisticsDialog.showDialog();
        }
    }

    private boolean validateInput() {
        companyName = view.getLogNameEditText().getText().toString().trim();
        logisticsNo = view.getLogNoEditText().getText().toString().trim();

        // The checks run in order, so when both inputs are missing only the company prompt is
        // shown.
        if (selectedLog == null) {
            showToast("请选择快递公司");
            return false;
        } else if (StringUtils.isEmpty(logisticsNo)) {
            showToast("请输入快递单号");
            return false;
        } else {
            return true;
        }
    }

    @Override protected void processMessage(Message msg) {
        switch (msg.what) {
            // deposit refund request result
            case 560:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        RxBus.getInstance().post(new BackMoneyEvent());
                        AppManager.getInstance().finishActivity();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;

            // logistics company list
            case 569:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean<LogArray> bb = (BaseBean<LogArray>) msg.obj;
                    if ("200".equals(bb.getCode())) {
                        logList = bb.getData().getArray();
                    } else {
                        showToast(bb.getMessage());
                    }
                }
                break;
        }
    }
}
