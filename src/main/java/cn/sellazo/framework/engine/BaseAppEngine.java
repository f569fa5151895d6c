/*
 * Declares the account, device, binding, feedback, banner and evaluation-data operations, each
 * taking String arguments and returning a result wrapper: DataBean for a typed payload,
 * DataBeanNoT for status only, DataBeanStr for a string, DataListBean for lists. Most operations
 * take a trailing sign argument; appToUpdate, getWxInfo, queryPicture and historydata do not.
 */
package cn.sellazo.framework.engine;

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

/**
 * Only declarations appear here, so behavior, threading and error handling depend on the
 * implementing class.
 */
public interface BaseAppEngine {


    DataBean<getCodeData> getCode(final String phone, final String type, String sign);

    DataBean<VersionBean> appToUpdate();

    DataBean<LoginBean> app3login(String username, String password, String token,
                                  String openId, String userInfo, String sign);

    DataBean<LoginBean> login(String username, String password, String token, String sign);

    DataBean<LoginBean> adduserinfo(String uid, String name, String gender ,
                                    String birthdays, String height,
                                    String weight, String PhoneFormat, String sign);

    DataBean<LoginBean> updateuserinfo(String uid, String name, String gender ,
                                    String birthdays, String height,
                                    String weight, String PhoneFormat, String userInfo, String headImg, String sign);

    void testRsa(String encrypt, String sign);

    DataBeanNoT addDevice(String uId, String device, String deviceName, String sign);

    /**
     * Takes two parameters, Sign and sign, that differ only in case.
     */
    DataBeanNoT delDevice(String uId, String device, String Sign, String sign);

    DataBeanNoT addTUserBinding(String uId, String bindingType, String openId, String userInfo, String sign);

    DataBeanNoT delTUserBinding(String uId, String bindingType, String openId, String userInfo, String sign);

    DataBeanNoT addTUserFeedback(String uId, String content, String contact, String sign);

    DataBeanStr addData(String uId, String bodyAge, String Index, String sign);

    DataBeanNoT delData(String uId, String dataId, String Index, String sign);

    DataBeanNoT delUser(String uId, String passwd, String phoneFormat, String sign);

    DataBeanNoT updateisCollection(String uId, String dataId, String isCollection, String userInfo, String sign);

    /**
     * Takes the same parameter list as updateisCollection, including an isCollection argument.
     */
    DataBeanNoT updateisLike(String uId, String dataId, String isCollection, String userInfo, String sign);

    /**
     * The only method returning an unwrapped type; it takes an app id and a code instead of a user
     * id and sign.
     */
    WxInfoJson getWxInfo(String appId, String code);

    DataListBean<BannerItem> queryPicture(String useId,String type,String token);

    /**
     * Takes both a sign and a token, unlike historydata, which takes a token but no sign.
     */
    DataListBean<EvaluationResultBean> getData(String uId, String count, String outpatientNo, String sign, String token, String userInfo);

    DataListBean<EvaluationResultBean> historydata(String uId, String index, String count, String token, String recommend, String userInfo);

}
