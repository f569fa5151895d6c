/*
 * Binds a title bar's child views into static fields, hides all text and image slots, and lets
 * fluent setters reveal and fill single slots. Because the fields are static, each create or
 * constructor call rebinds the slots for every holder of any TitleBar. The static helpers act on
 * whichever view was bound last and need a prior binding.
 */
package cn.sellazo.framework.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;

/**
 * <pre>
 *     desc   : 标题栏
 * </pre>
 */
public class TitleBar {
    /**
     * Static, so shared by every TitleBar object and replaced on each binding.
     */
    private static TextView leftText;
    private static TextView centerText;
    private static TextView rightText;
    private static TextView rightText1;
    private static ImageView leftImage;
    private static ImageView centerImage;
    private static ImageView rightImage;
    private static LinearLayout layoutAll;
    private static View fakeStatusBar;
    private View view;
    /**
     * Set only by create(); the fluent setters return this field rather than this, so chaining
     * after a plain constructor call returns whatever create() last stored.
     */
    private static TitleBar instance = null;

    /**
     * Binds the view and records the new object as the one the fluent setters return.
     */
    public static TitleBar create(View view) {
        instance = new TitleBar(view);
        return instance;
    }

    /**
     * Binds the static fields but leaves instance unchanged.
     */
    public TitleBar(View view) {
        this.view = view;
        bindViews(view);
    }

    /**
     * color is a color value, not a resource id; the slot hidden by bindViews becomes visible
     * here.
     */
    public TitleBar setLeftText(String text, int color) {
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(text);
        leftText.setTextColor(color);
        return instance;
    }

    public TitleBar setCenterText(String text, int color) {
        centerText.setVisibility(View.VISIBLE);
        centerText.setText(text);
        centerText.setTextColor(color);
        return instance;
    }

    public TitleBar setRightText(String text, int color) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setTextColor(color);
        return instance;
    }

    public TitleBar setRightText1(String text, int color) {
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setText(text);
        rightText1.setTextColor(color);
        return instance;
    }

    /**
     * resId is a drawable resource; setting it also makes the slot visible.
     */
    public TitleBar setLeftImageResource(int resId) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(resId);
        return instance;
    }

    public TitleBar setCenterImageResource(int resId) {
        centerImage.setVisibility(View.VISIBLE);
        centerImage.setImageResource(resId);
        return instance;
    }

    public TitleBar setRightImageResource(int resId) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
        return instance;
    }


    /**
     * Every text and image slot starts hidden so only the ones set afterwards appear; layoutAll
     * and fakeStatusBar keep their layout visibility.
     */
    private static void bindViews(View view) {
        leftText = (TextView) view.findViewById(R.id.title_leftText);
        centerText = (TextView) view.findViewById(R.id.title_centerText);
        rightText = (TextView) view.findViewById(R.id.title_rightText);
        rightText1 = (TextView) view.findViewById(R.id.title_rightText1);
        leftImage = (ImageView) view.findViewById(R.id.title_leftImage);
        centerImage = (ImageView) view.findViewById(R.id.title_centerImage);
        rightImage = (ImageView) view.findViewById(R.id.title_rightImage);
        layoutAll = (LinearLayout) view.findViewById(R.id.title_layout_all);
        fakeStatusBar = (View) view.findViewById(R.id.fake_status_bar);
        leftText.setVisibility(View.GONE);
        centerText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        leftImage.setVisibility(View.GONE);
        centerImage.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
    }


    /**
     * Hides the placeholder view that stands in for the system status bar height.
     */
    public static void hideStatusBar() {
        fakeStatusBar.setVisibility(View.GONE);
    }

    public static void showStatusBar() {
        fakeStatusBar.setVisibility(View.VISIBLE);
    }

    public static LinearLayout getLayoutAll() {
        return layoutAll;
    }

    /**
     * Replaces the bound container; later setBackgroundColor calls act on the replacement.
     */
    public static void setLayoutAll(LinearLayout layoutAll) {
        TitleBar.layoutAll = layoutAll;
    }


    public static void setBackgroundColor(int color) {
        layoutAll.setBackgroundColor(color);
    }

    public static TextView getLeftText() {
        return leftText;
    }


    /**
     * Swapping a bound view redirects the matching fluent setter to the new view.
     */
    public static void setLeftTextView(TextView leftText) {
        TitleBar.leftText = leftText;
    }


    public static TextView getCenterText() {
        return centerText;
    }


    public static void setCenterTextView(TextView centerText) {
        TitleBar.centerText = centerText;
    }


    public static TextView getRightText() {
        return rightText;
    }

    public static TextView getRightText1() {
        return rightText1;
    }


    public static void setRightTextView(TextView rightText) {
        TitleBar.rightText = rightText;
    }


    public static ImageView getLeftImage() {
        return leftImage;
    }


    public static void setLeftImageView(ImageView leftImage) {
        TitleBar.leftImage = leftImage;
    }


    public static ImageView getCenterImage() {
        return centerImage;
    }


    public static void setCenterImageView(ImageView centerImage) {
        TitleBar.centerImage = centerImage;
    }


    public static ImageView getRightImage() {
        return rightImage;
    }


    public static void setRightImageView(ImageView rightImage) {
        TitleBar.rightImage = rightImage;
    }
}
