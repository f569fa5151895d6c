/*
 * Presenter behind the rent item screen. onStart2 reads a RentingBean from the intent extra
 * "rentBean" and shows its default picture and product name in the view. initDialog opens the
 * explain screen, and openReceive opens the receive screen.
 */
package cn.sellazo.mvp.main.shop.rent;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.rent.explain.ExplainActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.receive.ReceiveActivity;

/**
 * 功能：体脂秤详情
 */
public class RentingPresenter extends BasePresenter<RentingView> {
    private RentingBean rentBean;

    public RentingPresenter(Context context, RentingView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // The extra must be present and must hold a RentingBean; both following lines depend on
        // it.
        rentBean = (RentingBean) intent.getSerializableExtra("rentBean");
        ImageLoader.displayImage(rentBean.getDefPicture(), view.getPicView());
        view.getNameView().setText(rentBean.getProductName());
    }

    @Override
    protected void processMessage(Message msg) {

    }

    public void initDialog() {
        jumpTo(ExplainActivity.class, null, AnimaType.LEFT);
    }

    public void openReceive() {
        jumpTo(ReceiveActivity.class, null, AnimaType.LEFT);
        // The current screen is finished right after the receive screen is started, so going back
        // from there does not return here.
        AppManager.getInstance().finishCurrentActivity();
    }
}
