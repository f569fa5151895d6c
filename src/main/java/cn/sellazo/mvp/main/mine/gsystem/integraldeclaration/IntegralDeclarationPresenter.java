/*
 * Fills the points screen from a GrowthSystemQueryAllBean passed in the intent under "growthBean".
 * onStart2 gives the grade list to the chart, loads the avatar and works out the user's grade
 * position from the grade thresholds. From that it builds the tips text showing the points still
 * needed and the next grade name. Finally it passes the clamped point total to the chart, which
 * redoes its own position calculation.
 */
package cn.sellazo.mvp.main.mine.gsystem.integraldeclaration;

import android.content.Context;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllBean;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllIntegeralGrade;

import java.util.List;

public class IntegralDeclarationPresenter extends BasePresenter<IntegralDeclarationView>{
    private GrowthSystemQueryAllBean bean;
    private int currIntegral;//当前积分
    private int gradeIndex;//当前等级索引i
    private int remainIntegral;//剩余积分
    private String nextGradeName;
    public IntegralDeclarationPresenter(Context context, IntegralDeclarationView view) {
        super(context, view);
    }
    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {
        // A missing extra leaves bean null, and the next line would then fail.
        bean=(GrowthSystemQueryAllBean)intent.getSerializableExtra("growthBean");
        view.getLvView().setData(bean.getIntegeralGrade());
        ImageLoader.loadImage(bean.getHeadimgurl(), view.getHeaderImage(), R.mipmap.ic_default_header);
        List<GrowthSystemQueryAllIntegeralGrade> growthSystemQueryAllIntegeralGrades=bean.getIntegeralGrade();
        // The grade list is taken to be non-empty and ordered by threshold: the last threshold is
        // treated as the maximum and the first as the minimum. Each threshold and the total must
        // parse as an int, or parseInt throws NumberFormatException.
        int max=Integer.parseInt(growthSystemQueryAllIntegeralGrades.get(growthSystemQueryAllIntegeralGrades.size()-1).getIntegral());
        int min=Integer.parseInt(growthSystemQueryAllIntegeralGrades.get(0).getIntegral());
        currIntegral=Integer.parseInt(bean.getCountIntegral()); //当前积分
        if(currIntegral<min){//积分小于最小界限等级为1
            gradeIndex=1;
        }
        // A total at or above the top threshold is clamped to it and gets gradeIndex equal to the
        // list size.
        if(currIntegral>=max){//积分大于等于最大界限等级为最大
            currIntegral=max;
            gradeIndex=growthSystemQueryAllIntegeralGrades.size();
        }
        // A total in [threshold i, threshold i+1) gives gradeIndex i+2. For example, with
        // thresholds 100, 500 and 1000 and a total of 300, i=0 matches and gradeIndex is 2.
        for(int i=0;i<growthSystemQueryAllIntegeralGrades.size()-1;i++){
                if(currIntegral>= Integer.parseInt(growthSystemQueryAllIntegeralGrades.get(i).getIntegral())&&currIntegral<Integer.parseInt(growthSystemQueryAllIntegeralGrades.get(i+1).getIntegral())){
                    gradeIndex=i+2;
                }
        }

        if(gradeIndex==1){//积分小于最小
            remainIntegral=min-currIntegral;
            nextGradeName=growthSystemQueryAllIntegeralGrades.get(1).getGradeName();
        }else if (gradeIndex==growthSystemQueryAllIntegeralGrades.size()){//积分大于最大
            remainIntegral=0;
            nextGradeName=growthSystemQueryAllIntegeralGrades.get(growthSystemQueryAllIntegeralGrades.size()-1).getGradeName();
        }else{//处于中间
            // Continuing the example, remainIntegral is 500-300=200 and nextGradeName is the name
            // of grade index 2.
            remainIntegral=Integer.parseInt(growthSystemQueryAllIntegeralGrades.get(gradeIndex-1).getIntegral())-currIntegral;
            nextGradeName=growthSystemQueryAllIntegeralGrades.get(gradeIndex).getGradeName();
        }
        // Zero remaining points shows "当前等级为" (current level is) and the name. Otherwise it shows
        // "还差", the number, "将升级为" and the name, meaning that many points short of upgrading to
        // that grade.
        if(remainIntegral==0){
            view.getTipsView().setText("当前等级为"+nextGradeName);
        }else{
            view.getTipsView().setText("还差"+remainIntegral+"将升级为"+nextGradeName);
        }

        view.getLvView().setCurrValue(currIntegral);
    }
}
