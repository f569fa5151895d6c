/*
 * Abstract support Fragment base that inflates its layout once, binds it with ButterKnife and runs
 * initViews, initListeners, initData and initExtras only on first view creation. Later
 * onCreateView calls reuse the cached rootView. Resume, pause and destroy report page statistics
 * under the class name and forward to the presenter, as the activity bases do.
 */
package cn.sellazo.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * Fragment基类
 */

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener{

    /** 本页面名称 **/
    protected static String pageName = "BaseActivity";
    /** 本页面持有的Presenter实例 **/
    protected T presenter;
    /** 本页面根布局 **/
    protected View rootView;
    /** 本页面布局资源Id **/
    protected abstract int getLayoutId();
    /** 本页面上下文Context **/
    protected Context context2;
    /** 记录界面是否加载完毕 **/
    private boolean dataLoaded = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, after attachment, so context2 is the host Activity.
        context2= getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //只在首次创建时加载布局并初始化
        if(rootView==null){
            rootView=inflater.inflate(getLayoutId(),null);
            //初始化布局注解框架
            ButterKnife.inject(this,rootView);
            // pageName is static and shared by all BaseFragment subclasses. The last fragment to
            // build its view sets the shared name.
            pageName = getClass().getSimpleName();
            initViews();
            initListeners();
            initData();
            initExtras();
        }
        // A cached rootView can still be inside its old parent; detaching it lets the new
        // container add it without the "child already has a parent" error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dataLoaded becomes true the first time the fragment has a view and is visible to the
        // user, here or in setUserVisibleHint.
        if (getUserVisibleHint() && rootView != null&& !dataLoaded) {
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Both branches pass the hint to super; only the first also marks dataLoaded.
        if (isVisibleToUser && isVisible() && rootView != null && !dataLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
            dataLoaded = true;
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
    /** 初始化视图 **/
    protected abstract void initViews();
    /** 初始化数据 **/
    protected abstract void initData();
    /** 初始化监听器,事件绑定 **/
    protected abstract void initListeners();
    /** 初始化其他内容 **/
    protected abstract void initExtras();
    /**
     * 点击事件处理<br>
     * @param v view
     */
    protected abstract void onClickEvent(View v);
    /**
     * 点击方法，转交onClickEvent处理<br>
     * @param v 点击View
     */
    @Override
    public void onClick(View v){
        onClickEvent(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // There is no null check here, so presenter must be set before the fragment resumes,
        // pauses or is destroyed.
        presenter.initExtras();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        presenter.onPause2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.initData();
    }

}
