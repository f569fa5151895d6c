/*
 * Loads the refund progress for the rental order in the launching intent and shows it. onStart2
 * sends the progress request and writes the price at once, and the reply sets the step bar later.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.progress.model.ProgressBean;

public class ProgressPresenter extends BasePresenter<ProgressView2> {
    private RentingBean rentBean;

    public ProgressPresenter(Context context, ProgressView2 view) {
        super(context, view);
    }

    @Override public void onStart2() {
        rentBean = (RentingBean) intent.getSerializableExtra("rentBean");

        netManager.apprefundProcess(rentBean.getOrderNo(), messageHandler);

        // Shown before the reply arrives, with the price prefixed by ¥, so a price of 99 reads
        // ¥99.
        view.getPriceView().setText("¥" + rentBean.getProductPrice());
    }

    @Override protected void processMessage(Message msg) {
        switch (msg.what) {
            // refund progress result
            case 562:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean<ProgressBean> bb = (BaseBean<ProgressBean>) msg.obj;

                    if ("200".equals(bb.getCode())) {
                        // The deposit status string maps 3 to step 1, 4 to step 2 and 10 to step
                        // 3. Any other status, including null, leaves the bar unchanged.
                        if ("3".equals(bb.getData().getDepositStatus())) {
                            view.getProgressView().setStep(1);
                        } else if ("4".equals(bb.getData().getDepositStatus())) {
                            view.getProgressView().setStep(2);
                        } else if ("10".equals(bb.getData().getDepositStatus())) {
                            view.getProgressView().setStep(3);
                        }
                    } else {
                        showToast(bb.getMessage());
                    }
                }
                break;
        }
    }
}
