/*
 * Declares what the health home presenter needs from its screen: access to the header, menu grid,
 * refresh layout, head image, BMI and score texts and weight view, plus actions to mark the
 * connection, prompt to connect and open Bluetooth scanning.
 */
package cn.sellazo.mvp.main.healthv3;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv3.view.HealthV3View;

public interface HealthV3Contract extends BaseView {
    LinearLayout getHeaderLayout();

    GridView getMenuGrid();

    void setConnected(boolean connected);

    CircleImageView getHeadImage();

    void openBluetoothScan();

    RefreshLayout getRefreshLayout();

    void showConnectPrompt();

    TextView getBmiText();

    TextView getScoreText();

    HealthV3View getWeightView();
}
