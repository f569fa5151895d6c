/*
 * Lists logistics companies by name in a dialog and hands the tapped LogBean to a listener.
 * setData keeps the beans and builds a parallel list of names for a simple ArrayAdapter, so row n
 * shows bean n. The item click handler dismisses the dialog and then looks up data at that
 * position. showDialog sets the width after calling show().
 */
package cn.sellazo.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model.LogBean;

import java.util.ArrayList;

/**
 * 选择快递公司的对话框：点击一家后关闭并回调 onLogSelect
 */
public class LogisticsDialog {

    public interface OnLogSelectListener {
        void onLogSelect(LogBean log);
    }

    private final Context context;
    private final Dialog dialog;
    private final ListView listView;
    /**
     * Starts empty and is replaced by reference in setData; the click handler reads whichever list
     * is current.
     */
    private ArrayList<LogBean> data = new ArrayList<>();

    public LogisticsDialog(Context context, final OnLogSelectListener listener) {
        this.context = context;
        dialog = new Dialog(context, R.style.exit_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logistics);
        dialog.setCanceledOnTouchOutside(true);
        listView = (ListView) dialog.findViewById(R.id.logistics_dialog_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onLogSelect(data.get(position));
            }
        });
    }

    /** 快递公司列表，显示其名称 */
    public void setData(ArrayList<LogBean> data) {
        // A null argument becomes an empty list, which leaves the dialog with no rows.
        this.data = data == null ? new ArrayList<LogBean>() : data;
        ArrayList<String> names = new ArrayList<>();
        for (LogBean log : this.data) {
            names.add(log.getLogisticsName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    /** 居中显示，宽度为屏幕的 80% */
    public void showDialog() {
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 80% of the screen width; a 1080-pixel-wide screen gives 864 pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
    }
}
