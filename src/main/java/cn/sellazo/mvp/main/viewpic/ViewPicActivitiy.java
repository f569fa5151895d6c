/*
 * Full-screen picture viewer: the layout supplies a HackyViewPager and a save button, inject
 * creates ViewPicPresenter, which fills the pager from the launching intent at once, and a tap on
 * save asks for permission before the presenter saves the current page. The presenter reaches this
 * screen only through getViewPager and getRootView. Back navigation finishes the screen with a
 * slide-to-top animation.
 */
package cn.sellazo.mvp.main.viewpic;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.widget.viewpager.HackyViewPager;

/**
 * 大图显示
 */
public class ViewPicActivitiy extends BaseActivity<ViewPicPresenter> implements ViewPicView{

    @InjectView(R.id.activity_view_pic_vp)
    HackyViewPager activity_view_pic_vp;
    @InjectView(R.id.activity_view_pic_save)
    TextView activity_view_pic_save;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pic;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 reads the intent and fills the pager through getViewPager, so the pager field
        // must already be bound when inject is called.
        presenter = new ViewPicPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        exitOnBack = false;
    }

    @Override
    protected void initListeners() {
        activity_view_pic_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, R.color.white);
    }

    @Override
    protected void onClickEvent(View v){
        switch (v.getId()){
            case R.id.activity_view_pic_save:
                // Saving goes through the permission helper; the presenter's initDialog runs only
                // when the callback reports code 256.
                PermissionUtil.requestPermission(this, permissionCallback);
                break;
        }
    }
    /**
     * The same callback object is given to the first request and to onRequestPermissionsResult, so
     * the system's answer is routed into the same switch as the initial check.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode){
                case 256:
                    presenter.initDialog();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(this,requestCode,permissions,grantResults,permissionCallback);
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public HackyViewPager getViewPager() {
        return activity_view_pic_vp;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        // The exit animation is set right after finishing, which is when overridePendingTransition
        // applies to a finish.
        AppManager.getInstance().finishCurrentActivity();
        overridePendingTransition(R.anim.finsh_enter_to_top,R.anim.finsh_exit_to_top);
    }

}
