/*
 * Wrapper model extending SerModel that carries a list of AddressShopBean entries in its array
 * field, read and replaced whole.
 */
package cn.sellazo.mvp.main.mine.address.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class AddressShopBeanData extends SerModel {
  private List<AddressShopBean> array;

  public List<AddressShopBean> getArray() {
    return array;
  }

  public void setArray(List<AddressShopBean> array) {
    this.array = array;
  }
}
