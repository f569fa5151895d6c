/*
 * Runs each of the app's server requests as a background job. Every request method here queues a
 * task on one shared single-thread executor. The task calls the matching synchronous method on one
 * of three engines fetched from EngineFactory when the class loads. In most methods the engine's
 * result then goes into a Message, whose what code names the request, and that Message is posted
 * to the caller's Handler. Because the executor has one thread, requests run one after another in
 * submission order, so a slow call delays every later one. A few methods post nothing back, and
 * some what codes are shared by several methods, so a handler must know which call it made.
 */
package cn.sellazo.framework.engine.netmanager.remote;

import android.os.Handler;
import android.os.Message;

import cn.sellazo.framework.base.model.BannerItem;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.base.model.DataBean;
import cn.sellazo.framework.base.model.DataBeanNoT;
import cn.sellazo.framework.base.model.DataBeanStr;
import cn.sellazo.framework.base.model.DataListBean;
import cn.sellazo.framework.base.model.EvaluationResultBean;
import cn.sellazo.framework.engine.BaseAppEngine;
import cn.sellazo.framework.engine.CommunityAppEngine;
import cn.sellazo.framework.engine.ShopAppEngine;
import cn.sellazo.framework.engine.factory.EngineFactory;
import cn.sellazo.framework.engine.netmanager.NetManagerEngine;
import cn.sellazo.framework.utils.LogUtils;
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
import cn.sellazo.mvp.main.mine.community.comment.model.CommentArray;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonArray;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleArray;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.community.star.model.StarArray;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllBean;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleArray;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.model.AuthenticationBean;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendArray;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.FatPicBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceData;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.mine.mine2.model.GetPhoneByRecidBean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.CreateOrderCallbackBean;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.warehouseNoBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.IntegeralAndSuccBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralData;
import cn.sellazo.mvp.main.model.BalanceBean;
import cn.sellazo.mvp.main.model.NofifyArray;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.main.model.VersionBean;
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
import cn.sellazo.mvp.main.shop.voucher.model.VoucherArray;
import cn.sellazo.mvp.user.login.model.AppLoginBean;
import cn.sellazo.mvp.user.login.model.LoginBean;
import cn.sellazo.mvp.user.login.model.WxInfoJson;
import cn.sellazo.mvp.user.login.model.getCodeData;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements NetManagerEngine purely by delegation. All of its state is static, so the singleton
 * and any other instance built through the default constructor use the same engines and the same
 * worker thread.
 */
public class AppNetManager implements NetManagerEngine {
    /**
     * ShopAppEngine implementation set once in the static initializer. It serves the cart,
     * product, order, address, evaluation, message, password and account calls below.
     */
    private static ShopAppEngine shopEngine;
    /**
     * CommunityAppEngine implementation set once in the static initializer. It serves the
     * growth-system, integral order, article, follow, comment, voucher and image-upload calls.
     */
    private static CommunityAppEngine communityEngine;
    /**
     * The one worker every request runs on; it is public, so other code can submit to it too. Its
     * tasks run in FIFO order. If a task throws, the executor starts a fresh thread for later
     * tasks. If it is ever shut down, every later request here fails in the caller's thread with
     * RejectedExecutionException.
     */
    public static ExecutorService executor;
    /**
     * Singleton reference. The static initializer fills it, so it is already set before any
     * outside code can call getInstance.
     */
    private static AppNetManager instance;
    /**
     * BaseAppEngine implementation set once in the static initializer. It serves the login,
     * verification code, user info, device, measurement data, binding, like/collection and version
     * calls.
     */
    private static BaseAppEngine baseEngine;

    static {
        // The engines are assigned before the executor and before the singleton. Every task reads
        // them from these statics, and class initialization finishes this whole block before any
        // other thread can run a method of this class.
        LogUtils.log("执行静态实例化");
        baseEngine = EngineFactory.getImpl(BaseAppEngine.class);
        shopEngine = EngineFactory.getImpl(ShopAppEngine.class);
        communityEngine = EngineFactory.getImpl(CommunityAppEngine.class);
        // Only one thread, so at most one engine call is in flight at a time. For a given handler,
        // replies are queued in the order the calls were submitted.
        executor = Executors.newSingleThreadExecutor();
        // Creates the singleton while the class initializes. Later calls to getInstance find it
        // non-null and skip the lock.
        getInstance();
    }

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each building one.
     * Given the static block, this path only creates the instance during class initialization.
     */
    public static AppNetManager getInstance() {
        if (instance == null) {
            synchronized (AppNetManager.class) {
                if (instance == null) {
                    instance = new AppNetManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs in through baseEngine with mobile, password, type and equipId. The DataBean<LoginBean>
     * result is posted as what 1. app3login posts the same code and type, so a handler for 1
     * handles both login paths alike.
     */
    @Override
    public void login(final String mobile, final String password, final String type, final String equipId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // The engine call runs on the executor thread, never on the caller's. If it
                // throws, the lines below are skipped and the handler receives no message for this
                // request.
                DataBean<LoginBean> bean = baseEngine.login(mobile, password, type, equipId);
                // obtainMessage reuses a pooled Message, already targeted at this handler with
                // what set to 1. The handler is used only here, after the engine call, so the
                // request itself has run before a null handler would fail.
                Message msg = handler.obtainMessage(1);
                msg.obj = bean;
                // sendMessage only enqueues. handleMessage runs later on the Looper thread that
                // owns the handler, which is why the handler reads the result from msg.obj rather
                // than from a return value.
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Asks baseEngine.getCode for mobile, operateType and type, and posts the
     * DataBean<getCodeData> as what 2. The three strings are forwarded in the order received, so
     * they must match the engine's own parameter order.
     */
    @Override
    public void getCode(final String mobile, final String operateType, final String type, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Runs on the worker thread; a slow reply here holds back every request queued
                // after it.
                DataBean<getCodeData> bean = baseEngine.getCode(mobile, operateType, type);
                Message msg = handler.obtainMessage(2);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Sends the eight user fields to baseEngine.adduserinfo and posts the DataBean<LoginBean> as
     * what 3. updateuserinfo posts the same code and type, so one handler branch serves both.
     */
    @Override
    public void adduserinfo(final String height, final String weight, final String mobile, final String name, final String sex, final String birthday, final String type, final String equipId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBean<LoginBean> bean = baseEngine.adduserinfo(height, weight, mobile, name, sex, birthday, type, equipId);
                Message msg = handler.obtainMessage(3);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Forwards ten fields, adding head, nickName and loginName to the adduserinfo set, to
     * baseEngine.updateuserinfo. The reply is posted as what 3, the same code adduserinfo uses.
     */
    @Override
    public void updateuserinfo(final String head, final String nickName, final String height, final String weight, final String loginName, final String name, final String sex, final String birthday, final String type, final String equipId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBean<LoginBean> bean = baseEngine.updateuserinfo(head, nickName, height, weight, loginName, name, sex, birthday, type, equipId);
                Message msg = handler.obtainMessage(3);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Registers a device through baseEngine.addDevice. The DataBeanNoT result, which has no typed
     * payload, is posted as what 5.
     */
    @Override
    public void addDevice(final String equipId, final String equipName, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.addDevice(equipId, equipName, type, userId);
                Message msg = handler.obtainMessage(5);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Queries measurement results through baseEngine.getData and posts a
     * DataListBean<EvaluationResultBean> as what 7. pageSize travels as a string and is never
     * parsed here, so any format checks happen in the engine.
     */
    @Override
    public void getData(final String endDate, final String equipId, final String startDate, final String type, final String userId, final String pageSize, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataListBean<EvaluationResultBean> bean = baseEngine.getData(endDate, equipId, startDate, type, userId, pageSize);
                Message msg = handler.obtainMessage(7);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Uploads one data string for equipId and userId through baseEngine.addData. The reply is a
     * DataBeanStr, posted as what 9.
     */
    @Override
    public void addData(final String data, final String equipId, final String userId, final String id, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanStr bean = baseEngine.addData(data, equipId, userId, id);
                Message msg = handler.obtainMessage(9);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Passes id and id2 to baseEngine.delData in that order, with type and userId. The DataBeanNoT
     * is posted as what 16.
     */
    @Override
    public void delData(final String id, final String id2, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.delData(id, id2, type, userId);
                Message msg = handler.obtainMessage(16);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches picture items by pictureType, type and useType, and posts the
     * DataListBean<BannerItem> as what 17.
     */
    @Override
    public void queryPicture(final String pictureType, final String type, final String useType, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataListBean<BannerItem> bean = baseEngine.queryPicture(pictureType, type, useType);
                Message msg = handler.obtainMessage(17);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends feedback text with equipment and phone details to baseEngine, and posts the
     * DataBeanNoT as what 19.
     */
    @Override
    public void addTUserFeedback(final String equipId, final String equipType, final String feedbackDesc, final String phone, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.addTUserFeedback(equipId, equipType, feedbackDesc, phone);
                Message msg = handler.obtainMessage(19);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Pages through history with pageNo and startDate. The result has the same
     * DataListBean<EvaluationResultBean> type as getData, but it is posted as what 20, so a
     * handler can tell the two replies apart.
     */
    @Override
    public void historydata(final String type, final String userId, final String type_type, final String equipId, final String pageNo, final String startDate, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataListBean<EvaluationResultBean> bean = baseEngine.historydata(type, userId, type_type, equipId, pageNo, startDate);
                Message msg = handler.obtainMessage(20);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Removes a device identified by id, equipId, equipName and equipType through baseEngine. The
     * DataBeanNoT is posted as what 22.
     */
    @Override
    public void delDevice(final String id, final String equipId, final String equipName, final String equipType, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.delDevice(id, equipId, equipName, equipType);
                Message msg = handler.obtainMessage(22);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Passes access_token and openid to baseEngine.getWxInfo. Unlike its neighbours, the result is
     * a bare WxInfoJson rather than a DataBean wrapper, so a handler for what 25 must cast msg.obj
     * to WxInfoJson.
     */
    @Override
    public void getWxInfo(final String access_token, final String openid, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                WxInfoJson wxInfoJson = baseEngine.getWxInfo(access_token, openid);
                Message msg = handler.obtainMessage(25);
                msg.obj = wxInfoJson;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Logs in with openid and profile fields through baseEngine.app3login. The reply reuses what 1
     * and the DataBean<LoginBean> type of login, so the handler cannot tell from the code which
     * login path answered.
     */
    @Override
    public void app3login(final String openid, final String head, final String name, final String equipId, final String type, final String sex, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBean<LoginBean> bean = baseEngine.app3login(openid, head, name, equipId, type, sex);
                Message msg = handler.obtainMessage(1);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes a user through baseEngine with userId, type, equeId and count, and posts the
     * DataBeanNoT as what 32.
     */
    @Override
    public void delUser(final String userId, final String type, final String equeId, final String count, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.delUser(userId, type, equeId, count);
                Message msg = handler.obtainMessage(32);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Creates a binding through baseEngine with bindingId, userId, isHomePage, bindingName and
     * equipName, and posts the DataBeanNoT as what 35.
     */
    @Override
    public void addTUserBinding(final String bindingId, final String userId, final String isHomePage, final String bindingName, final String equipName, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.addTUserBinding(bindingId, userId, isHomePage, bindingName, equipName);
                Message msg = handler.obtainMessage(35);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Removes a binding through baseEngine. userId and userId2 keep the order received, and
     * password is forwarded as given. The DataBeanNoT is posted as what 36.
     */
    @Override
    public void delTUserBinding(final String userId, final String userId2, final String equipType, final String password, final String equeId, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.delTUserBinding(userId, userId2, equipType, password, equeId);
                Message msg = handler.obtainMessage(36);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sets the collection flag for articleId through baseEngine.updateisCollection. The reply is
     * posted as what 37, one below the like update's 38.
     */
    @Override
    public void updateisCollection(final String articleId, final String id, final String userId, final String type, final String isCollection, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.updateisCollection(articleId, id, userId, type, isCollection);
                Message msg = handler.obtainMessage(37);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sets the like flag through baseEngine.updateisLike, with the same argument shape as
     * updateisCollection. The reply is posted as what 38.
     */
    @Override
    public void updateisLike(final String articleId, final String id, final String userId, final String type, final String islike, final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBeanNoT bean = baseEngine.updateisLike(articleId, id, userId, type, islike);
                Message msg = handler.obtainMessage(38);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It asks baseEngine.appToUpdate and posts the
     * DataBean<VersionBean> as what 39.
     */
    @Override
    public void appToUpdate(final Handler handler) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                DataBean<VersionBean> bean = baseEngine.appToUpdate();
                Message msg = handler.obtainMessage(39);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Calls baseEngine.testRsa on the worker thread. No Message is built here, so this request
     * sends nothing back to the caller.
     */
    @Override
    public void testRsa(final String content, final String privateKey, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                baseEngine.testRsa(content, privateKey);

            }
        });
    }

    /**
     * First of the shopEngine calls. From here on, results use the BaseBean and BaseBeanNoT
     * wrappers instead of the DataBean family. The cancel reply is posted as what 307.
     */
    @Override
    public void cancelOrder(final String token, final String userId, final String orderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.cancelOrder(token, userId, orderId);
                Message msg = handler.obtainMessage(307);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Forwards nine address fields, in order, to shopEngine.addAddress and posts the BaseBeanNoT
     * as what 273. The address calls share the 264–276 range: list 264, delete 265, add 273, set
     * default 274, update 275, get default 276.
     */
    @Override
    public void addAddress(final String defaultPermissions, final String token, final String userId, final String realName, final String mobile, final String
            region, final String cid, final String address, final String type, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.addAddress(defaultPermissions, token, userId, realName, mobile, region, cid, address, type);
                Message msg = handler.obtainMessage(273);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same fields as addAddress with id inserted after cid, matching the engine's updateAddress
     * order. The reply is posted as what 275.
     */
    @Override
    public void updateAddress(final String defaultPermissions, final String token, final String userId, final String realName, final String mobile, final String
            region, final String cid, final String id, final String address, final String type, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.updateAddress(defaultPermissions, token, userId, realName, mobile, region, cid, id, address, type);
                Message msg = handler.obtainMessage(275);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes the address with this id through shopEngine and posts the BaseBeanNoT as what 265.
     */
    @Override
    public void deleteAddress(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.deleteAddress(id);
                Message msg = handler.obtainMessage(265);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Marks the address with this id as the default through shopEngine, and posts the BaseBeanNoT
     * as what 274.
     */
    @Override
    public void setDefaultAddress(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.setDefaultAddress(id);
                Message msg = handler.obtainMessage(274);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Toggles the like state for id through shopEngine.changeIsLike, and posts the reply as what
     * 281.
     */
    @Override
    public void changeIsLike(final String id, final String token, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.changeIsLike(id, token, userId);
                Message msg = handler.obtainMessage(281);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Toggles the collection state for id through shopEngine.changeIsCollection, and posts the
     * reply as what 280, one below changeIsLike.
     */
    @Override
    public void changeIsCollection(final String id, final String token, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.changeIsCollection(id, token, userId);
                Message msg = handler.obtainMessage(280);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.changeReadNum with only the id and posts the BaseBeanNoT as what 279.
     */
    @Override
    public void changeReadNum(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.changeReadNum(id);
                Message msg = handler.obtainMessage(279);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.sendSMS with token and mobile and posts the BaseBeanNoT as what 288.
     */
    @Override
    public void sendSMS(final String token, final String mobile, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.sendSMS(token, mobile);
                Message msg = handler.obtainMessage(288);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads child areas of parent through shopEngine and posts a BaseBean<AreaShopBeanData> as
     * what 272. Repeated calls are served in order, so a handler receives one level's reply before
     * the next.
     */
    @Override
    public void getAreaByParent(final String parent, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AreaShopBeanData> bean = shopEngine.getAreaByParent(parent);
                Message msg = handler.obtainMessage(272);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Logs in through shopEngine.applogin, not baseEngine. The BaseBean<AppLoginBean> is posted as
     * what 289, separate from login's 1 and apploginPwd's 310.
     */
    @Override
    public void applogin(final String mobile, final String password, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.applogin(mobile, password);
                Message msg = handler.obtainMessage(289);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Posts as what 291, a code shared by five profile methods (appperfectMainUser,
     * appperfectMainUser2, appaddChild, appaddChild2, appupdateChild). headImage is a File path
     * captured now but read only when the engine runs later, so the file must still exist then.
     */
    @Override
    public void appperfectMainUser(final String type, final String idcard, final String mobile, final String realName, final String birthday, final File
            headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.appperfectMainUser(type, idcard, mobile, realName, birthday, headImage);
                Message msg = handler.obtainMessage(291);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Like appperfectMainUser, with height and weight placed between idcard and mobile. The reply
     * goes out under the same what 291.
     */
    @Override
    public void appperfectMainUser2(final String type, final String idcard, final String height, final String weight, final String mobile, final String
            realName, final String birthday, final File
                                            headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.appperfectMainUser2(type, idcard, height, weight, mobile, realName, birthday, headImage);
                Message msg = handler.obtainMessage(291);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Adds a child profile through shopEngine.appaddChild and posts the BaseBean<AppLoginBean> as
     * what 291. A handler cannot tell this reply from the other 291 senders by code alone.
     */
    @Override
    public void appaddChild(final String type, final String mobile, final String sex, final String name, final String birthday, final File headImage, final Handler
            handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.appaddChild(type, mobile, sex, name, birthday, headImage);
                Message msg = handler.obtainMessage(291);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Parameter order is type, mobile, height, sex, name, weight and birthday, which interleaves
     * differently from appperfectMainUser2. It is forwarded unchanged, and the reply uses what
     * 291.
     */
    @Override
    public void appaddChild2(final String type, final String mobile, final String height, final String  sex, final String name, final String weight, final String
            birthday, final File
                                     headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.appaddChild2(type, mobile, height, sex, name, weight, birthday, headImage);
                Message msg = handler.obtainMessage(291);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * Updates a child profile identified by id, which follows type. The reply goes out as what
     * 291.
     */
    @Override
    public void appupdateChild(final String type, final String id, final String mobile, final String sex, final String name, final String birthday, final File
            headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.appupdateChild(type, id, mobile, sex, name, birthday, headImage);
                Message msg = handler.obtainMessage(291);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appupdateTargetWeight with id and targetWeight as strings, and posts the
     * BaseBeanNoT as what 552.
     */
    @Override
    public void appupdateTargetWeight(final String id, final String targetWeight, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appupdateTargetWeight(id, targetWeight);
                Message msg = handler.obtainMessage(552);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appdeleteChild with only the mobile and posts the BaseBeanNoT as what 292.
     */
    @Override
    public void appdeleteChild(final String mobile, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appdeleteChild(mobile);
                Message msg = handler.obtainMessage(292);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards ten measurement strings positionally to shopEngine.appaddEvaluatData, so swapping
     * two arguments would silently store values in the wrong fields. The BaseBean<EvaluatIntoBean>
     * is posted as what 293.
     */
    @Override
    public void appaddEvaluatData(final String type, final String mobile, final String bmi, final String bmiDate, final String bmiTime, final String userId, final String
            bodyage, final String bodyfatbmr, final String bodyfatpercentage, final String
                                          bonerate, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatIntoBean> bean = shopEngine.appaddEvaluatData(type, mobile, bmi, bmiDate, bmiTime, userId, bodyage, bodyfatbmr, bodyfatpercentage,
                        bonerate);
                Message msg = handler.obtainMessage(293);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Queries evaluation data between startDate and endDate through shopEngine. The
     * BaseBean<EvaluatBeanArray> is posted as what 295.
     */
    @Override
    public void appqueryEvaluatData(final String mobile, final String endDate, final String startDate, final String type, final String userId, final
    Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBeanArray> bean = shopEngine.appqueryEvaluatData(mobile, endDate, startDate, type, userId);
                Message msg = handler.obtainMessage(295);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages evaluation records with pageNo. The payload type EvaluatBeanArray is also returned
     * under 295, 368 and 517, so the what code, not the type, says which query answered. This one
     * uses 304.
     */
    @Override
    public void appqueryEvaluatList(final String type, final String userId, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBeanArray> bean = shopEngine.appqueryEvaluatList(type, userId, pageNo);
                Message msg = handler.obtainMessage(304);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches trend data for period through shopEngine and posts the EvaluatBeanArray as what 368.
     */
    @Override
    public void appqueryEvaluatTrend(final String type, final String userId, final String period, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBeanArray> bean = shopEngine.appqueryEvaluatTrend(type, userId, period);
                Message msg = handler.obtainMessage(368);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes the evaluation bodyId for userId through shopEngine and posts the BaseBeanNoT as
     * what 294.
     */
    @Override
    public void appdeleteEvaluatData(final String userId, final String bodyId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appdeleteEvaluatData(userId, bodyId);
                Message msg = handler.obtainMessage(294);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the home evaluation for type and posts a single BaseBean<EvaluatBean> as what 296.
     */
    @Override
    public void appqueryEvaluatHome(final String type, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBean> bean = shopEngine.appqueryEvaluatHome(type);
                Message msg = handler.obtainMessage(296);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads one evaluation by userId and id. The reply is posted as what 297, with the same
     * EvaluatBean type as 296.
     */
    @Override
    public void appqueryEvaluatInfo(final String userId, final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBean> bean = shopEngine.appqueryEvaluatInfo(userId, id);
                Message msg = handler.obtainMessage(297);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Password login through shopEngine.apploginPwd. The BaseBean<AppLoginBean> is posted as what
     * 310.
     */
    @Override
    public void apploginPwd(final String mobile, final String password, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AppLoginBean> bean = shopEngine.apploginPwd(mobile, password);
                Message msg = handler.obtainMessage(310);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards type, mobile, password and resetType to shopEngine.appfindPassword, and posts the
     * BaseBeanNoT as what 311.
     */
    @Override
    public void appfindPassword(final String type, final String mobile, final String password, final String resetType, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appfindPassword(type, mobile, password, resetType);
                Message msg = handler.obtainMessage(311);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appaddUserTradePwd with id and payPassword and posts the BaseBeanNoT as
     * what 312.
     */
    @Override
    public void appaddUserTradePwd(final String id, final String payPassword, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appaddUserTradePwd(id, payPassword);
                Message msg = handler.obtainMessage(312);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It asks shopEngine.appgetUserInfo and posts the
     * BaseBean<BalanceBean> as what 336.
     */
    @Override
    public void appgetUserInfo(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<BalanceBean> bean = shopEngine.appgetUserInfo();
                Message msg = handler.obtainMessage(336);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards type, newPassword and password to shopEngine.appchangePassword and posts the
     * BaseBeanNoT as what 337.
     */
    @Override
    public void appchangePassword(final String type, final String newPassword, final String password, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appchangePassword(type, newPassword, password);
                Message msg = handler.obtainMessage(337);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appchangePhone with the new mobile, verifyCode and oldMobile, and posts the
     * BaseBeanNoT as what 338.
     */
    @Override
    public void appchangePhone(final String mobile, final String type, final String verifyCode, final String nickName, final String oldMobile, final
    Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appchangePhone(mobile, type, verifyCode, nickName, oldMobile);
                Message msg = handler.obtainMessage(338);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appchangePhoneMsg with type and mobile and posts the BaseBeanNoT as what
     * 339.
     */
    @Override
    public void appchangePhoneMsg(final String type, final String mobile, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appchangePhoneMsg(type, mobile);
                Message msg = handler.obtainMessage(339);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Changes the trade password through shopEngine. The argument order starts with type, then
     * newPassword. The reply is posted as what 340.
     */
    @Override
    public void appchangeTradePassword(final String type, final String newPassword, final String password, final String nickName, final String oldMobile,
                                       final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appchangeTradePassword(type, newPassword, password, nickName, oldMobile);
                Message msg = handler.obtainMessage(340);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same five fields as appchangeTradePassword, but ordered newPassword, password, type, so
     * callers must not reuse that method's argument order. The reply is posted as what 341.
     */
    @Override
    public void appfindTradePassword(final String newPassword, final String password, final String type, final String nickName, final String oldMobile,
                                     final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appfindTradePassword(newPassword, password, type, nickName, oldMobile);
                Message msg = handler.obtainMessage(341);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Uploads headImage for userId through shopEngine. The BaseBean<UpdatePicBean> is posted as
     * what 342, and appintegraluploadBackGroundImg returns the same type under 516.
     */
    @Override
    public void appuploadHeadImg(final String userId, final File headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<UpdatePicBean> bean = shopEngine.appuploadHeadImg(userId, headImage);
                Message msg = handler.obtainMessage(342);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Cancels the delivery deliveryId through shopEngine and posts the BaseBeanNoT as what 344.
     */
    @Override
    public void appcancelOrderDelivery(final String deliveryId, final String receiptType, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appcancelOrderDelivery(deliveryId, receiptType, type, userId);
                Message msg = handler.obtainMessage(344);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appserviceOrdercancelOrder with orderserviceId and posts the BaseBeanNoT as
     * what 352.
     */
    @Override
    public void appserviceOrdercancelOrder(final String orderserviceId, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appserviceOrdercancelOrder(orderserviceId, type, userId);
                Message msg = handler.obtainMessage(352);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Confirms receipt through shopEngine and posts the BaseBeanNoT as what 355. The integral
     * variant further down goes through communityEngine and posts 520.
     */
    @Override
    public void appconfirmReceipt(final String orderId, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appconfirmReceipt(orderId, type, userId);
                Message msg = handler.obtainMessage(355);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only the shopEngine.appsavemsg call runs here, queued behind earlier requests. No Message is
     * built, so the caller gets no reply.
     */
    @Override
    public void appsavemsg(final String mobile, final String type, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                shopEngine.appsavemsg(mobile, type);

            }
        });
    }


    /**
     * Loads the message list for type and userId and posts the BaseBean<MsgArray> as what 357.
     */
    @Override
    public void appqueryMsgList(final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<MsgArray> bean = shopEngine.appqueryMsgList(type, userId);
                Message msg = handler.obtainMessage(357);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Delegates to shopEngine.appqueryNewMsgList, whose method name differs from this one. The
     * BaseBean<NewMsgArray> is posted as what 577.
     */
    @Override
    public void getMsgList(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<NewMsgArray> bean = shopEngine.appqueryNewMsgList();
                Message msg = handler.obtainMessage(577);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Maps to shopEngine.appqueryNewMsgDetilsList and posts the TransMsgDetilsArray as what 580.
     * The system variant below uses 579, one lower, even though it is declared after this method.
     */
    @Override
    public void getMsgDetilsList(final String type, final String userId, final String msgType, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<TransMsgDetilsArray> bean = shopEngine.appqueryNewMsgDetilsList(type, userId, msgType, pageNo);
                Message msg = handler.obtainMessage(580);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Maps to shopEngine.appquerySysNewMsgDetilsList with the same four arguments as
     * getMsgDetilsList. The SystemMsgDetilsArray is posted as what 579.
     */
    @Override
    public void getSysMsgDetilsList(final String type, final String userId, final String msgType, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<SystemMsgDetilsArray> bean = shopEngine.appquerySysNewMsgDetilsList(type, userId, msgType, pageNo);
                Message msg = handler.obtainMessage(579);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards type, mobile, password and verifyCode to shopEngine.appregsiter and posts the
     * BaseBeanNoT as what 369.
     */
    @Override
    public void appregsiter(final String type, final String mobile, final String password, final String verifyCode, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appregsiter(type, mobile, password, verifyCode);
                Message msg = handler.obtainMessage(369);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only the shopEngine.appcountShareNum call for id runs here. No Message is built, so the
     * caller gets no reply.
     */
    @Override
    public void appcountShareNum(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                shopEngine.appcountShareNum(id);
            }
        });
    }

    /**
     * Uploads the businessCard file for id. The file is read when the worker thread reaches this
     * task, not at call time. The reply is posted as what 372.
     */
    @Override
    public void appaddBusinessCard(final String id, final File businessCard, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.appaddBusinessCard(id, businessCard);
                Message msg = handler.obtainMessage(372);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * First of the communityEngine calls. It loads the growth-system summary for id and posts the
     * BaseBean<GrowthSystemQueryAllBean> as what 376.
     */
    @Override
    public void appgrowthsystemqueryAll(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GrowthSystemQueryAllBean> bean = communityEngine.appgrowthsystemqueryAll(id);
                Message msg = handler.obtainMessage(376);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls communityEngine.appgrowthsystemgainPoints with type and userId. The GetIntegralBean is
     * posted as what 386, and the same type also comes back under 405 and 407.
     */
    @Override
    public void appgrowthsystemgainPoints(final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GetIntegralBean> bean = communityEngine.appgrowthsystemgainPoints(type, userId);
                Message msg = handler.obtainMessage(386);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Lists integral products for type and userId and posts the BaseBean<ProductIntegralData> as
     * what 377.
     */
    @Override
    public void appqueryProductintegral(final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProductIntegralData> bean = communityEngine.appqueryProductintegral(type, userId);
                Message msg = handler.obtainMessage(377);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads one integral product by id. The reply uses the ProductIntegralData type as
     * appqueryProductintegral does, but a separate what, 384.
     */
    @Override
    public void appqueryProductintegralDetail(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProductIntegralData> bean = communityEngine.appqueryProductintegralDetail(id);
                Message msg = handler.obtainMessage(384);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards twelve order fields positionally to communityEngine. buyAmount, totalIntegral and
     * freight are strings passed through unparsed. The BaseBean<CreateOrderCallbackBean> is posted
     * as what 385, and the same type also arrives under 535 and 548.
     */
    @Override
    public void appintegralorderveOrderInfo(final String city, final String integralId, final String userId, final String realName, final String mobile,
                                            final String email, final String cid, final String remark, final String buyAmount, final String totalIntegral,
                                            final String freight, final String address, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderCallbackBean> bean = communityEngine.appintegralorderveOrderInfo(city, integralId, userId, realName, mobile, email,
                        cid, remark, buyAmount, totalIntegral, freight, address);
                Message msg = handler.obtainMessage(385);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls communityEngine.appintegralcancelOrderDelivery with token and userId, then posts the
     * BaseBeanNoT as what 518.
     */
    @Override
    public void appintegralcancelOrderDelivery(final String token, final String userId, final String orderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // the third argument is always sent empty
                BaseBeanNoT bean = communityEngine.appintegralcancelOrderDelivery(token, userId, "");
                Message msg = handler.obtainMessage(518);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the follow list through communityEngine and posts the BaseBean<FriendArray> as what
     * 393. The same type is also used for 401 (search) and 403 (fans).
     */
    @Override
    public void appintegralqueryUserFollow(final String userId, final String type, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FriendArray> bean = communityEngine.appintegralqueryUserFollow(userId, type, token);
                Message msg = handler.obtainMessage(393);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Unfollows followUserId for userId and posts the BaseBeanNoT as what 400.
     */
    @Override
    public void appintegralremoveUserFollow(final String userId, final String followUserId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegralremoveUserFollow(userId, followUserId);
                Message msg = handler.obtainMessage(400);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Passes all eleven image files and text positionally to
     * communityEngine.appintegralsaveArticle. Each File is only a path held until the worker runs
     * the upload. The BaseBeanNoT reply is posted as what 390.
     */
    @Override
    public void appintegralsaveArticle(final String type, final String userId, final File imageFile, final File imageFile2, final File imageFile3,
                                       final File imageFile4, final File imageFile5, final File imageFile6, final File imageFile7, final File
                                               imageFile8, final File imageFile9, final File imageFile10, final File imageFile11, final String
                                               text, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegralsaveArticle(type, userId, imageFile, imageFile2, imageFile3, imageFile4, imageFile5,
                        imageFile6, imageFile7, imageFile8, imageFile9, imageFile10, imageFile11, text);
                Message msg = handler.obtainMessage(390);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Lists articles for type and classID and posts the BaseBean<ArticleArray> as what 389.
     */
    @Override
    public void appintegralqueryAllArticle(final String type, final String classID, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ArticleArray> bean = communityEngine.appintegralqueryAllArticle(type, classID, token);
                Message msg = handler.obtainMessage(389);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Same arguments and payload type as appintegralqueryAllArticle, but it calls the ByUserId
     * engine method and posts what 392, so a handler must branch on the code.
     */
    @Override
    public void appintegralqueryAllArticleByUserId(final String type, final String classID, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ArticleArray> bean = communityEngine.appintegralqueryAllArticleByUserId(type, classID, token);
                Message msg = handler.obtainMessage(392);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls communityEngine.appintegralattentUser and posts the BaseBeanNoT as what 391, between
     * the two article-list codes 389 and 392.
     */
    @Override
    public void appintegralattentUser(final String type, final String classID, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegralattentUser(type, classID, token);
                Message msg = handler.obtainMessage(391);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Searches follows by name for userId and posts the FriendArray as what 401.
     */
    @Override
    public void appintegralsearchUserFollow(final String name, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FriendArray> bean = communityEngine.appintegralsearchUserFollow(name, userId);
                Message msg = handler.obtainMessage(401);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Follows followuserId for userId and posts the BaseBeanNoT as what 402.
     */
    @Override
    public void appintegralfollowUser(final String userId, final String followuserId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegralfollowUser(userId, followuserId);
                Message msg = handler.obtainMessage(402);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads fans through communityEngine and posts the FriendArray as what 403.
     */
    @Override
    public void appintegralfollowqueryFans(final String type, final String userId, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FriendArray> bean = communityEngine.appintegralfollowqueryFans(type, userId, token);
                Message msg = handler.obtainMessage(403);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads comments for articleId and posts the BaseBean<CommentArray> as what 404.
     */
    @Override
    public void appintegralfollowqueryArticlecomment(final String articleId, final String type, final String userId, final String token, final Handler
            handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CommentArray> bean = communityEngine.appintegralfollowqueryArticlecomment(articleId, type, userId, token);
                Message msg = handler.obtainMessage(404);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Saves a comment on articleId. The reply is a BaseBean<GetIntegralBean>, not a plain status,
     * and it is posted as what 405.
     */
    @Override
    public void appintegralfollowsaveArticlecomment(final String articleId, final String content, final String token, final Handler
            handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GetIntegralBean> bean = communityEngine.appintegralfollowsaveArticlecomment(articleId, content, token);
                Message msg = handler.obtainMessage(405);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Updates the isFabulous flag for articleId and posts the GetIntegralBean reply as what 407.
     */
    @Override
    public void appintegralupdateIsFabulous(final String articleId, final String isFabulous, final String token, final String type, final Handler
            handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GetIntegralBean> bean = communityEngine.appintegralupdateIsFabulous(articleId, isFabulous, token, type);
                Message msg = handler.obtainMessage(407);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only the communityEngine.appintegralupdateForwardingnum call runs here. No Message is built,
     * so the caller gets no reply.
     */
    @Override
    public void appintegralupdateForwardingnum(final String articleId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                communityEngine.appintegralupdateForwardingnum(articleId);
            }
        });
    }

    /**
     * Reports articleId with type through communityEngine and posts the BaseBeanNoT as what 406.
     */
    @Override
    public void appintegralupdateIsreported(final String articleId, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegralupdateIsreported(articleId, type, userId);
                Message msg = handler.obtainMessage(406);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Uploads the before image and posts the BaseBean<FatPicBean> as what 409. The after-image
     * counterpart below uses 512, so the pair is not consecutive.
     */
    @Override
    public void appintegraluploadFatBeforeImg(final String userId, final File headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FatPicBean> bean = communityEngine.appintegraluploadFatBeforeImg(userId, headImage);
                Message msg = handler.obtainMessage(409);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Uploads the after image through communityEngine and posts the FatPicBean as what 512.
     */
    @Override
    public void appintegraluploadFatAfterImg(final String userId, final File headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FatPicBean> bean = communityEngine.appintegraluploadFatAfterImg(userId, headImage);
                Message msg = handler.obtainMessage(512);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the home data shown for touserID and posts the BaseBean<IntroduceData> as what 408.
     */
    @Override
    public void appintegralqueryUserHome(final String userId, final String token, final String touserID, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<IntroduceData> bean = communityEngine.appintegralqueryUserHome(userId, token, touserID);
                Message msg = handler.obtainMessage(408);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It asks communityEngine.appintegralgetUserHome and posts the
     * BaseBean<UserBean> as what 513.
     */
    @Override
    public void appintegralgetUserHome(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<UserBean> bean = communityEngine.appintegralgetUserHome();
                Message msg = handler.obtainMessage(513);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Saves introduction text for userId and posts the BaseBeanNoT as what 514.
     */
    @Override
    public void appintegraladdIntroduction(final String introduction, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegraladdIntroduction(introduction, userId);
                Message msg = handler.obtainMessage(514);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only the communityEngine.appintegralwapactive call with register runs here. No Message is
     * built, so the caller gets no reply.
     */
    @Override
    public void appintegralwapactive(final String register, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                communityEngine.appintegralwapactive(register);

            }
        });
    }

    /**
     * Calls communityEngine.appgrowthsystemqueryIntegeralAndSucc for userId and posts the
     * IntegeralAndSuccBean as what 515.
     */
    @Override
    public void appgrowthsystemqueryIntegeralAndSucc(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<IntegeralAndSuccBean> bean = communityEngine.appgrowthsystemqueryIntegeralAndSucc(userId);
                Message msg = handler.obtainMessage(515);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Uploads a background image and posts the UpdatePicBean as what 516. The type is the same as
     * appuploadHeadImg's reply under 342.
     */
    @Override
    public void appintegraluploadBackGroundImg(final String userId, final File headImage, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<UpdatePicBean> bean = communityEngine.appintegraluploadBackGroundImg(userId, headImage);
                Message msg = handler.obtainMessage(516);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Goes back to shopEngine for evaluations of one day from startDate. The EvaluatBeanArray is
     * posted as what 517.
     */
    @Override
    public void appqueryEvaluatOneDay(final String mobile, final String startDate, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<EvaluatBeanArray> bean = shopEngine.appqueryEvaluatOneDay(mobile, startDate);
                Message msg = handler.obtainMessage(517);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Replies with what 520 and a BaseBeanNoT.
     */
    @Override
    public void appintegralconfirmReceiptIntegral(final String orderId, final String type, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This integral confirmation goes through communityEngine, whereas
                // appconfirmReceipt uses shopEngine and what 355.
                BaseBeanNoT bean = communityEngine.appintegralconfirmReceiptIntegral(orderId, type, userId);
                Message msg = handler.obtainMessage(520);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Replies with what 521 and a BaseBeanNoT, the code the screens that delete a post handle.
     */
    @Override
    public void appintegraldeleteArticle(final String userId, final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // userId and id are forwarded in that order to
                // communityEngine.appintegraldeleteArticle.
                BaseBeanNoT bean = communityEngine.appintegraldeleteArticle(userId, id);
                Message msg = handler.obtainMessage(521);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Removes a fat image chosen by value for userId, and posts the BaseBeanNoT as what 528.
     */
    @Override
    public void appintegraldeleteFatImg(final String userId, final String value, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegraldeleteFatImg(userId, value);
                Message msg = handler.obtainMessage(528);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the user's own messages as an ArticleArray and posts them as what 529, a fourth code
     * for that payload type.
     */
    @Override
    public void appintegralqueryMyMsg(final String type, final String userId, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ArticleArray> bean = communityEngine.appintegralqueryMyMsg(type, userId, token);
                Message msg = handler.obtainMessage(529);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the dynamic summary for userId and posts the BaseBean<DynamicBean> as what 530.
     */
    @Override
    public void appintegralqueryMsgDynamic(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<DynamicBean> bean = communityEngine.appintegralqueryMsgDynamic(userId);
                Message msg = handler.obtainMessage(530);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Gets a home share link and posts the ShareUrl as what 532. The article link below uses 531,
     * even though it is declared after this one.
     */
    @Override
    public void appintegralshareHomeLink(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ShareUrl> bean = communityEngine.appintegralshareHomeLink(userId);
                Message msg = handler.obtainMessage(532);
                msg.obj = bean;
                handler.sendMessage(msg);
            }


        });
    }

    /**
     * Gets the share link for the article chosen by value and posts the BaseBean<ShareUrl> as what
     * 531.
     */
    @Override
    public void appintegralshareArticleLink(final String userId, final String value, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ShareUrl> bean = communityEngine.appintegralshareArticleLink(userId, value);
                Message msg = handler.obtainMessage(531);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages the list with pageNo through communityEngine and posts the GreatPersonArray as what
     * 533.
     */
    @Override
    public void appintegralqueryGreatPerson(final String type, final String token, final String userId, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GreatPersonArray> bean = communityEngine.appintegralqueryGreatPerson(type, token, userId, pageNo);
                Message msg = handler.obtainMessage(533);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads task rules for userId and posts the BaseBean<TaskRuleArray> as what 534.
     */
    @Override
    public void appintegralqueryTaskRule(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<TaskRuleArray> bean = communityEngine.appintegralqueryTaskRule(userId);
                Message msg = handler.obtainMessage(534);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards seven order fields to communityEngine.appintegralsaveRechargeOrderInfo and posts
     * the CreateOrderCallbackBean as what 535.
     */
    @Override
    public void appintegralsaveRechargeOrderInfo(final String category, final String integralId, final String userId, final String realName, final String
            mobile, final String email, final String cid, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderCallbackBean> bean = communityEngine.appintegralsaveRechargeOrderInfo(category, integralId, userId, realName, mobile,
                        email, cid);
                Message msg = handler.obtainMessage(535);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Claims coupon id for userId through communityEngine and posts the BaseBeanNoT as what 537.
     */
    @Override
    public void appvoucherreceiveCoupon(final String id, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appvoucherreceiveCoupon(id, userId);
                Message msg = handler.obtainMessage(537);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes the comment with this id through communityEngine and posts the BaseBeanNoT as what
     * 546.
     */
    @Override
    public void appintegraldelArticlecomment(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = communityEngine.appintegraldelArticlecomment(id);
                Message msg = handler.obtainMessage(546);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It loads report types and posts the BaseBean<ReportArray> as
     * what 547.
     */
    @Override
    public void appintegralgetReportType(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ReportArray> bean = communityEngine.appintegralgetReportType();
                Message msg = handler.obtainMessage(547);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same seven-field shape as the recharge order, with couponid in place of integralId. The
     * CreateOrderCallbackBean is posted as what 548.
     */
    @Override
    public void appintegralsaveCouponOrderInfo(final String category, final String couponid, final String userId, final String realname, final String
            mobile, final String email, final String
                                                       cid, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderCallbackBean> bean = communityEngine.appintegralsaveCouponOrderInfo(category, couponid, userId, realname, mobile, email,
                        cid);
                Message msg = handler.obtainMessage(548);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the star list for userId and posts the BaseBean<StarArray> as what 549.
     */
    @Override
    public void appcirclequeryUserStarList(final String token, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<StarArray> bean = communityEngine.appcirclequeryUserStarList(token, userId);
                Message msg = handler.obtainMessage(549);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads all addresses for userId through shopEngine and posts the AddressShopBeanData as what
     * 264, the lowest of the address codes.
     */
    @Override
    public void addressList(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AddressShopBeanData> bean = shopEngine.addressList(userId);
                Message msg = handler.obtainMessage(264);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appgetWarehouseNo with action and source and posts the
     * BaseBean<warehouseNoBean> as what 354.
     */
    @Override
    public void appgetWarehouseNo(final String action, final String source, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<warehouseNoBean> bean = shopEngine.appgetWarehouseNo(action, source);
                Message msg = handler.obtainMessage(354);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * id is not declared final, but the anonymous Runnable can still capture it because the method
     * never reassigns it. Assigning to id in this method would stop it compiling. The reply is
     * posted as what 276.
     */
    @Override
    public void getDefaultAddress(String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AddressShopBean> bean = shopEngine.getDefaultAddress(id);
                Message msg = handler.obtainMessage(276);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages integral orders with pageNo and posts the BaseBean<IntegralOrderArray> as what 387.
     */
    @Override
    public void appintegralqueryIntegrationOrderInfo(final String pageNo, final String token, final String type, final String userId, final Handler
            handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<IntegralOrderArray> bean = communityEngine.appintegralqueryIntegrationOrderInfo(pageNo, token, type, userId);
                Message msg = handler.obtainMessage(387);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads one integral order by id. The reply has the same IntegralOrderArray type as the list
     * call, but what 388.
     */
    @Override
    public void appintegralqueryIntegrationOrderItem(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<IntegralOrderArray> bean = communityEngine.appintegralqueryIntegrationOrderItem(id);
                Message msg = handler.obtainMessage(388);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appqueryShangji for userId and posts the BaseBean<ParentBean> as what 551.
     * appbindingCoach returns the same type under 374.
     */
    @Override
    public void appqueryShangji(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ParentBean> bean = shopEngine.appqueryShangji(userId);
                Message msg = handler.obtainMessage(551);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appgetPhoneByUserId and posts the BaseBean<GetPhoneByRecidBean> as what
     * 370.
     */
    @Override
    public void appgetPhoneByUserId(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GetPhoneByRecidBean> bean = shopEngine.appgetPhoneByUserId(userId);
                Message msg = handler.obtainMessage(370);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends relation and userId to shopEngine.appbindingCoach and posts the ParentBean reply as
     * what 374.
     */
    @Override
    public void appbindingCoach(final String relation, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ParentBean> bean = shopEngine.appbindingCoach(relation, userId);
                Message msg = handler.obtainMessage(374);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It loads recommendations and posts the BaseBean<RecommendArray>
     * as what 277.
     */
    @Override
    public void queryRecommend(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<RecommendArray> bean = shopEngine.queryRecommend();
                Message msg = handler.obtainMessage(277);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Lists products by categoryid and searchword. The QueryProductListData is posted as what 256,
     * the start of the 256–263 product and cart range.
     */
    @Override
    public void queryProductList(final String categoryid, final String searchword, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<QueryProductListData> bean = shopEngine.queryProductList(categoryid, searchword, userId);
                Message msg = handler.obtainMessage(256);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Adds productId to the cart and posts the BaseBean<CarNumBean> as what 260.
     */
    @Override
    public void saveShoppingCart(final String productId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CarNumBean> bean = shopEngine.saveShoppingCart(productId);
                Message msg = handler.obtainMessage(260);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.searchProductCount for userId and posts the CarNumBean as what 259, the
     * same type saveShoppingCart returns.
     */
    @Override
    public void searchProductCount(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CarNumBean> bean = shopEngine.searchProductCount(userId);
                Message msg = handler.obtainMessage(259);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads product detail by id and productId and posts the BaseBean<ProductShopBean> as what
     * 257.
     */
    @Override
    public void queryProductsDetail(final String id, final String productId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProductShopBean> bean = shopEngine.queryProductsDetail(id, productId);
                Message msg = handler.obtainMessage(257);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads picture detail for productId and type and posts the queryAppPictureDetailBean as what
     * 258.
     */
    @Override
    public void queryAppPictureDetail(final String productId, final String type, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<queryAppPictureDetailBean> bean = shopEngine.queryAppPictureDetail(productId, type);
                Message msg = handler.obtainMessage(258);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Removes cartId and posts the BaseBean<CarData> as what 263. Update (262) and list (261)
     * reply with the same CarData type.
     */
    @Override
    public void delShoppingCart(final String cartId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CarData> bean = shopEngine.delShoppingCart(cartId);
                Message msg = handler.obtainMessage(263);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.updateShoppingCart with id and posts the CarData reply as what 262.
     */
    @Override
    public void updateShoppingCart(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CarData> bean = shopEngine.updateShoppingCart(id);
                Message msg = handler.obtainMessage(262);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.searchProductList for userId and posts the CarData as what 261, which is
     * not the QueryProductListData that queryProductList returns.
     */
    @Override
    public void searchProductList(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CarData> bean = shopEngine.searchProductList(userId);
                Message msg = handler.obtainMessage(261);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages the user's coupons with pageNo and posts the BaseBean<VoucherArray> as what 544.
     */
    @Override
    public void appvoucherqueryMyCoupon(final String type, final String userId, final String token, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<VoucherArray> bean = communityEngine.appvoucherqueryMyCoupon(type, userId, token, pageNo);
                Message msg = handler.obtainMessage(544);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages the coupon list and posts the VoucherArray as what 536, the same type as
     * appvoucherqueryMyCoupon.
     */
    @Override
    public void appvoucherqueryCouponList(final String type, final String userId, final String pageNo, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<VoucherArray> bean = communityEngine.appvoucherqueryCouponList(type, userId, pageNo);
                Message msg = handler.obtainMessage(536);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Computes freight for address, productId and productCount, all as strings, through
     * shopEngine. The FreightValueBean is posted as what 313.
     */
    @Override
    public void appfreigthProductCount(final String address, final String productId, final String productCount, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<FreightValueBean> bean = shopEngine.appfreigthProductCount(address, productId, productCount);
                Message msg = handler.obtainMessage(313);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards thirteen strings positionally to shopEngine.appsaveOrderInfo, so the engine must
     * take them in this exact order. The BaseBean<CreateOrderBean> is posted as what 320.
     */
    @Override
    public void appsaveOrderInfo(final String city, final String cityid, final String province, final String provinceid, final String cost, final String
            count, final String detail, final String
                                         id, final String orderSource, final String amount, final String pId, final String pName,
                                 final String arae, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderBean> bean = shopEngine.appsaveOrderInfo(city, cityid, province, provinceid, cost, count, detail, id, orderSource,
                        amount, pId, pName, arae);
                Message msg = handler.obtainMessage(320);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Pages orders by type and orderType and posts the BaseBean<OrderArray> as what 305.
     */
    @Override
    public void searchOrderListByUserID(final String type, final String orderType, final String pageNo, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<OrderArray> bean = shopEngine.searchOrderListByUserID(type, orderType, pageNo, userId);
                Message msg = handler.obtainMessage(305);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads one order by orderId. The reply has the same OrderArray type as the list, but what
     * 345.
     */
    @Override
    public void appqueryOrderDetail(final String orderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<OrderArray> bean = shopEngine.appqueryOrderDetail(orderId);
                Message msg = handler.obtainMessage(345);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It loads notifications and posts the BaseBean<NofifyArray> as
     * what 371.
     */
    @Override
    public void appqueryNotifyInfo(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<NofifyArray> bean = shopEngine.appqueryNotifyInfo();
                Message msg = handler.obtainMessage(371);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Forwards eight order fields to shopEngine.appsaveOrderTrial and posts the CreateOrderBean as
     * what 553.
     */
    @Override
    public void appsaveOrderTrial(final String amount, final String city, final String province, final String
            count, final String detail, final String
                                          expected, final String id, final String orderSource, final Handler
                                          handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderBean> bean = shopEngine.appsaveOrderTrial(amount, city, province, count, detail, expected, id,
                        orderSource);
                Message msg = handler.obtainMessage(553);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends userId, localIp and money to shopEngine.apprefundDepositApply and posts the
     * BaseBeanNoT as what 560.
     */
    @Override
    public void apprefundDepositApply(final String userId, final String localIp, final String money, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBeanNoT bean = shopEngine.apprefundDepositApply(userId, localIp, money);
                Message msg = handler.obtainMessage(560);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads detail for orderId and posts the BaseBean<RentingBean> as what 561.
     */
    @Override
    public void appqueryOrderTrialDetail(final String orderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<RentingBean> bean = shopEngine.appqueryOrderTrialDetail(orderId);
                Message msg = handler.obtainMessage(561);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads progress for orderId and posts the BaseBean<ProgressBean> as what 562.
     */
    @Override
    public void apprefundProcess(final String orderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProgressBean> bean = shopEngine.apprefundProcess(orderId);
                Message msg = handler.obtainMessage(562);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It loads the list and posts the BaseBean<ProductArray> as what
     * 563, the start of the consecutive 563–569 group.
     */
    @Override
    public void appqueryGoodEffectivePeriodGood(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProductArray> bean = shopEngine.appqueryGoodEffectivePeriodGood();
                Message msg = handler.obtainMessage(563);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads one item by id and posts the BaseBean<ProductDetailBean> as what 564.
     */
    @Override
    public void appqueryGoodEffectivePeriodGoodDetail(final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ProductDetailBean> bean = shopEngine.appqueryGoodEffectivePeriodGoodDetail(id);
                Message msg = handler.obtainMessage(564);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appqueryOrderEffectivePeriodGoodDetail with token, userId and
     * effectivePeriodOrderId, and posts the WaBaoRecordArray as what 565.
     */
    @Override
    public void appqueryOrderEffectivePeriodGoodDetail(final String token, final String userId, final String
            effectivePeriodOrderId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<WaBaoRecordArray> bean = shopEngine.appqueryOrderEffectivePeriodGoodDetail(token, userId, effectivePeriodOrderId);
                Message msg = handler.obtainMessage(565);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appqueryEffectivePeriodGoodDetail, whose name resembles the previous
     * method's. It returns a RecordArray, posted as what 566.
     */
    @Override
    public void appqueryEffectivePeriodGoodDetail(final String token, final String userId, final String id, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<RecordArray> bean = shopEngine.appqueryEffectivePeriodGoodDetail(token, userId, id);
                Message msg = handler.obtainMessage(566);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls shopEngine.appqueryPeriodOrderWinning with id, recId and token, and posts the
     * GetRecordArray as what 567.
     */
    @Override
    public void appqueryPeriodOrderWinning(final String id, final String recId, final String token, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<GetRecordArray> bean = shopEngine.appqueryPeriodOrderWinning(id, recId, token);
                Message msg = handler.obtainMessage(567);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Places an order with count, id, token and userId. The CreateOrderBean is posted as what 568,
     * the same type appsaveOrderInfo sends under 320.
     */
    @Override
    public void appOrdersavePeriodOrder(final String count, final String id, final String token, final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<CreateOrderBean> bean = shopEngine.appOrdersavePeriodOrder(count, id, token, userId);
                Message msg = handler.obtainMessage(568);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Takes no request arguments. It loads the company list and posts the BaseBean<LogArray> as
     * what 569.
     */
    @Override
    public void applogisticsCompanyList(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<LogArray> bean = shopEngine.applogisticsCompanyList();
                Message msg = handler.obtainMessage(569);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Loads the shared evaluation list for userId and posts the BaseBean<ShareEvaluatBean> as what
     * 576.
     */
    @Override
    public void appqueryShareEvaluatList(final String userId, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<ShareEvaluatBean> bean = shopEngine.appqueryShareEvaluatList(userId);
                Message msg = handler.obtainMessage(576);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends token, userId and realName to shopEngine.appattestation and posts the
     * BaseBean<AuthenticationBean> as what 329.
     */
    @Override
    public void appattestation(final String token, final String userId, final String realName, final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<AuthenticationBean> bean = shopEngine.appattestation(token, userId, realName);
                Message msg = handler.obtainMessage(329);
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });
    }
}
