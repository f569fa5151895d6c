package cn.sellazo.framework.widget.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cn.sellazo.framework.utils.photo.BitmapUtil;
import cn.sellazo.framework.utils.photo.CameraUtil;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;

/**
 * 扫一扫：读出图片里的二维码（zxing）。
 * The camera is a device that can't be driven here, so its stand-in is a picture of the code: the
 * screen asks Android's gallery for one (ACTION_PICK), decodes the QR code in it with zxing and
 * returns it as the scanner does: result code 0xA1 with the text in "qr_scan_result" (the callers
 * AddFriendActivity and RecommenderActivity read it as a user id), "无效的二维码" when the picture holds
 * no code, "扫描失败" when it can't be read; RESULT_CANCELED when no picture is picked.
 */
public class CaptureActivity extends Activity {
    /** 扫描成功的返回码 **/
    public static final int RESULT_CODE_QR_SCAN = 0xA1;
    /** 扫描结果的Extra键 **/
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    private static final int PICK_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new CameraUtil(this).openAlbum(this, PICK_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            String path = PhotoPathUtil.getPath(this, data.getData());
            Bitmap picture = path == null ? null : BitmapUtil.decodeFile(path);
            String text = picture == null ? "扫描失败" : decode(picture);
            setResult(RESULT_CODE_QR_SCAN, new Intent().putExtra(INTENT_EXTRA_KEY_QR_SCAN, text == null ? "无效的二维码" : text));
        }
        finish();
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    private static String decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
