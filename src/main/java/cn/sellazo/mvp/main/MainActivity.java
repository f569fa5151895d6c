/*
 * Hosts the main screen: four fragments in a pager that cannot be swiped, changed only through
 * four NavigationChild tabs whose click handler checks the target tab before setting the pager
 * item. Page selection comes back through onPageSelected into selectTab, which recolours the tabs,
 * stores the index in the static currentTab and releases any video; onResume applies that index
 * again. The activity creates and starts a MainPresenter in inject, registers two broadcast
 * receivers in initViews and unregisters them in onDestroy. It also forwards activity results
 * through the whole fragment tree.
 */
package cn.sellazo.mvp.main;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseAppCompatActivity;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.device.BluetoothHelper;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.widget.NavigationChild;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.healthv2.HealthFragment;
import cn.sellazo.mvp.main.healthv2.measure.model.ConnectTypeBean;
import cn.sellazo.mvp.main.mine.community.CommunityActivity;
import cn.sellazo.mvp.main.mine.mine2.MineFragment;
import cn.sellazo.mvp.main.msg.MsgFragment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAppCompatActivity<MainPresenter> implements ViewPager.OnPageChangeListener, MainView {

    /**
     * Static, so the selected index outlives a single activity instance within the process.
     * selectTab writes it, onResume applies it again and onDestroy resets it to 0. Values 0 to 3
     * follow the order of the fragments list.
     */
    public static int currentTab = 0;
    /**
     * True only between onResume and onPause of the most recent instance.
     */
    public static boolean resumed = false;
    private static boolean delayPending = false;
    private FragmentAdapter pagerAdapter;
    /**
     * The position of each fragment in this list is its tab index. onClickEvent casts entries 2
     * and 3 to CommunityActivity and MineFragment, so any change to this order must be matched
     * there.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @InjectView(R.id.activity_main_fragment_contain)
    NoFlingViewPager activity_main_fragment_contain;

    @InjectView(R.id.tab_zero)
    NavigationChild tab_zero;

    @InjectView(R.id.tab_first)
    NavigationChild tab_first;

    @InjectView(R.id.tab_second)
    NavigationChild tab_second;

    @InjectView(R.id.tab_four)
    NavigationChild tab_four;

    /**
     * Passed to every setCurrentItem call; false makes a tab switch jump to the page without the
     * scroll animation.
     */
    private boolean smoothScroll = false;


    // for receive customer msg from jpush server
    private MessageReceiver messageReceiver;
    /**
     * MessageReceiver reacts only to this exact action and reads the MESSAGE_KEY and EXTRAS_KEY
     * extras from it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void inject(InitParams appComponent) {
        // The presenter's view is this activity, so MainView calls such as getMessageTab reach the
        // injected tab_first.
        presenter = new MainPresenter(this, this);
        presenter.onStart2();
        exitOnBack = false;
    }

    @Override
    protected void initViews() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A high priority places this receiver early among the ordered receivers of the same
        // broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Both receivers stay registered from here until onDestroy, including while the activity
        // is paused or stopped.
        registerReceiver(messageReceiver, filter);

        registerReceiver(bluetoothReceiver, createBluetoothFilter());
    }


    /**
     * Only state changes are needed, and bluetoothReceiver acts only on STATE_ON among them.
     */
    private IntentFilter createBluetoothFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    @Override
    protected void initListeners() {
        // Tab 0 starts green and the other tabs start grey, which matches currentTab's default of
        // 0. When currentTab holds another index, onResume's selectTab repaints the tabs.
        tab_zero.setTabImage(R.mipmap.img_healthy_green);
        tab_zero.setTabTextColor(getResources().getColor(R.color.enterprise_color_green));
        tab_zero.setTabText("健康");
        tab_zero.setClickEvent(this);

        tab_first.setTabImage(R.mipmap.img_discuss_gray_new);
        tab_first.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_first.setTabText("消息");
        tab_first.setClickEvent(this);

        tab_second.setTabImage(R.mipmap.img_healthv2_zone_gray_new);
        tab_second.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_second.setTabText("社群");
        tab_second.setClickEvent(this);

        tab_four.setTabImage(R.mipmap.img_mine_gray_new);
        tab_four.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_four.setTabText("我的");
        tab_four.setClickEvent(this);
    }

    @Override
    protected void initData() {
        // The status bar is made translucent over the content; selectTab later sets its colour for
        // each page.
        StatusBarUtil.setTranslucentForView(this, null);
        //设置当前页面不可被滑动
        activity_main_fragment_contain.setFlingEnable(false);
        fragments.add(new HealthFragment());
        fragments.add(new MsgFragment());
        fragments.add(new CommunityActivity());
        fragments.add(new MineFragment());
        // With four pages, any limit of 3 or more keeps every page attached. Each fragment is
        // therefore created once and keeps its state across tab switches.
        activity_main_fragment_contain.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        activity_main_fragment_contain.setAdapter(pagerAdapter);
        // onPageSelected is the only pager callback that does anything, and it passes the index to
        // selectTab.
        activity_main_fragment_contain.setOnPageChangeListener(this);
    }

    /**
     * Each case does nothing when its tab is already current. Tabs 2 and 3 require the parent id
     * to equal the sub id; otherwise they show a toast and return, leaving the page and the tab
     * colours unchanged. After the switch, tab 2 calls showNewbieGuide and tab 3 calls
     * openCloudService. Those calls sit in try blocks, so an exception in them does not undo a
     * switch that has already happened. Tab 1 calls setTabMsgStutsValue before it switches.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tab_zero:
                if (currentTab != 0) {
                    activity_main_fragment_contain.setCurrentItem(0, smoothScroll);
                }
                break;
            case R.id.tab_first:
                if (currentTab != 1) {
                    tab_first.setTabMsgStutsValue();
                    activity_main_fragment_contain.setCurrentItem(1, smoothScroll);
                }
                break;
            case R.id.tab_second:
                if (currentTab != 2) {
                    // getParentId must return a non-null value here, because equals is called on
                    // it.
                    if (!AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
                        presenter.showToast("请切换成主用户再来使用此功能");
                        return;
                    }
                    activity_main_fragment_contain.setCurrentItem(2, smoothScroll);
                    try {
                        CommunityActivity communityActivity = (CommunityActivity) fragments.get(2);
                        communityActivity.showNewbieGuide();
                    } catch (Exception ignore) {
                    }
                }
                break;
            case R.id.tab_four:
                if (currentTab != 3) {
                    if (!AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
                        presenter.showToast("请切换成主用户再来使用此功能");
                        return;
                    }
                    activity_main_fragment_contain.setCurrentItem(3, smoothScroll);
                    try {
                        MineFragment mineFragment = (MineFragment) fragments.get(3);
                        mineFragment.openCloudService();
                    } catch (Exception ignore) {
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the static index makes a newly created activity open on tab 0 again.
        currentTab = 0;
        try {
            // unregisterReceiver throws when the receiver is not registered. Catching that
            // exception here lets the second unregister and the analytics call still run.
            unregisterReceiver(messageReceiver);
        } catch (Exception ignore) {
        }
        try {
            unregisterReceiver(bluetoothReceiver);
        } catch (Exception ignore) {
        }
        MobclickAgent.c(this);
    }


    @Override
    protected boolean isSkipStatistics() {
        return true;
    }

    /**
     * Paints every tab grey so that selectTab only has to colour the chosen tab green.
     */
    private void resetTabIcons() {
        tab_zero.setTabImage(R.mipmap.img_healthy_gray_new);
        tab_zero.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_first.setTabImage(R.mipmap.img_discuss_gray_new);
        tab_first.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_second.setTabImage(R.mipmap.img_healthv2_zone_gray_new);
        tab_second.setTabTextColor(getResources().getColor(R.color.text_gray_color));
        tab_four.setTabImage(R.mipmap.img_mine_gray_new);
        tab_four.setTabTextColor(getResources().getColor(R.color.text_gray_color));
    }

    /**
     * Releases all videos first, so playback on the page being left stops. It then repaints the
     * tabs and sets the status bar: transparent for pages 0 and 3, white for pages 1 and 2. An
     * index outside 0 to 3 is still stored in currentTab but leaves every tab grey.
     */
    protected void selectTab(int position) {
        JCVideoPlayer.releaseAllVideos();
        resetTabIcons();
        currentTab = position;
        switch (position) {
            case 0:
                StatusBarUtil.setColor(this, R.color.transparent);
                tab_zero.setTabTextColor(getResources().getColor(R.color.enterprise_color_green));
                tab_zero.setTabImage(R.mipmap.img_healthy_green);
                break;
            case 1:
                StatusBarUtil.setColor(this, R.color.white);
                tab_first.setTabTextColor(getResources().getColor(R.color.enterprise_color_green));
                tab_first.setTabImage(R.mipmap.img_discuss_green);
                break;
            case 2:
                StatusBarUtil.setColor(this, R.color.white);
                tab_second.setTabTextColor(getResources().getColor(R.color.enterprise_color_green));
                tab_second.setTabImage(R.mipmap.img_healthv2_zone_green);
                break;
            case 3:
                StatusBarUtil.setColor(this, R.color.transparent);
                tab_four.setTabTextColor(getResources().getColor(R.color.enterprise_color_green));
                tab_four.setTabImage(R.mipmap.img_mine_green);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public NavigationChild getMessageTab() {
        return tab_first;
    }

    /**
     * Acts only when the adapter turns on, the helper confirms that Bluetooth is enabled and
     * AppConfig.bluetoothRequested is set. In that case it clears the flag, shows a toast and
     * posts a ConnectTypeBean of type 13 on RxBus.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields 0, which does not match STATE_ON, so nothing happens.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {

                        case BluetoothAdapter.STATE_ON:
                            if (BluetoothHelper.isBluetoothEnabled(MainActivity.this)) {
                                if (AppConfig.bluetoothRequested) {
                                    presenter.showToast("蓝牙已打开，请上秤");
                                    // The flag is cleared before posting, so a later STATE_ON
                                    // without a new request stays silent.
                                    AppConfig.bluetoothRequested = false;
                                    ConnectTypeBean item = new ConnectTypeBean();
                                    item.setType(13);
                                    RxBus.getInstance().post(item);
                                }
                            }
                            break;

                    }
                    break;
            }
        }
    };

    Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            delayPending = false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Reapplies the stored tab when the screen returns, because the colours set in
        // initListeners always show tab 0 as selected.
        selectTab(currentTab);
        LogUtils.log("onResume");
    }

    @Override
    protected void onBackAction() {
        // The base handling runs first. If JCVideoPlayer.backPress reports that it consumed the
        // press, nothing more happens; otherwise the launcher is opened and this activity is not
        // finished here.
        super.onBackAction();
        if (JCVideoPlayer.backPress()) {
            return;
        }
        navigateHome();
    }

    private void navigateHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        // A MAIN intent in the HOME category opens the launcher, and NEW_TASK is needed to start
        // it in its own task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Stops video playback whenever the screen leaves the foreground, as selectTab does on a
        // tab change.
        JCVideoPlayer.releaseAllVideos();
        LogUtils.log("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.log("onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.log("onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.log("onRestart");
    }

    /**
     * The result goes first to the Umeng share API, then to every non-null fragment of the support
     * manager and, through getChildFragment, to all their nested children. Every fragment
     * therefore receives every result and has to check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.log("MainActivityOnActivityResult");
        FragmentManager fm = getSupportFragmentManager();
        // getFragments can hold null slots, and those are skipped.
        for (int a = 0; a < fm.getFragments().size(); a++) {
            Fragment f = fm.getFragments().get(a);
            if (f != null) {
                getChildFragment(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Recursive and depth-first: each fragment handles the result before its children do. For
     * fragment A with child B, where B has child C, the order is A, B, C. A null child list is
     * only logged.
     */
    private void getChildFragment(Fragment f, int requestCode, int resultCode, Intent data) {
        f.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = f.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childfragment : fragments) {
                if (childfragment != null) {
                    getChildFragment(childfragment, requestCode, resultCode, data);
                }
            }
        }
        if (fragments == null) {
            LogUtils.log("MyBaseFragmentActivity1111");
        }
    }


    /**
     * 自定义接收器
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Builds "message : " plus the message and, only when extras is non-empty, an "extras
            // : " line, then shows the text as a toast. A missing message extra is printed as the
            // text null.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(MESSAGE_KEY);
                String extras = intent.getStringExtra(EXTRAS_KEY);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!StringUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                presenter.showToast(showMsg.toString());
            }
        }
    }
}
