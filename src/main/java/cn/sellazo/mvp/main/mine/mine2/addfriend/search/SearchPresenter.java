/*
 * Drives the search results screen. onStart2 reads the keyword extra and attaches a
 * FriendSearchAdapter, and initExtras sends the search request with the current user id. In
 * processMessage, a BaseBean<FriendArray> reply fills the adapter or shows the empty-state view,
 * while follow and unfollow replies change isFollow on the row saved in clickedPosition.
 * toggleFollow sends the follow or unfollow request one second after showing a progress dialog.
 * Tapping a row opens IntroduceActivity with that user's id.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.mvp.main.mine.mine2.addfriend.search.adapter.FriendSearchAdapter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendArray;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;

public class SearchPresenter extends BasePresenter<SearchView> implements AdapterView.OnItemClickListener {


    private String keyword;


    /**
     * Row whose follow state is being changed; follow replies update this index. Only one pending
     * toggle is tracked, so a second toggle before the first reply arrives makes that reply apply
     * to the newer row.
     */
    private int clickedPosition = 0;
    private FriendSearchAdapter adapter;

    public SearchPresenter(Context context, SearchView view) {
        super(context, view,true);

    }

    @Override
    public void onStart2() {
        view.getListView().setOnItemClickListener(this);
        // Reads the same "search" key that AddFriendPresenter.initDialog writes.
        keyword = intent.getStringExtra("search");


        adapter = new FriendSearchAdapter(context, this);
        view.getListView().setAdapter(adapter);
    }

    public void toggleFollow(final int position) {
        clickedPosition = position;
        final String userId = ((FriendBean) adapter.getFriends().get(position)).getUserId();
        // A row whose isFollow is "1" gets the unfollow request. Any other value, null included,
        // gets the follow request. Either request is posted one second after the progress dialog
        // appears.
        if ("1".equals(((FriendBean) adapter.getFriends().get(position)).getIsFollow())) {
            showDialog("关注取消中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralremoveUserFollow(
                            AppConfig.UserSession.getUserId(), userId,
                            messageHandler);
                }
            }, 1000);
        } else {

            showDialog("关注中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralfollowUser(
                            AppConfig.UserSession.getUserId(),
                            userId,
                            messageHandler
                    );
                }
            }, 1000);
        }


    }


    @Override
    @SuppressWarnings("unchecked")
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 401:

                if (msg.obj == null) {
                    // On a null reply the list is emptied and the empty-state view is shown with
                    // its network type.
                    adapter.setFriends(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                final BaseBean<FriendArray> friendArray = (BaseBean<FriendArray>) msg.obj;
                // On code "200" the empty view is hidden and the list is replaced by the returned
                // array. Otherwise the server message is shown both as a toast and on the empty
                // view.
                if ("200".equals(friendArray.getCode())) {
                    view.getNullDataView().hide();
                    adapter.setFriends(friendArray.getData().getArray());
                } else {
                    showToast(friendArray.getMessage());
                    view.getNullDataView().setMessage(friendArray.getMessage()).show();
                }
                break;

            case 400:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT jsonStatusApiResEntity = (BaseBeanNoT) msg.obj;
                // A successful case 400 marks the saved row "0", and a successful case 402 marks
                // it "1". notifyDataSetChanged then redraws the row.
                if ("200".equals(jsonStatusApiResEntity.getCode())) {
                    ((FriendBean) adapter.getFriends().get(clickedPosition)).setIsFollow("0");
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(jsonStatusApiResEntity.getMessage());
                }

                break;
            case 402:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT btn = (BaseBeanNoT) msg.obj;
                if ("200".equals(btn.getCode())) {
                    ((FriendBean) adapter.getFriends().get(clickedPosition)).setIsFollow("1");
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(btn.getMessage());
                }
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log("点击" + position);
        // The size check skips positions past the end of the friend list.
        if (adapter != null && adapter.getFriends().size() > position) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", ((FriendBean) adapter.getFriends().get(position)).getUserId());
            jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Sends the search with the keyword read in onStart2 and the session's user id.
        netManager.appintegralsearchUserFollow(AppConfig.UserSession.getUserId(), keyword, messageHandler);
    }
}
