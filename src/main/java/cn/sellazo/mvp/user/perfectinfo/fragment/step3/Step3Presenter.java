/*
 * Collects current and target weight on step three, submits the user profile to the server, and
 * finishes the flow according to a flow type read from the intent. onStart2 must run first: it
 * loads the user, an optional avatar file path and the flow type, opens a PersionDao and sets up
 * both rulers. initDialog copies the weights into the user and sends an add-child request for flow
 * type 1 or a main-user request for flow type 3, passing messageHandler. processMessage treats a
 * message with what 291 as the reply: it saves the user locally, then either closes the current
 * screen or opens MainActivity.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step3;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.widget.rule.callback.OnValueChangeListener;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import java.io.File;

public class Step3Presenter extends BasePresenter<Step3View> {
    private Persioner user;
    private int weight = 120;//默认120斤
    private int targetWeight = 120;//默认120斤
    private PersionDao personDao;
    private String headerUrl = "";
    /**
     * Set to -1 when the intent lacks "INT_DATA"; only 1 and 3 lead anywhere, so any other value
     * makes next just sync the weights.
     */
    private int flowType;


    public Step3Presenter(Context context, Step3View view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 291:
                // A null obj is taken as a network failure, and only a toast is shown.
                if (msg.obj != null) {
                    BaseBean bean = (BaseBean) msg.obj;

                    // Any code other than the string "200" shows the server message and leaves the
                    // user and the database untouched.
                    if ("200".equals(bean.getCode())) {
                        user.setHeadUrl(((AppLoginBean) bean.getData()).getHeadimgurl());
                        if (flowType == 1) {//账号内添加用户
                            // Flow 1 stores the returned id as the sub-user id, saves the user and
                            // closes only the current activity.
                            user.setSubId(((AppLoginBean) bean.getData()).getId());
                            personDao.save(user);
                            // Back to the main screen that opened the wizard, as AddSubUserPresenter does.
                            AppManager.getInstance().finishCurrentActivity();
                        } else if (flowType == 3) {//注册用户
                            // Flow 3 uses the returned avatar as the main avatar, the user's own
                            // nickname as the main nickname, and the returned id as both parent
                            // and sub id. It then makes this user the session before MainActivity
                            // is opened.
                            user.setMainHeadUrl(((AppLoginBean) bean.getData()).getHeadimgurl());
                            user.setMainNickName(user.getNickName());
                            user.setParentId(((AppLoginBean) bean.getData()).getId());
                            user.setSubId(((AppLoginBean) bean.getData()).getId());
                            personDao.clearSelected();//将原来的所有人设置为未选中状态
                            personDao.save(user);//注册完成后添加用户信息
                            AppConfig.UserSession = user;
                            jumpTo(MainActivity.class, null, AnimaType.LEFT);
                            AppManager.getInstance().clearActivities();
                        }
                    } else {
                        showToast(bean.getMessage());
                    }

                } else
                    showToast("网络异常");
                break;
        }


    }

    @Override
    public void onStart2() {
        user = (Persioner) intent.getSerializableExtra("user");
        headerUrl = intent.getStringExtra("headerUrl");
        flowType = intent.getIntExtra("INT_DATA", -1);
        // The dao opened here is closed in initData, so initData must not run before onStart2, or
        // personDao is still null.
        personDao = new PersionDao(context);
        LogUtils.log(headerUrl + "====" + "Step3Presenter" + "====" + GsonUtils.toJson2(user));
        showWeights();
    }

    private void showWeights() {
        // A stored weight replaces the 120 default, and parseInt throws NumberFormatException on
        // text that is not plain digits. Both branches set up the ruler the same way once weight
        // is settled.
        if (!TextUtils.isEmpty(user.getWeight())) {
            weight = Integer.parseInt(user.getWeight());

            view.getWeightRuleView().setMinScaleAndTotal(50, 150, weight);
        } else
            view.getWeightRuleView().setMinScaleAndTotal(50, 150, weight);

        if (!TextUtils.isEmpty(user.getTargetWeight())) {
            targetWeight = Integer.parseInt(user.getTargetWeight());

            view.getTargetWeightRuleView().setMinScaleAndTotal(50, 150, targetWeight);
        } else
            view.getTargetWeightRuleView().setMinScaleAndTotal(50, 150, targetWeight);

        // These run after both branches, so the labels show the stored or default value, for
        // example "120斤".
        view.getWeightView().setText(weight + "斤");
        view.getTargetWeightView().setText(targetWeight + "斤");

        view.getWeightRuleView().setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                weight = value;
                view.getWeightView().setText(weight + "斤");
            }
        });
        view.getTargetWeightRuleView().setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                targetWeight = value;
                view.getTargetWeightView().setText(targetWeight + "斤");
            }
        });
    }

    protected void initDialog() {
        // syncWeights always returns true, so the flow-type check below always runs after the
        // weights are copied.
        if (syncWeights()) {

            if (flowType == 1) {//账号内添加用户
                LogUtils.log(headerUrl + "======");
                showDialog("添加中...");
                File file = null;
                // When headerUrl is empty, file stays null and null is passed in place of an
                // avatar file.
                if (!StringUtils.isEmpty(headerUrl))
                    file = new File(headerUrl);

                netManager.appaddChild2(user.getUserId(), user.getNickName(), user.getGender(), user.getHeight()
                        , user.getBirthday(), user.getTargetWeight(), user.getWeight(),
                        file, messageHandler);

            } else if (flowType == 3) {//注册用户
                LogUtils.log(AppConfig.loginInfo + "======");

                File file = null;
                if (!StringUtils.isEmpty(headerUrl))
                    file = new File(headerUrl);
                netManager.appperfectMainUser2(user.getUserId(), user.getNickName(), user.getGender(), user.getHeight()
                        , user.getBirthday(), user.getTargetWeight(), user.getWeight(),
                        file, messageHandler);
            }
        }


    }


    private boolean syncWeights() {
        // Weights go into the user as strings, so 118 becomes "118".
        user.setWeight(weight + "");
        user.setTargetWeight(targetWeight + "");
        return true;
    }


    @Override
    public void initData() {
        personDao.close();
        super.initData();
    }
}
