/*
 * Declares a screen bound to RechargePresenter and RechargeView through the BaseActivity hooks.
 * Each hook returns a constant or does nothing, so getLayoutId gives 0 and no views, listeners,
 * data or click handling are set up here.
 */
package cn.sellazo.mvp.main.healthv3.wabao.recharge;

import android.view.View;

import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView
{

    @Override
    protected boolean isSkipStatistics()
    {
        return false;
    }

    @Override
    protected int getLayoutId()
    {
        return 0;
    }

    @Override
    protected void inject(InitParams initParams)
    {
        
    }

    @Override
    protected void initViews()
    {
        
    }

    @Override
    protected void initListeners()
    {
        
    }

    @Override
    protected void initData()
    {
        
    }

    @Override
    protected void onClickEvent(View view)
    {
        
    }

}
