/*
 * Drives the health home screen: it loads the current person's latest body evaluation, shows it,
 * uploads new measurements and lets the user switch or delete persons. Network calls are given
 * messageHandler, and their results come back through processMessage by code (296 home evaluation,
 * 293 upload, 292 delete, 561 rental order). bindEvaluat alone sets evaluatData, which openReport
 * and submitEvaluat depend on. RxBus carries person switches and device connection states, and the
 * presenter also posts to that bus itself. personDao and personAdapter are created in onStart2, so
 * the picker, item click and refreshCurrentUser need it to have run.
 */
package cn.sellazo.mvp.main.healthv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.base.model.BodyInfoBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.dialog.UserSelectListener;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.UserListPopup;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.healthv2.healthreport2.HealthReportActivity;
import cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity;
import cn.sellazo.mvp.main.healthv2.measure.MeasureActivity;
import cn.sellazo.mvp.main.healthv2.measure.model.ConnectTypeBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatIntoBean;
import cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity;
import cn.sellazo.mvp.user.addsubuser.AddSubUserActivity;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HealthPresenter extends BasePresenter<HealthPageView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, UserSelectListener {


    /**
     * Holds both RxBus subscriptions made in subscribeToEvents; initData unsubscribes them
     * together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private UserListPopup personAdapter;
    /**
     * The popup last opened by showUserPicker; dismissed after a pick or a delete request.
     */
    private PopupWindow userPopup;
    private PersionDao personDao;
    /**
     * Person whose deletion was requested; kept so the 292 result handler removes the same row
     * from the local database.
     */
    private Persioner selectedPerson;

    /**
     * Latest evaluation bound to the screen, or null when none is known.
     */
    private EvaluatBean evaluatData;

    public HealthPresenter(Context context, HealthPageView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Pull-to-refresh reloads the evaluation through onRefresh; load-more is turned off and
        // the spinner shows until the 296 result arrives.
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setLoadEnable(false);
        view.getRefreshLayout().showRefreshing();
        personAdapter = new UserListPopup(initListeners());
        personDao = new PersionDao(context);
        // Needs personDao, so it must follow its creation on the line above.
        refreshCurrentUser();

        subscribeToEvents();


        // The cache key is userId + subId + suffix, the same key the 296 handler writes, so each
        // person sees their own last evaluation at once, before the network answers.
        String bean = SpUtils.getString2(context, AppConfig.UserSession.getUserId()+AppConfig.UserSession.getSubId()+"homeEvaluatBeanv2","");
        if(!StringUtils.isEmpty(bean)){
            EvaluatBean evaluatBean = GsonUtils.fromJson3(bean,EvaluatBean.class);
            // bindEvaluat may throw, for example when userDays does not parse as an integer; the
            // error is ignored, leaving evaluatData set but the health view not updated.
            try {

                bindEvaluat(evaluatBean);
            }catch (Exception e){}
        }else {
            // With no cache, the score text is cleared and userDays reset to 0.
            bindEvaluat(null);
        }
    }
    /**
     * Returns, in degrees, the angle opposite side a in a triangle whose sides a and b enclose the
     * angle agr, by the law of cosines: cos² = (b² − ab·cos agr)² / (b²·c²) with c² = a² + b² −
     * 2ab·cos agr. Example: a = b = 1, agr = 60 gives molecule 0.25, deno 1, cos 0.5, result 60.
     * agr outside the open range (0, 180) returns 0; b of 0 gives 0/0 and NaN.
     */
    public double calculateAngle(double a, double b, double agr) {
        double result = 0.0;
        if (agr <= 0 || agr >= 180) {
            return 0;
        }
        LogUtils.log("a===" + a + "===b===" + b + "===agr===" + agr);
        double molecule = Math.pow((Math.pow(b, 2) - (a * b) * Math.cos(Math.toRadians(agr))), 2);
        LogUtils.log(molecule + "=molecule");
        double deno = Math.pow(b, 2) * (Math.pow(b, 2) + Math.pow(a, 2) - 2 * a * b * Math.cos(Math.toRadians(agr)));
        LogUtils.log(deno + "=denominator");

        double cos = molecule / deno;
        LogUtils.log(cos + "=cosValueSquare");

        double cosValue = Math.sqrt(cos);

        // Squaring lost the cosine's sign; 2b² − 2ab·cos agr equals 2b(b − a·cos agr), so for
        // positive b its sign restores it, giving an obtuse result when negative.
        if (Math.pow(b, 2) * 2 - 2 * a * b * Math.cos(Math.toRadians(agr)) < 0) {
            cosValue = -cosValue;
        }
        LogUtils.log(cosValue + "=cosValue");
        result = Math.toDegrees(Math.acos(cosValue));

        return result;
    }
    // 接收个人切换监听
    private void subscribeToEvents() {
        // Person switches posted anywhere, including onItemClick here, reach this subscriber; an
        // onError ends the subscription without notice.
        subscriptions.add(RxBus.getInstance().observe(Persioner.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(Object o) {
                        onPersonChanged((Persioner) o);
                    }

                    public void onPersonChanged(Persioner o1){
                        LogUtils.log("HealthPresenter");
                        // Rereads the current person from the database one second later through
                        // messageHandler, not at once.
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCurrentUser();
                            }
                        },1000);

                    }

                }));

        // Connection states: 11 shows the connect tip, 12 shows the measure control, 13 opens
        // MeasureActivity, posts type 1 and shows the control; any other type, including the 1
        // posted here, matches no branch.
        subscriptions.add(RxBus.getInstance().observe(ConnectTypeBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(Object o) {
                        onConnectTypeChanged((ConnectTypeBean) o);
                    }

                    public void onConnectTypeChanged(ConnectTypeBean connectTypeBean){
                        if(connectTypeBean.getType()==11){
                            view.showConnectTip();

                        } else if(connectTypeBean.getType()==12){
                            view.setMeasureVisible(true);
                        }else if(connectTypeBean.getType()==13){
                            openMeasure();
                            postConnectType(1);
                            view.setMeasureVisible(true);
                        }
                    }

                }));

    }

    public void initDialog()
    {

        // Opens the measurement history screen sliding in from the left.
        jumpTo(HealthHistoryContainerActivity.class,null, AnimaType.LEFT);
    }

    /**
     * Needs a bound evaluation; sends only its dataId with evaluat_data set to null, while the
     * upload result path passes the full data.
     */
    public void openReport(){
        if(evaluatData==null){
            showToast("暂无数据！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("dataId",evaluatData.getDataId());
        bundle.putSerializable("evaluat_data",null);
        jumpTo(HealthReportActivity.class,bundle, AnimaType.LEFT);
    }

    public void openUsageExplain(){
        jumpTo(UsexplainActivity.class,null,AnimaType.LEFT);
    }

    public void openMeasure(){
        jumpTo(MeasureActivity.class,null, AnimaType.UP);
    }

    public void showUserPicker(){
        // The presenter is both the item-click and the delete-request listener; the returned popup
        // is kept so those handlers can dismiss it.
        userPopup = personAdapter.showUserList(view.getHeadView(),loadPersons(),this,this);
    }

    public void queryTrialDetail(){
        // The order result arrives in processMessage as code 561.
        showDialog("数据查询中...");
        netManager.appqueryOrderTrialDetail(AppConfig.UserSession.getUserId(),messageHandler);
    }

    private List<Persioner> loadPersons(){
        // All locally stored persons with the session's parentId.
        return personDao.queryByParentId(AppConfig.UserSession.getParentId());
    }

    private void loadHomeEvaluat(){
        // Queries by subId; the answer comes back as code 296.
        netManager.appqueryEvaluatHome(AppConfig.UserSession.getSubId(), messageHandler);
    }

    /**
     * Uploads the current measurement from the session's body info; the result arrives as code
     * 293. With no earlier evaluation it uploads at once. Otherwise it compares with evaluatData:
     * a weight change above 5 kg (70 to 64 gives 6) or a water mass change above 1.5 kg asks
     * first, and only the confirm callback uploads. Non-numeric weight or water strings make
     * parseDouble throw.
     */
    public void submitEvaluat() {
        final BodyInfoBean bodyInfoBean = AppConfig.UserSession.getUserInfoBean().getmBodyInfo();
        LogUtils.log(GsonUtils.toJson2(bodyInfoBean) + "======");
        if (evaluatData == null) {
            netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(),
                    bodyInfoBean.getmFat(), bodyInfoBean.getmWater(), bodyInfoBean.getmBone(), bodyInfoBean.getmMuscle(),
                    bodyInfoBean.getmVisceralFat(), bodyInfoBean.getmCalorie(), bodyInfoBean.getmBmi(), bodyInfoBean.getmWeight(),
                    messageHandler);
        } else {
            if (Math.abs(Double.parseDouble(evaluatData.getWeight()) - Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight())) > 5) {
                AppManager.getInstance().finishActivity(MeasureActivity.class);
                ShopDialogs.getInstance().
                        showWeightChangeDialog(context, Html.fromHtml("你是 <font color='#fb0628'>" + AppConfig.UserSession.getNickName() + "</font> 本人吗"), Html.fromHtml("您的体重为 <font color='#fb0628'>" + AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight() +
                                "</font> kg，与上次测量相差过大，如果不是本人请添加子用户，设置符合自身条件的数据进行测量，如果是您本人请继续使用。"),
                                false,"去添加","是", new DialogCallback() {
                                    @Override
                                    public void onCancel() {
                                        // Instead of uploading, opens sub-user creation with
                                        // INT_DATA 1; this measurement is not sent.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("INT_DATA",1);
                                        jumpTo(AddSubUserActivity.class,bundle,AnimaType.LEFT);
                                    }

                                    @Override
                                    public void onConfirm() {
                                        netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(),
                                                bodyInfoBean.getmFat(), bodyInfoBean.getmWater(), bodyInfoBean.getmBone(), bodyInfoBean.getmMuscle(),
                                                bodyInfoBean.getmVisceralFat(), bodyInfoBean.getmCalorie(), bodyInfoBean.getmBmi(), bodyInfoBean.getmWeight(),
                                                messageHandler);

                                    }
                                });
            } else if ((Math.abs(Double.parseDouble(evaluatData.getWaterWeight()) - (Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWater())
                    * Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight()) / 100)) > 1.5)) {
                // Reached when weight is close but water mass differs by more than 1.5 kg: current
                // water is a percentage of weight, so 55% of 60 kg is 33 kg, which against a
                // stored 31 kg differs by 2.
                AppManager.getInstance().finishActivity(MeasureActivity.class);
                ShopDialogs.getInstance().
                        showWeightChangeDialog(context, null, Html.fromHtml("系统检测到您本次测量状况异常，请检查您的测量状态，按照正确的方法使用体脂秤。（体脂秤使用过程中忌穿鞋袜，请将体脂秤放在坚硬平整的地面上，周边不可有除手机外的电子产品。）"),
                                false,"重新测量","继续", new DialogCallback() {
                                    // Cancel does nothing; the measurement is dropped and
                                    // MeasureActivity has already been closed.
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(),
                                                bodyInfoBean.getmFat(), bodyInfoBean.getmWater(), bodyInfoBean.getmBone(), bodyInfoBean.getmMuscle(),
                                                bodyInfoBean.getmVisceralFat(), bodyInfoBean.getmCalorie(), bodyInfoBean.getmBmi(), bodyInfoBean.getmWeight(),
                                                messageHandler);

                                    }
                                });
            } else {
                // Changes within both limits upload without asking.
                netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(),
                        bodyInfoBean.getmFat(), bodyInfoBean.getmWater(), bodyInfoBean.getmBone(), bodyInfoBean.getmMuscle(),
                        bodyInfoBean.getmVisceralFat(), bodyInfoBean.getmCalorie(), bodyInfoBean.getmBmi(), bodyInfoBean.getmWeight(),
                        messageHandler);
            }
        }

    }

    /**
     * Network results arrive here by message code; a "200" code in the returned bean marks
     * success, otherwise the server's message is shown where noted.
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // 首页评测数据查询结果
            case 296:
                // Stopped before any check, so pull-to-refresh finishes on every outcome of this
                // query.
                view.getRefreshLayout().setRefreshing(false);
                if(msg.obj==null){
                    showToast("网络异常");
                    bindEvaluat(null);
                    return;
                }
                BaseBean baseBean = (BaseBean)msg.obj;
                if("200".equals(baseBean.getCode())){
                    LogUtils.log("写入数据成功");
                    // Writes the cache that onStart2 reads, under the same per-person key.
                    SpUtils.putString2(context, AppConfig.UserSession.getUserId()+AppConfig.UserSession.getSubId()+"homeEvaluatBeanv2",GsonUtils.toJson2(baseBean.getData()));
                    bindEvaluat((EvaluatBean) baseBean.getData());

                }else {
                    // A non-200 answer clears the screen rather than keeping the cached
                    // evaluation.
                    bindEvaluat(null);
                }
                break;
            // 上传评测数据结果
            case 293:
                // A null result is ignored without a message.
                if(msg.obj != null){
                    BaseBean addEvaluat = (BaseBean)msg.obj;
                    if("200".equals(addEvaluat.getCode())){
                        Bundle bundle = new Bundle();
                        bundle.clear();

                        // Opens the report with the new data, then reloads the home evaluation so
                        // later submissions compare against this measurement.
                        bundle.putString("dataId",((EvaluatIntoBean)addEvaluat.getData()).getDataId());
                        bundle.putSerializable("evaluat_data",(Serializable) addEvaluat.getData());
                        jumpTo(HealthReportActivity.class,bundle,AnimaType.LEFT);
                        loadHomeEvaluat();
                    }else{
                        showToast(addEvaluat.getMessage());
                    }
                }
                break;
            // 删除子用户结果
            case 292:
                if(msg.obj==null){
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT deleteBean = (BaseBeanNoT)msg.obj;
                if("200".equals(deleteBean.getCode())){
                    // Removes the person chosen in onUserDeleteRequested only after the server
                    // accepts.
                    personDao.delete(selectedPerson);
                }else{
                    showToast(deleteBean.getMessage());
                }
                break;
            // 租赁订单查询结果
            case 561:
                if(msg.obj==null){
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean1 = (BaseBean)msg.obj;
                if("200".equals(baseBean1.getCode())){
                    // isReceive "1" opens the rental detail, "0" the product detail; any other
                    // value does nothing.
                    if("1".equals(((RentingBean)baseBean1.getData()).getIsReceive())){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean",(Serializable) baseBean1.getData());
                        jumpTo(RentDetailActivity.class,bundle, AnimaType.LEFT);
                    }else if("0".equals(((RentingBean)baseBean1.getData()).getIsReceive())){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean",(Serializable) baseBean1.getData());
                        jumpTo(ProductDetailActivity.class,bundle, AnimaType.LEFT);
                    }
                }else{
                    showToast(baseBean1.getMessage());
                }
                break;

        }
    }

    /**
     * Switching person: clears the stored selection, saves the clicked one with select 1, rebinds
     * the session through refreshCurrentUser, notifies the bus and reloads that person's
     * evaluation. The bus post also reaches this presenter's own subscriber, which refreshes the
     * session again a second later.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        personDao.clearSelected();

        Persioner persioner = (Persioner) parent.getItemAtPosition(position);
        persioner.setSelect(1);
        personDao.save(persioner);

        if(userPopup!=null){
            userPopup.dismiss();
        }

        refreshCurrentUser();

        RxBus.getInstance().post(persioner);

        loadHomeEvaluat();
    }

    /**
     * Replaces the global session with the DAO's current person and loads its avatar: when
     * parentId equals subId it uses getMainHeadUrl, otherwise getHeadUrl, both with the logo as
     * placeholder.
     */
    private void refreshCurrentUser(){
        AppConfig.UserSession = personDao.queryCurrent();

        if(AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())){
            ImageLoader.loadImage(AppConfig.UserSession.getMainHeadUrl(), view.getHeadView(),R.mipmap.shop_black_logo);
        }else{
            ImageLoader.loadImage(AppConfig.UserSession.getHeadUrl(), view.getHeadView(),R.mipmap.shop_black_logo);
        }
    }

    /**
     * Null resets userDays to 0 and hides the score text while keeping its space (INVISIBLE); a
     * bean sets userDays from its string, which throws if not an integer, and fills the hint. The
     * health view receives the value in both cases.
     */
    private void bindEvaluat(EvaluatBean bean){
        evaluatData = bean;

        if(bean==null){
            AppConfig.userDays = 0;
            view.getScoreText().setText("");
            view.getScoreText().setVisibility(View.INVISIBLE);
        }else {
            AppConfig.userDays = Integer.parseInt(evaluatData.getUserDays());
            view.getScoreText().setVisibility(View.VISIBLE);
            updateWeightHint(bean);
        }
        view.getHealthView().setEvaluatBean(evaluatData);
    }

    /**
     * Every level shows the default encouragement except "2", which clears the text; a null
     * weightLevel throws.
     */
    private void updateWeightHint(EvaluatBean bean){
        view.getScoreText().setText("身体状况离最佳还有一段距离呢，继续努力奥");
        if(bean.getWeightLevel().equals("1")){
        }else if(bean.getWeightLevel().equals("2")){
            view.getScoreText().setText("");
        }else if(bean.getWeightLevel().equals("3")){
        }else if(bean.getWeightLevel().equals("4")){
        }else if(bean.getWeightLevel().equals("5")){
        }else if(bean.getWeightLevel().equals("6")){
        }
    }

    /**
     * Rebinds the session person and requests a fresh evaluation.
     */
    @Override
    public void initExtras() {
        super.initExtras();
        refreshCurrentUser();
        onRefresh();
    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void showDialog(String msg) {
        super.showDialog(msg);
    }

    /**
     * Lets other components reach the handler that receives this presenter's network results.
     */
    public Handler getHandler(){
        return messageHandler;
    }

    /**
     * Posts to the shared bus, so this presenter's own subscriber receives it too; only types 11
     * to 13 act there.
     */
    public void postConnectType(int type){
        ConnectTypeBean connectTypeBean = new ConnectTypeBean();
        connectTypeBean.setType(type);
        RxBus.getInstance().post(connectTypeBean);
    }

    /**
     * The answer, code 296, stops the spinner.
     */
    @Override
    public void onRefresh() {
        loadHomeEvaluat();
    }

    /**
     * The popup is dismissed before the confirmation; only a confirmed delete calls the server,
     * and the local row goes only when code 292 reports success.
     */
    @Override
    public void onUserDeleteRequested(final Persioner persioner) {
        selectedPerson = persioner;
        userPopup.dismiss();

        ShopDialogs.getInstance().showConfirmDialog(context,
                "提示", "您确定要删除此用户吗？", new DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        showDialog("删除中...");
                        netManager.appdeleteChild(selectedPerson.getSubId(),messageHandler);
                    }
                });
    }

    /**
     * Ends both bus subscriptions; with RxJava's CompositeSubscription, anything added afterwards
     * is unsubscribed at once, so subscribeToEvents cannot resubscribe on this instance.
     */
    @Override
    public void initData() {
        subscriptions.unsubscribe();
        super.initData();
    }
}
