/*
 * Fills and submits the delivery address form. onStart2 prefills the fields and the area text when
 * the screen starts with flag 6 and an AddressShopBean. chooseArea and the dialog listener walk
 * through province, city and county by requesting the children of each pick. save validates the
 * form and then sends an add or an update request. The chosen ids and names live in two three-slot
 * arrays indexed by areaLevel, and processMessage routes the replies: area lists open a picker
 * dialog, and save results with code "200" close the screen.
 */
package cn.sellazo.mvp.main.mine.address.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.widget.address.model.AreaShopBeanData;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;

import java.util.List;

/**
 * 新增(flag 5)或修改(flag 6, data=AddressShopBean)收货地址。
 * 省/市/区由 getAreaByParent 逐级选择（顶级的 parentID 为 "0"），保存后关闭页面，地址列表在恢复时重新加载。
 */
public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    /** 正在修改的地址，新增时为null **/
    private AddressShopBean address;
    /** 选中的省、市、区：编号与名称，下标0省 1市 2区 **/
    private String[] areaIds = new String[3];
    /**
     * Kept in step with areaIds. showArea shows a null slot as nothing, and a null city or county
     * id is sent as an empty string.
     */
    private String[] areaNames = new String[3];
    /** 正在选择的级别 0省 1市 2区 **/
    private int areaLevel = 0;

    public AddAddressPresenter(Context context, AddAddressView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Any flag other than 6, or a missing data extra, leaves address null, so save takes the
        // add path. The flag counts as 5 when absent.
        if (intent.getIntExtra("flag", 5) == 6 && intent.getSerializableExtra("data") != null) {
            address = (AddressShopBean) intent.getSerializableExtra("data");
            view.getReceiverEdit().setText(address.getReceiver());
            view.getPhoneEdit().setText(address.getPhone());
            view.getAddrEdit().setText(address.getAddr());
            view.getDefaultCheck().setChecked("1".equals(address.getIsDefault()));
            // Copying the stored ids and names lets save send them unchanged if the user never
            // reopens the picker. areaLevel stays 0, so a later chooseArea starts again from
            // provinces.
            areaIds = new String[]{address.getProvinceId(), address.getCityId(), address.getCountyId()};
            areaNames = new String[]{address.getProvince(), address.getCity(), address.getCounty()};
            showArea();
        }
    }

    /** 从省开始选择地区 **/
    public void chooseArea() {
        // Resetting to 0 makes the next area reply open the province list, even after a partial
        // selection. The old slots are only overwritten once the user picks an entry in the
        // dialog.
        areaLevel = 0;
        showDialog("加载中...");
        // Parent id "0" asks for the top-level provinces. The reply comes back through
        // messageHandler into processMessage.
        netManager.getAreaByParent("0", messageHandler);
    }

    /**
     * Checks run in form order and stop at the first failure with a single toast: receiver, phone
     * format, a chosen province, then the detail address. Only the province id is required, so a
     * selection that ends at city sends an empty county id.
     */
    public void save() {
        String receiver = view.getReceiverEdit().getText().toString().trim();
        String phone = view.getPhoneEdit().getText().toString().trim();
        String addr = view.getAddrEdit().getText().toString().trim();
        // The checkbox is sent as "1" or "0", the same values onStart2 reads from isDefault.
        String isDefault = view.getDefaultCheck().isChecked() ? "1" : "0";
        if (StringUtils.isEmpty(receiver)) {
            showToast("请输入收货人");
        } else if (!StringUtils.isValidPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (StringUtils.isEmpty(areaIds[0])) {
            showToast("请选择所在地区");
        } else if (StringUtils.isEmpty(addr)) {
            showToast("请输入详细地址");
        } else if (address == null) {
            showDialog("保存中...");
            // Both requests pass an empty string in the argument after addr and reply through
            // messageHandler into processMessage.
            netManager.addAddress(AppConfig.UserSession.getUserId(), areaIds[0], nullToEmpty(areaIds[1]),
                    nullToEmpty(areaIds[2]), phone, receiver, isDefault, addr, "", messageHandler);
        } else {
            showDialog("保存中...");
            netManager.updateAddress(AppConfig.UserSession.getUserId(), address.getId(), areaIds[0],
                    nullToEmpty(areaIds[1]), nullToEmpty(areaIds[2]), phone, receiver, isDefault, addr, "", messageHandler);
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 272://下级地区
                // A null obj is reported as a network error and nothing else changes, so areaLevel
                // keeps the level that was being requested.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean bean = (BaseBean) msg.obj;
                AreaShopBeanData data = (AreaShopBeanData) bean.getData();
                // Only a "200" code with a non-empty list opens the picker for the current
                // areaLevel.
                if ("200".equals(bean.getCode()) && data != null && data.getArray() != null && !data.getArray().isEmpty()) {
                    showAreaDialog(data.getArray());
                } else if (areaLevel > 0) {
                    // 没有下一级：选到上一级为止
                    showArea();
                } else {
                    // At province level an empty or failed reply has no earlier level to fall back
                    // to. The server message is shown, or a default text when that message is
                    // empty.
                    showToast(StringUtils.isEmpty(bean.getMessage()) ? "暂无地区数据" : bean.getMessage());
                }
                break;
            // Add and update replies share one handler. On success the current activity finishes;
            // otherwise the server message is shown and the form stays open.
            case 273://添加
            case 275://修改
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT result = (BaseBeanNoT) msg.obj;
                if ("200".equals(result.getCode())) {
                    showToast("保存成功");
                    AppManager.getInstance().finishCurrentActivity();
                } else {
                    showToast(result.getMessage());
                }
                break;
        }
    }

    /**
     * Lists the names in server order. The final list is captured by the click listener, so the
     * tapped index maps back to its id.
     */
    private void showAreaDialog(final List<AreaShopBeanData.Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(areaLevel == 0 ? "选择省份" : areaLevel == 1 ? "选择城市" : "选择区县")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the pick at the current level and nulls every deeper slot. For
                        // example, choosing a new province at level 0 clears city and county at
                        // indexes 1 and 2.
                        areaIds[areaLevel] = areas.get(which).getId();
                        areaNames[areaLevel] = areas.get(which).getName();
                        for (int i = areaLevel + 1; i < 3; i++) {
                            areaIds[i] = null;
                            areaNames[i] = null;
                        }
                        showArea();
                        // Below county level, areaLevel advances before the request so the next
                        // dialog fills the next slot. After a province pick, areaLevel becomes 1
                        // and areaIds[0] is sent as the parent; at level 2 the walk ends.
                        if (areaLevel < 2) {
                            areaLevel++;
                            showDialog("加载中...");
                            netManager.getAreaByParent(areaIds[areaLevel - 1], messageHandler);
                        } else {
                            showArea();
                        }
                    }
                }).show();
    }

    /**
     * Joins the three names with no separator. A selection that stops at city shows just the
     * province and city names run together.
     */
    private void showArea() {
        view.getAreaText().setText(nullToEmpty(areaNames[0]) + nullToEmpty(areaNames[1]) + nullToEmpty(areaNames[2]));
    }

    /**
     * Used both for display and for the optional city and county ids in requests.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
