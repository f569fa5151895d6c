/*
 * Holds the list of FriendBean entries returned in the followed-users reply; FriendPresenter reads
 * it through getArray.
 */
package cn.sellazo.mvp.main.mine.mine2.friend.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 我的关注列表model
 *
 */
public class FriendArray extends SerModel {
    private List<FriendBean> array;

    public List<FriendBean> getArray() {
        return array;
    }

    public void setArray(List<FriendBean> array) {
        this.array = array;
    }
}
