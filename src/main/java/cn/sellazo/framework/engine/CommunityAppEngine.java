/*
 * Declares community, follow, growth-system, integral-shop order and coupon operations. Every
 * parameter is a String or a java.io.File, and no method takes a sign argument. Results with a
 * payload come back as BaseBean of a model type, status-only results as BaseBeanNoT, and
 * appintegralwapactive and appintegralupdateForwardingnum return nothing. Paged lists take an
 * index plus a count or size string.
 */
package cn.sellazo.framework.engine;

import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentArray;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonArray;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleArray;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.community.star.model.StarArray;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllBean;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleArray;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendArray;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.FatPicBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceData;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.CreateOrderCallbackBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.IntegeralAndSuccBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralData;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.main.shop.voucher.model.VoucherArray;

import java.io.File;

/**
 * The File parameters are passed to uploads: the single-image methods take one file each, and
 * appintegralsaveArticle takes up to eleven image files plus a topic.
 */
public interface CommunityAppEngine {
    //举报列表
    BaseBean<ReportArray> appintegralgetReportType();

    //我的友圈（都有谁对我感兴趣）
    BaseBean<StarArray> appcirclequeryUserStarList(String uId, String index);

    //分享
    BaseBean<ShareUrl> appintegralshareArticleLink(String aId,String uId);
    /**
     * Unlike the article link above, this takes only the user id.
     */
    BaseBean<ShareUrl> appintegralshareHomeLink(String uId);

    //上传背景图片
    BaseBean<UpdatePicBean> appintegraluploadBackGroundImg(String uId, File file);

    //上传BEFORE图片
    BaseBean<FatPicBean> appintegraluploadFatBeforeImg(String uId, File file);

    //上传AFTER图片
    BaseBean<FatPicBean> appintegraluploadFatAfterImg(String uId, File file);

    //修改简介
    BaseBeanNoT appintegraladdIntroduction(String uId, String introduction);

    //清除所有comment消息
    BaseBeanNoT appintegraldelArticlecomment(String uId);

    //清除所有消息
    BaseBeanNoT appintegraldeleteArticle(String aId, String isVisible);

    //社区发表动态
    BaseBeanNoT appintegralsaveArticle(String uId, String content, File image1, File image2, File image3,
                                       File image4, File image5, File image6, File image7, File image8,
                                       File image9, File image10, File image11, String topic);

    //删除前后两个图片
    BaseBeanNoT appintegraldeleteFatImg(String uId, String type);

    //分享 / 1.社区分享到外部APP成功后，调用该接口处理 2.浏览文章详情接口自动调用
    void appintegralwapactive(String articleId);

    /**
     * 关注
     */
    BaseBeanNoT appintegralfollowUser(String uId, String fId);

    /**
     * 取消关注
     */
    BaseBeanNoT appintegralremoveUserFollow(String uId, String fId);

    /**
     * 我的关注
     */
    BaseBean<FriendArray> appintegralqueryUserFollow(String uId, String index, String count);

    /**
     * 朋友查询
     */
    BaseBean<FriendArray> appintegralsearchUserFollow(String uId, String nickname);

    /**
     * 粉丝查询
     */
    BaseBean<FriendArray> appintegralfollowqueryFans(String uId, String index, String count);


    //我的简介属性
    BaseBean<UserBean> appintegralgetUserHome();

    //我的关注人的发表
    BaseBean<ArticleArray> appintegralqueryAllArticle(String uId, String index, String size);

    //我的发表
    BaseBean<ArticleArray> appintegralqueryAllArticleByUserId(String uId, String index, String size);

    //个人详情
    BaseBean<IntroduceData> appintegralqueryUserHome(String uId, String fId, String userInfo);

    //我的类型所有的信息
    BaseBean<ArticleArray> appintegralqueryMyMsg(String uId, String index, String count);

    //我有多少动态
    BaseBean<DynamicBean> appintegralqueryMsgDynamic(String uId);

    //他评论我、他点赞我、
    BaseBean<CommentArray> appintegralfollowqueryArticlecomment(String uId, String aId, String index, String size);

    //获取大神列表
    BaseBean<GreatPersonArray> appintegralqueryGreatPerson(String uId, String index, String size, String type);

    //社区点赞
    BaseBean<GetIntegralBean> appintegralupdateIsFabulous(String uId, String aId, String commentId, String isFabulous);

    //社区评论
    BaseBean<GetIntegralBean> appintegralfollowsaveArticlecomment(String uId, String aId, String content);

    //举报
    BaseBeanNoT appintegralupdateIsreported(String uId, String aId, String isReport);

    //更新转发
    void appintegralupdateForwardingnum(String aId);

    //提交订单
    BaseBean<CreateOrderCallbackBean> appintegralorderveOrderInfo(String uId, String pId,
                                                                  String num,
                                                                  String gai,
                                                                  String uName,
                                                                  String phone,
                                                                  String address,
                                                                  String sF,
                                                                  String sAC,
                                                                  String pName,
                                                                  String wxName,
                                                                  String aInfo);
    //提交优惠券订单
    BaseBean<CreateOrderCallbackBean> appintegralsaveCouponOrderInfo(String uId, String cId,
                                                                  String pName,
                                                                  String phone,
                                                                  String wxName,
                                                                  String email,
                                                                  String aInfo);

    /**
     * Shares the coupon order's contact fields but takes an interval where the coupon order takes
     * a coupon id.
     */
    BaseBean<CreateOrderCallbackBean> appintegralsaveRechargeOrderInfo(String uId, String interval,
                                                                     String uName,
                                                                     String phone,
                                                                     String wxName,
                                                                     String email,
                                                                     String aInfo);

    /**
     * 订单 -1 全部 1 完成 0 未完成
     *
     * start=&size=&status=
     */
    BaseBean<IntegralOrderArray> appintegralqueryIntegrationOrderInfo(String uId, String index, String count, String istatus);

    /**
     * Takes only the user id, with no paging or status filter, unlike
     * appintegralqueryIntegrationOrderInfo.
     */
    BaseBean<IntegralOrderArray> appintegralqueryIntegrationOrderItem(String uId);
    /**
     * Returns the task rules whose task ids appgrowthsystemgainPoints takes.
     */
    BaseBean<TaskRuleArray> appintegralqueryTaskRule(String uId);
    /**
     * Returns GetIntegralBean, the same result type as the community like and comment calls.
     */
    BaseBean<GetIntegralBean> appgrowthsystemgainPoints(String uId, String tId);

    /**
     * Takes only the user id and returns an IntegeralAndSuccBean.
     */
    BaseBean<IntegeralAndSuccBean> appgrowthsystemqueryIntegeralAndSucc(String uId);

    /**
     * Returns a GrowthSystemQueryAllBean for the user.
     */
    BaseBean<GrowthSystemQueryAllBean> appgrowthsystemqueryAll(String uId);

    /**
     * Same parameter triple as appintegralcancelOrderDelivery: user id, order id and cCdos.
     */
    BaseBeanNoT appintegralconfirmReceiptIntegral(String uId, String oId,String cCdos);

    /**
     * Takes the same user id, order id and cCdos as appintegralconfirmReceiptIntegral.
     */
    BaseBeanNoT appintegralcancelOrderDelivery(String uId, String oId,String cCdos);

    /**
     * Paged by index and size; appvoucherqueryMyCoupon adds an isLossAction filter to the same
     * paging.
     */
    BaseBean<VoucherArray> appvoucherqueryCouponList(String uId, String index,String size);

    /**
     * Same paging as appvoucherqueryCouponList plus the isLossAction string.
     */
    BaseBean<VoucherArray> appvoucherqueryMyCoupon(String uId, String index,String size, String isLossAction);

    /**
     * Takes a user id and an index string, and returns status only.
     */
    BaseBeanNoT appvoucherreceiveCoupon(String uId, String index);

    /**
     * Looks up one product by id, returning the same ProductIntegralData type as the paged list.
     */
    BaseBean<ProductIntegralData> appqueryProductintegralDetail(String productId);

    /**
     * Paged by index and count, with no user id.
     */
    BaseBean<ProductIntegralData> appqueryProductintegral(String index, String count);

    /**
     * Takes a type string in addition to the user and followed-user ids that appintegralfollowUser
     * takes.
     */
    BaseBeanNoT appintegralattentUser(String uId, String fId,String type);
}
