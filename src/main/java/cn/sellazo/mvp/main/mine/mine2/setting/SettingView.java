/*
 * View contract that gives the presenter access to the cache-size label.
 */
package cn.sellazo.mvp.main.mine.mine2.setting;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface SettingView extends BaseView {



    TextView getCacheTextView();
}
