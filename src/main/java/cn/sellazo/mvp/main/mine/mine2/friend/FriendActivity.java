/*
 * Screen listing the users the current user follows. Its layout holds a pull-to-refresh layout
 * wrapping a list, plus an empty-state view, and it hands all three to FriendPresenter through the
 * FriendView getters. inject creates the presenter and calls onStart2 straight away, so the
 * injected view fields must already be set when inject runs, because the presenter attaches its
 * listeners and adapter to them at once. A click on the title bar's back image closes the screen.
 */
package cn.sellazo.mvp.main.mine.mine2.friend;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 我的好友
 */
public class FriendActivity extends BaseActivity<FriendPresenter> implements FriendView
{
    @InjectView(R.id.activity_main_mine2_friend_refreshLayout)
    RefreshLayout activity_main_mine2_friend_refreshLayout;

    @InjectView(R.id.activity_main_mine2_friend_lv)
    ListView activity_main_mine2_friend_lv;

    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_main_mine2_friend;
    }

    @Override
    protected void inject(InitParams params)
    {
        // The activity is passed both as the Context and as the FriendView that the presenter
        // drives.
        presenter = new FriendPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews()
    {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("我的关注", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners()
    {
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    /**
     * Nothing loads here; FriendPresenter.initExtras requests the first page.
     */
    @Override
    protected void initData()
    {
    }

    @Override
    protected void onClickEvent(View v)
    {
        switch (v.getId())
        {
            case R.id.title_leftImage://返回按钮点击
                AppManager.getInstance().finishCurrent();
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean isSkipStatistics()
    {
        return false;
    }

    @Override
    public RefreshLayout getRefreshLayout()
    {
        return activity_main_mine2_friend_refreshLayout;
    }

    @Override
    public ListView getListView()
    {
        return activity_main_mine2_friend_lv;
    }

    @Override
    public NullDataView getNullDataView()
    {
        return activity_data_null;
    }
}
