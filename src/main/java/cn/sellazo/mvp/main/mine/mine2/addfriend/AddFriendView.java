/*
 * Lets AddFriendPresenter read and clear the activity's search box.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend;

import android.widget.EditText;

import cn.sellazo.framework.base.BaseView;

public interface AddFriendView extends BaseView {

    public EditText getSearchEditText();
}
