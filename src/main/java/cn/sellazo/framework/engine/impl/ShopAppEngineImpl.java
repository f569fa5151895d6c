/*
 * Turns each backend action into one blocking call that works through the instance's shared path
 * and params fields in the same order: clear the map, look up the URL by name in the sbase group,
 * put the fields, send, log the reply with path and params, then parse it. Every call rewrites
 * those two fields, so calls on one instance have to run one after another, or one call could send
 * or log another call's fields. Phone numbers, passwords, trade passwords and the identity code go
 * through RsaEncryptor before they enter the map. Image calls go through HttpClient.upload instead
 * of post. Whether an exception from the transport reaches the caller depends on whether the send
 * sits inside that method's try block.
 */
package cn.sellazo.framework.engine.impl;

import cn.sellazo.framework.http.HttpClient;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.engine.ShopAppEngine;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.json.GenericTypeUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.rsa.RsaEncryptor;
import cn.sellazo.framework.widget.address.model.AreaShopBeanData;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.model.ShareEvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBeanArray;
import cn.sellazo.mvp.main.healthv2.model.EvaluatIntoBean;
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.model.RecordArray;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.model.GetRecordArray;
import cn.sellazo.mvp.main.healthv3.wabao.model.ProductArray;
import cn.sellazo.mvp.main.healthv3.wabao.model.WaBaoRecordArray;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBeanData;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.model.AuthenticationBean;
import cn.sellazo.mvp.main.mine.mine2.model.GetPhoneByRecidBean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.warehouseNoBean;
import cn.sellazo.mvp.main.model.BalanceBean;
import cn.sellazo.mvp.main.model.NofifyArray;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.main.msg.model.MsgArray;
import cn.sellazo.mvp.main.msg.model.NewMsgArray;
import cn.sellazo.mvp.main.msg.msgdetils.model.SystemMsgDetilsArray;
import cn.sellazo.mvp.main.msg.msgdetils.model.TransMsgDetilsArray;
import cn.sellazo.mvp.main.shop.car.model.CarData;
import cn.sellazo.mvp.main.shop.createorder.model.CreateOrderBean;
import cn.sellazo.mvp.main.shop.createorder.model.FreightValueBean;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.model.QueryProductListData;
import cn.sellazo.mvp.main.shop.model.RecommendArray;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderArray;
import cn.sellazo.mvp.main.shop.productdetail.fragment.detail.model.queryAppPictureDetailBean;
import cn.sellazo.mvp.main.shop.productdetail.model.CarNumBean;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model.LogArray;
import cn.sellazo.mvp.main.shop.rent.rentdetail.progress.model.ProgressBean;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import java.io.File;
import java.util.HashMap;

/**
 * Each method builds form fields for one "sbase" endpoint, sends them through the HttpClient from
 * HttpManager.getClient() and parses the reply into BaseBean or BaseBeanNoT. A parse failure leaves the result
 * null, so callers must check for null.
 */
public class ShopAppEngineImpl implements ShopAppEngine {

    /**
     * URL of the current request. Each method sets it from ApiFactory.getAPI just before sending
     * and reads it again in the log line. It means nothing between calls and is never read before
     * the same method sets it.
     */
    private String path = null;
    /**
     * One form map reused by every request. Every method except appqueryNewMsgList clears it
     * first, so keys from an earlier call are never posted again. It is a HashMap, so the order in
     * the logged params.toString() is hash order, not the order of the put calls. Null arguments
     * go into the map as null values, and HttpClient decides how to encode them.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    /**
     * Cancels an order, posting orderNo, userId and userName. The post runs before the try block,
     * so an exception from the HTTP client reaches the caller. Only the log line and the parse are
     * guarded here. The reply is parsed with fromJson2, while the address calls that follow use
     * fromJson3.
     */
    @Override
    public BaseBeanNoT cancelOrder(String orderNo, String userID, String userName) {
        BaseBeanNoT baseBean = null;
        // Clearing is needed because the map is shared. Without it, a key left by the previous
        // request, such as subUserId or page, would be posted to this endpoint as well.
        params.clear();
        // The URL is looked up on every call instead of being cached, so the path that gets logged
        // below always belongs to this request.
        path = ApiFactory.getAPI("sbase", "cancelOrder");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNo", orderNo);
        params.put("userId", userID);
        params.put("userName", userName);
        String str;
        // The reply is read as a string first and parsed afterwards, so the raw text can be logged
        // even when the parse fails.
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   取消订单=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 添加收货地址
     *
     * @param userID   用户userID
     * @param province 省ID
     * @param city     市ID
     * @param county   县ID
     * @param phone    手机号
     * @param receiver 姓名
     * @param addr     地址
     * @param postCode 邮政编码
     * @return
     */
    @Override
    public BaseBeanNoT addAddress(String userID, String province, String city, String county, String phone, String receiver, String isDefault, String addr, String postCode) {
        // Posts a new address. The province, city and county arguments are IDs and are sent as
        // provinceId, cityId and countyId. isDefault is forwarded exactly as the caller passes it,
        // with no check on its value. The post sits outside the try, so network errors propagate,
        // and only a failed parse turns into a null result.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "addAddress");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("provinceId", province);
        params.put("userId", userID);
        params.put("cityId", city);
        params.put("countyId", county);
        params.put("receiver", receiver);
        params.put("isDefault", isDefault);
        params.put("addr", addr);
        params.put("phone", phone);
        params.put("postCode", postCode);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   收货地址添加=====" + str + " ==接口==" + path + "===" + params.toString());
            // The address writes parse with fromJson3, not fromJson2. Keep the same helper when
            // adding a call that talks to the same group of endpoints, so replies are read the
            // same way.
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Uses the same field set as addAddress plus id, which picks the stored address to overwrite.
     * All ten fields are posted on every call, so a caller that changes only one of them still has
     * to pass the current values of the others.
     */
    @Override
    public BaseBeanNoT updateAddress(String userID, String id, String province, String city, String county, String phone, String receiver, String isDefault, String addr, String postCode) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "updateAddress");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        params.put("id", id);
        params.put("provinceId", province);
        params.put("phone", phone);
        params.put("cityId", city);
        params.put("countyId", county);
        params.put("receiver", receiver);
        params.put("isDefault", isDefault);
        params.put("addr", addr);
        params.put("postCode", postCode);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   收货地址修改=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Deletes an address by its id alone. No user id goes with the request, and the reply is
     * parsed with fromJson3 like the other address writes.
     */
    @Override
    public BaseBeanNoT deleteAddress(String id) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "deleteAddress");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("id", id);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   收货地址删除=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 重置默认收货地址
     *
     * @param id
     * @return
     */
    @Override
    public BaseBeanNoT setDefaultAddress(String id) {
        // Marks one address as the default by its id. As with deleteAddress, only id is posted,
        // and the post can throw past the try to the caller.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "setDefaultAddress");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("id", id);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   重置默认收货地址=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 点赞|点赞取消
     *
     * @param userID
     * @param isLike
     * @param informateId
     * @return
     */
    @Override
    public BaseBeanNoT changeIsLike(String userID, String isLike, String informateId) {
        // Liking and unliking are the same request. Only isLike differs, and it is forwarded
        // without any check, so the caller decides which action is taken. userId and informateId
        // name who acts and on which item.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "changeIsLike");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        params.put("isLike", isLike);
        params.put("informateId", informateId);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   咨讯信息列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 用户收藏|取消收藏
     *
     * @param userID
     * @param isCollection
     * @param informateId
     * @return
     */
    @Override
    public BaseBeanNoT changeIsCollection(String userID, String isCollection, String informateId) {
        // Collecting and uncollecting work like changeIsLike. The isCollection flag passes
        // straight through, and the same three-key form goes to its own endpoint.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "changeIsCollection");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        params.put("isCollection", isCollection);
        params.put("informateId", informateId);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   用户收藏|取消收藏=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 记录用户阅读数
     *
     * @param informateId
     * @return
     */
    @Override
    public BaseBeanNoT changeReadNum(String informateId) {
        // Posts only informateId, with no user id. Each call is a separate request, and no retry
        // or duplicate check happens on this side.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "changeReadNum");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("informateId", informateId);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   记录用户阅读数=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 发送手机验证码
     *
     * @param phone
     * @param msgType
     * @return
     */
    @Override
    public BaseBeanNoT sendSMS(String phone, String msgType) {
        // The phone goes out under mobilePhone without RsaEncryptor here, while the login and
        // password calls encrypt the same key. msgType is forwarded as given, so the caller picks
        // which kind of code is sent.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "sendSMS");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("mobilePhone", phone);
        params.put("msgType", msgType);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   发送手机验证码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询下级地址
     *
     * @param parentID
     * @return
     */
    @Override
    public BaseBean<AreaShopBeanData> getAreaByParent(String parentID) {
        // Fetches the areas directly below parentID. The key keeps the spelling parentID, with a
        // capital ID, unlike the userId keys used elsewhere. The reply is parsed into an
        // AreaShopBeanData payload.
        BaseBean<AreaShopBeanData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "getAreaByParent");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("parentID", parentID);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   查询下级地址=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AreaShopBeanData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * APP登录
     *
     * @param mobilePhone
     * @param vcode
     * @return
     */
    @Override
    public BaseBean<AppLoginBean> applogin(String mobilePhone, String vcode) {
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "applogin");
        HttpClient httpUtils = HttpManager.getClient();
        //手机号加密
        String result = null;
        // mobilePhone.getBytes() uses the platform default charset, and a null phone throws
        // NullPointerException here, before any request is sent and outside the try block. The
        // verification code is not encrypted.
        result = RsaEncryptor.encrypt(mobilePhone.getBytes());
        params.put("mobilePhone", result);
        params.put("vcode", vcode);
        String str = null;
        // The post is outside the try, so a transport exception reaches the caller instead of
        // turning into a null login result.
        str = httpUtils.post(path, params);
        try {
            // The log runs after the map is filled, so it shows the encrypted phone string, not
            // the number the user typed.
            LogUtils.log("   APP登录=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Completes the main user's profile as a multipart upload. The text fields go as form parts
     * and the file goes under headimgurl. The height argument is named heigth and is posted under
     * that same key. Upload, log and parse all sit inside the try, so any failure, network
     * included, comes back as null.
     */
    @Override
    public BaseBean<AppLoginBean> appperfectMainUser(String userId, String nickName, String sex, String heigth, String birthday, File file) {
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appperfectMainUser");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("heigth", heigth);
        params.put("birthday", birthday);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   完善用户评测基本信息（主用户）=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 完善用户评测基本信息（主用户）
     *
     * @param userId
     * @param nickName
     * @param sex
     * @param height
     * @param birthday
     * @param targetWeight
     * @param currTargetWeight
     * @param file
     * @return
     */
    @Override
    public BaseBean<AppLoginBean> appperfectMainUser2(String userId, String nickName, String sex, String height, String birthday, String targetWeight, String currTargetWeight, File file) {
        // Same request as appperfectMainUser with targetWeight and currTargetWeight added, sent to
        // the endpoint registered as appperfectMainUser2.0. The parameter here is spelled height,
        // but it is posted under the key heigth, the same key the older call uses.
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appperfectMainUser2.0");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("heigth", height);
        params.put("birthday", birthday);
        params.put("targetWeight", targetWeight);
        params.put("currTargetWeight", currTargetWeight);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   完善用户评测基本信息（主用户）=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<AppLoginBean> appaddChild(String userId, String nickName, String sex, String heigth, String birthday, File file) {
        // Creates a child profile under userId, using the same fields and headimgurl part as
        // appperfectMainUser. The reply is also read as an AppLoginBean payload, so callers get
        // the same shape back from both calls.
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appaddChild");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("heigth", heigth);
        params.put("birthday", birthday);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   添加评测子用户=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 添加评测子用户
     *
     * @param userId
     * @param nickName
     * @param sex
     * @param heigth
     * @param birthday
     * @param targetWeight
     * @param currTargetWeight
     * @param file
     * @return
     */
    @Override
    public BaseBean<AppLoginBean> appaddChild2(String userId, String nickName, String sex, String heigth, String birthday, String targetWeight, String currTargetWeight, File file) {
        // Child-profile version of appperfectMainUser2. It adds the two target-weight fields and
        // posts to appaddChild2.0. Like the other uploads, every exception is caught and returned
        // as null.
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appaddChild2.0");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("heigth", heigth);
        params.put("birthday", birthday);
        params.put("targetWeight", targetWeight);
        params.put("currTargetWeight", currTargetWeight);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   添加评测子用户=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Edits an existing child profile. id selects the child and userId the owner. Every call
     * uploads the file argument again under headimgurl, together with all the text fields.
     */
    @Override
    public BaseBean<AppLoginBean> appupdateChild(String id, String userId, String nickName, String sex, String heigth, String birthday, File file) {
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appupdateChild");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("id", id);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("heigth", heigth);
        params.put("birthday", birthday);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   更新评测子用户=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Sets one sub user's target weight, passed as a preformatted string. Here the post is inside
     * the try, so a network exception is caught and the method returns null, the same as for a
     * reply that cannot be parsed. The reply is parsed with fromJson3.
     */
    @Override
    public BaseBeanNoT appupdateTargetWeight(String subUserId, String targetWeight) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appupdateTargetWeight");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        params.put("targetWeight", targetWeight);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   修改目标体重=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Deletes a child profile by id only. The post is inside the try, so callers see null for both
     * network and parse failures, and the reply is parsed with fromJson2.
     */
    @Override
    public BaseBeanNoT appdeleteChild(String id) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appdeleteChild");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("id", id);
        String str;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   删除评测子用户信息=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Stores one body-composition reading for subUserId. All eight values are strings the caller
     * has already formatted, and this method neither converts them nor checks units or ranges. A
     * reply is parsed into EvaluatIntoBean.
     */
    @Override
    public BaseBean<EvaluatIntoBean> appaddEvaluatData(String userId, String subUserId, String mFat, String mWater, String mBone, String mMuscle, String mVisceralFat, String mCalorie, String mBmi, String mWeight) {
        BaseBean<EvaluatIntoBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appaddEvaluatData");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("subUserId", subUserId);
        params.put("mFat", mFat);
        params.put("mWater", mWater);
        params.put("mBone", mBone);
        params.put("mMuscle", mMuscle);
        params.put("mVisceralFat", mVisceralFat);
        params.put("mCalorie", mCalorie);
        params.put("mBmi", mBmi);
        params.put("mWeight", mWeight);
        String str;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   添加评测数据=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatIntoBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Pages through readings between two dates. The arguments start_date and end_date are posted
     * as startDate and endDate. page and pageSize pass through unchanged, so the first-page number
     * and the page size are whatever the caller uses.
     */
    @Override
    public BaseBean<EvaluatBeanArray> appqueryEvaluatData(String page, String pageSize, String subUserId, String start_date, String end_date) {
        BaseBean<EvaluatBeanArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatData");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("subUserId", subUserId);
        params.put("startDate", start_date);
        params.put("endDate", end_date);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   查询用户评测数据列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBeanArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Same reply type and same log label as appqueryEvaluatData, but with no date range and its
     * own endpoint. Only subUserId, page and pageSize are posted.
     */
    @Override
    public BaseBean<EvaluatBeanArray> appqueryEvaluatList(String subUserId, String page, String pageSize) {
        BaseBean<EvaluatBeanArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatList");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   查询用户评测数据列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBeanArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Queries a date range with no paging fields. The result is parsed into the same
     * EvaluatBeanArray type the paged list calls return, so all records in the range come back in
     * one reply.
     */
    @Override
    public BaseBean<EvaluatBeanArray> appqueryEvaluatTrend(String subUserId, String start_date, String end_date) {
        BaseBean<EvaluatBeanArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatTrend");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        params.put("startDate", start_date);
        params.put("endDate", end_date);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   查询历史统计数据=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBeanArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Deletes one reading by dataId within subUserId. Both keys are required by this form, and the
     * reply is parsed with fromJson3.
     */
    @Override
    public BaseBeanNoT appdeleteEvaluatData(String subUserId, String dataId) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appdeleteEvaluatData");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        params.put("dataId", dataId);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   删除评测数据=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 查询用户评测数据
     *
     * @param subUserId
     * @return
     */
    @Override
    public BaseBean<EvaluatBean> appqueryEvaluatHome(String subUserId) {
        // Posts only subUserId. Compare appqueryEvaluatInfo, which also sends a dataId, even
        // though both are read into the same EvaluatBean type.
        BaseBean<EvaluatBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatHome");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   查询用户评测数据=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询用户评测数据
     *
     * @param subUserId
     * @return
     */
    @Override
    public BaseBean<EvaluatBean> appqueryEvaluatInfo(String dataId, String subUserId) {
        // Fetches one reading, with dataId naming the record and subUserId its owner. Both keys
        // are posted, and the order of the two arguments is dataId first, then subUserId.
        BaseBean<EvaluatBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatInfo");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("subUserId", subUserId);
        params.put("dataId", dataId);
        String str = null;
        try {
            str = httpUtils.post(path, params);
            LogUtils.log("   查询用户评测数据=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Password login. The phone and the password are each encrypted on their own from getBytes
     * before entering the map, and a null for either throws before the request is made. The post
     * is outside the try.
     */
    @Override
    public BaseBean<AppLoginBean> apploginPwd(String mobilePhone, String password) {
        BaseBean<AppLoginBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "apploginPwd");
        HttpClient httpUtils = HttpManager.getClient();
        String mobilePhone1 = RsaEncryptor.encrypt(mobilePhone.getBytes());
        String password1 = RsaEncryptor.encrypt(password.getBytes());
        params.put("mobilePhone", mobilePhone1);
        params.put("password", password1);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   APP密码登录=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AppLoginBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Resets a forgotten password. The phone, the new password and its repeat are each encrypted
     * on their own, so the server receives two separate ciphertexts for the two password fields.
     * vcode stays in plain text.
     */
    @Override
    public BaseBeanNoT appfindPassword(String mobilePhone, String password, String repPassword, String vcode) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appfindPassword");
        HttpClient httpUtils = HttpManager.getClient();
        String mobile = RsaEncryptor.encrypt(mobilePhone.getBytes());
        String pwd = RsaEncryptor.encrypt(password.getBytes());
        String rePwd = RsaEncryptor.encrypt(repPassword.getBytes());
        params.put("mobilePhone", mobile);
        params.put("password", pwd);
        params.put("repPassword", rePwd);
        params.put("vcode", vcode);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   找回密码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Sets a trade password. Only the password is encrypted, and userId stays plain. This call
     * parses with fromJson3, while the other password calls parse with fromJson2.
     */
    @Override
    public BaseBeanNoT appaddUserTradePwd(String userId, String tradePwd) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appaddUserTradePwd");
        HttpClient httpUtils = HttpManager.getClient();
        String mobPwd = RsaEncryptor.encrypt(tradePwd.getBytes());
        params.put("userId", userId);
        params.put("tradePwd", mobPwd);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  添加交易密码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson3(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Takes no arguments. The map is cleared and posted empty, so the request carries no user
     * field at all. The reply is parsed into a BalanceBean payload.
     */
    @Override
    public BaseBean<BalanceBean> appgetUserInfo() {
        BaseBean<BalanceBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appgetUserInfo");
        HttpClient httpUtils = HttpManager.getClient();
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  获取银行资产=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, BalanceBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Takes the old password, the new one and its repeat, and encrypts all three. No user id or
     * phone is posted alongside them.
     */
    @Override
    public BaseBeanNoT appchangePassword(String oldPassword, String password, String repPassword) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appchangePassword");
        HttpClient httpUtils = HttpManager.getClient();
        String old = RsaEncryptor.encrypt(oldPassword.getBytes());
        String mobPwd = RsaEncryptor.encrypt(password.getBytes());
        String repPwd = RsaEncryptor.encrypt(repPassword.getBytes());
        params.put("oldPassword", old);
        params.put("password", mobPwd);
        params.put("repPassword", repPwd);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  修改密码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Changes the account phone. The new phone, the old phone and the password are encrypted,
     * while userId and vcode go as plain text. The parameter order is userId, new phone, old
     * phone, vcode, password, which differs from the order of the puts.
     */
    @Override
    public BaseBeanNoT appchangePhone(String userId, String mobilePhone, String oldPhone, String vcode, String password) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appchangePhone");
        HttpClient httpUtils = HttpManager.getClient();
        String mobPwd = RsaEncryptor.encrypt(mobilePhone.getBytes());
        String oldpass = RsaEncryptor.encrypt(oldPhone.getBytes());
        String mobilePass = RsaEncryptor.encrypt(password.getBytes());
        params.put("userId", userId);
        params.put("mobilePhone", mobPwd);
        params.put("oldPhone", oldpass);
        params.put("vcode", vcode);
        params.put("password", mobilePass);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  修改用户电话=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Posts mobilePhone without encryption, while appchangePhone encrypts the same key. userID is
     * posted as userId.
     */
    @Override
    public BaseBeanNoT appchangePhoneMsg(String mobilePhone, String userID) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appchangePhoneMsg");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("mobilePhone", mobilePhone);
        params.put("userId", userID);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  修改用户电话=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Encrypts four values, the old, new and repeated trade password and the phone. vcode stays
     * plain, and no user id is sent.
     */
    @Override
    public BaseBeanNoT appchangeTradePassword(String oldPassword, String password, String repPassword, String mobilePhone, String vcode) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appchangeTradePassword");
        HttpClient httpUtils = HttpManager.getClient();
        String old = RsaEncryptor.encrypt(oldPassword.getBytes());
        String pass = RsaEncryptor.encrypt(password.getBytes());
        String rePass = RsaEncryptor.encrypt(repPassword.getBytes());
        String mobile = RsaEncryptor.encrypt(mobilePhone.getBytes());
        params.put("oldPassword", old);
        params.put("password", pass);
        params.put("repPassword", rePass);
        params.put("mobilePhone", mobile);
        params.put("vcode", vcode);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  APP修改交易密码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * The phone and both passwords are encrypted. accountNo and vcode are posted as plain text,
     * and all five keys are required by the form.
     */
    @Override
    public BaseBeanNoT appfindTradePassword(String mobilePhone, String accountNo, String password, String repPassword, String vcode) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appfindTradePassword");
        HttpClient httpUtils = HttpManager.getClient();
        String mobile = RsaEncryptor.encrypt(mobilePhone.getBytes());
        String pass = RsaEncryptor.encrypt(password.getBytes());
        String rePass = RsaEncryptor.encrypt(repPassword.getBytes());
        params.put("mobilePhone", mobile);
        params.put("accountNo", accountNo);
        params.put("password", pass);
        params.put("repPassword", rePass);
        params.put("vcode", vcode);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  APP找回交易密码=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Uploads only the avatar. userId is the single text part and the file is the headimgurl part.
     * Everything runs inside the try, and the reply is an UpdatePicBean payload.
     */
    @Override
    public BaseBean<UpdatePicBean> appuploadHeadImg(String userId, File file) {
        BaseBean<UpdatePicBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appuploadHeadImg");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        String str = null;
        try {
            str = httpUtils.upload(path, params, "headimgurl", file);
            LogUtils.log("   上传图片=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, UpdatePicBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 配送取消订单
     *
     * @param orderNo
     * @param userID
     * @param cancelRemark
     * @param userName
     * @return
     */
    @Override
    public BaseBeanNoT appcancelOrderDelivery(String orderNo, String userID, String cancelRemark, String userName) {
        // Adds cancelRemark to the cancelOrder field set and uses its own endpoint. The post sits
        // outside the try, as it does in cancelOrder.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appcancelOrderDelivery");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNo", orderNo);
        params.put("userId", userID);
        params.put("userName", userName);
        params.put("cancelRemark", cancelRemark);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   配送取消订单=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 我的订购取消
     *
     * @param orderNo
     * @param userID
     * @param userName
     * @return
     */
    @Override
    public BaseBeanNoT appserviceOrdercancelOrder(String orderNo, String userID, String userName) {
        // Posts exactly the same three keys as cancelOrder to a different endpoint name. Which of
        // the two a caller uses decides which kind of order is cancelled.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appserviceOrdercancelOrder");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNo", orderNo);
        params.put("userId", userID);
        params.put("userName", userName);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   我的订购取消=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 消费者与体质师的确认收货
     *
     * @param userId
     * @param orderNo
     * @param userName
     * @return
     */
    @Override
    public BaseBeanNoT appconfirmReceipt(String userId, String orderNo, String userName) {
        // The user key is sent as lowercase userid here, not userId as in the other calls. Keep
        // each key exactly as written when editing, because renaming it changes the request.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appconfirmReceipt");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userid", userId);
        params.put("orderNo", orderNo);
        params.put("userName", userName);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   消费者与体质师的确认收货=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 工程模式日志抓取
     *
     * @param userId
     * @param message
     */
    @Override
    public void appsavemsg(String userId, String message) {
        // Returns nothing. The reply is only logged, so callers cannot tell success from failure,
        // while an exception from the post still propagates because the post is outside the try.
        params.clear();
        path = ApiFactory.getAPI("sbase", "appsavemsg");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        params.put("message", message);
        String str;
        str = httpUtils.post(path, params);
        try {
            // The try guards only this log call, and the line leaves out path and params, unlike
            // the other methods.
            LogUtils.log("   工程模式日志抓取=====" + str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * pageNum is posted under the key page, next to pageSize. The log label is the plain message
     * label.
     */
    @Override
    public BaseBean<MsgArray> appqueryMsgList(String pageNum, String pageSize) {
        BaseBean<MsgArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryMsgList");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   消息=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, MsgArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Unlike every other call, this one neither clears nor uses params. It sends an empty string
     * body through postString, so the map keeps whatever an earlier call left in it, and none of
     * that is sent. Nothing is logged.
     */
    @Override
    public BaseBean<NewMsgArray> appqueryNewMsgList() {
        BaseBean<NewMsgArray> baseBean = null;
        path = ApiFactory.getAPI("sbase", "newMsgList");
        HttpClient httpUtils = HttpManager.getClient();
        String postUtf8 = httpUtils.postString(path, "");
        try {
            // A parse failure prints its stack trace and returns null.
            baseBean = GsonUtils.fromJson2(postUtf8, GenericTypeUtils.newParameterizedType(BaseBean.class, NewMsgArray.class));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Fetches one page of messages of one class. The user key here is userID, with a capital ID,
     * and the endpoint name is newMsgdDetils. No log line is written.
     */
    @Override
    public BaseBean<TransMsgDetilsArray> appqueryNewMsgDetilsList(String userID, String classID, String pageNum, String pageSize) {
        BaseBean<TransMsgDetilsArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "newMsgdDetils");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userID", userID);
        params.put("classId", classID);
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        // An exception from post is not caught and reaches the caller. The catch below only
        // covers parsing.
        String postUtf8 = httpUtils.post(path, params);
        try {
            baseBean = GsonUtils.fromJson2(postUtf8, GenericTypeUtils.newParameterizedType(BaseBean.class, TransMsgDetilsArray.class));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return baseBean;
    }


    /**
     * Sends exactly the same request as appqueryNewMsgDetilsList, with the same endpoint and keys.
     * Only the parsed type differs, so classID is the one input that decides what comes back, and
     * it has to match the SystemMsgDetilsArray shape.
     */
    @Override
    public BaseBean<SystemMsgDetilsArray> appquerySysNewMsgDetilsList(String userID, String classID, String pageNum, String pageSize) {
        BaseBean<SystemMsgDetilsArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "newMsgdDetils");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userID", userID);
        params.put("classId", classID);
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        String postUtf8 = httpUtils.post(path, params);
        try {
            baseBean = GsonUtils.fromJson2(postUtf8, GenericTypeUtils.newParameterizedType(BaseBean.class, SystemMsgDetilsArray.class));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 用户注册
     *
     * @param mobilePhone
     * @param vcode
     * @param password
     * @param parentId
     * @return
     */

    @Override
    public BaseBeanNoT appregsiter(String mobilePhone, String vcode, String password, String parentId) {
        // Registers an account. The phone and password are encrypted, while vcode and parentId go
        // as plain text. A null phone or password throws before the request.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appregsiter");
        HttpClient httpUtils = HttpManager.getClient();
        String mobilePhone1 = RsaEncryptor.encrypt(mobilePhone.getBytes());
        // Only an alias. The code is posted unchanged, with no encryption.
        String vcode1 = vcode;
        String password1 = RsaEncryptor.encrypt(password.getBytes());
        params.put("mobilePhone", mobilePhone1);
        params.put("vcode", vcode1);
        params.put("password", password1);
        params.put("parentId", parentId);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   用户注册=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * Reports one share of item id. Nothing is parsed or returned, and the reply only reaches the
     * log.
     */
    @Override
    public void appcountShareNum(String id) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appcountShareNum");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("id", id);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   统计一键转发次数=====" + str + " ==接口==" + path + "===" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads a card image under the part name businessCardUrl instead of headimgurl. userId is
     * put before the client is fetched, which changes nothing, because the map is read only in
     * upload and the log.
     */
    @Override
    public BaseBeanNoT appaddBusinessCard(String userID, File file) {
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appaddBusinessCard");
        params.put("userId", userID);
        HttpClient httpUtils = HttpManager.getClient();
        String str = null;
        try {
            str = httpUtils.upload(path, params, "businessCardUrl", file);
            LogUtils.log("   添加名片=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 按照天查询列表数据
     *
     * @param subUserId
     * @return
     */
    @Override
    public BaseBean<EvaluatBeanArray> appqueryEvaluatOneDay(String subUserId, String nowDate) {
        // Lists one day's readings. nowDate names the day, and its format is whatever the caller
        // passes. The post uses the client inline and sits outside the try.
        BaseBean<EvaluatBeanArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEvaluatOneDay");
        params.put("subUserId", subUserId);
        params.put("nowDate", nowDate);
        String str = null;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   按照天查询列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, EvaluatBeanArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<AddressShopBeanData> addressList(String userID) {
        // Lists all addresses of userID. The reply is parsed into AddressShopBeanData with
        // fromJson2, while the address writes use fromJson3.
        BaseBean<AddressShopBeanData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "addressList");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   收货地址列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AddressShopBeanData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<warehouseNoBean> appgetWarehouseNo(String proviceId, String products) {
        // Asks for warehouse information for a province and a product list. products is a string
        // the caller builds, and the key keeps the spelling proviceId, as appfreigthProductCount
        // does.
        BaseBean<warehouseNoBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appgetWarehouseNo");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("proviceId", proviceId);
        params.put("products", products);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   根据商品信息查询调取仓位信息=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, warehouseNoBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 获取用户默认收货地址
     *
     * @param userId
     * @return
     */
    @Override
    public BaseBean<AddressShopBean> getDefaultAddress(String userId) {
        // Only userId is posted. The reply is a single AddressShopBean, unlike the list that
        // addressList returns.
        BaseBean<AddressShopBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "getDefaultAddress");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   获取用户默认收货地址=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AddressShopBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询上级
     *
     * @param userId
     */
    @Override
    public BaseBean<ParentBean> appqueryShangji(String userId) {
        // Posts userId to the appqueryShangji endpoint and reads the reply as a ParentBean. The
        // client is fetched inline.
        BaseBean<ParentBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryShangji");
        params.put("userId", userId);
        String str = null;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   查询上级=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ParentBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 根据扫码获取的recid获取手机号
     *
     * @param recid
     * @return
     */
    @Override
    public BaseBean<GetPhoneByRecidBean> appgetPhoneByUserId(String recid) {
        // Posts a recid, not a user id, and reads back a GetPhoneByRecidBean. The recid value is
        // forwarded exactly as the caller passes it.
        BaseBean<GetPhoneByRecidBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appgetPhoneByUserId");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("recid", recid);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   根据扫码获取的recid获取手机号=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, GetPhoneByRecidBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<ParentBean> appbindingCoach(String userId, String phone) {
        // Sends userId and a plain-text phone. The reply is the same ParentBean type that
        // appqueryShangji returns.
        BaseBean<ParentBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appbindingCoach");
        params.put("userId", userId);
        params.put("phone", phone);
        String str = null;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   通过手机号半绑定上级=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ParentBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<RecommendArray> queryRecommend() {
        // No fields. The cleared map is posted empty, and the reply is a RecommendArray.
        BaseBean<RecommendArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "queryRecommend");
        String str;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   推荐位列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, RecommendArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 获取商品列表
     *
     * @param pageNum
     * @return
     */
    @Override
    public BaseBean<QueryProductListData> queryProductList(String pageNum, String pageSize, String userId) {
        // pageNum is posted as page. userId is included, so the list request is tied to that user.
        BaseBean<QueryProductListData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "queryProductList");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   获取产品列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, QueryProductListData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 购物车添加
     *
     * @param jsonData
     * @return
     */

    @Override
    public BaseBean<CarNumBean> saveShoppingCart(String jsonData) {
        // The whole cart change travels as one JSON string under jsonData. This method does not
        // build, parse or check it.
        BaseBean<CarNumBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "saveShoppingCart");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("jsonData", jsonData);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   购物车添加=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CarNumBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<CarNumBean> searchProductCount(String userId) {
        // Only userId is posted. The reply reuses CarNumBean, the same type saveShoppingCart
        // returns.
        BaseBean<CarNumBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "searchProductCount");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   购物车列表数量=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CarNumBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 查看商品详细
     *
     * @param productNO
     * @param userID
     * @return
     */
    @Override
    public BaseBean<ProductShopBean> queryProductsDetail(String productNO, String userID) {
        // productNO is posted under productNo, together with userId. The reply is one
        // ProductShopBean.
        BaseBean<ProductShopBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "queryProductsDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("productNo", productNO);
        params.put("userId", userID);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   查看商品详细=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ProductShopBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }
    
    /**
     * 查询商品图文详情
     *
     * @param productNO
     * @param userID
     * @return
     */
    @Override
    public BaseBean<queryAppPictureDetailBean> queryAppPictureDetail(String productNO, String userID) {
        // Sends the same two keys as queryProductsDetail but calls queryAppPictureDetail. The
        // reply type is queryAppPictureDetailBean.
        BaseBean<queryAppPictureDetailBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "queryAppPictureDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("productNo", productNO);
        params.put("userId", userID);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   查看商品图文详情和规格=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, queryAppPictureDetailBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }
    

    @Override
    public BaseBean<CarData> delShoppingCart(String jsonArray) {
        // The parameter is named jsonArray but is posted under jsonData, the same key
        // saveShoppingCart uses. The reply is a CarData, the same type as the cart list.
        BaseBean<CarData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "delShoppingCart");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("jsonData", jsonArray);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   购物车信息删除=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CarData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<CarData> updateShoppingCart(String jsonArray) {
        // Same form as delShoppingCart with a single jsonData key, sent to the update endpoint.
        // The reply is also parsed into CarData.
        BaseBean<CarData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "updateShoppingCart");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("jsonData", jsonArray);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   购物车修改=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CarData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<CarData> searchProductList(String userId) {
        // Posts userId and reads back CarData, the same type the cart edit calls return.
        BaseBean<CarData> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "searchProductList");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userId);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   购物车列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CarData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询运费接口
     *
     * @param proviceId
     * @param products
     * @param warehouseNo
     * @return
     */
    @Override
    public BaseBean<FreightValueBean> appfreigthProductCount(String proviceId, String products, String warehouseNo) {
        // province, products and warehouseNo are all strings the caller has formatted. The
        // province key is spelled proviceId, and the reply is a FreightValueBean.
        BaseBean<FreightValueBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appfreigthProductCount");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("proviceId", proviceId);
        params.put("products", products);
        params.put("warehouseNo", warehouseNo);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   查询运费接口=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, FreightValueBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    @Override
    public BaseBean<CreateOrderBean> appsaveOrderInfo(String userID, String consigneeName, String consigneePhone,
                                                      String consigneeAddress, String province, String city, String county, String freight,
                                                      String totalPrice, String payableAmount, String orderItem, String warehouseNo, String couponNo) {
        // Submits an order with thirteen string fields. Amounts such as freight, totalPrice and
        // payableAmount are sent as the caller formatted them, and no sum is checked here. The
        // province key here is province, not the provinceId used by the address calls.
        BaseBean<CreateOrderBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appsaveOrderInfo");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        params.put("consigneeName", consigneeName);
        params.put("consigneePhone", consigneePhone);
        params.put("consigneeAddress", consigneeAddress);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("freight", freight);
        params.put("totalPrice", totalPrice);
        params.put("payableAmount", payableAmount);
        params.put("orderItem", orderItem);
        params.put("warehouseNo", warehouseNo);
        params.put("couponNo", couponNo);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  消费者提交订单接口=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    @Override
    public BaseBean<OrderArray> searchOrderListByUserID(String pageNum, String pageSize, String userID, String status) {
        // status is forwarded unchanged, so the caller decides which order states are listed.
        // pageNum is posted as page.
        BaseBean<OrderArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "searchOrderListByUserID");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userID);
        params.put("status", status);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   订单列表=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, OrderArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    @Override
    public BaseBean<OrderArray> appqueryOrderDetail(String orderNo) {
        // One order number comes back as an OrderArray, the same type the order list uses.
        BaseBean<OrderArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryOrderDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNo", orderNo);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   配送订单详情=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, OrderArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<NofifyArray> appqueryNotifyInfo() {
        // No fields. The empty map is posted, and the reply is a NofifyArray.
        BaseBean<NofifyArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryNotifyInfo");
        String str = null;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   获取通知消息=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, NofifyArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 提交免费领取体脂秤
     *
     * @param userID
     * @param productNos
     * @param quantity
     * @param addressID
     * @param totalPrice
     * @param payableAmount
     * @param warehouseNo
     * @param isAddress
     * @return
     */
    @Override
    public BaseBean<CreateOrderBean> appsaveOrderTrial(String userID, String productNos, String quantity,
                                                       String addressID, String totalPrice, String payableAmount, String warehouseNo, String isAddress) {
        // The productNos argument is posted under the singular key productNo. addressID keeps its
        // capital ID, and isAddress is forwarded exactly as given.
        BaseBean<CreateOrderBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appsaveOrderTrial");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        params.put("productNo", productNos);
        params.put("quantity", quantity);
        params.put("addressID", addressID);
        params.put("totalPrice", totalPrice);
        params.put("payableAmount", payableAmount);
        params.put("warehouseNo", warehouseNo);
        params.put("isAddress", isAddress);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   提交 免费领取体脂称=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }



    @Override
    public BaseBeanNoT apprefundDepositApply(String orderNo, String companyId, String companyNO) {
        // companyId and companyNO are posted as logisticsId and logisticsNo. The reply is read
        // with fromJson2 into BaseBeanNoT.
        BaseBeanNoT baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "apprefundDepositApply");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNo", orderNo);
        params.put("logisticsId", companyId);
        params.put("logisticsNo", companyNO);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   退押金申请=====" + str + " ==接口==" + path + "===" + params.toString());
            // the typed variant is built but unused; the reply is parsed without payload
            GenericTypeUtils.newParameterizedType(BaseBean.class, OrderArray.class);
            baseBean = GsonUtils.fromJson2(str, BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<RentingBean> appqueryOrderTrialDetail(String userID) {
        // Only userId is posted. The reply is a RentingBean payload.
        BaseBean<RentingBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryOrderTrialDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   领取体脂称详情=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, RentingBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<ProgressBean> apprefundProcess(String orderNo) {
        // The order key is orderNO, with a capital NO, unlike orderNo in the other order calls.
        BaseBean<ProgressBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "apprefundProcess");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("orderNO", orderNo);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   申请退押金进度=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ProgressBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询挖宝商品
     */
    @Override
    public BaseBean<ProductArray> appqueryGoodEffectivePeriodGood() {
        // No fields. The empty map is posted, and the reply is a ProductArray.
        BaseBean<ProductArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryGoodEffectivePeriodGood");
        String str;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   查询挖宝商品=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ProductArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<ProductDetailBean> appqueryGoodEffectivePeriodGoodDetail(String periodID) {
        // periodID is posted under the key periodGoodID. The reply is a ProductDetailBean.
        BaseBean<ProductDetailBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryGoodEffectivePeriodGoodDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("periodGoodID", periodID);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   挖宝商品详情=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ProductDetailBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 个人挖宝记录
     */
    @Override
    public BaseBean<WaBaoRecordArray> appqueryOrderEffectivePeriodGoodDetail(String userID, String pageNum, String pageSize) {
        // The user key here is userID, with a capital ID. pageNum is posted as page.
        BaseBean<WaBaoRecordArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryOrderEffectivePeriodGoodDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userID", userID);
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   个人挖宝记录=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, WaBaoRecordArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 挖宝商品参与记录
     *
     * @param periodID
     * @return
     */
    @Override
    public BaseBean<RecordArray> appqueryEffectivePeriodGoodDetail(String periodID, String pageNum, String pageSize) {
        // periodID is posted as periodGoodID, the same key the detail call uses, plus page and
        // pageSize.
        BaseBean<RecordArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryEffectivePeriodGoodDetail");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("periodGoodID", periodID);
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   挖宝商品参与记录=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, RecordArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<GetRecordArray> appqueryPeriodOrderWinning(String userID, String pageNum, String pageSize) {
        // Same three keys as the personal record query, userID, page and pageSize, but posted to
        // the winning-record endpoint.
        BaseBean<GetRecordArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryPeriodOrderWinning");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userID", userID);
        params.put("page", pageNum);
        params.put("pageSize", pageSize);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   挖宝中奖纪录=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, GetRecordArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    @Override
    public BaseBean<CreateOrderBean> appOrdersavePeriodOrder(String periodID, String userID, String quantitySum, String addressID) {
        // The user key is userId here, while the record queries above use userID. quantitySum and
        // addressID are forwarded unchanged.
        BaseBean<CreateOrderBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appOrdersavePeriodOrder");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("periodGoodID", periodID);
        params.put("userId", userID);
        params.put("quantitySum", quantitySum);
        params.put("addressID", addressID);
        String str;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("   挖宝提交订单=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * 查询物流公司
     *
     * @return
     */
    @Override
    public BaseBean<LogArray> applogisticsCompanyList() {
        // No fields. The empty map is posted, and the reply is parsed into LogArray.
        BaseBean<LogArray> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "applogisticsCompanyList");
        String str;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   查询物流公司=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, LogArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;

    }

    @Override
    public BaseBean<ShareEvaluatBean> appqueryShareEvaluatList(String subUserId) {
        // Only subUserId is posted, and the client is fetched inline. The reply is a
        // ShareEvaluatBean.
        BaseBean<ShareEvaluatBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryShareEvaluatList");
        params.put("subUserId", subUserId);
        String str = null;
        str = HttpManager.getClient().post(path, params);
        try {
            LogUtils.log("   获取体脂趋势的打卡信息=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, ShareEvaluatBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 身份证认证
     *
     * @param userID
     * @param userCode
     * @param userName
     * @return
     */
    @Override
    public BaseBean<AuthenticationBean> appattestation(String userID, String userCode, String userName) {
        // Posts to the endpoint registered as appattestations, which is not the method's own name.
        // userName goes as plain text.
        BaseBean<AuthenticationBean> baseBean = null;
        params.clear();
        path = ApiFactory.getAPI("sbase", "appattestations");
        HttpClient httpUtils = HttpManager.getClient();
        params.put("userId", userID);
        // userCode is encrypted after userId is put but before the request. A null userCode throws
        // NullPointerException from getBytes, outside the try.
        String code = RsaEncryptor.encrypt(userCode.getBytes());
        params.put("userCode", code);
        params.put("userName", userName);
        String str = null;
        str = httpUtils.post(path, params);
        try {
            LogUtils.log("  身份认证=====" + str + " ==接口==" + path + "===" + params.toString());
            baseBean = GsonUtils.fromJson2(str, GenericTypeUtils.newParameterizedType(BaseBean.class, AuthenticationBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }




}
