/*
 * Draws one line listing who liked something, with names joined by the 、 separator and followed by
 * a "liked N times" count. When there are no names or the count is zero, it draws a fixed no-likes
 * message instead. setValue and setTextSize store new input and call invalidate, and drawContent
 * rebuilds the whole line on every draw. onViewSizeChanged supplies the width and height that
 * truncation and vertical centring depend on. Until it runs both are 0, so only an ellipsis and
 * the count are drawn.
 */
package cn.sellazo.mvp.main.mine.community.comment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonBean;

import java.util.List;

public class GreatPersonView extends BaseDrawView {



    private Paint paint;
    private float textSize;
    /**
     * Reused across draws and emptied at the start of drawContent.
     */
    private StringBuffer textBuffer;
    /**
     * Running pixel width of the name characters measured so far in the current draw.
     */
    private float usedWidth;
    /**
     * Drives both the empty check and the choice between singular and total wording.
     */
    private int likeCount = 0;
    private List<GreatPersonBean> persons;
    /**
     * Set only by onViewSizeChanged and 0 until then.
     */
    private float viewWidth, viewHeight;
    private String ellipsis = "...";
    private float ellipsisWidth;
    private float countTextWidth;
    private float textHeight;
    private String displayText;


    public GreatPersonView(Context context) {
        super(context);
    }

    public GreatPersonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GreatPersonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // The size is given in dp and converted to pixels; setTextSize applies the same
        // conversion.
        textSize = DensityUtils.dip2px(context, 12f);
        textBuffer = new StringBuffer();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(textSize);

    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Every measured value is reset here because these fields keep their values from the
        // previous draw.
        textHeight = getTextHeight(paint);
        textBuffer.delete(0, textBuffer.length());
        displayText = "";
        usedWidth = 0;
        countTextWidth = 0;
        ellipsisWidth = 0;
        // Any of these three conditions gives the no-likes message at the same centred baseline as
        // the normal line: with height 40 and textHeight 16 the baseline is (40 − 16) / 2 + 16 =
        // 28.
        if (persons == null || persons.size() == 0 || likeCount ==0) {
            canvas.drawText("暂时没有点赞", 0, (viewHeight - textHeight) / 2f + textHeight, paint);
            return;
        }

        // Exactly one like reads "liked 1 time"; any other count gets the "liked N times in total"
        // wording.
        if (likeCount == 1) {
            displayText = "赞了" + likeCount + "次";
        } else {
            displayText = "共赞了" + likeCount + "次";
        }
        // Both widths are reserved on the right, so a cut name list still leaves room for the
        // ellipsis and the count.
        countTextWidth = getTextWidth(paint, displayText);
        ellipsisWidth = getTextWidth(paint, ellipsis);

        // Each name gets a trailing separator, and the last one is removed just below.
        for (int i = 0; i < persons.size(); i++) {
            textBuffer.append(persons.get(i).getNickName() + "、");
        }
        if (textBuffer.length() > 0) {
            textBuffer.deleteCharAt(textBuffer.length() - 1);
        }
        // Cut the names off with an ellipsis once they would overlap the count text
        for (int i = 0; i < textBuffer.length(); i++) {
            // Widths are added one character at a time. With viewWidth 200, count text 60 and
            // ellipsis 20, the names get 120 px. The first character that pushes the sum past 120
            // is dropped along with everything after it, so characters 0 to i − 1 are kept.
            usedWidth += getTextWidth(paint, textBuffer.charAt(i) + "");
            if (usedWidth > (viewWidth - (countTextWidth + ellipsisWidth))) {
                displayText = textBuffer.substring(0, i) + ellipsis +  displayText;
                canvas.drawText(displayText, 0, (viewHeight - textHeight) / 2f + textHeight, paint);
                return;
            }
        }
        // Reached only when every character fit, so the full list is drawn without an ellipsis.
        displayText = textBuffer.toString() + displayText;
        canvas.drawText(displayText, 0,  (viewHeight - textHeight) / 2f + textHeight, paint);
    }

    @Override
    protected void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.viewWidth = width;
        this.viewHeight = height;
    }


    /**
     * 设置文字大小
     *
     * @param size
     */
    public void setTextSize(float size) {
        // The null check lets this be called before init has created the paint; the stored size is
        // still converted.
        this.textSize = DensityUtils.dip2px(getContext(), size);
        if (paint != null) {
            paint.setTextSize(textSize);
        }
        invalidate();
    }

    /**
     * 设置数据
     * @param persons
     * @param likeCount
     */
    public void setValue(List<GreatPersonBean> persons, int likeCount){
        // The list is kept by reference, so changes made to it later show up on the next draw.
        this.persons = persons;
        this.likeCount = likeCount;
        invalidate();
    }


}
