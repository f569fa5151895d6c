/*
 * Drives a product detail screen for a rented item: onStart2 fills name and price from the
 * serialized "rentBean" extra and sizes three images to the screen width, and the tab and checkbox
 * methods only toggle view state. confirmReceive validates the chosen receive mode, writes it into
 * the bean, and either forwards the bean to ReceiveActivity or requests the user's superior over
 * the network. processMessage handles that reply and routes to ReceiveOtherWayActivity, the
 * recommender screen or a dialog. onStart2 must run before confirmReceive, because the bean it
 * sets is used there and in processMessage.
 */
package cn.sellazo.mvp.main.shop.rent.productdetail;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.mine2.recommender.RecommenderActivity;
import cn.sellazo.mvp.main.shop.rent.explain.ExplainActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.receive.ReceiveActivity;
import cn.sellazo.mvp.main.shop.rent.receive.otherway.ReceiveOtherWayActivity;

import java.io.Serializable;

public class RentDetailPresenter extends BasePresenter<ProductDetailView> {
    /**
     * Set only in onStart2; confirmReceive stores the receive mode on it and both forward paths
     * pass this same object on, so those paths throw if onStart2 has not run.
     */
    private RentingBean rentingBean;

    public RentDetailPresenter(Context context, ProductDetailView baseView) {
        super(context, baseView);
    }

    @Override
    public void onStart2() {
        // The cast requires the extra to be a RentingBean; a missing extra gives null and the next
        // line throws.
        rentingBean = (RentingBean) intent.getSerializableExtra("rentBean");
        view.getProductNameView().setText(rentingBean.getProductName());
        view.getProductPriceView().setText("¥" + rentingBean.getProductPrice());
        // ORs in the strike-through flag so the paint's existing flags stay set.
        view.getPriceView().getPaint().setFlags(view.getPriceView().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Casting to LinearLayout.LayoutParams requires each of these three views to sit in a
        // LinearLayout. Each gets the full screen width and a height fixed by a ratio; on a
        // 1080-pixel screen this one is 1080 / 2.2 = 490.9, truncated by the int cast to 490.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.getPicView().getLayoutParams();
        llp.width = AppConfig.screenWidth;
        llp.height = (int) (AppConfig.screenWidth / 2.2f);
        view.getPicView().setLayoutParams(llp);

        // Here the height is a multiple of the width, so this view is many times taller than the
        // screen is wide.
        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) view.getGaishuIconView().getLayoutParams();
        llp1.width = AppConfig.screenWidth;
        llp1.height = (int) (AppConfig.screenWidth * 7.9694443f);
        view.getGaishuIconView().setLayoutParams(llp1);

        LinearLayout.LayoutParams llp2 = (LinearLayout.LayoutParams) view.getCanshuIconView().getLayoutParams();
        llp2.width = AppConfig.screenWidth;
        llp2.height = (int) (AppConfig.screenWidth * 2.1583333f);
        view.getCanshuIconView().setLayoutParams(llp2);
    }

    /**
     * Shows the first image and highlights its label; selectSecondMode is the exact mirror, so
     * calling one after the other swaps which image is visible.
     */
    public void initDialog() {
        view.getGaishuIconView().setVisibility(View.VISIBLE);
        view.getCanshuIconView().setVisibility(View.GONE);

        view.getGaishuView().setTextColor(context.getResources().getColor(R.color.yellow_bg_color));
        view.getCanshuView().setTextColor(context.getResources().getColor(R.color.blank_1));
    }

    public void selectSecondMode() {
        view.getGaishuIconView().setVisibility(View.GONE);
        view.getCanshuIconView().setVisibility(View.VISIBLE);

        view.getGaishuView().setTextColor(context.getResources().getColor(R.color.blank_1));
        view.getCanshuView().setTextColor(context.getResources().getColor(R.color.yellow_bg_color));
    }

    public void openExplain() {
        jumpTo(ExplainActivity.class, null, AnimaType.LEFT);
    }

    /**
     * Keeps the two receive checkboxes exclusive: 0 checks the kuaidi box, 1 the teacher box, and
     * any other index leaves both as they were.
     */
    public void selectReceiveMode(int index) {
        if (0 == index) {
            view.getKuaidiCheckBox().setChecked(true);
            view.getTeacherCheckBox().setChecked(false);
        } else if (1 == index) {
            view.getKuaidiCheckBox().setChecked(false);
            view.getTeacherCheckBox().setChecked(true);
        }
    }

    public void toggleAgreement() {
        view.getExplainCheckBox().setChecked(!view.getExplainCheckBox().isChecked());
    }

    public void confirmReceive() {
        // "-1" marks no mode chosen. The teacher box is tested after the kuaidi box, so if both
        // are checked the result is "0".
        String isAddress = "-1";
        if (view.getKuaidiCheckBox().isChecked()) {
            isAddress = "1";
        }
        if (view.getTeacherCheckBox().isChecked()) {
            isAddress = "0";
        }
        // The agreement box is tested before the mode, so with neither ticked only the agreement
        // toast appears.
        if (!view.getExplainCheckBox().isChecked()) {
            showToast("请勾选注意事项");
            return;
        } else if ("-1".equals(isAddress)) {
            showToast("请选择收货方式");
            return;
        }
        rentingBean.setIsAddress(isAddress);
        // "0" needs the superior looked up first, with the reply arriving in processMessage
        // through messageHandler; "1" goes straight to ReceiveActivity and finishes this screen,
        // so back does not return here.
        if ("0".equals(isAddress)) {
            showDialog("请求数据中...");
            netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
        } else if ("1".equals(isAddress)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("rentBean", rentingBean);
            jumpTo(ReceiveActivity.class, bundle, AnimaType.LEFT);
            AppManager.getInstance().finishCurrent();
        }
    }

    @Override
    protected void processMessage(Message msg) {
        // Only what 551 is handled; in that case a code other than "200" or "401" ends at the
        // break.
        switch (msg.what) {
            case 551:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean bean = (BaseBean) msg.obj;
                if ("200".equals(bean.getCode())) {
                    // A superior counts as bound only when data is present and its name is
                    // non-empty; otherwise the user is offered the recommender screen.
                    if (bean.getData()!=null && !StringUtils.isEmpty(((ParentBean) bean.getData()).getName())) {
                        // Only a superior of grade 4 or above can deliver in person
                        if (((ParentBean) bean.getData()).getFatTeacherGrade() >= 4) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("rentBean", rentingBean);
                            bundle1.putSerializable("parentBean", (Serializable) bean.getData());
                            // Passes on the bean, now holding isAddress "0", together with the
                            // superior, then finishes this screen.
                            jumpTo(ReceiveOtherWayActivity.class, bundle1, AnimaType.LEFT);
                            AppManager.getInstance().finishCurrent();
                        } else {
                            // Both callbacks are empty, so closing this dialog leaves the user
                            // here to choose the other receive mode.
                            ShopDialogs.getInstance().showSingleButtonDialog(context, "提示",
                                    "您的上级非金牌及以上体脂师，无法为您配送体脂秤，您可以选择邮寄方式领取。", true, "确认",
                                    new DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }
                    } else {
                        ShopDialogs.getInstance().showConfirmDialog(context, "提示",
                                "您选择的收货方式需要先绑定上级，请您绑定您的上级然后再进行下单",
                                new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        jumpTo(RecommenderActivity.class, null, AnimaType.LEFT);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                } else if ("401".equals(bean.getCode())) {
                    // "401" gets the same bind-a-superior prompt as a "200" reply without a
                    // superior.
                    ShopDialogs.getInstance().showConfirmDialog(context, "提示",
                            "您选择的收货方式需要先绑定上级，请您绑定您的上级然后再进行下单",
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    jumpTo(RecommenderActivity.class, null, AnimaType.LEFT);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
        }
    }
}
