/*
 * Contract the health presenter uses to reach its screen: the avatar, score text, refresh layout
 * and health chart views, plus the connect tip and the measure control toggle.
 */
package cn.sellazo.mvp.main.healthv2;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.view.HealthView;

public interface HealthPageView extends BaseView {
    void setMeasureVisible(boolean measure);

    CircleImageView getHeadView();

    TextView getScoreText();

    void showConnectTip();

    RefreshLayout getRefreshLayout();

    HealthView getHealthView();
}
