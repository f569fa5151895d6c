/*
 * Declares asynchronous requests. Every method returns void and takes an android.os.Handler as its
 * last parameter, so no result is ever returned directly. All other parameters are Strings, apart
 * from the java.io.File ones used for image and card uploads, so the compiler cannot catch two
 * swapped arguments. Several names match BaseAppEngineImpl methods, but the parameter lists differ
 * in count and order, so arguments must be mapped by meaning, not by position.
 */
package cn.sellazo.framework.engine.netmanager;

import android.os.Handler;

import java.io.File;

/**
 * 描述：网络请求入口。每个方法在后台发出请求，结果以固定的 what 码发给传入的 Handler。
 */
public interface NetManagerEngine {

    /**
     * Takes mobile, password, type and equipId, while BaseAppEngineImpl.login takes username,
     * password, token and sign; only the second slot lines up.
     */
    void login(String mobile, String password, String type, String equipId, Handler handler);

    /**
     * BaseAppEngineImpl.getCode also takes three strings (phone, type, sign), but here operateType
     * is second and type is third.
     */
    void getCode(String mobile, String operateType, String type, Handler handler);

    /**
     * Height and weight come first here but fifth and sixth in BaseAppEngineImpl.adduserinfo,
     * which also expects a uid that this list does not have.
     */
    void adduserinfo(String height, String weight, String mobile, String name, String sex, String birthday, String type, String equipId, Handler handler);

    /**
     * Ten strings come before the handler. loginName and name are separate adjacent slots, so
     * their order must be kept exactly.
     */
    void updateuserinfo(String head, String nickName, String height, String weight, String loginName, String name, String sex, String birthday, String type, String equipId, Handler handler);

    /**
     * The user id is last here but first in BaseAppEngineImpl.addDevice.
     */
    void addDevice(String equipId, String equipName, String type, String userId, Handler handler);

    /**
     * endDate is first and startDate is third, with equipId between them, so the two dates are not
     * next to each other.
     */
    void getData(String endDate, String equipId, String startDate, String type, String userId, String pageSize, Handler handler);

    void addData(String data, String equipId, String userId, String id, Handler handler);

    /**
     * Two id strings in a row; only their position tells them apart.
     */
    void delData(String id, String id2, String type, String userId, Handler handler);

    void queryPicture(String pictureType, String type, String useType, Handler handler);

    void addTUserFeedback(String equipId, String equipType, String feedbackDesc, String phone, Handler handler);

    /**
     * type and type_type are separate slots, first and third.
     */
    void historydata(String type, String userId, String type_type, String equipId, String pageNo, String startDate, Handler handler);

    void delDevice(String id, String equipId, String equipName, String equipType, Handler handler);

    /**
     * Takes access_token and openid, while BaseAppEngineImpl.getWxInfo takes appId and code.
     */
    void getWxInfo(String access_token, String openid, Handler handler);

    void app3login(String openid, String head, String name, String equipId, String type, String sex, Handler handler);

    void delUser(String userId, String type, String equeId, String count, Handler handler);

    void addTUserBinding(String bindingId, String userId, String isHomePage, String bindingName, String equipName, Handler handler);

    /**
     * userId and userId2 are the first two slots, and only their position tells them apart.
     */
    void delTUserBinding(String userId, String userId2, String equipType, String password, String equeId, Handler handler);

    void updateisCollection(String articleId, String id, String userId, String type, String isCollection, Handler handler);

    /**
     * The last string before the handler is named islike, matching updateisCollection's
     * isCollection slot in the same position.
     */
    void updateisLike(String articleId, String id, String userId, String type, String islike, Handler handler);

    /**
     * Only the handler is passed, just as BaseAppEngineImpl.appToUpdate takes no arguments.
     */
    void appToUpdate(Handler handler);

    /**
     * Takes content and privateKey, while BaseAppEngineImpl.testRsa takes encrypt and sign.
     */
    void testRsa(String content, String privateKey, Handler handler);

    void cancelOrder(String token, String userId, String orderId, Handler handler);

    void addAddress(String defaultPermissions, String token, String userId, String realName, String mobile, String region, String cid, String address, String type, Handler handler);

    /**
     * The same fields as addAddress, plus id placed between cid and address.
     */
    void updateAddress(String defaultPermissions, String token, String userId, String realName, String mobile, String region, String cid, String id, String address, String type, Handler handler);

    void deleteAddress(String id, Handler handler);

    void setDefaultAddress(String id, Handler handler);

    void changeIsLike(String id, String token, String userId, Handler handler);

    void changeIsCollection(String id, String token, String userId, Handler handler);

    void changeReadNum(String id, Handler handler);

    void sendSMS(String token, String mobile, Handler handler);

    void getAreaByParent(String parent, Handler handler);

    void applogin(String mobile, String password, Handler handler);

    void appperfectMainUser(String type, String idcard, String mobile, String realName, String birthday, File headImage, Handler handler);

    /**
     * The same as appperfectMainUser, with height and weight inserted after idcard; headImage is
     * still the last slot before the handler.
     */
    void appperfectMainUser2(String type, String idcard, String height, String weight, String mobile, String realName, String birthday, File headImage, Handler handler);

    void appaddChild(String type, String mobile, String sex, String name, String birthday, File headImage, Handler handler);

    /**
     * The same fields as appaddChild, plus height after mobile and weight after name.
     */
    void appaddChild2(String type, String mobile, String height, String sex, String name, String weight, String birthday, File headImage, Handler handler);

    /**
     * Follows appaddChild's order, with id inserted after type.
     */
    void appupdateChild(String type, String id, String mobile, String sex, String name, String birthday, File headImage, Handler handler);

    void appupdateTargetWeight(String id, String targetWeight, Handler handler);

    void appdeleteChild(String mobile, Handler handler);

    /**
     * Ten strings before the handler. userId sits in the middle, after bmiTime, not at either end.
     */
    void appaddEvaluatData(String type, String mobile, String bmi, String bmiDate, String bmiTime, String userId, String bodyage, String bodyfatbmr, String bodyfatpercentage, String bonerate, Handler handler);

    void appqueryEvaluatData(String mobile, String endDate, String startDate, String type, String userId, Handler handler);

    void appqueryEvaluatList(String type, String userId, String pageNo, Handler handler);

    void appqueryEvaluatTrend(String type, String userId, String period, Handler handler);

    void appdeleteEvaluatData(String userId, String bodyId, Handler handler);

    void appqueryEvaluatHome(String type, Handler handler);

    void appqueryEvaluatInfo(String userId, String id, Handler handler);

    void apploginPwd(String mobile, String password, Handler handler);

    void appfindPassword(String type, String mobile, String password, String resetType, Handler handler);

    void appaddUserTradePwd(String id, String payPassword, Handler handler);

    /**
     * Only the handler is passed, so nothing in the call names the user.
     */
    void appgetUserInfo(Handler handler);

    void appchangePassword(String type, String newPassword, String password, Handler handler);

    void appchangePhone(String mobile, String type, String verifyCode, String nickName, String oldMobile, Handler handler);

    void appchangePhoneMsg(String type, String mobile, Handler handler);

    /**
     * appfindTradePassword takes the same five names, but type moves from first to third there, so
     * the two calls do not share an order.
     */
    void appchangeTradePassword(String type, String newPassword, String password, String nickName, String oldMobile, Handler handler);

    void appfindTradePassword(String newPassword, String password, String type, String nickName, String oldMobile, Handler handler);

    void appuploadHeadImg(String userId, File headImage, Handler handler);

    void appcancelOrderDelivery(String deliveryId, String receiptType, String type, String userId, Handler handler);

    void appserviceOrdercancelOrder(String orderserviceId, String type, String userId, Handler handler);

    void appconfirmReceipt(String orderId, String type, String userId, Handler handler);

    void appsavemsg(String mobile, String type, Handler handler);

    void appqueryMsgList(String type, String userId, Handler handler);

    void getMsgList(Handler handler);

    void getMsgDetilsList(String type, String userId, String msgType, String pageNo, Handler handler);

    /**
     * Same parameters in the same order as getMsgDetilsList.
     */
    void getSysMsgDetilsList(String type, String userId, String msgType, String pageNo, Handler handler);

    void appregsiter(String type, String mobile, String password, String verifyCode, Handler handler);

    void appcountShareNum(String id, Handler handler);

    void appaddBusinessCard(String id, File businessCard, Handler handler);

    void appgrowthsystemqueryAll(String id, Handler handler);

    void appgrowthsystemgainPoints(String type, String userId, Handler handler);

    void appqueryProductintegral(String type, String userId, Handler handler);

    void appqueryProductintegralDetail(String id, Handler handler);

    void appintegralorderveOrderInfo(String city, String integralId, String userId, String realName, String mobile, String email, String cid, String remark, String buyAmount, String totalIntegral, String freight, String address, Handler handler);

    void appintegralcancelOrderDelivery(String token, String userId, String orderId, Handler handler);

    void appintegralqueryUserFollow(String userId, String type, String token, Handler handler);

    void appintegralremoveUserFollow(String userId, String followUserId, Handler handler);

    /**
     * Eleven image slots are fixed in the signature. A caller with fewer images must still supply
     * a value for each unused File slot, and a twelfth image has no parameter. text comes after
     * all of the files.
     */
    void appintegralsaveArticle(String type, String userId, File imageFile, File imageFile2, File imageFile3, File imageFile4, File imageFile5, File imageFile6, File imageFile7, File imageFile8, File imageFile9, File imageFile10, File imageFile11, String text, Handler handler);

    void appintegralqueryAllArticle(String type, String classID, String token, Handler handler);

    /**
     * Same three strings as appintegralqueryAllArticle and appintegralattentUser: type, classID,
     * token.
     */
    void appintegralqueryAllArticleByUserId(String type, String classID, String token, Handler handler);

    void appintegralattentUser(String type, String classID, String token, Handler handler);

    void appintegralsearchUserFollow(String name, String userId, Handler handler);

    void appintegralfollowUser(String userId, String followuserId, Handler handler);

    void appintegralfollowqueryFans(String type, String userId, String token, Handler handler);

    void appintegralfollowqueryArticlecomment(String articleId, String type, String userId, String token, Handler handler);

    void appintegralfollowsaveArticlecomment(String articleId, String content, String token, Handler handler);

    void appintegralupdateIsFabulous(String articleId, String isFabulous, String token, String type, Handler handler);

    void appintegralupdateForwardingnum(String articleId, Handler handler);

    void appintegralupdateIsreported(String articleId, String type, String userId, Handler handler);

    void appintegraluploadFatBeforeImg(String userId, File headImage, Handler handler);

    /**
     * Same shape as appintegraluploadFatBeforeImg and appintegraluploadBackGroundImg: a userId and
     * one File.
     */
    void appintegraluploadFatAfterImg(String userId, File headImage, Handler handler);

    void appintegralqueryUserHome(String userId, String token, String touserID, Handler handler);

    void appintegralgetUserHome(Handler handler);

    void appintegraladdIntroduction(String introduction, String userId, Handler handler);

    void appintegralwapactive(String register, Handler handler);

    void appgrowthsystemqueryIntegeralAndSucc(String userId, Handler handler);

    void appintegraluploadBackGroundImg(String userId, File headImage, Handler handler);

    void appqueryEvaluatOneDay(String mobile, String startDate, Handler handler);

    void appintegralconfirmReceiptIntegral(String orderId, String type, String userId, Handler handler);

    void appintegraldeleteArticle(String userId, String id, Handler handler);

    void appintegraldeleteFatImg(String userId, String value, Handler handler);

    void appintegralqueryMyMsg(String type, String userId, String token, Handler handler);

    void appintegralqueryMsgDynamic(String userId, Handler handler);

    void appintegralshareHomeLink(String userId, Handler handler);

    void appintegralshareArticleLink(String userId, String value, Handler handler);

    void appintegralqueryGreatPerson(String type, String token, String userId, String pageNo, Handler handler);

    void appintegralqueryTaskRule(String userId, Handler handler);

    void appintegralsaveRechargeOrderInfo(String category, String integralId, String userId, String realName, String mobile, String email, String cid, Handler handler);

    void appvoucherreceiveCoupon(String id, String userId, Handler handler);

    void appintegraldelArticlecomment(String id, Handler handler);

    void appintegralgetReportType(Handler handler);

    /**
     * Same seven-slot shape as appintegralsaveRechargeOrderInfo, with couponid in integralId's
     * place.
     */
    void appintegralsaveCouponOrderInfo(String category, String couponid, String userId, String realname, String mobile, String email, String cid, Handler handler);

    void appcirclequeryUserStarList(String token, String userId, Handler handler);

    void addressList(String userId, Handler handler);

    void appgetWarehouseNo(String action, String source, Handler handler);

    void getDefaultAddress(String id, Handler handler);

    void appintegralqueryIntegrationOrderInfo(String pageNo, String token, String type, String userId, Handler handler);

    void appintegralqueryIntegrationOrderItem(String id, Handler handler);

    void appqueryShangji(String userId, Handler handler);

    void appgetPhoneByUserId(String userId, Handler handler);

    void appbindingCoach(String relation, String userId, Handler handler);

    void queryRecommend(Handler handler);

    void queryProductList(String categoryid, String searchword, String userId, Handler handler);

    void saveShoppingCart(String productId, Handler handler);

    void searchProductCount(String userId, Handler handler);

    void queryProductsDetail(String id, String productId, Handler handler);

    void queryAppPictureDetail(String productId, String type, Handler handler);

    void delShoppingCart(String cartId, Handler handler);

    void updateShoppingCart(String id, Handler handler);

    void searchProductList(String userId, Handler handler);

    void appvoucherqueryMyCoupon(String type, String userId, String token, String pageNo, Handler handler);

    void appvoucherqueryCouponList(String type, String userId, String pageNo, Handler handler);

    void appfreigthProductCount(String address, String productId, String productCount, Handler handler);

    /**
     * Thirteen strings before the handler, with province and city ids interleaved with their
     * names, so a shifted argument moves every later value.
     */
    void appsaveOrderInfo(String city, String cityid, String province, String provinceid, String cost, String count, String detail, String id, String orderSource, String amount, String pId, String pName, String arae, Handler handler);

    void searchOrderListByUserID(String type, String orderType, String pageNo, String userId, Handler handler);

    void appqueryOrderDetail(String orderId, Handler handler);

    void appqueryNotifyInfo(Handler handler);

    void appsaveOrderTrial(String amount, String city, String province, String count, String detail, String expected, String id, String orderSource, Handler handler);

    void apprefundDepositApply(String userId, String localIp, String money, Handler handler);

    void appqueryOrderTrialDetail(String orderId, Handler handler);

    void apprefundProcess(String orderId, Handler handler);

    void appqueryGoodEffectivePeriodGood(Handler handler);

    void appqueryGoodEffectivePeriodGoodDetail(String id, Handler handler);

    void appqueryOrderEffectivePeriodGoodDetail(String token, String userId, String effectivePeriodOrderId, Handler handler);

    /**
     * Same shape as appqueryOrderEffectivePeriodGoodDetail: token, userId, then an id.
     */
    void appqueryEffectivePeriodGoodDetail(String token, String userId, String id, Handler handler);

    void appqueryPeriodOrderWinning(String id, String recId, String token, Handler handler);

    void appOrdersavePeriodOrder(String count, String id, String token, String userId, Handler handler);

    void applogisticsCompanyList(Handler handler);

    void appqueryShareEvaluatList(String userId, Handler handler);

    void appattestation(String token, String userId, String realName, Handler handler);

}
