/*
 * Shows a bundled image full screen and closes on touch. onCreate decodes the image resource,
 * reads the display size and stores separate horizontal and vertical scale factors that would
 * stretch the bitmap to fill the screen. onTouchEvent reacts only to ACTION_DOWN: while zoomed is
 * true it builds a copy scaled by those factors and shows it, otherwise it finishes with a
 * slide-to-top exit animation. zoomed flips on each press and starts false, so the first press
 * finishes the activity.
 */
package cn.sellazo.mvp.main.checkbigpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sellazo.R;

/**
 * 大图预览
 */
public class IPicActivity extends AppCompatActivity {

    // 缩放比例
    private float scaleX;
    private float scaleY;

    private Bitmap bitmap = null;
    private ImageView imageView;
    private boolean zoomed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic_look);
        DisplayMetrics curMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(curMetrics);


        imageView = (ImageView)findViewById(R.id.imageview);
        bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_use);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = curMetrics.widthPixels;
        int newHeight = curMetrics.heightPixels;

        // Each axis is scaled on its own, so the aspect ratio is not kept: a 540x960 bitmap on a
        // 1080x1800 screen gives scaleX 2.0 and scaleY 1.875.
        scaleX = (float)newWidth / (float)width;
        scaleY = (float)newHeight / (float)height;

        imageView.setImageBitmap(bitmap);

    }

    //触摸事件监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if(zoomed) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleX,scaleY);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true);

                    imageView.setImageBitmap(bmp);
                    zoomed = false;
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.finsh_exit_to_top);
                    zoomed = true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
