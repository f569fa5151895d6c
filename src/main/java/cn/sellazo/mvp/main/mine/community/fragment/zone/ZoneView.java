/*
 * Contract that ZonePresenter uses to reach the fragment's list, refresh layout, buttons and saved
 * image path, and to start the permission and picker flow.
 */
package cn.sellazo.mvp.main.mine.community.fragment.zone;

import android.widget.ImageView;
import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface ZoneView extends BaseView {

    ListView getListView();

    RefreshLayout getRefreshLayout();

    void initDialog();

    String getImagePath();

    ImageView getBackButton();
    ImageView getShareButton();
}
