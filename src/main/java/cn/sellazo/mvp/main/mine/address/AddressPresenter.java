/*
 * Drives the address list. onStart2 reads the addresstype extra, attaches an AddressAdapter and an
 * item-click listener to the view's list, and shows a loading dialog, while initExtras requests
 * the list for the current user. Replies arrive in processMessage keyed by msg.what: 264 fills the
 * adapter or shows an empty state, and 265 (delete) and 274 (set default) both re-request the list
 * on code "200". The adapter calls setDefaultAddress, startAddAddress and confirmDelete with row
 * positions, and pendingPosition carries the chosen row from setDefaultAddress to the 274 reply.
 */
package cn.sellazo.mvp.main.mine.address;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.mvp.main.mine.address.adapter.AddressAdapter;
import cn.sellazo.mvp.main.mine.address.add.AddAddressActivity;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBeanData;

import java.io.Serializable;

public class AddressPresenter extends BasePresenter<AddressView> implements
    AdapterView.OnItemClickListener {

  private AddressAdapter adapter;

  /**
   * Row index saved by setDefaultAddress and read when reply 274 arrives, so the item posted is
   * the one that was set.
   */
  private int pendingPosition = 0;
  
  /**
   * Taken from the addresstype extra, 0 when absent; only value 1 makes a tap pick an address and
   * close the screen.
   */
  private int addressType = 0;

  public AddressPresenter(Context context, AddressView view) {
    super(context, view);
  }

  @Override
  public void onStart2() {
    addressType = intent.getIntExtra("addresstype", 0);
    adapter = new AddressAdapter(context, this);
    view.getListView().setAdapter(adapter);
    view.getListView().setOnItemClickListener(this);
    showDialog("数据加载中...");
  }

  @Override
  public void initExtras() {
    super.initExtras();
    // Requests the list once the extras are read; the reply comes back through messageHandler and
    // is handled in the address-list case.
    netManager.addressList(AppConfig.UserSession.getUserId(), messageHandler);
  }

  @Override
  protected void processMessage(Message msg) {
    switch (msg.what) {
      case 264:// 地址列表
        BaseBean addressJson;
        // A null payload is treated as a network failure: the empty view switches to its NET type
        // and the list is cleared.
        if (msg.obj == null) {
          view.getNullDataView().setType(NullDataView.TYPE.NET).show();
          adapter.setItems(null);
          return;
        }
        addressJson = (BaseBean) msg.obj;
        // Code "200" hides the empty view and shows the returned array. "402" shows the ADDRESS
        // empty type, and any other code shows the server message. Each non-200 branch clears the
        // adapter so old rows do not stay visible.
        if (addressJson.getCode().equals("200")) {
          view.getNullDataView().hide();
          AddressShopBeanData data = (AddressShopBeanData) addressJson.getData();
          adapter.setItems(data.getArray());
        } else if ("402".equals(addressJson.getCode())) {
          view.getNullDataView().setType(NullDataView.TYPE.ADDRESS).show();
          adapter.setItems(null);
        } else {
          view.getNullDataView()
              .setMessage(addressJson.getMessage()).show();
          adapter.setItems(null);
        }
        break;
      case 265:// 删除
        BaseBeanNoT delJson;
        if (msg.obj == null) {
          showToast("网络异常");
          return;
        } else {
          delJson = (BaseBeanNoT) msg.obj;
        }
        // A successful delete reloads the whole list rather than removing the row locally, so
        // positions match the server again.
        if (delJson.getCode().equals("200")) {
          netManager.addressList(AppConfig.UserSession.getUserId(), messageHandler);
        } else {
          showToast(delJson.getMessage());
        }
        break;
      case 274:// 默认
        BaseBeanNoT defaultJson;
        if (msg.obj == null) {
          showToast("网络异常");
          return;
        } else {
          defaultJson = (BaseBeanNoT) msg.obj;
        }
        if (defaultJson.getCode().equals("200")) {
          // Reads the row chosen in setDefaultAddress from the current items before the reload
          // reply replaces them, and posts it on RxBus.
          RxBus.getInstance().post(adapter.getItems().get(pendingPosition));
          netManager.addressList(AppConfig.UserSession.getUserId(), messageHandler);
        } else {
          showToast(defaultJson.getMessage());
        }
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Only in pick mode (addresstype 1) does a tap post the tapped address on RxBus and close the
    // screen; in any other mode taps do nothing here.
    if (addressType == 1) {
      AddressShopBean addr = (AddressShopBean) parent.getItemAtPosition(position);
      RxBus.getInstance().post(addr);
      AppManager.getInstance().finishCurrent();
    }
  }

  /**
   * @param flag
   *          5添加 6修改
   */
  public void startAddAddress(int flag, int position) {
    Bundle bundle = new Bundle();
    bundle.putInt("flag", flag);
    // Any position other than -1 must be a valid index into the adapter items; for example,
    // editing row 2 sends items.get(2) as the data extra.
    if (position != -1) {
      bundle.putSerializable("data", (Serializable) adapter.getItems().get(position));
    }
    jumpTo(AddAddressActivity.class, bundle, AnimaType.LEFT);
  }

  /**
   * Saves the position for the 274 reply, shows a progress dialog and sends the item's id; the
   * adapter only calls this for rows not already marked default.
   */
  public void setDefaultAddress(int position) {
    this.pendingPosition = position;
    showDialog("设置默认中...");
    AddressShopBean address = adapter.getItems().get(position);
    netManager.setDefaultAddress(address.getId(), messageHandler);
  }

  /**
   * Nothing is deleted until the user confirms, and cancel does nothing. On confirm, the item at
   * position is looked up at that moment and its id is sent; the reply is handled in the delete
   * case.
   */
  public void confirmDelete(final int position) {
    ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认删除?", new DialogCallback() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {
        showDialog("删除中...");
        AddressShopBean address = adapter.getItems().get(position);
        netManager.deleteAddress(address.getId(), messageHandler);
      }
    });
  }

}
