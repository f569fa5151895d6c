/*
 * Contract the comment screen fulfils for its presenter: a message hook, the comment list, its
 * refresh/load-more container and the input box.
 */
package cn.sellazo.mvp.main.mine.community.comment;

import android.widget.EditText;
import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface CommentView extends BaseView {
    void showMessage(String msg);

    ListView getListView();

    RefreshLayout getRefreshLayout();

    EditText getInputEdit();
}
