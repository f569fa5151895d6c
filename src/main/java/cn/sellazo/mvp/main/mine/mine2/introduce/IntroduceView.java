/*
 * Lets IntroducePresenter reach the list, the refresh layout and the top-bar images, ask for photo
 * permission, and read the saved image path from IntroduceActivity.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce;

import android.widget.ImageView;
import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 号主介绍view
 */

public interface IntroduceView extends BaseView
{
    ListView getListView();

    RefreshLayout getRefreshLayout();

    void requestPhotoPermission();

    String getImageName();

    ImageView getLeftImageView();

    ImageView getShareImageView();
}
