/*
 * Holds one saved address. It reaches AddAddressPresenter through the data intent extra, and the
 * presenter prefills the form from it.
 */
package cn.sellazo.mvp.main.mine.address.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 收货地址
 */
public class AddressShopBean extends SerModel {

    /**
     * Sent back as the record id when the form updates this address.
     */
    private String id;
    private String receiver;
    private String phone;
    private String province;
    /**
     * provinceId, cityId and countyId are copied in that order into the presenter's areaIds, and
     * the three names into areaNames.
     */
    private String provinceId;
    private String city;
    private String cityId;
    private String county;
    private String countyId;
    private String addr;
    /**
     * AddAddressPresenter treats "1" as the default address and any other value, including null,
     * as not default.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getAddr() {
        return addr;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
