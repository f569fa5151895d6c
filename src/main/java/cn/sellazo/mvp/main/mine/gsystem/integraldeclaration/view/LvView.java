/*
 * Custom view that draws grades as dots on one horizontal line, with connector segments between
 * them, grade names near the bottom and a solid progress line over the track. setData supplies the
 * grades and setCurrValue the current points, and each of them invalidates the view.
 * onViewSizeChanged derives the dot spacing from the width and the grade count. drawContent draws
 * the dots, connectors, labels and progress in that order, and drawProgress recomputes the grade
 * index from the thresholds.
 */
package cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllIntegeralGrade;

import java.util.List;

public class LvView extends BaseDrawView {
    private List<GrowthSystemQueryAllIntegeralGrade> grades;
    private float viewWidth,viewHeight;
    private float textSize;
    private float dotRadius;
    /**
     * Horizontal distance between neighboring dots, set only in onViewSizeChanged.
     */
    private float itemSpacing;//间隙
    private float paddingLeft;
    private float paddingRight;
    /**
     * Length of the progress line in pixels, measured from paddingLeft.
     */
    private float progressX;
    private int currValue;//当前积分等级对应的积分
    private int currIndex;//当前等级索引
    private Paint textPaint;//字体paint
    private Paint dotPaint;//圆点paint
    private Paint linePaint;//直线paint
    private Paint progressPaint;//进度paint
    private Paint shadowPaint;//阴影paint
    /**
     * Distance from the bottom of the view used to place the label baseline.
     */
    private float textOffset;
    /**
     * Vertical center of the dots, connectors and progress line.
     */
    private float circleY;
    public LvView(Context context) {
        super(context);
    }
    public LvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LvView(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void init(Context context) {
        // All sizes are given in dp and converted to pixels, so they scale with screen density.
        textSize= DensityUtils.dip2px(context,11);
        dotRadius=DensityUtils.dip2px(getContext(), 4);
        paddingLeft=DensityUtils.dip2px(getContext(),15);
        paddingRight=DensityUtils.dip2px(getContext(),15);
        circleY=DensityUtils.dip2px(getContext(),15);
        textOffset=DensityUtils.dip2px(getContext(), 15);

        dotPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#ffffff"));
        shadowPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#ffffff"));
        BlurMaskFilter blurMaskFilter=new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.SOLID);
        shadowPaint.setMaskFilter(blurMaskFilter);
        linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#ffffff"));
        // An alpha of 40 out of 255 makes the connector track faint, while the progress line drawn
        // over it stays opaque.
        linePaint.setAlpha(40);
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 3));
        progressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#ffffff"));
        progressPaint.setStrokeWidth(DensityUtils.dip2px(context, 3));
        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setAlpha(200);
        textPaint.setTextSize(textSize);

    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Nothing is drawn until setData has given a list. The progress line is drawn last so it
        // sits on top of the track.
        if(grades!=null){
            drawDots(canvas);
            drawConnectors(canvas);
            drawLabels(canvas);
            drawProgress(canvas);
        }
    }
    private void drawDots(Canvas canvas) {

        if(grades==null||grades.size()==0){
            return;
        }
        for(int i=0;i<grades.size();i++){
            // The center of dot i is at x = paddingLeft + i*itemSpacing.
            canvas.drawCircle(i * itemSpacing+ paddingLeft, 0+circleY, dotRadius, dotPaint);
        }

    }
    /**
     * 连线
     */
    private void drawConnectors(Canvas canvas) {
        // This relies on drawContent's null check. Draws size-1 segments, each from dot i to dot
        // i+1.
        for(int i=0;i<grades.size()-1;i++){
            canvas.drawLine(i * itemSpacing+ paddingLeft, 0+circleY, (i + 1) * itemSpacing+ paddingLeft, 0 +circleY,linePaint);
        }
    }
    /**
     * 文字
     */
    private void drawLabels(Canvas canvas) {
        for(int i=0;i < grades.size();i++){
            String label = grades.get(i).getGradeName();
            float labelWidth = getTextWidth(textPaint, label);
            float labelHeight=getTextHeight(textPaint);
            // Subtracting half the label width centers each name under its dot.
            canvas.drawText(label, i * itemSpacing - labelWidth / 2+ paddingLeft, viewHeight - textOffset+labelHeight,textPaint);
        }

    }
    /**
     * 画进度线
     */
    private void drawProgress(Canvas canvas) {
        if(grades==null||grades.size()<=1){
            return;
        }

        // The upper limit here is the second-to-last threshold, not the last one. At or above it,
        // currValue is clamped and currIndex becomes the list size, which means full progress.
        int max = Integer.parseInt(grades.get(grades.size() - 2).getIntegral());
        int min = Integer.parseInt(grades.get(0).getIntegral());

        if (currValue < min) {
            currIndex = 1;
        }
        if(currValue >= max) {
            currValue = max;
            currIndex = grades.size();
        }

        // The rule is the same as in the presenter: a value in [threshold i, threshold i+1) gives
        // currIndex i+2.
        for (int i = 0; i < grades.size() - 1; i++) {
            if (currValue >= Integer.parseInt(grades.get(i).getIntegral()) && currValue < Integer.parseInt(grades.get(i + 1).getIntegral())) {
                currIndex = i+2;
            }
        }
        LogUtils.log("max==="+max+"==min=="+min+"==currValue=="+currValue+"==currIndex=="+currIndex);
        if(currIndex==grades.size()){
            progressX=viewWidth-(paddingLeft+paddingRight);
        }else if(currIndex==1){
            // Below the first grade, currItem is points per pixel. With a first threshold of 100
            // and itemSpacing of 200, that is 0.5, so a value of 50 gives a progressX of 100.
            float currItem=Float.parseFloat(grades.get(0).getIntegral())/itemSpacing;
            progressX=currValue/currItem;
        }else{
            // With thresholds 100, 500, 1000 and 2000, itemSpacing of 200 and a value of 300,
            // currIndex is 2. currItem is then (500-100)/200=2, and progressX is
            // (300-100)/2+1*200=300.
            float currItem=(Float.parseFloat(grades.get(currIndex-1).getIntegral())-Float.parseFloat(grades.get(currIndex-2).getIntegral()))/itemSpacing;
            progressX=(currValue-Float.parseFloat(grades.get(currIndex-2).getIntegral()))/currItem+(currIndex-1)*itemSpacing;
        }
        canvas.drawLine(0 +paddingLeft, 0+circleY, progressX+paddingLeft, 0+circleY, progressPaint);
    }
    public void setData(List<GrowthSystemQueryAllIntegeralGrade> grades) {//设置grades
        this.grades = grades;
        this.invalidate();
    }

    public void setCurrValue(int currValue){ //设置当前积分对应的积分等级
        this.currValue=currValue;
        this.invalidate();
    }

    @Override
    protected void onViewSizeChanged(int w, int h, int oldW, int oldH) {
        if(grades==null||grades.size()==0){
            return;
        }
        viewWidth = w;
        viewHeight = h;

        // Spreads the dots evenly over the width left after padding. The spacing uses the grade
        // count at the last size change, because this method returns early without grades.
        itemSpacing = (viewWidth-(paddingLeft+paddingRight)) / (grades.size()-1);
    }
}
