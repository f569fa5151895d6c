/*
 * Declares a set of operations, grouped only by naming, whose results come back in one of three
 * forms. Most return a BaseBean wrapping a typed model. Some return a BaseBeanNoT, which carries
 * no typed payload. Two return nothing: appcountShareNum and appsavemsg. Every parameter is a
 * String or a File, so numeric values such as counts, page numbers, heights and weights must be
 * turned into text by the caller. No shared state or call order is declared here; each
 * implementation decides both.
 */
package cn.sellazo.framework.engine;

import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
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

/**
 * Several methods share a result type, so one model class serves more than one call. Examples are
 * CarData, AppLoginBean, EvaluatBeanArray, OrderArray, CreateOrderBean and ParentBean.
 */
public interface ShopAppEngine {
    /**
     * Both the product id and the count are passed as text, next to a separate pre-built parameter
     * string.
     */
    BaseBean<FreightValueBean> appfreigthProductCount(String parameter, String productId, String num);

    /**
     * updateShoppingCart, delShoppingCart and searchProductList each take a single pre-built
     * parameter string, and all three return BaseBean<CarData>.
     */
    BaseBean<CarData> updateShoppingCart(String parameter);

    BaseBean<CarData> delShoppingCart(String parameter);

    BaseBean<CarData> searchProductList(String parameter);

    /**
     * saveShoppingCart and searchProductCount both yield CarNumBean. The first takes one
     * pre-serialized string; the second takes only a user id.
     */
    BaseBean<CarNumBean> saveShoppingCart(String toString);

    BaseBean<CarNumBean> searchProductCount(String userId);

    /**
     * Takes the same nine arguments, in the same order, as addAddress, with one more string in
     * front. Because every argument is a String, swapping two of them at a call site still
     * compiles.
     */
    BaseBeanNoT updateAddress(String toString, String userId, String text, String mobile, String shengId, String shiId, String xlid, String text2, String postcode, String isDefault);

    BaseBeanNoT setDefaultAddress(String parameter);

    BaseBeanNoT deleteAddress(String parameter);

    /**
     * isDefault is text like every other argument here, so the implementation decides which
     * strings mean a default address.
     */
    BaseBeanNoT addAddress(String userId, String text, String mobile, String shengId, String shiId, String xlid, String text2, String postcode, String isDefault);

    BaseBean<AddressShopBeanData> addressList(String userId);

    BaseBean<AreaShopBeanData> getAreaByParent(String parentId);

    BaseBean<RecommendArray> queryRecommend();

    /**
     * Paging values are strings named page and size here. searchOrderListByUserID and the message
     * detail queries call them nowpage and pageSize instead.
     */
    BaseBean<QueryProductListData> queryProductList(String categoryId, String page,String size);

    BaseBean<ProductShopBean> queryProductsDetail(String productId,String userId);

    BaseBean<queryAppPictureDetailBean> queryAppPictureDetail(String productId, String type);

    BaseBeanNoT changeIsCollection(String userId, String productId, String isCollection);

    BaseBeanNoT changeIsLike(String userId, String id, String isLike);

    BaseBean<warehouseNoBean> appgetWarehouseNo(String parameter, String productId);

    /**
     * Shares its OrderArray result type with appqueryOrderDetail, which takes only a delivery id.
     */
    BaseBean<OrderArray> searchOrderListByUserID(String userId, String type, String nowpage, String pageSize);

    BaseBeanNoT cancelOrder(String parameter, String id, String text);

    /**
     * Returns void, so the caller gets no result or status back. The only other void method is
     * appsavemsg.
     */
    void appcountShareNum(String  id);


    BaseBean<CreateOrderBean> appOrdersavePeriodOrder(String userId, String periodId, String nextExpect, String remark);

    BaseBean<AddressShopBean> getDefaultAddress(String userId);

    //每日测量历史数据 首页，带每日建议【无趋势】******
    BaseBean<EvaluatBean> appqueryEvaluatHome(String userId);


    BaseBeanNoT appaddUserTradePwd(String userId, String pwd);

    /**
     * appchangeTradePassword and appfindTradePassword take identical parameter lists (user id,
     * phone, code, new and confirm password). The compiler cannot catch a call made to the wrong
     * one.
     */
    BaseBeanNoT appchangeTradePassword(String userId, String phone, String code, String newPwd, String confirmPwd);

    BaseBeanNoT appfindTradePassword(String userId,String phone,String code,String newPwd,String confirmPwd);

    /**
     * appsaveOrderInfo repeats this parameter list in the same order. It inserts warehouseNo after
     * freight and adds delivery mode and consignee fields at the end. Both return CreateOrderBean,
     * as does appOrdersavePeriodOrder.
     */
    BaseBean<CreateOrderBean> appsaveOrderTrial(String userId, String numberId, String productId, String num, String price, String freight, String shopCouponId, String orderRemark);

    BaseBean<CreateOrderBean> appsaveOrderInfo(String userId, String numberId, String productId, String num, String price, String freight, String warehouseNo, String shopCouponId, String orderRemark, String modeDelivery,String consigneeName,String consigneePhone,String consigneeProvince);
    //查询我租用的商品详细信息
    BaseBean<RentingBean> appqueryOrderTrialDetail(String acceptId);
    //查询某期的中奖记录详情
    BaseBean<RecordArray> appqueryEffectivePeriodGoodDetail(String userId,String periodId,String productId);


    //获取获取公告****
    BaseBean<NofifyArray> appqueryNotifyInfo();

    //取消发货
    BaseBeanNoT appcancelOrderDelivery(String userId, String deliveryId, String cancelReason, String orderRemark);

    //确认收货
    BaseBeanNoT appconfirmReceipt(String userId, String deliveryId, String receiveRemark);


    /**
     * Returns ParentBean, the same payload type as appqueryShangji, which takes only a user id.
     */
    BaseBean<ParentBean> appbindingCoach(String userId, String value);

    /**
     * appregsiter and appfindPassword both take four strings with no descriptive names. The
     * meaning of each position is fixed only by the implementation.
     */
    BaseBeanNoT appregsiter(String toString, String toString1, String toString2, String toString3);
    //查看系统消息列表
    BaseBean<NewMsgArray> appqueryNewMsgList();

    //查看我的系统消息
    BaseBean<TransMsgDetilsArray> appqueryNewMsgDetilsList(String userId, String type, String nowpage, String pageSize);
    //查看系统消息列表
    BaseBean<SystemMsgDetilsArray> appquerySysNewMsgDetilsList(String userId, String type, String nowpage, String pageSize);
    //查看某期参与详情【1中奖 2中奖者名】******
    BaseBean<GetRecordArray> appqueryPeriodOrderWinning(String userId,String productId,String page);

    //获取订单详情
    BaseBean<OrderArray> appqueryOrderDetail(String deliveryId);

    //获取算力币【钱】**
    BaseBean<BalanceBean> appgetUserInfo();

    //查询算力圈列表json数组接口
    BaseBean<MsgArray> appqueryMsgList(String userId,String type);





    //订单退款原因**
    BaseBean<LogArray> applogisticsCompanyList();

    BaseBeanNoT appfindPassword(String toString, String toString1, String toString2, String toString3);

    /**
     * apploginPwd and applogin each take two strings. They return the same AppLoginBean payload as
     * the profile and child-editing methods.
     */
    BaseBean<AppLoginBean> apploginPwd(String s, String s1);

    BaseBean<AppLoginBean> applogin(String toString, String toString1);

    /**
     * The File travels with the text fields in one call. appperfectMainUser2 extends this list
     * with weight and age and names the date field birthday instead of birthdayText.
     */
    BaseBean<AppLoginBean> appperfectMainUser(String userId, String nickName, String sex, String birthdayText, String height, File file);


    //查询正在进行的团活动
    BaseBean<ProductArray> appqueryGoodEffectivePeriodGood();
    //查询某个进行期
    BaseBean<ProductDetailBean> appqueryGoodEffectivePeriodGoodDetail(String productId);
    //退货退款*
    BaseBeanNoT apprefundDepositApply(String userId,String deliveryId,String refundReason);

    /**
     * ProgressBean is returned by no other method in this interface.
     */
    BaseBean<ProgressBean> apprefundProcess(String id);
    //绑定手机第1步 设置新手机号only--------
    BaseBeanNoT appchangePhoneMsg(String userId, String phone);

    //绑定手机第2步 确认新手机号only---------
    BaseBeanNoT appchangePhone(String userId, String code, String phone, String oid, String ocode);

    //修改密码
    BaseBeanNoT appchangePassword(String userId, String oldpwd, String newpwd);

    //查询本期记录**************
    BaseBean<WaBaoRecordArray> appqueryOrderEffectivePeriodGoodDetail(String userId,String productId,String eqNo);

    BaseBeanNoT sendSMS(String phone, String type);
    ///////家庭////////////

    BaseBean<AppLoginBean> appaddChild(String userId, String trueName, String sex, String birthdayText, String height, File file);

    /**
     * Same arguments as appaddChild, with childId inserted after userId.
     */
    BaseBean<AppLoginBean> appupdateChild(String userId, String childId, String trueName, String sex, String birthdayText, String height, File file);

    BaseBeanNoT appdeleteChild(String id);
    //查询直系上级*******
    BaseBean<ParentBean> appqueryShangji(String userId);

    BaseBeanNoT appupdateTargetWeight(String userId,String targetWeight);

    //归属测量列表（首页）[有趋势]
    BaseBean<EvaluatBeanArray> appqueryEvaluatList(String userid,String nowpage,String pagesize);

    //查询测量分享数据列表**可替代归属****
    BaseBean<ShareEvaluatBean> appqueryShareEvaluatList(String userId);

    /**
     * Ten measurement values, all passed as strings in a fixed positional order. Reordering
     * weight, bmi, muscle or the other fields at a call site still compiles. The result is
     * EvaluatIntoBean, not EvaluatBean.
     */
    BaseBean<EvaluatIntoBean> appaddEvaluatData(String testerId, String testTime,String weight,String bmi,String muscle,String bone,String visceralFat,String bodyAge,String userBmr,String bodyScore);

    BaseBeanNoT appdeleteEvaluatData(String acceptId, String code);

    //查询一天内某人测量建议【从开始到结束】 有
    BaseBean<EvaluatBeanArray> appqueryEvaluatOneDay(String testerId, String day);

    /**
     * The explicit public modifiers here and on changeReadNum change nothing, since interface
     * methods are public anyway.
     */
    public void appsavemsg( String mainId, String msgId);

    public BaseBeanNoT changeReadNum( String msgId);

    BaseBeanNoT appserviceOrdercancelOrder(String useridText, String acceptId, String text);

    /**
     * Returns EvaluatBeanArray, like appqueryEvaluatList, appqueryEvaluatOneDay and
     * appqueryEvaluatData. These differ only in their filter arguments: here a start and end time,
     * in the next method four measurement values.
     */
    BaseBean<EvaluatBeanArray> appqueryEvaluatTrend(String testerId, String startTime, String endTime);

    BaseBean<EvaluatBeanArray>  appqueryEvaluatData(String testerId, String weight, String muscle, String bone, String visceralFat);

    /**
     * appaddBusinessCard and appuploadHeadImg both send a File for a user id. Only
     * appuploadHeadImg returns a typed payload, UpdatePicBean.
     */
    BaseBeanNoT appaddBusinessCard(String userId,File file);

    BaseBean<UpdatePicBean> appuploadHeadImg(String userId, File file);

    /**
     * Returns EvaluatBean, as appqueryEvaluatHome does, but keyed by an id and a weight instead of
     * a user id alone.
     */
    BaseBean<EvaluatBean> appqueryEvaluatInfo(String mainId, String weight);

    BaseBean<GetPhoneByRecidBean> appgetPhoneByUserId(String userId);


    /**
     * Extends appaddChild with weight and figureType and calls the name field realname instead of
     * trueName. Both return AppLoginBean.
     */
    BaseBean<AppLoginBean> appaddChild2(String userId, String realname, String sex, String birthday, String height, String weight, String figureType, File file);

    BaseBean<AppLoginBean> appperfectMainUser2(String userid, String nickName, String sex, String birthday, String height, String weight, String age, File file);

    BaseBean<AuthenticationBean> appattestation(String userId,String name,String cardNo);
}
