/*
 * All dialogs here come from one shared layout via createDialog, which fills the title, the
 * message and one or two buttons and wires the clicks. Each public method then adds its own rows,
 * list, input field or image into the layout's content container. show finally displays the dialog
 * unless the activity is finishing, then sets the window to 80% of the screen width. The singleton
 * keeps no per-dialog state; every call builds a fresh Dialog.
 */
package cn.sellazo.framework.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.listview.MyListView;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.ReportAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportBean;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleBean;
import cn.sellazo.mvp.main.model.BalanceBean;

import java.util.List;

/**
 * 描述：App 中的各种提示对话框（单例）。点击按钮后对话框先关闭，再回调。
 */
public class ShopDialogs {

    /** 商城App包名 */
    private static final String SHOP_PACKAGE = "cn.sellazo.shop";

    /**
     * Lazily created; getInstance is synchronized so concurrent first calls still get one
     * instance.
     */
    private static ShopDialogs instance;

    public static synchronized ShopDialogs getInstance() {
        if (instance == null) {
            instance = new ShopDialogs();
        }
        return instance;
    }

    /**
     * 两个按钮的提示框：左“取消”回调 onCancel，右“确定”回调 onConfirm
     */
    public void showConfirmDialogWithCancel(Context context, String title, String msg, boolean cancelable,
                                            String cancelText, String confirmText, DialogCallback callback) {
        Dialog dialog = createDialog(context, title, msg, cancelable, cancelText, confirmText, callback);
        show(context, dialog);
    }

    /**
     * “取消 / 确定” 提示框
     */
    public void showConfirmDialog(Context context, String title, String msg, DialogCallback callback) {
        // Delegates with cancelable true, so back press or an outside touch also closes the
        // dialog, calling neither callback.
        showConfirmDialogWithCancel(context, title, msg, true, "取消", "确定", callback);
    }

    /**
     * 测量数据与上次相差过大时的提示，标题和内容可带颜色，title 为 null 时不显示标题
     */
    public void showWeightChangeDialog(Context context, CharSequence title, CharSequence msg, boolean cancelable,
                                       String cancelText, String confirmText, DialogCallback callback) {
        // Same as the confirm dialog but takes CharSequence, so colored spans reach the TextViews
        // intact; a null or empty title is hidden.
        Dialog dialog = createDialog(context, title, msg, cancelable, cancelText, confirmText, callback);
        show(context, dialog);
    }

    /**
     * 只有一个按钮的提示框，点击回调 onConfirm
     */
    public void showSingleButtonDialog(Context context, String title, String msg, boolean cancelable,
                                       String confirmText, DialogCallback callback) {
        // A null cancelText makes createDialog hide the left button and its divider.
        Dialog dialog = createDialog(context, title, msg, cancelable, null, confirmText, callback);
        show(context, dialog);
    }

    /**
     * 每日签到规则：每天可得的积分，确认即签到
     */
    public void showTaskRuleDialog(Context context, List<TaskRuleBean> rules, DialogCallback callback) {
        // Each rule adds a text row to the content container, and status "1" appends the signed-in
        // mark, e.g. days 3, integral 10, status 1 → "第3天    +10积分    已签到".
        Dialog dialog = createDialog(context, "每日签到", "连续签到可获得更多积分", true, "以后再说", "立即签到", callback);
        LinearLayout content = (LinearLayout) dialog.findViewById(R.id.dialog_common_content);
        if (rules != null) {
            for (TaskRuleBean rule : rules) {
                TextView row = new TextView(context);
                // Padding is converted from 6dp so rows keep their spacing on any screen density.
                row.setPadding(0, DensityUtils.dip2px(context, 6), 0, DensityUtils.dip2px(context, 6));
                row.setTextSize(14);
                row.setText("第" + rule.getDays() + "天    +" + rule.getIntegral() + "积分"
                        + ("1".equals(rule.getStatus()) ? "    已签到" : ""));
                content.addView(row);
            }
        }
        show(context, dialog);
    }

    /**
     * 举报原因单选，确认后把选中的原因交给 callback
     */
    public void showReportDialog(Context context, String title, final List<ReportBean> reports, boolean cancelable,
                                 String cancelText, String confirmText, final InputCallback callback) {
        // A null or empty list shows nothing and never calls back.
        if (reports == null || reports.isEmpty()) {
            return;
        }
        // Selects the first reason by default by writing into the caller's beans, so the list
        // passed in is changed.
        for (int i = 0; i < reports.size(); i++) {
            reports.get(i).setIsValid(i == 0 ? "1" : "0");
        }
        final ReportAdapter adapter = new ReportAdapter(context, reports);
        Dialog dialog = createDialog(context, title, null, cancelable, cancelText, confirmText, new DialogCallback() {
            @Override
            public void onConfirm() {
                // Reports the first bean flagged "1"; the click handler keeps exactly one flag
                // set, so this is the chosen reason.
                for (ReportBean report : reports) {
                    if ("1".equals(report.getIsValid())) {
                        callback.onInput(report.getReportName());
                        return;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        MyListView listView = new MyListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped row becomes "1", all others "0", and the adapter then
                // redraws.
                for (int i = 0; i < reports.size(); i++) {
                    reports.get(i).setIsValid(i == position ? "1" : "0");
                }
                adapter.notifyDataSetChanged();
            }
        });
        ((LinearLayout) dialog.findViewById(R.id.dialog_common_content)).addView(listView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show(context, dialog);
    }

    /**
     * 只有一个操作按钮的提示框（如签到成功后“去兑换奖品”），内容可带格式；“关闭”回调 onCancel
     */
    public void showOperationDialog(Context context, String title, CharSequence msg, String confirmText,
                                    DialogCallback callback) {
        // Always cancelable, with a fixed close button; msg is a CharSequence so it may carry
        // formatting.
        Dialog dialog = createDialog(context, title, msg, true, "关闭", confirmText, callback);
        show(context, dialog);
    }

    /**
     * 文字输入框：text 为初始内容，initializer 设置输入框（长度、过滤），确定且内容不为空时回调 onInput
     */
    public void showInputDialog(Context context, final InputCallback callback, InputViewInitializer initializer,
                                String title, String text) {
        // The field is created and configured before the dialog, so the initializer's limits and
        // filters are in place once it shows.
        final EditText editText = createEditText(context, text);
        if (initializer != null) {
            initializer.initView(editText);
        }
        showEditDialog(context, title, editText, new DialogCallback() {
            @Override
            public void onConfirm() {
                // Empty or whitespace-only input is dropped silently; the dialog has already been
                // dismissed by then.
                String input = editText.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    callback.onInput(input);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 数量输入框（最少 1 件），确定后回调限定在 [1, max] 内的数量
     */
    public void showNumberInputWithMin(Context context, InputCallback callback, String title, String num, int max) {
        showNumberInputWithMin(context, callback, title, num, 1, max);
    }

    /**
     * 数量输入框，确定后回调限定在 [min, max] 内的数量；输入为空或不是数字时按 min
     */
    public void showNumberInputWithMin(Context context, final InputCallback callback, String title, String num,
                                       final int min, final int max) {
        final EditText editText = createEditText(context, num);
        // Number-only keyboard; the hint shows the allowed range, e.g. "1 - 99".
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint(min + " - " + max);
        showEditDialog(context, title, editText, new DialogCallback() {
            @Override
            public void onConfirm() {
                long value;
                try {
                    // Parsed as long, so long digit strings still clamp, e.g. 99999999999 with max
                    // 50 → "50". Empty text or more digits than a long holds counts as min.
                    value = Long.parseLong(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    value = min;
                }
                // Clamps into [min, max], e.g. with min 1 and max 10: 0 → "1", 7 → "7", 25 → "10".
                callback.onInput(String.valueOf(Math.max(min, Math.min(max, value))));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private EditText createEditText(Context context, String text) {
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        if (text != null) {
            editText.setText(text);
            // The cursor goes to the end of the prefilled text so typing appends to it.
            editText.setSelection(editText.getText().length());
        }
        return editText;
    }

    /** “取消 / 确定” 对话框，内容区放 editText，显示时弹出键盘 */
    private void showEditDialog(Context context, String title, EditText editText, DialogCallback callback) {
        // Input dialogs are always cancelable and use fixed cancel/confirm labels.
        Dialog dialog = createDialog(context, title, null, true, "取消", "确定", callback);
        ((LinearLayout) dialog.findViewById(R.id.dialog_common_content)).addView(editText,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // SOFT_INPUT_STATE_VISIBLE plus requestFocus opens the keyboard on the field when the
        // window appears; both are set before show.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText.requestFocus();
        show(context, dialog);
    }

    /**
     * 显示邀请码名片
     */
    public void showInviteCardDialog(Context context, BalanceBean balance) {
        // Only a close button and a null callback, so a click just dismisses.
        Dialog dialog = createDialog(context, "我的邀请码", null, true, null, "关闭", null);
        ImageView card = new ImageView(context);
        card.setScaleType(ImageView.ScaleType.FIT_CENTER);
        card.setAdjustViewBounds(true);
        // The image is loaded from the card URL into a fixed 280dp-tall view and scaled to fit.
        ImageLoader.loadImage(balance.getCardUrl(), card);
        ((LinearLayout) dialog.findViewById(R.id.dialog_common_content)).addView(card,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 280)));
        show(context, dialog);
    }

    /**
     * 云服务：打开商城App，未安装时提示去下载
     */
    public void showCloudServiceDialog(Context context, final UpdateListener listener) {
        boolean installed;
        try {
            // getPackageInfo throws when the package is not installed; catching it is what marks
            // the app as missing.
            context.getPackageManager().getPackageInfo(SHOP_PACKAGE, 0);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        // Copied into a final local so the anonymous callback can capture it.
        final boolean isInstalled = installed;
        String msg = isInstalled ? "是否打开脂将军商城？" : "您还没有安装脂将军商城，是否前往下载？";
        Dialog dialog = createDialog(context, "云服务", msg, true, "取消", isInstalled ? "打开" : "去下载", new DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirm passes true for the open case and false for the download case; cancel
                // does nothing.
                listener.onResult(isInstalled);
            }

            @Override
            public void onCancel() {
            }
        });
        show(context, dialog);
    }

    /**
     * 构建对话框：cancelText 为空时只显示一个按钮
     */
    private Dialog createDialog(Context context, CharSequence title, CharSequence msg, boolean cancelable,
                                String cancelText, String confirmText, final DialogCallback callback) {
        // Every dialog shares this style and layout, and callers add extra views to the
        // dialog_common_content container by id after this returns.
        final Dialog dialog = new Dialog(context, R.style.exit_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView titleView = (TextView) view.findViewById(R.id.dialog_common_title);
        TextView msgView = (TextView) view.findViewById(R.id.dialog_common_message);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_common_cancel);
        TextView confirmView = (TextView) view.findViewById(R.id.dialog_common_confirm);
        titleView.setText(title);
        // TextUtils.isEmpty hides a null or empty title or message. The button check uses
        // StringUtils.isEmpty, so a whitespace-only cancelText also hides the left button.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        msgView.setText(msg);
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        confirmView.setText(confirmText);
        if (StringUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
            // The divider view is hidden together with the left button.
            view.findViewById(R.id.dialog_common_divider).setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners dismiss before the callback, and a null callback just closes the
                // dialog.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // cancelable covers both the back key and outside touches; cancelling this way calls
        // neither callback.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /** 页面还在时显示，宽度为屏幕的 80% */
    private void show(Context context, Dialog dialog) {
        // A finishing activity is skipped so no window is added to a closing page; non-activity
        // contexts are not checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is set after show from the screen width, e.g. a 1080 px wide screen gives 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }
}
