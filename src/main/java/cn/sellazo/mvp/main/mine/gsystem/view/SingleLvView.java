/*
 * Draws a level progress bar: a faint track between two copies of a tip icon, a solid segment and
 * a round thumb for the current value, and the names of the surrounding grades below. setData and
 * setCurrValue store their input and trigger a redraw, and onViewSizeChanged sets the track
 * length. drawContent runs drawEndIcons, drawProgress, then drawLabels, which shows the labels
 * drawProgress has just chosen.
 */
package cn.sellazo.mvp.main.mine.gsystem.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.R;
import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllIntegeralGrade;

import java.util.List;

/**
 * 单项成长进度view
 */
public class SingleLvView extends BaseDrawView {

    private Paint linePaint;//进度线
    private Paint progressPaint;//进度线
    private Paint thumbPaint;//小圆球
    private Paint textPaint;//Lv文字
    private Paint bitmapPaint;//起始终点图标

    private float strokeWidth;
    private float textSize;
    private float thumbRadius;

    /**
     * The range tests in drawProgress expect ascending integral order; integral strings go through
     * Integer.parseInt, so a non-numeric one throws while drawing.
     */
    private List<GrowthSystemQueryAllIntegeralGrade> grades;
    private int currValue;// 当前值

    private String leftLabel = "Lv1";
    private String rightLabel = "Lv2";

    private float viewWidth;
    private float viewHeight;
    private float usableWidth;// 可用总长度
    private float progressX;// 进度x轴坐标

    /**
     * Set to 1 below the first grade's integral, to grades.size() at or above the second-to-last
     * one's, and to i + 2 when the value lies between grades i and i + 1; otherwise it keeps its
     * last value.
     */
    private int gradeIndex;// 当前值所在区间编号
    private Bitmap tipBitmap;
    private float bitmapWidth;
    private float bitmapHeight;
    private Rect srcRect;//图片存放的位置
    private Rect dstRect;//图片存已绘制的位置信息

    public SingleLvView(Context context) {
        super(context);
    }

    public SingleLvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLvView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * The tip bitmap is decoded once; its width is the horizontal margin on each side and its
     * height places the track and labels.
     */
    @Override
    protected void init(Context context) {
        strokeWidth = DensityUtils.dp2px(context, 4.0F);
        textSize = DensityUtils.dp2px(context, 11.0F);
        thumbRadius = DensityUtils.dp2px(getContext(), 4.0F);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.parseColor("#ffffff"));
        // SOLID blur draws the circle normally plus a soft halo of the same radius.
        BlurMaskFilter maskFilter = new BlurMaskFilter(thumbRadius, BlurMaskFilter.Blur.SOLID);//设置边缘模糊
        thumbPaint.setMaskFilter(maskFilter);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#ffffff"));
        // Alpha 40 of 255 keeps the track faint under the opaque progress segment.
        linePaint.setAlpha(40);
        linePaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#ffffff"));
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setAlpha(200);
        textPaint.setTextSize(textSize);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        tipBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gsystem_grade_tip);
        bitmapWidth = tipBitmap.getWidth();
        bitmapHeight = tipBitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (grades != null) {
            drawEndIcons(canvas);
            drawProgress(canvas);
            drawLabels(canvas);
        }
    }

    /**
     * 绘制两端图标
     *
     * @param canvas
     */
    private void drawEndIcons(Canvas canvas) {
        // Half the icon height, so the track passes through the middle of both icons.
        float startY = 0 + bitmapHeight / 2;
        canvas.drawLine(bitmapWidth, startY, bitmapWidth + usableWidth, startY, linePaint);//第一条横线
        //绘制左上角的图标
        srcRect = new Rect(0, 0, tipBitmap.getWidth(), tipBitmap.getHeight());
        dstRect = new Rect(0, (int) 0, (int) (tipBitmap.getWidth()+0), (int) tipBitmap.getHeight()+0);
        canvas.drawBitmap(tipBitmap, srcRect, dstRect, bitmapPaint);

        // bitmapWidth + usableWidth equals viewWidth - bitmapWidth, so this icon ends flush with
        // the right edge, e.g. 280 to 300 in a 300 px view with 20 px icons.
        dstRect = new Rect((int)(bitmapWidth+ usableWidth), (int) 0, (int) (bitmapWidth+ usableWidth+tipBitmap.getWidth()), (int) 0+tipBitmap.getHeight());
        canvas.drawBitmap(tipBitmap, srcRect, dstRect, bitmapPaint);
    }

    private void drawLabels(Canvas canvas) {
        measureTextWidth(textPaint, leftLabel);
        float labelHeight = measureTextHeight(textPaint);
        // The baseline is icon height plus text height, which places the labels below the icons.
        canvas.drawText(leftLabel, 0, labelHeight + bitmapHeight, textPaint);

        float rightTextWidth = measureTextWidth(textPaint, rightLabel);
        float rightTextHeight = measureTextHeight(textPaint);
        canvas.drawText(rightLabel, viewWidth - rightTextWidth, rightTextHeight + bitmapHeight, textPaint);
    }

    /**
     * 绘制等级进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // Two grades are the minimum because the code reads index size - 2 and pairs each grade
        // with the next.
        if (grades == null || grades.size() <= 1) {
            return;
        }
        // 最高级经验
        int maxValue = Integer.parseInt(grades.get(grades.size() - 2).getIntegral());
        // 第二级经验
        int minValue = Integer.parseInt(grades.get(0).getIntegral());

        if (currValue < minValue) {
            gradeIndex = 1;
        }
        // 如果值大于最大值，则当做最大的处理
        if (currValue >= maxValue) {
            currValue = maxValue;
            gradeIndex = grades.size();
        }

        // With integrals 100, 300, 600, 1000 and currValue 400, only the pair at i = 1 contains
        // the value, so gradeIndex becomes 3.
        for (int i = 0; i < grades.size() - 1; ++i) {
            if (currValue >= Integer.parseInt(grades.get(i).getIntegral())
                    && currValue < Integer.parseInt(grades.get(i + 1).getIntegral())) {
                gradeIndex = i + 2;
            }
        }

        if (gradeIndex == grades.size()) {// 大于最高级经验的统统当成最高级
            leftLabel = grades.get(grades.size() - 2).getGradeName();
            rightLabel = grades.get(grades.size() - 1).getGradeName();
            progressX = viewWidth - bitmapWidth * 2;
        } else if (gradeIndex == 1) {// 最小级经验值的为第2级
            leftLabel = grades.get(0).getGradeName();
            rightLabel = grades.get(1).getGradeName();
            // Points per pixel over 0 to the first integral: integral 100, usableWidth 200 and
            // currValue 50 give 0.5 and progressX 100, half the track.
            float singlePx = Float.parseFloat(grades.get(0).getIntegral()) / usableWidth;// 单位像素所占的多少经验
            progressX = (currValue) / singlePx;
        } else {
            leftLabel = grades.get(gradeIndex - 1).getGradeName();
            rightLabel = grades.get(gradeIndex).getGradeName();

            // Continuing the 400 example, (600 - 300) / usableWidth points per pixel puts
            // progressX at a third of the track, with labels from indexes 2 and 3.
            float singlePx = (Float.parseFloat(grades.get(gradeIndex - 1).getIntegral()) - Float.parseFloat(grades.get
                    (gradeIndex - 2).getIntegral())) / usableWidth;// 单位像素所占的多少经验
            progressX = (currValue - Float.parseFloat(grades.get(gradeIndex - 2).getIntegral())) / singlePx;
        }
        float startY = 0 + bitmapHeight / 2;
        canvas.drawLine(bitmapWidth, startY, progressX + bitmapWidth, startY, progressPaint);
        float thumbX = progressX;
        // Keeps the whole circle between the track ends; every x is shifted by bitmapWidth to
        // clear the left icon.
        if (thumbX < thumbRadius) {
            thumbX = thumbRadius;
        } else if (thumbX + thumbRadius > usableWidth) {
            thumbX = usableWidth - thumbRadius;
        }
        canvas.drawCircle(thumbX + bitmapWidth, 0 + bitmapHeight / 2, thumbRadius, thumbPaint);
    }

    public void setData(List<GrowthSystemQueryAllIntegeralGrade> data) {
        grades = data;
        invalidate();
    }

    public void setCurrValue(int curr) {
        currValue = curr;
        invalidate();
    }

    @Override
    protected void onViewSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // For example, a 300 px wide view with 20 px icons leaves 260 px of track.
        usableWidth = viewWidth - bitmapWidth * 2;
    }
}
