/*
 * Loads the user's growth data and runs the sign-in flow for GSystemActivity. onStart2 sizes the
 * level bar and requests all growth data; reply 376 fills the level bar, grade text, streak and
 * task list, and keeps the task with id 1 as the sign-in task. A sign-in click claims points
 * (reply 386) or, once signed in, fetches the task rules (reply 534), whose dialog confirm also
 * claims points. A successful claim re-requests both, refreshing the screen; growthBean and
 * taskArray stay null until the first good 376 reply.
 */
package cn.sellazo.mvp.main.mine.gsystem;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.mine.gsystem.adapter.GsysAdapter;
import cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.IntegralDeclarationActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllBean;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllIntegeralGrade;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllTaskArry;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleArray;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleBean;
import cn.sellazo.mvp.main.mine.shopintegral.ShopIntegralActivity;

import java.util.List;

public class GSystemPresenter extends BasePresenter<GSystemView> {

    private GsysAdapter adapter;
    //成长体系原始数据
    private GrowthSystemQueryAllBean growthBean;
    //今日任务（签到数据）
    private GrowthSystemQueryAllTaskArry taskArray;
    //每日任务
    private List<TaskRuleBean> taskRules;
    //当前积分
    private int integral;
    //当前等级
    private String currentGradeName;
    //当前等级索引
    private int currentGradeIndex;
    //距下一等级距离
    private int distanceToNextGrade;
    //是否弹出签到获得积分提示
    private boolean showObtain = false;
    public GSystemPresenter(Context context, GSystemView view) {
        super(context, view);
    }

    @Override public void onStart2() {
        // The launching intent's isShowObtain flag decides whether a points-gained dialog appears
        // when the loaded sign-in task is already done.
        showObtain = intent.getBooleanExtra("isShowObtain",false);
        // Full width and 120 high, with 70 dp margins left and right and 5 dp on top, each dp
        // value converted to pixels by dip2px.
        LinearLayout.LayoutParams params = buildLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,120,null);
        params.setMargins(DensityUtils.dip2px(context, 70.0F),DensityUtils.dip2px(context,5.0F),DensityUtils.dip2px(context,70.0F),0);
        view.getSingleListView().setLayoutParams(params);
        showDialog("加载中...");
        adapter = new GsysAdapter(context);
        view.getListView().setAdapter(adapter);
        netManager.appgrowthsystemqueryAll(AppConfig.UserSession.getUserId(), messageHandler);
    }

    //点击签到
    public void initDialog(){
        // taskArray is set only by a successful growth reply, so a click before that just shows a
        // toast.
        if (taskArray == null){showToast("数据加载异常");return;}
        // Success flag "1" means today's sign-in is done, so the click fetches the task rules
        // instead of claiming points.
        if("1".equals(taskArray.getSuccess())){
            netManager.appintegralqueryTaskRule(AppConfig.UserSession.getUserId(),messageHandler);
        }else{
            //获取积分
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(),"1",messageHandler);
        }
    }
    //点击积分说明
    public void showIntegralDeclaration(){
        // Requires loaded data with at least one grade; the whole growthBean is then passed as a
        // Serializable to IntegralDeclarationActivity.
        if (growthBean == null || growthBean.getIntegeralGrade() == null || growthBean.getIntegeralGrade().size() == 0){
            return;
        }
        Bundle bundle  = new Bundle();
        bundle.putSerializable("growthBean",growthBean);
        jumpTo(IntegralDeclarationActivity.class,bundle, AnimaType.LEFT);
    }

    @Override protected void processMessage(Message msg) {
        switch (msg.what){
            // growth system data response
            case 376:
                if (null == msg.obj) {
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Stored for showIntegralDeclaration and read right away by updateGrade,
                        // which needs it set first.
                        growthBean = (GrowthSystemQueryAllBean) bean.getData();
                        view.getSingleListView().setData(growthBean.getIntegeralGrade());
                        updateGrade();
                        // Only the task with id "1" counts as sign-in: it shows the button, sets
                        // its label and color from the success flag, and becomes taskArray, and
                        // the loop stops at that match. With no match the button and taskArray
                        // keep their earlier state.
                        for (GrowthSystemQueryAllTaskArry task : ((GrowthSystemQueryAllBean) bean.getData()).getTaskArry()){
                            if("1".equals(task.getId())){
                                view.getSignButton().setVisibility(View.VISIBLE);
                                if("1".equals(task.getSuccess())){
                                    view.getSignButton().setText("已签到");
                                    view.getSignButton().setTextColor(context.getResources().getColor(R.color.blank_2));
                                    // Shown only when the screen was opened with isShowObtain and
                                    // the task is already done; confirm opens the points shop,
                                    // cancel does nothing.
                                    if (showObtain) {
                                        ShopDialogs.getInstance().showOperationDialog(context, "签到成功", Html.fromHtml("获得 <font color='#00b845'>"+task.getIntegral()+"</font> 积分"), "去兑换奖品", new DialogCallback() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                jumpTo(ShopIntegralActivity.class,null, AnimaType.LEFT);
                                            }
                                        });
                                    }
                                }else{
                                    view.getSignButton().setText("签到");
                                    view.getSignButton().setTextColor(context.getResources().getColor(R.color.red_text_color)) ;
                                }
                                taskArray = task;
                                break;
                            }
                        }
                        view.getCumulDaysView().setText("已经连续签到" + ((GrowthSystemQueryAllBean) bean.getData()).getCumulDays() + "天");
                        // The adapter gets every task, the sign-in task included.
                        adapter.setTasks(((GrowthSystemQueryAllBean) bean.getData()).getTaskArry());
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            // task rule response
            case 534:
                if (null == msg.obj) {
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Kept in taskRules and shown in a dialog whose confirm claims sign-in
                        // points with the same request an unsigned click sends.
                        taskRules = ((TaskRuleArray)bean.getData()).getArray();
                        ShopDialogs.getInstance().showTaskRuleDialog(context, taskRules, new DialogCallback() {
                            @Override
                            public void onCancel() {
                            }
                            @Override
                            public void onConfirm() {
                                netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(),"1",messageHandler);
                            }
                        });
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            // gain points response
            case 386:
                if (null == msg.obj) {
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Both requests go out again, so reply 376 refreshes button, level and
                        // streak, and reply 534 opens the rules dialog.
                        netManager.appgrowthsystemqueryAll(AppConfig.UserSession.getUserId(), messageHandler);
                        netManager.appintegralqueryTaskRule(AppConfig.UserSession.getUserId(),messageHandler);
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
        }
    }
    /**
     * Works out the level from the total points and the grade thresholds, read in list order as
     * ascending integer strings; currentGradeIndex is 1-based and the examples below use
     * thresholds 100, 300, 600.
     */
    private void updateGrade(){

        List<GrowthSystemQueryAllIntegeralGrade> grade = growthBean.getIntegeralGrade();
        // The last entry is taken as the top threshold and the first as the bottom one, so the
        // grade list must not be empty.
        int highesIntegral = Integer.parseInt(grade.get(grade.size()-1).getIntegral());
        int lowestIntegral = Integer.parseInt(grade.get(0).getIntegral());
        integral = Integer.parseInt(growthBean.getCountIntegral());
        //得到当前级别
        if(integral < lowestIntegral){
            // 50 points is below 100, so level 1.
            currentGradeIndex = 1;
        }
        //超过最高积分显示最高积分
        if(integral >= highesIntegral){
            // At or above the top threshold the total is clamped to it: 700 points shows as 600,
            // level 3 of 3.
            integral = highesIntegral;
            currentGradeIndex = grade.size();
        }
        // A total between threshold i and i+1 gives level i+2: 150 lies between 100 and 300 at
        // i=0, so level 2; at 600 no pair matches and the clamped level 3 stands.
        for(int i=0;i<grade.size()-1;i++){
            if(integral>=Integer.parseInt(grade.get(i).getIntegral()) &&
               integral<Integer.parseInt(grade.get(i+1).getIntegral())){
                currentGradeIndex = i+2;
            }
        }
        //最低等级
        if(currentGradeIndex == 1){
            // Level 1 counts down to the first threshold: 100 - 50 = 50, named after entry 0.
            distanceToNextGrade = lowestIntegral - integral;
            currentGradeName = grade.get(0).getGradeName();
        //最高等级
        }else if(currentGradeIndex == grade.size()){
            distanceToNextGrade = 0;
            currentGradeName = grade.get(grade.size()-1).getGradeName();
        //其余等级
        }else{
            // A middle level counts down to the threshold at index level-1: level 2 with 150
            // points gives 300 - 150 = 150, and the name comes from that same entry.
            distanceToNextGrade = Integer.parseInt(grade.get(currentGradeIndex-1).getIntegral()) - integral;
            currentGradeName = grade.get(currentGradeIndex-1).getGradeName();
        }
        // The distance is zero only at the top level, where the hint text is blanked.
        if (distanceToNextGrade == 0) {
            view.getNextGradeIntegralView().setText("");
        }else{

            view.getNextGradeIntegralView().setText("距离下个等级还需" + distanceToNextGrade + "积分");
        }
        // The level bar gets the total after clamping, so it never passes the top threshold.
        view.getSingleListView().setCurrValue(integral);
        view.getGradeView().setText(currentGradeName);
    }
}
