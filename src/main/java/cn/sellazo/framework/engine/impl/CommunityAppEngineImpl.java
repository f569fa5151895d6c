/*
 * Wraps the community, points, integral-shop order and coupon endpoints of the "sbase" API group
 * in blocking calls. Each method clears the shared params map, resolves its URL with
 * ApiFactory.getAPI, fills form fields, and sends them through the client from
 * HttpManager.getClient() by post, multipart upload or get. It logs the raw reply and deserializes
 * it with GsonUtils.fromJson2 into BaseBean<X> or BaseBeanNoT. Because path and params are
 * instance fields that every method rewrites, calls on one instance must run one at a time. A
 * reply that fails to parse is printed and turns into a null return.
 */
package cn.sellazo.framework.engine.impl;

import cn.sellazo.framework.http.HttpClient;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.engine.CommunityAppEngine;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.json.GenericTypeUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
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
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceData;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.CreateOrderCallbackBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.IntegeralAndSuccBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralData;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.main.shop.voucher.model.VoucherArray;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 社区相关api接口
 */
public class CommunityAppEngineImpl implements CommunityAppEngine {

    /**
     * URL of the call in progress; each method assigns it from ApiFactory.getAPI, and
     * appintegralwapactive also appends a query string, so the value only holds until the next
     * call starts.
     */
    private String path = null;
    /**
     * Form fields for the current request, shared by all methods; each method clears it first so
     * keys left over from an earlier call (for example "taskId") are not sent to an unrelated
     * endpoint.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    /**
     * Fetches the growth-system data for one member; the caller's memId is sent under the form key
     * "userId", the same key most methods here use for the member.
     */
    @Override
    public BaseBean<GrowthSystemQueryAllBean> appgrowthsystemqueryAll(String memId) {
        // Clearing must come before any put, otherwise fields from the previous request would stay
        // in the shared map and be posted along with this one.
        params.clear();
        // Looks up the endpoint by group "sbase" and the method's own name as the key; every
        // method in this class follows that pairing.
        path = ApiFactory.getAPI("sbase", "appgrowthsystemqueryAll");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);

        // The post sits outside the try block, so anything it throws is not caught here and
        // reaches the caller instead of becoming a null result.
        String json = client.post(path, params);

        BaseBean<GrowthSystemQueryAllBean> t = null;
        try {
            // The log line is built before parsing so the raw reply, URL and form fields are
            // recorded even when the following parse fails.
            LogUtils.log("   查询积分等级" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            // A plain BaseBean.class would lose the payload type to erasure; newParameterizedType
            // builds BaseBean<GrowthSystemQueryAllBean> as a Type so Gson can fill the generic
            // payload field with the right class.
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, GrowthSystemQueryAllBean.class));
        } catch (Exception e) {
            // Any parse failure is only printed; t stays null and the method goes on to return it.
            e.printStackTrace();
        }
        // Returns null when parsing threw, and otherwise whatever fromJson2 produced, so callers
        // need a null check before reading the payload.
        return t;
    }

    /**
     * Reports that the member finished a task and reads the points granted; both ids go out as
     * form fields "userId" and "taskId" and the reply is parsed as BaseBean<GetIntegralBean>.
     */
    @Override
    public BaseBean<GetIntegralBean> appgrowthsystemgainPoints(String memId, String taskId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appgrowthsystemgainPoints");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("taskId", taskId);

        String json = client.post(path, params);

        BaseBean<GetIntegralBean> t = null;
        try {
            LogUtils.log("   完成任务获得积分" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, GetIntegralBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the integral-shop products; page and pageSize are passed as strings exactly as
     * given, so the caller picks the numbering (for example "1" and "10") and nothing here checks
     * the range.
     */
    @Override
    public BaseBean<ProductIntegralData> appqueryProductintegral(String page, String pageSize) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryProductintegral");
        HttpClient client = HttpManager.getClient();
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<ProductIntegralData> t = null;
        try {
            LogUtils.log("   首页积分商品列表" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ProductIntegralData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Loads one product by productNo but parses it into the same ProductIntegralData type as the
     * list call, so the detail arrives in the list model's shape.
     */
    @Override
    public BaseBean<ProductIntegralData> appqueryProductintegralDetail(String productNo) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appqueryProductintegralDetail");
        HttpClient client = HttpManager.getClient();
        params.put("productNo", productNo);

        String json = client.post(path, params);

        BaseBean<ProductIntegralData> t = null;
        try {
            LogUtils.log("   积分商品详情" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ProductIntegralData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Creates an integral-shop order with a delivery address; all twelve arguments are copied
     * one-to-one into form fields of the same names, with no formatting or validation here.
     */
    @Override
    public BaseBean<CreateOrderCallbackBean> appintegralorderveOrderInfo(String userId, String consigneeName, String consigneePhone,
                                                                         String consigneeAddress, String province, String city, String county,
                                                                         String totalPrice, String payableAmount, String orderItem, String warehouseNo, String integral) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralorderveOrderInfo");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("consigneeName", consigneeName);
        params.put("consigneePhone", consigneePhone);
        params.put("consigneeAddress", consigneeAddress);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("totalPrice", totalPrice);
        params.put("payableAmount", payableAmount);
        params.put("orderItem", orderItem);
        params.put("warehouseNo", warehouseNo);
        // Amounts and points are posted as the caller's strings; "totalPrice", "payableAmount" and
        // "integral" are not computed or cross-checked in this method.
        params.put("integral", integral);

        String json = client.post(path, params);

        BaseBean<CreateOrderCallbackBean> t = null;
        try {
            LogUtils.log("   积分商品创建订单" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderCallbackBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Cancels an order; HashMap gives no key order, so the sequence of the three puts has no
     * effect on the request body.
     */
    @Override
    public BaseBeanNoT appintegralcancelOrderDelivery(String orderNo, String userId, String userName) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralcancelOrderDelivery");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("userName", userName);

        String json = client.post(path, params);

        BaseBeanNoT t = null;
        try {
            LogUtils.log("   取消订单" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            // The cast hands the raw class to fromJson2 as a java.lang.Type, the same parameter
            // kind the generic calls pass; BaseBeanNoT carries no payload type argument.
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Lists the member's followed users page by page; note the argument order (page, pageSize,
     * memId) differs from the key order, and memId goes out as "userId".
     */
    @Override
    public BaseBean<FriendArray> appintegralqueryUserFollow(String page, String pageSize, String memId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryUserFollow");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<FriendArray> t = null;
        try {
            LogUtils.log("   我的好友" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, FriendArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Removes one follow relation between the member ("userId") and the followed user
     * ("followId"); the reply is a BaseBeanNoT status only.
     */
    @Override
    public BaseBeanNoT appintegralremoveUserFollow(String memId, String followId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralremoveUserFollow");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("followId", followId);

        String json = client.post(path, params);

        BaseBeanNoT t = null;
        try {
            LogUtils.log("   取消关注" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 发布
     */
    @Override
    public BaseBeanNoT appintegralsaveArticle(String userId, String content,
                                              File pic1, File pic2, File pic3, File pic4, File pic5, File pic6, File pic7, File pic8, File pic9, File pic10, File videoImg, String location) {
        // Publishes a post with up to ten pictures or a video as a multipart upload; text fields
        // go in params while files go in a separate map keyed by form part name.
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralsaveArticle");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("content", content);
        params.put("location", location);

        BaseBeanNoT t = null;
        // A fresh local map per call, so unlike params it needs no clearing and is not shared
        // between methods.
        Map<String, File> map = new HashMap<String, File>();

        // A non-null pic10 marks a video post: only "picture_t10" and "videoImg" are added, so any
        // pic1 to pic9 passed in the same call are dropped from the upload.
        if (pic10 != null) {
            map.put("picture_t10", pic10);//视频
            map.put("videoImg", videoImg);//视频图片
        } else {
            // Picture post: all ten keys are added even when some files are null; with pic10 null
            // here, "picture_t10" always maps to null, and how null entries are sent is up to
            // uploadFileMap.
            map.put("picture_t10", pic10);
            map.put("picture_t1", pic1);
            map.put("picture_t2", pic2);
            map.put("picture_t3", pic3);
            map.put("picture_t4", pic4);
            map.put("picture_t5", pic5);
            map.put("picture_t6", pic6);
            map.put("picture_t7", pic7);
            map.put("picture_t8", pic8);
            map.put("picture_t9", pic9);
        }
        try {
            // Unlike the post-based methods, the upload itself is inside the try, so a failed
            // upload is printed and yields null rather than propagating.
            String json = client.uploadFileMap(path, params, map);
            LogUtils.log("   发布" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Loads the general article feed; memberId is sent as "userId" along with paging, and the
     * reply is BaseBean<ArticleArray>, the same model used by the followed-articles and message
     * calls.
     */
    @Override
    public BaseBean<ArticleArray> appintegralqueryAllArticle(String page,
                                                             String pageSize, String memberId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryAllArticle");
        HttpClient client = HttpManager.getClient();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("userId", memberId);
        // A blocking call; the method returns only after the server replies.
        String json = client.post(path, params);
        BaseBean<ArticleArray> t = null;
        try {
            LogUtils.log("   文章列表接口" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ArticleArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 关注文章列表(根据用户id)
     */
    @Override
    public BaseBean<ArticleArray> appintegralqueryAllArticleByUserId(
            String page, String pageSize, String memberId) {
        // Articles from users the member follows; it hits a different endpoint from
        // appintegralqueryAllArticle but takes the same arguments and returns the same
        // ArticleArray model.
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryAllArticleByUserId");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memberId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        String json = client.post(path, params);
        BaseBean<ArticleArray> t = null;
        try {
            LogUtils.log("   我的关注文章列表" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ArticleArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 关注保存
     */
    @Override
    public BaseBeanNoT appintegralattentUser(String userId, String followId, String articleId) {
        // Follows the author from an article context: besides "userId" and "followId" it posts
        // "articleId", which appintegralfollowUser does not send.
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralattentUser");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("followId", followId);
        params.put("articleId", articleId);
        String json = client.post(path, params);
        BaseBeanNoT t = null;
        try {
            LogUtils.log("   关注保存" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Searches users by nickname; the argument is sent under the key "nickName", with a capital N,
     * alongside "userId".
     */
    @Override
    public BaseBean<FriendArray> appintegralsearchUserFollow(String memId, String nickname) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralsearchUserFollow");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("nickName", nickname);

        String json = client.post(path, params);

        BaseBean<FriendArray> t = null;
        try {
            LogUtils.log("   搜索用户" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, FriendArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Follows a user without an article id; two fields only, reply parsed as a bare status.
     */
    @Override
    public BaseBeanNoT appintegralfollowUser(String memId, String followId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralfollowUser");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("followId", followId);

        String json = client.post(path, params);

        BaseBeanNoT t = null;
        try {
            LogUtils.log("   好友关注" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the member's followers; it returns FriendArray, the same model as the follow
     * list and user search.
     */
    @Override
    public BaseBean<FriendArray> appintegralfollowqueryFans(String page, String pageSize, String memId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralfollowqueryFans");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<FriendArray> t = null;
        try {
            LogUtils.log("   我的粉丝列表" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, FriendArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through comments of one article; mimberId is sent as "userId", and the reply is
     * BaseBean<CommentArray>.
     */
    @Override
    public BaseBean<CommentArray> appintegralfollowqueryArticlecomment(String page, String pageSize, String articleId, String mimberId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralfollowqueryArticlecomment");
        HttpClient client = HttpManager.getClient();
        params.put("userId", mimberId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("articleId", articleId);
        String json = client.post(path, params);
        BaseBean<CommentArray> t = null;
        try {
            LogUtils.log("   评论" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, CommentArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Posts a comment: the conmmment argument becomes the form field "content", and the reply is
     * parsed as GetIntegralBean, the same payload type as task completion.
     */
    @Override
    public BaseBean<GetIntegralBean> appintegralfollowsaveArticlecomment(String articleId, String mimberId, String conmmment) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralfollowsaveArticlecomment");
        HttpClient client = HttpManager.getClient();
        params.put("userId", mimberId);
        params.put("content", conmmment);
        params.put("articleId", articleId);
        String json = client.post(path, params);
        BaseBean<GetIntegralBean> t = null;
        try {
            LogUtils.log("   评论" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, GetIntegralBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Likes or unlikes; isFabulous is passed through unchanged, so its accepted values are set by
     * the server, and both articleId and commentId are always sent, even if one of them is null.
     */
    @Override
    public BaseBean<GetIntegralBean> appintegralupdateIsFabulous(String mimberId, String articleId, String commentId, String isFabulous) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralupdateIsFabulous");
        HttpClient client = HttpManager.getClient();
        params.put("userId", mimberId);
        params.put("commentId", commentId);
        params.put("articleId", articleId);
        params.put("isFabulous", isFabulous);

        String json = client.post(path, params);

        BaseBean<GetIntegralBean> t = null;
        try {
            LogUtils.log("   点赞和点赞次数记录接口" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, GetIntegralBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Records one share of the item with this id; the method returns nothing and the reply is
     * neither parsed nor returned.
     */
    @Override
    public void appintegralupdateForwardingnum(String id) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralupdateForwardingnum");
        HttpClient client = HttpManager.getClient();
        params.put("id", id);
        // The response only feeds the log line below, so a server error goes unnoticed by the
        // caller.
        String json = client.post(path, params);
        try {
            LogUtils.log("   分享次数记录接口" + "=====" + json + " ==接口==" + path + "===" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Files a report on an article; the reason argument is sent under "reportContent", and the
     * reason texts themselves come from appintegralgetReportType.
     */
    @Override
    public BaseBeanNoT appintegralupdateIsreported(String memberId, String articleId,
                                                   String reason) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralupdateIsreported");
        HttpClient client = HttpManager.getClient();
        params.put("userId", memberId);
        params.put("reportContent", reason);
        params.put("articleId", articleId);
        String json = client.post(path, params);
        BaseBeanNoT t = null;
        try {
            LogUtils.log("   举报接口" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Uploads the "before" weight-loss photo as one multipart file part named "headimgurl", with
     * "userId" as the only text field.
     */
    @Override
    public BaseBean<FatPicBean> appintegraluploadFatBeforeImg(String userId, File headimg) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraluploadFatBeforeImg");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        BaseBean<FatPicBean> t = null;

        try {
            // The same part name "headimgurl" is used for the after photo, so only the endpoint
            // URL tells the server which slot to fill.
            String json = client.upload(path, params, "headimgurl", headimg);
            LogUtils.log("   上传减肥前后照片" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, FatPicBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Uploads the "after" photo; apart from the endpoint key it matches
     * appintegraluploadFatBeforeImg, including its log label and FatPicBean reply.
     */
    @Override
    public BaseBean<FatPicBean> appintegraluploadFatAfterImg(String userId, File headimg) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraluploadFatAfterImg");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        BaseBean<FatPicBean> t = null;

        try {
            String json = client.upload(path, params, "headimgurl", headimg);
            LogUtils.log("   上传减肥前后照片" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, FatPicBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Loads a user's home page with a paged section; userId picks whose page, and the reply is
     * parsed as IntroduceData.
     */
    @Override
    public BaseBean<IntroduceData> appintegralqueryUserHome(String page, String pageSize, String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryUserHome");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<IntroduceData> t = null;
        try {
            LogUtils.log("   个人首页" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, IntroduceData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Reads the profile for the home page; the payload type is written fully qualified, UserBean
     * from the information model package, and no import names it.
     */
    @Override
    public BaseBean<cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean> appintegralgetUserHome() {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralgetUserHome");
        HttpClient client = HttpManager.getClient();

        // params was just cleared and nothing is added, so this posts an empty form.
        String json = client.post(path, params);

        BaseBean<cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean> t = null;
        try {
            LogUtils.log("   获取个人首页信息" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Saves the member's introduction text as "introduction"; the reply is a bare status.
     */
    @Override
    public BaseBeanNoT appintegraladdIntroduction(String userId, String introduction) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraladdIntroduction");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("introduction", introduction);

        String json = client.post(path, params);

        BaseBeanNoT t = null;
        try {
            LogUtils.log("   添加个人简介" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Sends a GET that records activity for the signed-in user; the user id comes from
     * AppConfig.UserSession rather than from an argument.
     */
    @Override
    public void appintegralwapactive(String id) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralwapactive");
        // The id is concatenated without URL encoding; with a user id of 42 the path becomes the
        // endpoint followed by "?userId=42".
        path += "?userId=" + AppConfig.UserSession.getUserId();
        HttpClient client = HttpManager.getClient();
        // A GET carries no form body, so the cleared params map logs as "{}" below.
        String json = client.get(path);
        try {
            LogUtils.log("   统计点击云服务的活跃" + "=====" + json + " ==接口==" + path + "===" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads current points and level for userId and parses BaseBean<IntegeralAndSuccBean>.
     */
    @Override
    public BaseBean<IntegeralAndSuccBean> appgrowthsystemqueryIntegeralAndSucc(String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appgrowthsystemqueryIntegeralAndSucc");
        HttpClient client = HttpManager.getClient();

        params.put("userId", userId);

        String json = client.post(path, params);

        BaseBean<IntegeralAndSuccBean> t = null;
        try {
            LogUtils.log("   查询当前积分与等级接口" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, IntegeralAndSuccBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Uploads a new background image under the part name "imgurl" and parses the reply into
     * UpdatePicBean.
     */
    @Override
    public BaseBean<UpdatePicBean> appintegraluploadBackGroundImg(String userId, File imgurl) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraluploadBackGroundImg");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        BaseBean<UpdatePicBean> t = null;

        try {
            // Inside the try like the other uploads, so an exception here yields null.
            String json = client.upload(path, params, "imgurl", imgurl);
            LogUtils.log("   更改背景图片" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, UpdatePicBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Confirms receipt of an order; the username argument is posted as "userName".
     */
    @Override
    public BaseBeanNoT appintegralconfirmReceiptIntegral(String userId, String orderNo, String username) {

        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralconfirmReceiptIntegral");
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("userName", username);

        BaseBeanNoT t = null;

        // Gets the client inline instead of through a local variable; the request is the same as
        // in the methods that store it first.
        String json = HttpManager.getClient().post(path, params);

        try {
            LogUtils.log("   确认收货" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Deletes one article of the user; both ids are sent and only a status comes back.
     */
    @Override
    public BaseBeanNoT appintegraldeleteArticle(String userId, String articleId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraldeleteArticle");
        params.put("userId", userId);
        params.put("articleId", articleId);

        BaseBeanNoT t = null;

        String json = HttpManager.getClient().post(path, params);

        try {
            LogUtils.log("   删除文章" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Deletes a weight-loss photo; the type string selects which one, and its values are not
     * interpreted here.
     */
    @Override
    public BaseBeanNoT appintegraldeleteFatImg(String userId, String type) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraldeleteFatImg");
        params.put("userId", userId);
        params.put("type", type);

        BaseBeanNoT t = null;

        String json = HttpManager.getClient().post(path, params);

        try {
            LogUtils.log("  删除减肥图片" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the member's messages; the reply is parsed as ArticleArray, the article list
     * model, not a separate message type.
     */
    @Override
    public BaseBean<ArticleArray> appintegralqueryMyMsg(String page, String pageSize, String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryMyMsg");
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<ArticleArray> t = null;
        try {
            LogUtils.log("  我的消息列表接口（分页）" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ArticleArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Reads the message-activity counts for one user into DynamicBean.
     */
    @Override
    public BaseBean<DynamicBean> appintegralqueryMsgDynamic(String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryMsgDynamic");
        params.put("userId", userId);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<DynamicBean> t = null;
        try {
            LogUtils.log("  消息动态数量 " + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, DynamicBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Asks the server for a share link to the user's home page; the link arrives in a ShareUrl
     * payload.
     */
    @Override
    public BaseBean<ShareUrl> appintegralshareHomeLink(String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralshareHomeLink");
        params.put("userId", userId);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<ShareUrl> t = null;
        try {
            LogUtils.log("  分享个人主页接口 " + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ShareUrl.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Same as the home-page link but also posts "articleId" to get a link for one article.
     */
    @Override
    public BaseBean<ShareUrl> appintegralshareArticleLink(String userId, String articleId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralshareArticleLink");
        params.put("userId", userId);
        params.put("articleId", articleId);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<ShareUrl> t = null;
        try {
            LogUtils.log("  分享文章接口 " + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ShareUrl.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the users who liked an article; all four arguments are sent, including the
     * viewer's userId.
     */
    @Override
    public BaseBean<GreatPersonArray> appintegralqueryGreatPerson(String page, String pageSize, String userId, String articleId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryGreatPerson");
        params.put("userId", userId);
        params.put("articleId", articleId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<GreatPersonArray> t = null;
        try {
            LogUtils.log("  查询点赞人信息 " + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, GreatPersonArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Loads the task rules for userId into TaskRuleArray.
     */
    @Override
    public BaseBean<TaskRuleArray> appintegralqueryTaskRule(String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryTaskRule");
        params.put("userId", userId);

        String json = HttpManager.getClient().post(path, params);

        BaseBean<TaskRuleArray> t = null;
        try {
            LogUtils.log("  查询签到信息 " + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, TaskRuleArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Creates an order that carries only a phone number and no address; otherwise its fields match
     * appintegralorderveOrderInfo, and it returns the same CreateOrderCallbackBean.
     */
    @Override
    public BaseBean<CreateOrderCallbackBean> appintegralsaveRechargeOrderInfo(String userId, String consigneePhone, String totalPrice, String payableAmount, String orderItem, String warehouseNo, String integral) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralsaveRechargeOrderInfo");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("consigneePhone", consigneePhone);
        params.put("totalPrice", totalPrice);
        params.put("payableAmount", payableAmount);
        params.put("orderItem", orderItem);
        params.put("warehouseNo", warehouseNo);
        params.put("integral", integral);

        String json = client.post(path, params);

        BaseBean<CreateOrderCallbackBean> t = null;
        try {
            LogUtils.log("   创建订单手机号" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderCallbackBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Claims one coupon for the user; the server's status is the only result.
     */
    @Override
    public BaseBeanNoT appvoucherreceiveCoupon(String userId, String couponId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appvoucherreceiveCoupon");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("couponId", couponId);
        String json = client.post(path, params);
        BaseBeanNoT t = null;
        try {
            LogUtils.log("   优惠券领取" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Deletes a comment by its id alone; the form has no user field.
     */
    @Override
    public BaseBeanNoT appintegraldelArticlecomment(String id) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegraldelArticlecomment");
        HttpClient client = HttpManager.getClient();
        params.put("id", id);
        String json = client.post(path, params);
        BaseBeanNoT t = null;
        try {
            LogUtils.log("   删除评论" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, (Type) BaseBeanNoT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Reads the list of report types; an empty form is posted, and the entries feed the reason
     * sent to appintegralupdateIsreported.
     */
    @Override
    public BaseBean<ReportArray> appintegralgetReportType() {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralgetReportType");

        // The client is taken inline and the empty map is posted.
        String json = HttpManager.getClient().post(path, params);

        BaseBean<ReportArray> t = null;
        try {
            LogUtils.log("   获取举报类型" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, ReportArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Third order variant: no address and no phone, but a "couponId"; amounts are posted as given.
     */
    @Override
    public BaseBean<CreateOrderCallbackBean> appintegralsaveCouponOrderInfo(String userId, String totalPrice, String payableAmount, String orderItem, String warehouseNo, String integral, String couponId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralsaveCouponOrderInfo");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("totalPrice", totalPrice);
        params.put("payableAmount", payableAmount);
        params.put("orderItem", orderItem);
        params.put("warehouseNo", warehouseNo);
        params.put("integral", integral);
        params.put("couponId", couponId);

        String json = client.post(path, params);

        BaseBean<CreateOrderCallbackBean> t = null;
        try {
            LogUtils.log("   创建订单优惠券" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, CreateOrderCallbackBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the star list; the request has only page and pageSize, so it is the same for
     * every user.
     */
    @Override
    public BaseBean<StarArray> appcirclequeryUserStarList(String page, String pageSize) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appcirclequeryUserStarList");
        HttpClient client = HttpManager.getClient();
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<StarArray> t = null;
        try {
            LogUtils.log("   减脂明星" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, StarArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through a user's integral orders filtered by status; the status string goes out
     * unchanged and nothing here checks it.
     */
    @Override
    public BaseBean<IntegralOrderArray> appintegralqueryIntegrationOrderInfo(String userId, String page, String pageSize, String status) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryIntegrationOrderInfo");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("status", status);

        String json = client.post(path, params);

        BaseBean<IntegralOrderArray> t = null;
        try {
            LogUtils.log("   订单列表" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, IntegralOrderArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Reads the items of one order by orderNo and parses them into IntegralOrderArray, the same
     * model as the order list.
     */
    @Override
    public BaseBean<IntegralOrderArray> appintegralqueryIntegrationOrderItem(String orderNo) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appintegralqueryIntegrationOrderItem");
        HttpClient client = HttpManager.getClient();

        params.put("orderNo", orderNo);

        String json = client.post(path, params);

        BaseBean<IntegralOrderArray> t = null;
        try {
            LogUtils.log("   订单详情" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, IntegralOrderArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the user's own coupons filtered by status; the reply is VoucherArray, which
     * appvoucherqueryCouponList also uses.
     */
    @Override
    public BaseBean<VoucherArray> appvoucherqueryMyCoupon(String page, String pageSize, String userId, String status) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appvoucherqueryMyCoupon");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("status", status);

        String json = client.post(path, params);

        BaseBean<VoucherArray> t = null;
        try {
            LogUtils.log("   查询我的优惠券数据" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, VoucherArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Pages through the coupons open for claiming; it has no status filter, and a coupon from this
     * list is claimed with appvoucherreceiveCoupon.
     */
    @Override
    public BaseBean<VoucherArray> appvoucherqueryCouponList(String page, String pageSize, String userId) {
        params.clear();
        path = ApiFactory.getAPI("sbase", "appvoucherqueryCouponList");
        HttpClient client = HttpManager.getClient();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        String json = client.post(path, params);

        BaseBean<VoucherArray> t = null;
        try {
            LogUtils.log("   查询领券数据列表" + "=====" + json + " ==接口==" + path + "===" + params.toString());
            t = GsonUtils.fromJson2(json, GenericTypeUtils.newParameterizedType(BaseBean.class, VoucherArray.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when parsing failed, as in every method of this class that returns a value.
        return t;
    }
}
