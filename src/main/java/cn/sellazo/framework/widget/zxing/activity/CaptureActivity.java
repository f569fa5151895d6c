package cn.sellazo.framework.widget.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Not a camera scanner: scanning a QR code with the camera is beyond reach here, so this screen
 * stands in for the zxing CaptureActivity by letting the user type in the code's text. It returns
 * it the way the scanner did: result code 0xA1 (161) with the text in the extra "qr_scan_result"
 * (the callers AddFriendActivity and RecommenderActivity read it as a user id); an empty input
 * returns "无效的二维码", Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    /** 扫描成功的返回码 **/
    public static final int RESULT_CODE_QR_SCAN = 0xA1;
    /** 扫描结果的Extra键 **/
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("扫一扫：请输入二维码内容");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        codeInput = new EditText(this);
        codeInput.setSingleLine(true);
        codeInput.setHint("二维码内容");
        root.addView(codeInput, new LinearLayout.LayoutParams(-1, -2));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra(INTENT_EXTRA_KEY_QR_SCAN, TextUtils.isEmpty(code) ? "无效的二维码" : code);
                setResult(RESULT_CODE_QR_SCAN, data);
                finish();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
