/*
 * Drives the recommender screen: onStart2 shows the recommender passed in the intent as
 * parentBean, or the binding card when there is none, then asks the server for the recommender.
 * Network calls take messageHandler, and their replies arrive in processMessage keyed by
 * message.what: 370 brings a phone number that fills the input, and 374 brings the bound
 * recommender and switches to the details panel. parentBean and phoneInput keep state between
 * calls.
 */
package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.content.Context;
import android.os.Message;
import android.view.View;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.DialogUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.model.GetPhoneByRecidBean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;

public class RecommenderPresenter extends BasePresenter<RecommenderView> {

    public RecommenderPresenter(Context context, RecommenderView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // A missing parentBean extra means no recommender: the details are hidden and the binding
        // card shown.
        if (intent.getSerializableExtra("parentBean") == null) {
            //不存在推荐人
            LogUtils.log("推荐人为null");
            view.getInfoLayout().setVisibility(View.GONE);
            view.getBindingCard().setVisibility(View.VISIBLE);
        } else {
            parentBean = (ParentBean) intent.getSerializableExtra("parentBean");
            showRecommender();
        }
        //查询推荐人
        netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
    }

    //显示推荐人信息
    private void showRecommender() {
        //存在推荐人
        view.getInfoLayout().setVisibility(View.VISIBLE);
        view.getBindingCard().setVisibility(View.GONE);
        LogUtils.log("存在推荐人");
        ImageLoader.loadImage(parentBean.getHeadimgurl(), view.getHeaderView(), R.mipmap.ic_default_header);
        // Prepending "" turns a null name into the text "null" instead of throwing.
        view.getNickNameView().setText("" + parentBean.getName());
        view.getPhoneView().setText("手机号：" + StringUtils.formatPhone(parentBean.getPhone()));
    }

    //显示推荐人用户名
    private void showUserName() {
        // Runs after showRecommender on a successful bind, so the nickname then shows the user
        // name instead of the name field.
        view.getNickNameView().setText("" + parentBean.getUserName());
    }

    /**
     * 通过二维码获取推荐人手机号
     */
    public void queryPhoneByUserId(String userId) {
        showDialog("请求服务中...");
        netManager.appgetPhoneByUserId(userId, messageHandler);
    }

    /**
     * 提交增加推荐人
     */
    public void submit() {
        // Nothing is sent unless checkInput passes; checkInput also stores the trimmed text in
        // phoneInput, which the request then uses.
        if (checkInput()) {
            showDialog("添加中...");
            netManager.appbindingCoach(AppConfig.UserSession.getUserId(), phoneInput, messageHandler);
        }
    }

    private String phoneInput;

    //判断是否填写信息
    private boolean checkInput() {
        boolean isPass = true;
        // Trimming means surrounding spaces neither count as input nor fail phone validation.
        phoneInput = view.getPhoneInput().getText().toString().trim();
        if (StringUtils.isEmpty(phoneInput)) {
            showToast("请输入推荐人手机号");
            isPass = false;
        } else if (!StringUtils.isValidPhone(phoneInput)) {
            showToast("请正确填写推荐人手机号码");
            isPass = false;
        }
        return isPass;
    }

    @Override
    protected void processMessage(Message message) {
        switch (message.what) {
            case 370:
                // A null obj is treated as a network failure and only shows a toast.
                if (message.obj == null){
                    showToast("网络异常");
                    break;
                }
                BaseBean bean = (BaseBean) message.obj;
                // Success is the string code "200"; any other code shows the server's message.
                if ("200".equals(bean.getCode())){
                    GetPhoneByRecidBean getPhoneByRecidBean = (GetPhoneByRecidBean) bean.getData();
                    view.getPhoneInput().setText(getPhoneByRecidBean.getPhone());
                    // The cursor is moved to the end of the filled-in number.
                    view.getPhoneInput().setSelection(view.getPhoneInput().getText().toString().length());
                    DialogUtils.hideKeyboard(context);
                }else{
                    showToast(bean.getMessage());
                }
                break;
            case 374:
                if (message.obj == null){
                    showToast("网络异常");
                    break;
                }
                BaseBean baseBean1 = (BaseBean) message.obj;
                if ("200".equals(baseBean1.getCode())){
                    showToast("添加成功!");
                    // The returned recommender replaces parentBean before the details panel is
                    // redrawn.
                    parentBean = (ParentBean) baseBean1.getData();
                    showRecommender();
                    showUserName();
                }else {
                    showToast(baseBean1.getMessage());
                }
                break;
        }
    }

    @Override
    protected void showToast(String s) {
        super.showToast(s);
    }

    private ParentBean parentBean;
}
