/*
 * Presenter for the explanation screen, whose only work, done in onStart2, is to size the image as
 * a square.
 */
package cn.sellazo.mvp.main.shop.rent.explain;

import android.content.Context;
import android.os.Message;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;

/**
 * 功能：租秤说明
 */
public class ExplainPresenter extends BasePresenter<ExplainView> {
    public ExplainPresenter(Context context, ExplainView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) view.getImageView().getLayoutParams();

        // Both sides use half the screen width, so a 1080-pixel-wide screen gives a 540 by 540
        // image. The cast needs the image's parent to be a LinearLayout.
        params.width=AppConfig.screenWidth/2;
        params.height=AppConfig.screenWidth/2;
        view.getImageView().setLayoutParams(params);
    }

    @Override
    protected void processMessage(Message msg) {

    }

}
