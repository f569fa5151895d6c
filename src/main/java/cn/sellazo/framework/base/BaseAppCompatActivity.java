/*
 * Abstract AppCompatActivity base with the same page flow as the FragmentActivity base. The
 * AppStatus value decides in onCreate whether the page restarts from SplashActivity (-1) or is
 * built (2). Building means window setup, layout inflation, AppManager registration, ButterKnife
 * binding, then inject, initViews, initListeners and initData. Lifecycle callbacks report
 * statistics and forward to the presenter's initExtras, onPause2 and initData.
 */
package cn.sellazo.framework.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.base.status.AppStatus;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.mvp.MainApplication;
import cn.sellazo.mvp.app.SplashActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 基于AppCompatActivity的页面基类<br>
 * 负责页面初始化、Fragment切换、页面统计和返回键处理
 */
public abstract class BaseAppCompatActivity<T extends BasePresenter> extends AppCompatActivity implements View.OnClickListener{
    /** 本页面名称 **/
    protected String pageName = "BaseActivity";
    /** 本页面持有的Presenter实例 **/
    protected T presenter;
    /** 返回键处理方式,true:移除本页面 false:只执行方法onBackAction() **/
    protected boolean exitOnBack = true;
    /** 本页面根布局 **/
    protected View rootView;
    /** 全局Application类 **/
    protected MainApplication app;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before pageName is set further down, so it always logs the initial value
        // "BaseActivity".
        LogUtils.log("onCreate"+pageName);
        super.onCreate(savedInstanceState);

        int status = AppStatus.getInstance().getStatus();
        // With no default case, any status besides -1 and 2 skips both branches: the page gets no
        // content view, is not registered and runs no hooks.
        switch (status){
            case -1://应用被强杀
                LogUtils.log("应用被强杀");
                gotoSplash();
                break;
            case 2://应用正常
                //初始化页面配置
                initWindow(false);
                // requestWindowFeature inside initWindow is only accepted before content is set,
                // which is why initWindow runs before this inflate and setContentView.
                rootView = LayoutInflater.from(this).inflate(getLayoutId(),null);
                setContentView(rootView);
                // Only pages built on this path are registered with AppManager.
                AppManager.getInstance().addActivity(this);
                //初始化布局注解框架
                ButterKnife.inject(this);
                // pageName becomes the concrete class name only here. The -1 path finishes the page
                // in onCreate, before any statistics.
                pageName = getClass().getSimpleName();
                app = (MainApplication) getApplication();
                // Configuration is injected before initViews so view setup can use it;
                // initListeners then wires views that exist, and initData runs last.
                inject(app.getConfig());
                initViews();
                initListeners();
                initData();
                break;
        }
    }



    /**
     * Reached from onCreate only when status is -1, so no layout, presenter or AppManager entry
     * exists yet. Subclasses can override it since it is protected and not final.
     */
    protected void gotoSplash() {
        Intent intent = new Intent(this,SplashActivity.class);
        startActivity(intent);
        AppManager.getInstance().finishAll();
        // This page was never added to AppManager, so finishAll does not close it.
        finish();
    }

    /**
     * 设置布局Id<br>
     * 例如R.layout.activity
     * @return int
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 点击事件处理<br>
     * @param v view
     */
    protected abstract void onClickEvent(View v);
    /**
     * 初始化页面配置,是否全屏显示
     */
    public void initWindow(boolean isFullScreen) {
        // Both branches request FEATURE_NO_TITLE; only true adds FLAG_FULLSCREEN. The status bar
        // colour and translucency are set in either case, and onCreate passes false.
        if (isFullScreen){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            //取消标题栏显示
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //系统栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        //系统栏透明
        StatusBarUtil.setStatusBarTranslucent(this);
    }
    /**
     * 加入容器，直接加入<br>
     * @param containerViewId 布局容器Id
     * @param fragment
     */
    protected void addFragment(int containerViewId,Fragment fragment){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Without addToBackStack, Back does not remove this fragment. commit() only schedules the
        // transaction; it runs when the manager next executes pending work.
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }
    /**
     * 加入容器，直接加入并加入回退栈<br>
     * @param containerViewId 布局容器Id
     * @param fragment
     * @param title fragment标签
     */
    protected void addFragmentWithTag(int containerViewId,Fragment fragment,String title){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment,title);
        // Naming the back-stack entry with the tag is what lets replaceFragmentWithTag return to
        // it by name.
        transaction.addToBackStack(title);
        transaction.commit();
    }
    /**
     * 加入容器，替换Fragment并加入回退栈<br>
     * @param containerViewId 布局容器Id
     * @param fragment
     */
    protected void replaceFragment(int containerViewId,Fragment fragment){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The entry has no name, so it can be undone by Back or a plain popBackStack() but not
        // reached by name.
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /**
     * 加入容器，判断Fragment有无存在容器<br>
     * @param containerViewId 布局容器Id
     * @param fragment
     * @param title Fragment 标签
     */
    protected void replaceFragmentWithTag(int containerViewId,Fragment fragment,String title){
        //判断Fragment有无存在容器
        FragmentManager fragmentManager=getSupportFragmentManager();
        // If the tag already exists, the new fragment is not used. popBackStack(title, 0) removes
        // the entries above the named one and keeps it: stack A, B, C with title B drops C and
        // shows B.
        if(fragmentManager.findFragmentByTag(title)==null){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.replace(containerViewId, fragment,title);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(title);
            transaction.commit();
        }else{
            //存在就回到上次的TAG的Fragment
            fragmentManager.popBackStack(title,0);
        }
    }
    /**
     * 点击方法，转交onClickEvent处理<br>
     * @param v 点击View
     */
    @Override
    public void onClick(View v){
        onClickEvent(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        if(!isSkipStatistics()){
            // pageName now holds the subclass's simple name. onPageEnd in onPause uses the same
            // name and condition, so start and end calls pair up.
            MobclickAgent.onPageStart(pageName);
        }
        // The session call is made even when page statistics are skipped.
        MobclickAgent.onResume(this);
        // presenter can be unset here, for example when a page makes none.
        if(presenter!=null){
            // Fires on every resume, the first included, so subclasses must set presenter before
            // then for it to be called.
            presenter.initExtras();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(!isSkipStatistics()){
            MobclickAgent.onPageEnd(pageName);
        }
        MobclickAgent.onPause(this);
        if(presenter!=null){
            presenter.onPause2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null) {
            // After this the presenter's context and dialog are null and its handler has no
            // pending messages.
            presenter.initData();
        }
    }
    /** 是否跳过页面统计 **/
    protected abstract boolean isSkipStatistics();

    /** 初始化数据 **/
    protected abstract void initData();

    /** 初始化视图 **/
    protected abstract void initViews();

    /** 初始化监听器,事件绑定 **/
    protected abstract void initListeners();

    /** 注入全局配置 **/
    protected abstract void inject(InitParams params);


    /** 返回键不移除页面时执行的方法 **/
    protected void onBackAction(){};
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both paths return false and skip super.onKeyDown, so Back is never marked handled
            // here. exitOnBack picks between AppManager removal and onBackAction.
            if(exitOnBack) {
                LogUtils.log("页面销毁" + pageName);
                AppManager.getInstance().removeActivity();
            }else {
                LogUtils.log("执行页面" + pageName);
                onBackAction();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 字体大小适配,使用默认配置<br>
     * @return 屏幕适配
     */
    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, whose fontScale is 1, so a system font
        // scale of 1.3 has no effect and 16sp stays 16 × density pixels.
        Resources res= super.getResources();
        Configuration config= new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
