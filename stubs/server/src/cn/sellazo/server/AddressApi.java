/* Local stand-in for the app's backend server: the delivery addresses every order screen uses, written
 * from ShopAppEngineImpl's calls (addressList, getDefaultAddress, addAddress, updateAddress, deleteAddress,
 * setDefaultAddress), the areas of the address form (getAreaByParent: provinces under "0", then their
 * cities and counties, from the seed's areas) and the warehouse that ships to a province (appgetWarehouseNo,
 * from the seed's warehouses: the first one that lists the province, else the first one). */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class AddressApi {

    private AddressApi() {
    }

    static void register(StubServer s) {
        s.user("addressList", AddressApi::list);
        s.user("getDefaultAddress", AddressApi::defaultAddress);
        s.user("addAddress", c -> save(c, new Store.Address()));
        s.user("updateAddress", c -> save(c, mine(c)));
        s.user("deleteAddress", AddressApi::delete);
        s.user("setDefaultAddress", c -> makeDefault(c.store, mine(c)));
        s.open("getAreaByParent", AddressApi::areas);
        s.user("appgetWarehouseNo", AddressApi::warehouse);
    }

    /** proviceId (sic, as the app sends it), products -> warehouseNoBean. */
    static Object warehouse(Call c) {
        String province = c.require("proviceId", "省份");
        c.require("products", "商品");
        JsonObject first = null;
        for (JsonElement e : c.store.seed.getAsJsonArray("warehouses")) {
            JsonObject w = e.getAsJsonObject();
            first = first == null ? w : first;
            for (JsonElement p : w.getAsJsonArray("provinces")) {
                if (p.getAsString().equals(province)) {
                    return map("warehouseNo", w.get("warehouseNo").getAsString());
                }
            }
        }
        return map("warehouseNo", first.get("warehouseNo").getAsString());
    }

    /** The account's addresses, the default first; 402 when it has none (AddressPresenter's empty view). */
    private static Object list(Call c) {
        if (c.store.addressesOf(c.user.userId).isEmpty()) {
            throw new ApiError("402", "暂无收货地址");
        }
        return array(c.store.addressesOf(c.user.userId));
    }

    /** The default address, or a 402 reply when the account has none (the order screens then ask for one). */
    private static Object defaultAddress(Call c) {
        List<Store.Address> list = c.store.addressesOf(c.user.userId);
        if (list.isEmpty() || !"1".equals(list.get(0).isDefault)) {
            throw new ApiError("402", "请添加收货地址");
        }
        return list.get(0);
    }

    /** The address of the id, which must be the logged-in account's. */
    private static Store.Address mine(Call c) {
        Store.Address a = c.store.addresses.get(c.require("id", "地址"));
        if (a == null || !a.userId.equals(c.user.userId)) {
            throw new ApiError("400", "地址不存在");
        }
        return a;
    }

    private static Object save(Call c, Store.Address a) {
        c.own("userId");
        a.receiver = c.require("receiver", "收货人");
        a.phone = c.require("phone", "手机号码");
        a.addr = c.require("addr", "详细地址");
        a.provinceId = c.require("provinceId", "省份");
        a.cityId = c.require("cityId", "城市");
        a.countyId = c.require("countyId", "区县");
        a.province = areaName(c.store, "0", a.provinceId);
        a.city = areaName(c.store, a.provinceId, a.cityId);
        a.county = areaName(c.store, a.cityId, a.countyId);
        a.postCode = c.has("postCode") ? c.param("postCode") : "";
        if (a.id == null) {
            c.store.addAddress(c.user.userId, a);
        }
        if ("1".equals(c.param("isDefault"))) {
            makeDefault(c.store, a);
        }
        c.message = "保存成功";
        return null;
    }

    private static Object delete(Call c) {
        Store.Address a = mine(c);
        c.store.addresses.remove(a.id);
        List<Store.Address> rest = c.store.addressesOf(c.user.userId);
        if ("1".equals(a.isDefault) && !rest.isEmpty()) {
            makeDefault(c.store, rest.get(0));
        }
        c.message = "删除成功";
        return null;
    }

    private static Object makeDefault(Store store, Store.Address a) {
        for (Store.Address other : store.addressesOf(a.userId)) {
            other.isDefault = other == a ? "1" : "0";
        }
        return null;
    }

    /** The areas under a parent id ("0" for the provinces). */
    private static Object areas(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("parentId").getAsString().equals(c.require("parentID", "上级地区"))) {
                list.add(map("id", area.get("id").getAsString(), "name", area.get("name").getAsString()));
            }
        }
        return array(list);
    }

    static String areaName(Store store, String parentId, String id) {
        for (JsonElement e : store.seed.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("id").getAsString().equals(id) && area.get("parentId").getAsString().equals(parentId)) {
                return area.get("name").getAsString();
            }
        }
        throw new ApiError("400", "地区不存在");
    }
}
