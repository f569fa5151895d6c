/*
 * Gives SearchPresenter the result list, for its adapter and item clicks, and the empty-state view
 * it shows or hides.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend.search;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;

public interface SearchView extends BaseView {

    public ListView getListView();

    public NullDataView getNullDataView();
}
