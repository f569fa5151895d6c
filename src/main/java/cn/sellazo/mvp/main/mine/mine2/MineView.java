/*
 * Lists the widgets the screen exposes as getters; MineFragment implements each by returning one
 * bound view, with onPause2, onStart2 and initDialog returning the header image, name and jianjie
 * views.
 */
package cn.sellazo.mvp.main.mine.mine2;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface MineView extends BaseView {
    public ImageView onPause2();
    public TextView onStart2();
    public TextView initDialog();
    public TextView getFollowNumView();
    public TextView getFansNumView();
    public TextView getMsgNumView();
    public GridView getGridView();
    public TextView getAddressView();
    public ImageView getCodeView();
}
