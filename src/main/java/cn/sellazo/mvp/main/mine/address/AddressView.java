/*
 * Contract the address presenter uses to reach the screen's list and empty-state widgets.
 */
package cn.sellazo.mvp.main.mine.address;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;

/**
 * 地址列表
 */
public interface AddressView extends BaseView {

  ListView getListView();

  NullDataView getNullDataView();

}
