/*
 * Every public method feeds one private helper, post, through the shared params map. Each method
 * clears the map, puts its arguments under fixed form keys, and gives post an endpoint key plus
 * the Type to parse into. post resolves the URL with ApiFactory, sends it through HttpManager's
 * client, logs the exchange and parses the reply with GsonUtils.fromJson2. The map is one field
 * reused by every method, so the clear, fill and post order keeps one request's fields out of the
 * next.
 */
package cn.sellazo.framework.engine.impl;

import cn.sellazo.framework.base.model.BannerItem;
import cn.sellazo.framework.base.model.DataBean;
import cn.sellazo.framework.base.model.DataBeanNoT;
import cn.sellazo.framework.base.model.DataBeanStr;
import cn.sellazo.framework.base.model.DataListBean;
import cn.sellazo.framework.base.model.EvaluationResultBean;
import cn.sellazo.mvp.main.model.VersionBean;
import cn.sellazo.mvp.user.login.model.LoginBean;
import cn.sellazo.mvp.user.login.model.WxInfoJson;
import cn.sellazo.mvp.user.login.model.getCodeData;
import cn.sellazo.framework.engine.BaseAppEngine;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.json.GenericTypeUtils;
import cn.sellazo.framework.utils.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Each method posts its arguments as form fields to the "sbase" endpoint of the same name and
 * parses the reply into the older envelopes (DataBean, DataBeanNoT, DataBeanStr, DataListBean).
 * A parse failure leaves the result null, so callers must check for null.
 */
public class BaseAppEngineImpl implements BaseAppEngine {

    /** Shared by every method; calls run one at a time on AppNetManager's executor. */
    private HashMap<String, String> params = new HashMap<String, String>();

    /**
     * Sends whatever params holds at the moment of the call. The key is used twice: as the
     * endpoint name for ApiFactory and as the log label. Only the parse is inside the try block,
     * so an exception while building the path or posting reaches the caller.
     */
    private <T> T post(String key, Type type) {
        String path = ApiFactory.getAPI("sbase", key);
        // HashMap accepts null values, so a null argument is stored without error; HttpManager's
        // post decides what is sent for it.
        String json = HttpManager.getClient().post(path, params);
        // HashMap does not keep insertion order, so the logged fields may appear in a different
        // order than they were put.
        LogUtils.log("   " + key + "=====" + json + " ==接口==" + path + "===" + params.toString());
        try {
            // For the generic envelopes the caller passes a parameterized Type, for example
            // DataBean<LoginBean>, so the data field is built as LoginBean. A plain Class is used
            // where there is no type argument.
            return GsonUtils.fromJson2(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DataBean<getCodeData> getCode(final String phone, final String type, String sign) {
        // Clearing first drops the previous call's fields. After login, the map still holds
        // username, password, token and sign, and without this line all four would be posted with
        // getCode as well.
        params.clear();
        params.put("phone", phone);
        params.put("type", type);
        params.put("sign", sign);
        return post("getCode", GenericTypeUtils.newParameterizedType(DataBean.class, getCodeData.class));
    }

    @Override
    public DataBean<VersionBean> appToUpdate() {
        params.clear();
        // Nothing is put after the clear, so this request carries an empty form.
        return post("appToUpdate", GenericTypeUtils.newParameterizedType(DataBean.class, VersionBean.class));
    }

    @Override
    public DataBean<LoginBean> app3login(String username, String password, String token, String openId, String userInfo, String sign) {
        params.clear();
        params.put("username", username);
        params.put("password", password);
        params.put("token", token);
        params.put("openId", openId);
        params.put("userInfo", userInfo);
        params.put("sign", sign);
        // Sends the same fields as login plus openId and userInfo; data parses as LoginBean, as it
        // does for login.
        return post("app3login", GenericTypeUtils.newParameterizedType(DataBean.class, LoginBean.class));
    }

    @Override
    public DataBean<LoginBean> login(String username, String password, String token, String sign) {
        params.clear();
        params.put("username", username);
        params.put("password", password);
        params.put("token", token);
        params.put("sign", sign);
        return post("login", GenericTypeUtils.newParameterizedType(DataBean.class, LoginBean.class));
    }

    @Override
    public DataBean<LoginBean> adduserinfo(String uid, String name, String gender , String birthdays, String height, String weight, String PhoneFormat, String sign) {
        params.clear();
        params.put("uid", uid);
        params.put("name", name);
        params.put("gender", gender);
        params.put("birthdays", birthdays);
        params.put("height", height);
        params.put("weight", weight);
        // Keys are case-sensitive and are sent exactly as written. This one is PhoneFormat with a
        // capital P, while delUser uses phoneFormat.
        params.put("PhoneFormat", PhoneFormat);
        params.put("sign", sign);
        return post("adduserinfo", GenericTypeUtils.newParameterizedType(DataBean.class, LoginBean.class));
    }

    @Override
    public DataBean<LoginBean> updateuserinfo(String uid, String name, String gender , String birthdays, String height, String weight, String PhoneFormat, String userInfo, String headImg, String sign) {
        params.clear();
        params.put("uid", uid);
        params.put("name", name);
        params.put("gender", gender);
        params.put("birthdays", birthdays);
        params.put("height", height);
        params.put("weight", weight);
        params.put("PhoneFormat", PhoneFormat);
        params.put("userInfo", userInfo);
        params.put("headImg", headImg);
        params.put("sign", sign);
        // Sends adduserinfo's seven profile fields plus userInfo and headImg before sign, and
        // parses data the same way, as LoginBean.
        return post("updateuserinfo", GenericTypeUtils.newParameterizedType(DataBean.class, LoginBean.class));
    }

    @Override
    public void testRsa(String encrypt, String sign) {
        params.clear();
        params.put("encrypt", encrypt);
        params.put("sign", sign);
        // The reply is parsed as String and not returned, so the caller gets no result from this
        // method, whether the call worked or not.
        post("testRsa", String.class);
    }

    @Override
    public DataBeanNoT addDevice(String uId, String device, String deviceName, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("device", device);
        params.put("deviceName", deviceName);
        params.put("sign", sign);
        // An envelope without data: the reply keeps only code and message.
        return post("addDevice", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT delDevice(String uId, String device, String Sign, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("device", device);
        // Sign and sign are different HashMap keys, so both values are posted as two separate
        // fields, even when they are equal.
        params.put("Sign", Sign);
        params.put("sign", sign);
        return post("delDevice", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT addTUserBinding(String uId, String bindingType, String openId, String userInfo, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("bindingType", bindingType);
        params.put("openId", openId);
        params.put("userInfo", userInfo);
        params.put("sign", sign);
        return post("addTUserBinding", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT delTUserBinding(String uId, String bindingType, String openId, String userInfo, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("bindingType", bindingType);
        params.put("openId", openId);
        params.put("userInfo", userInfo);
        params.put("sign", sign);
        return post("delTUserBinding", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT addTUserFeedback(String uId, String content, String contact, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("content", content);
        params.put("contact", contact);
        params.put("sign", sign);
        return post("addTUserFeedback", DataBeanNoT.class);
    }

    @Override
    public DataBeanStr addData(String uId, String bodyAge, String Index, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("bodyAge", bodyAge);
        // Index is capitalised here, as in delData, while historydata uses lowercase index; the
        // two spellings are separate form keys.
        params.put("Index", Index);
        params.put("sign", sign);
        // The reply's data stays a plain string in DataBeanStr and is not parsed into an object.
        return post("addData", DataBeanStr.class);
    }

    @Override
    public DataBeanNoT delData(String uId, String dataId, String Index, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("dataId", dataId);
        params.put("Index", Index);
        params.put("sign", sign);
        return post("delData", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT delUser(String uId, String passwd, String phoneFormat, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("passwd", passwd);
        params.put("phoneFormat", phoneFormat);
        params.put("sign", sign);
        return post("delUser", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT updateisCollection(String uId, String dataId, String isCollection, String userInfo, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("dataId", dataId);
        params.put("isCollection", isCollection);
        params.put("userInfo", userInfo);
        params.put("sign", sign);
        return post("updateisCollection", DataBeanNoT.class);
    }

    @Override
    public DataBeanNoT updateisLike(String uId, String dataId, String isCollection, String userInfo, String sign) {
        params.clear();
        params.put("uId", uId);
        params.put("dataId", dataId);
        params.put("isCollection", isCollection);
        params.put("userInfo", userInfo);
        params.put("sign", sign);
        return post("updateisLike", DataBeanNoT.class);
    }

    @Override
    public WxInfoJson getWxInfo(String appId, String code) {
        params.clear();
        params.put("appId", appId);
        params.put("code", code);
        // WxInfoJson is parsed directly rather than inside one of the envelopes, so this reply has
        // no code field to check.
        return post("getWxInfo", WxInfoJson.class);
    }

    @Override
    public DataListBean<BannerItem> queryPicture(String useId,String type,String token) {
        params.clear();
        params.put("useId", useId);
        params.put("type", type);
        params.put("token", token);
        // Each list element is built as a BannerItem, which holds only imageURL.
        return post("queryPicture", GenericTypeUtils.newParameterizedType(DataListBean.class, BannerItem.class));
    }

    @Override
    public DataListBean<EvaluationResultBean> getData(String uId, String count, String outpatientNo, String sign, String token, String userInfo) {
        params.clear();
        params.put("uId", uId);
        params.put("count", count);
        params.put("outpatientNo", outpatientNo);
        params.put("sign", sign);
        params.put("token", token);
        params.put("userInfo", userInfo);
        // getData and historydata parse the same DataListBean<EvaluationResultBean>. getData sends
        // outpatientNo and sign where historydata sends index and recommend.
        return post("getData", GenericTypeUtils.newParameterizedType(DataListBean.class, EvaluationResultBean.class));
    }

    @Override
    public DataListBean<EvaluationResultBean> historydata(String uId, String index, String count, String token, String recommend, String userInfo) {
        params.clear();
        params.put("uId", uId);
        params.put("index", index);
        params.put("count", count);
        params.put("token", token);
        params.put("recommend", recommend);
        params.put("userInfo", userInfo);
        return post("historydata", GenericTypeUtils.newParameterizedType(DataListBean.class, EvaluationResultBean.class));
    }
}
