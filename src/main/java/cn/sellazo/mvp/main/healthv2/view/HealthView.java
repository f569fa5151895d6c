/*
 * Draws a body-fat gauge: 61 gray segments spread over a 300° arc that opens at the bottom, with
 * colored segments over them up to an animated count, a pointer icon just outside the last colored
 * segment, and centered texts. setEvaluatBean fills the texts from the bean and maps its fat
 * percentage onto 0–61 segments, using age- and gender-dependent bounds from
 * AppConfig.UserSession. It then restarts an animator that raises animatedProgress step by step
 * and redraws each time. init prepares paints and bitmaps, and onViewSizeChanged derives radius,
 * stroke and rectangles; drawing needs both to have run.
 */
package cn.sellazo.mvp.main.healthv2.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

public class HealthView extends BaseDrawView {

    private static final float SWEEP_ANGLE = 300;//总弧度 度
    /**
     * Number of gray segments drawn each frame; computeProgress never yields more than this, so
     * colored segments never outrun the gray track.
     */
    private static final int MAX_SEGMENTS = 61;//最大分割段
    private static final float SEGMENT_FILL_RATIO = 0.8f;//分割段占比 弧的占比

    private float viewWidth;//宽
    private float viewHeight;//高
    private float radius;//弧半径
    private float strokeWidth;//弧宽度
    private float singleAngle;//分割段弧度 度
    private float gapAngle;//相邻两份间隙 度
    private float iconHeight;//图标高度

    private Paint grayArcPaint;
    private Paint redArcPaint;
    private Paint gradientArcPaint;
    private Paint textPaint;
    private Paint bitmapPaint;
    private int[] gradientColors = null;
    private float[] gradientPositions = null;

    private RectF arcRect;//弧形矩形

    private Bitmap bestIcon;//最佳图标
    private Bitmap directionIcon;//方向图标

    /**
     * Target segment count from computeProgress, 0 to 61; the animator counts up to it.
     */
    private int progressCount = 0;//进度条数
    /**
     * Segments currently colored; drawProgressArcs paints indices 0 to animatedProgress − 1, so
     * segments appear one by one as the animator advances.
     */
    private int animatedProgress = 0;//动画进度
    private ValueAnimator progressAnimator;

    private Rect directionSrc;//方向图标区域
    private Rect directionDst;

    private Rect bestIconSrc;//最佳ICON
    private Rect bestIconDst;

    //文字信息
    private String weightLevelText = "";//体重级别
    private String weightText = "0.0";//体重数字
    private String unitText = " kg";//单位
    private String subtractHint = "";//需减脂提示
    private String hintText = "";//多少天 减掉多少脂

    private EvaluatBean evaluatBean;

    public HealthView(Context context) {
        super(context);
    }

    public HealthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HealthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        int MAX_SEGMENTS = 61;//最大分割段
        float SWEEP_ANGLE = 300;//总弧度 度
        float a = 48f;//空出来的弧
        // 48 is 60 gaps of 0.8 segment each, so 61 segments plus gaps make 109 units: singleAngle
        // = 300 / 109 ≈ 2.752° and gapAngle ≈ 2.202°, which fill exactly the 300° sweep.
        float denominator = MAX_SEGMENTS + a;//总份数=最大分割段+空出来的弧

        LogUtils.log("denominator===" + denominator + "==a==" + a);

        float SEGMENT_FILL_RATIO = 0.8f;//分割段占比 弧的占比
        singleAngle = SWEEP_ANGLE / denominator;
        LogUtils.log("singleAngle===" + singleAngle);
        gapAngle = singleAngle * SEGMENT_FILL_RATIO;

        grayArcPaint = new Paint();
        grayArcPaint.setAntiAlias(true);//防锯齿
        grayArcPaint.setStyle(Paint.Style.STROKE);
        grayArcPaint.setColor(Color.GRAY);
        grayArcPaint.setAlpha(60);

        redArcPaint = new Paint();
        redArcPaint.setAntiAlias(true);
        redArcPaint.setStyle(Paint.Style.STROKE);
        redArcPaint.setColor(Color.RED);

        gradientArcPaint = new Paint();
        gradientArcPaint.setAntiAlias(true);
        gradientArcPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#666666"));

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        bestIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_healthv2_best);
        directionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_healthv2_direction);

        // onViewSizeChanged insets the arc by this height, so the pointer drawn beyond the arc's
        // outer edge stays inside the view.
        iconHeight = directionIcon.getHeight();
    }

    /**
     * 绘制方法
     *
     * @param canvas
     */
    @Override
    protected void drawContent(Canvas canvas) {
        // Order matters: colored segments are painted over the gray track at the same angles, and
        // texts go last, on top.
        drawGrayArcs(canvas);
        drawProgressArcs(canvas);
        drawTexts(canvas);
    }

    /***
     * 绘制灰色弧
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawGrayArcs(Canvas canvas) {
        for (int i = 0; i < MAX_SEGMENTS; i++) {
            canvas.save();
            // Each segment advances singleAngle + gapAngle ≈ 4.954°: i = 0 starts at 120° (lower
            // left, since angles run clockwise from 3 o'clock) and i = 60 starts near 417.2° and
            // ends at 420°, i.e. 60° on the lower right.
            float startAngle = 120 + i * singleAngle + i * gapAngle;
            canvas.drawArc(arcRect, startAngle, singleAngle, false, grayArcPaint);
            canvas.restore();
        }
    }

    /**
     * 绘制渐变弧
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawProgressArcs(Canvas canvas) {
        for (int i = 0; i < animatedProgress; i++) {
            float startAngle = 120 + i * singleAngle + i * gapAngle;
            // Indices 0–29 use one flat color, index 30 a second flat color plus the best-value
            // icon, and 31 onward the sweep gradient; computeProgress maps the lowest bound of the
            // standard range to 31 segments, i.e. up to index 30.
            if (i < 30) {
                //偏瘦
                redArcPaint.setColor(Color.parseColor("#12d59d"));
                canvas.drawArc(arcRect, startAngle, singleAngle, false, redArcPaint);

            } else if (i == 30) {
                //标准
                //画最佳图标
                canvas.drawBitmap(bestIcon, bestIconSrc, bestIconDst, bitmapPaint);
                redArcPaint.setColor(Color.parseColor("#15c4e4"));
                canvas.drawArc(arcRect, startAngle, singleAngle, false, redArcPaint);
            } else {
                //偏胖
                gradientArcPaint.setShader(new SweepGradient(viewWidth / 2, viewHeight / 2, gradientColors, gradientPositions));
                canvas.drawArc(arcRect, startAngle, singleAngle, false, gradientArcPaint);
            }
            if (i == animatedProgress - 1) {
                //方向图标
                Matrix matrix = new Matrix();
                matrix.postScale(1, 1);
                // Rotates by the segment's start angle minus 270°, so at the top of the gauge
                // (270°) the pointer is unrotated and elsewhere it turns with the arc.
                matrix.postRotate(startAngle - 270, directionIcon.getWidth() / 2, directionIcon.getHeight() / 2);
                Bitmap directionBitmap = Bitmap.createBitmap(directionIcon, 0, 0, directionIcon.getWidth(), directionIcon.getHeight(), matrix, true);
                // A rotated copy has larger bounds than the source icon, so the source rectangle
                // and offsets are taken from the copy's own width and height.
                directionSrc = new Rect(0, 0, directionBitmap.getWidth(), directionBitmap.getHeight());
                // With θ as the segment's middle angle, −sin(θ − 90°) equals cos θ and cos(θ −
                // 90°) equals sin θ, so the pointer is centered radius + strokeWidth from the view
                // center along θ, half a stroke beyond the arc's outer edge.
                double left = (viewWidth / 2) - (radius + strokeWidth) * Math.sin(Math.toRadians(startAngle - 90 + singleAngle / 2)) - directionBitmap.getWidth() / 2;
                double top = (viewHeight / 2) + (radius + strokeWidth) * Math.cos(Math.toRadians(startAngle - 90 + singleAngle / 2)) - directionBitmap.getHeight() / 2;
                double right = directionBitmap.getWidth() + left;
                double bottom = directionBitmap.getHeight() + top;
                directionDst = new Rect((int) left, (int) top, (int) right, (int) bottom);
                canvas.drawBitmap(directionBitmap, directionSrc, directionDst, bitmapPaint);
                // A new rotated copy is made on every frame, so each one is recycled right after
                // drawing; errors while recycling are swallowed.
                try {
                    if (!directionBitmap.isRecycled()) {
                        directionBitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas
     */
    private void drawTexts(Canvas canvas) {

        //1.------------体重级别,度量
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(radius / 8);
        float weightLevelTextWidth = getTextWidth(textPaint, weightLevelText);
        float textHeight = getTextHeight(textPaint);
         // Level label is centered horizontally, its baseline at half the radius plus one stroke
         // width from the top, at an eighth of the radius in size.
         canvas.drawText(weightLevelText, (viewWidth - weightLevelTextWidth) / 2, radius / 2 + strokeWidth + textHeight / 2, textPaint);

        textPaint.setColor(Color.parseColor("#333333"));
        String weightTemp = "" + weightText;
        textPaint.setTextSize(radius / 2);
        textPaint.setFakeBoldText(true);
        float weightTemWidth = getTextWidth(textPaint, weightTemp);
        float WeightTextHeight = getTextHeight(textPaint);
        canvas.drawText(weightTemp, (viewWidth - weightTemWidth) / 2, radius + WeightTextHeight / 2, textPaint);

        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(radius / 8);
        textPaint.setFakeBoldText(false);
        float unitTextWidth = getTextWidth(textPaint, unitText);
        float unitTextHeight = getTextHeight(textPaint);
        // The unit starts at the right edge of the centered weight text, (viewWidth + weightWidth)
        // / 2, on the same baseline, so it takes no part in the centering.
        canvas.drawText(unitText, (viewWidth + weightTemWidth) / 2, radius + WeightTextHeight / 2, textPaint);

        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(radius / 8);
        textPaint.setFakeBoldText(false);
        float sWidth = getTextWidth(textPaint, subtractHint);
        float sHeight = getTextHeight(textPaint);
        // Both hint lines are placed from viewWidth / 2 plus a third of the radius, below the
        // gauge's center; the second line drops by the first line's text height.
        canvas.drawText(subtractHint, (viewWidth - sWidth) / 2, radius / 3 + viewWidth/2, textPaint);

        textPaint.setColor(Color.parseColor("#cccccc"));
        textPaint.setTextSize(radius / 11);
        textPaint.setFakeBoldText(false);
        float hWidth = getTextWidth(textPaint, hintText);
        float hHeight = getTextHeight(textPaint);
        canvas.drawText(hintText, (viewWidth - hWidth) / 2, radius / 3 + viewWidth/2+ sHeight , textPaint);
    }

    /**
     * 初始化进度动画
     */
    private void initAnimator() {
        progressAnimator = ValueAnimator.ofInt(0, progressCount);
        // Duration scales with the target, about 1800 / 61 ≈ 29.5 ms per segment: 61 segments last
        // 1800 ms, 40 last 1180 ms, and 0 gives a zero-length run.
        progressAnimator.setDuration((int) (progressCount / (float) 61 * 1800));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each integer step updates the count read by drawProgressArcs and requests a
                // redraw.
                animatedProgress = (Integer) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * 设置数据
     *
     */
    public void setEvaluatBean(EvaluatBean evaluatBean) {
        // All texts are reset first, so a null bean shows zero weight, no level, no fat hint, the
        // no-data message and an empty gauge.
        progressCount = 0;
        weightLevelText = "";//体重级别
        weightText = "0.0";//体重数字
        subtractHint = "";//需减脂提示
        hintText = "还没有体重数据，先体测一下吧！";
        this.evaluatBean = evaluatBean;
        if (evaluatBean != null) {
            //解析脂肪数据
            parseFatData();
            setWeightLevelText();
            // Runs after the defaults above and replaces the no-data hintText with the
            // days-and-loss line.
            setWeightText();
            //计算进度
            computeProgress();
        }
        // Any running animation is cancelled and replaced, so each call restarts the gauge from 0
        // toward the new progressCount.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        initAnimator();
        progressAnimator.start();
    }

    /**
     * 解析脂肪数据
     */
    private void parseFatData() {
        // Bean values arrive as strings; a null or non-numeric one makes Double.parseDouble throw
        // out of setEvaluatBean.
        double sub = Double.parseDouble(evaluatBean.getFatPercentageMin());//标准脂肪百分比
        double max = Double.parseDouble(evaluatBean.getFatPercentageMax());//标准脂肪百分比
        double standardWeight = Double.parseDouble(evaluatBean.getStandardWeight());//标准体重
        // Min and max act as fractions of weight: with min 0.16, max 0.21 and standard weight 60,
        // standardFat = (9.6 + 12.6) / 2 = 11.1, and a fat weight of 14 yields a hint built from
        // 2.9.
        double standardFat = (sub * standardWeight + max * standardWeight) / 2;//标准脂肪=（较低值+较高值）/2
        double fat = Double.parseDouble(evaluatBean.getFatWeight());//实际脂肪

        if (fat > standardFat) {
            subtractHint = "需减脂 " + NumberUtils.formatDecimal(fat - standardFat) + " kg";
        } else {
            subtractHint = "";
        }
    }

    /**
     * 设置刻度文字
     */
    private void setWeightLevelText() {
        // Codes 1 to 5 choose the label; any other code keeps the empty text set by
        // setEvaluatBean.
        if (evaluatBean.getWeightLevel().equals("1")) {
            weightLevelText = "偏瘦";
        } else if (evaluatBean.getWeightLevel().equals("2")) {
            weightLevelText = "标准";
        } else if (evaluatBean.getWeightLevel().equals("3")) {
            weightLevelText = "偏胖";
        } else if (evaluatBean.getWeightLevel().equals("4")) {
            weightLevelText = "中度肥胖";
        } else if (evaluatBean.getWeightLevel().equals("5")) {
            weightLevelText = "重度肥胖";
        }
    }

    /**
     * 设置体重值
     */
    private void setWeightText() {
        // Splitting on a literal dot and joining again leaves "62.5" and "62" unchanged; a value
        // that splits into three or more parts keeps the "0.0" default.
        String[] temA = ("" + evaluatBean.getWeight()).split("\\.");
        if (temA.length == 2) {
            weightText = temA[0] + "." + temA[1];
        } else if (temA.length == 1) {
            weightText = temA[0];
        }

        hintText = "已使用 " + evaluatBean.getUserDays() + " 天，减脂 " + evaluatBean.getSubtractWeight() + " kg";
    }

    /**
     * 计算进度 绘制的份数
     */
    private void computeProgress() {
        float[] standardRanges = getStandardRanges();//标准参考值 标准脂肪百分比[phl,pl,ph,phh]4段
        double fatPercentage = Double.parseDouble(evaluatBean.getFatPercentage());

        // Values above the top bound are clamped, so the gauge stops at 61 segments.
        double temStandard = standardRanges[3];//图表最大值
        if (fatPercentage > temStandard) {
            fatPercentage = temStandard;//图表不可超标
        }

        // Below the first bound the value scales linearly onto 0–30 segments: with bounds
        // 0.16/0.21/0.26/0.45, 0.08 gives 0.08 / 0.16 × 30 = 15.
        if (fatPercentage < standardRanges[0]) { //根据标准值部分1-30
            progressCount = NumberUtils.roundToInt((fatPercentage / standardRanges[0]) * 30);
        } else if (fatPercentage == standardRanges[0]) {
            progressCount = 31;
        } else if (fatPercentage > standardRanges[0] && fatPercentage < standardRanges[1]) {//根据标准值部分1-9
            // Each band maps its own width onto a fixed number of segments, so the gauge is
            // piecewise linear and not proportional to the percentage.
            double data = (fatPercentage - standardRanges[0]) / (standardRanges[1] - standardRanges[0]) * 9;
            progressCount = 31 + NumberUtils.roundToInt(data);
        } else if (fatPercentage >= standardRanges[1] && fatPercentage < standardRanges[2]) {//根据标准值部分1-9
            // Example with bounds 0.21 and 0.26: 0.23 gives (0.23 − 0.21) / 0.05 × 9 = 3.6, which
            // is passed to roundToInt and added to 40.
            double data = (fatPercentage - standardRanges[1]) / (standardRanges[2] - standardRanges[1]) * 9;
            progressCount = 40 + NumberUtils.roundToInt(data);
        } else if (fatPercentage >= standardRanges[2] && fatPercentage < standardRanges[3]) {//根据标准值部分1-12
            // With bounds 0.26 and 0.45, a value of 0.355 adds 0.095 / 0.19 × 12 = 6, giving 55.
            double data = (fatPercentage - standardRanges[2]) / (standardRanges[3] - standardRanges[2]) * 12;
            progressCount = 49 + NumberUtils.roundToInt(data);
        } else if (fatPercentage >= standardRanges[3]) {//根据标准值部分1-12
            progressCount = 61;
        }
    }

    /**
     * 标准参考值
     *
     * @return 标准脂肪百分比[phl,pl,ph,phh]
     */
    private float[] getStandardRanges() {
        float[] standardRanges = new float[4];
        // Age in years from the session birthday selects one of three bands: under 40, 40 to 59,
        // or 60 and over.
        int age = DateUtil.getYearsSince(DateUtil.parseDate(AppConfig.UserSession.getBirthday()));

        // Gender codes other than "1" and "2" leave all four bounds at 0, so computeProgress
        // clamps any positive percentage to 0 and ends on 31 segments.
        if ("1".equals(AppConfig.UserSession.getGender())) {
            if (age < 40) {
                standardRanges[0] = 0.16f;
                standardRanges[1] = 0.21f;
                standardRanges[2] = 0.26f;
                standardRanges[3] = 0.45f;
            } else if (age < 60) {
                standardRanges[0] = 0.17f;
                standardRanges[1] = 0.22f;
                standardRanges[2] = 0.27f;
                standardRanges[3] = 0.45f;
            } else {
                standardRanges[0] = 0.19f;
                standardRanges[1] = 0.24f;
                standardRanges[2] = 0.29f;
                standardRanges[3] = 0.45f;
            }
        } else if ("2".equals(AppConfig.UserSession.getGender())) {
            if (age < 40) {
                standardRanges[0] = 0.27f;
                standardRanges[1] = 0.34f;
                standardRanges[2] = 0.39f;
                standardRanges[3] = 0.45f;
            } else if (age < 60) {
                standardRanges[0] = 0.28f;
                standardRanges[1] = 0.35f;
                standardRanges[2] = 0.40f;
                standardRanges[3] = 0.45f;
            } else {
                standardRanges[0] = 0.29f;
                standardRanges[1] = 0.36f;
                standardRanges[2] = 0.41f;
                standardRanges[3] = 0.45f;
            }
        }
        return standardRanges;
    }

    /**
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onViewSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // Geometry follows the width: at 720 px the stroke is 30, and with a 40 px pointer icon
        // the radius is (720 − 60 − 80) / 2 = 290.
        strokeWidth = viewWidth / 24;//弧的宽度
        grayArcPaint.setStrokeWidth(strokeWidth);
        redArcPaint.setStrokeWidth(strokeWidth);
        gradientArcPaint.setStrokeWidth(strokeWidth);
        radius = (viewWidth - strokeWidth * 2 - 2 * iconHeight) / 2;//弧半径

        // Inset by stroke plus icon height on every side; the bottom uses the height while radius
        // uses only the width, so the gauge is circular only when the view is square.
        arcRect = new RectF(0 + strokeWidth + iconHeight, 0 + strokeWidth + iconHeight, viewWidth - strokeWidth - iconHeight, viewHeight - strokeWidth - iconHeight);

        //计算渐变颜色
        gradientColors = new int[]{Color.parseColor("#e80050"), Color.parseColor("#3c0060"), Color.parseColor("#e8cc13"),
                Color.parseColor("#e8cc13"), Color.parseColor("#e89700")};
        // Positions are fractions of a full turn from 3 o'clock: 0.083333 ≈ 30°, 0.166666 ≈ 60°,
        // 0.75 = 270°, 0.875 = 315°.
        gradientPositions = new float[]{0.083333f, 0.166666f, 0.75f, 0.875f, 1.0f};

        bestIconSrc = new Rect(0, 0, bestIcon.getWidth(), bestIcon.getHeight());
        // The best-value icon is centered horizontally at its own size, its top pushed down by the
        // stroke, the icon inset and two thirds of its height (integer division).
        bestIconDst = new Rect((int) ((viewWidth - bestIcon.getWidth()) / 2), (int) (strokeWidth + bestIcon.getHeight() * 2 / 3 + iconHeight), (int) ((viewWidth - bestIcon.getWidth()) / 2 + bestIcon.getWidth()), (int) (strokeWidth + bestIcon.getHeight() * 2 / 3 + bestIcon.getHeight() + iconHeight));
    }

    /**
     * 返回位置对应的梯度获取颜色
     *
     * @param fraction position
     * @param colors   颜色
     * @return
     */
    private int interpolateColor(float fraction, int[] colors) {
        // Splits each color into red, green and blue, treats the colors as evenly spaced stops
        // over 0–1, and blends linearly between the two stops around fraction; alpha is dropped
        // because the result goes through Color.rgb.
        float[][] gradient = new float[colors.length][3];

        for (int a = 0; a < colors.length; a++) {
            gradient[a][0] = (colors[a] & 0xff0000) >> 16;
            gradient[a][1] = (colors[a] & 0xff00) >> 8;
            gradient[a][2] = (colors[a] & 0xff);
        }

        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < gradient.length; j++) {
                if (gradient.length == 1) {
                    result = gradient[j];
                } else if (fraction == (j / (float) (gradient.length - 1))) {
                    result = gradient[j];
                } else if (fraction > (j / (float) (gradient.length - 1)) && fraction < ((j + 1) / (float) (gradient.length - 1))) {
                    // With three colors, fraction 0.25 lies between stops 0 and 0.5, so each
                    // channel moves (0.25 − 0) × 2 = 0.5 of the way from color 0 to color 1.
                    result[i] = (gradient[j][i] - (gradient[j][i] - gradient[j + 1][i]) * (fraction - (j / (float) (gradient.length - 1))) * (gradient.length - 1));
                }
            }
        }

        // A fraction outside 0–1, or an empty color array, matches no stop and leaves every
        // channel at 0, giving black.
        return Color.rgb((int) result[0], (int) result[1], (int) result[2]);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
