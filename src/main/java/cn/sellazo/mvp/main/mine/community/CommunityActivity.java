/*
 * Fragment for the community section, with three SwitchView tabs above a NoFlingViewPager whose
 * pages CommunityPresenter creates and controls. initViews creates the presenter, then
 * initListeners stores the child fragment manager before asking the presenter to build the pager,
 * because the presenter reads that manager back through getPagerFragmentManager. After setup, a
 * tab click only asks the presenter to move the pager, and the highlight changes when the pager
 * reports the new page back through selectPage, which keeps currentTab in step with the visible
 * page. showNewbieGuide chains three highlight guides over the tabs.
 */
package cn.sellazo.mvp.main.mine.community;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class CommunityActivity extends BaseFragment<CommunityPresenter> implements CommunityView {


    @InjectView(R.id.activity_main_community_right_image)
    ImageView activity_main_community_right_image;

    @InjectView(R.id.ivPublish)
    ImageView ivPublish;

    @InjectView(R.id.activity_main_community_tab1)
    SwitchView activity_main_community_tab1;
    @InjectView(R.id.activity_main_community_tab2)
    SwitchView activity_main_community_tab2;
    @InjectView(R.id.activity_main_community_tab3)
    SwitchView activity_main_community_tab3;

    @InjectView(R.id.activity_main_community_vp)
    NoFlingViewPager activity_main_community_vp;

    private FragmentManager fragmentManager;

    /**
     * 1-based page number of the highlighted tab, written only by updateTabs. onClickEvent
     * compares against it to ignore clicks on the tab already shown.
     */
    private int currentTab = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_community;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initListeners, which calls onStart2 on it.
        presenter = new CommunityPresenter(getActivity(), this);
    }

    @Override
    protected void initListeners() {
        // Assigned before onStart2 because the presenter builds its FragmentAdapter from
        // getPagerFragmentManager(), which returns this field. The child manager keeps the pages
        // nested in this fragment.
        fragmentManager = getChildFragmentManager();
        presenter.onStart2();
    }

    @Override
    protected void initData() {
        // This fragment is the listener for all five views, and their ids are told apart in
        // onClickEvent.
        ivPublish.setOnClickListener(this);
        activity_main_community_right_image.setOnClickListener(this);
        activity_main_community_tab1.setOnClickListener(this);
        activity_main_community_tab2.setOnClickListener(this);
        activity_main_community_tab3.setOnClickListener(this);
    }


    @Override
    protected void initExtras() {

        // Sets each tab's label and a first look. The size and colours are then overwritten by
        // updateTabs(2) below.
        activity_main_community_tab3.setVis(View.INVISIBLE);
        activity_main_community_tab3.setTextSize(16);
        activity_main_community_tab3.setTextColor(R.color.blank);
        activity_main_community_tab3.setText("主页");
        activity_main_community_tab1.setVis(View.VISIBLE);
        activity_main_community_tab1.setTextSize(16);
        activity_main_community_tab1.setTextColor(R.color.enterprise_color);
        activity_main_community_tab1.setText("发现");
        activity_main_community_tab2.setVis(View.INVISIBLE);
        activity_main_community_tab2.setTextSize(16);
        activity_main_community_tab2.setTextColor(R.color.blank);
        activity_main_community_tab2.setText("关注");

        // Page 2 matches the presenter's starting pager index 1. That index is set before the
        // page-change listener is attached, so no callback arrives and the highlight has to be set
        // here.
        updateTabs(2);
    }

    @Override
    protected void onClickEvent(View view) {
        // A tab click is ignored when its page is already current. Otherwise all videos are
        // released before the pager moves, so a video on the page being left stops. currentTab is
        // not changed here but later, through selectPage.
        switch (view.getId()) {
            case R.id.activity_main_community_tab3:
                if (currentTab != 1) {
                    JCVideoPlayer.releaseAllVideos();
                    presenter.selectPage(1);
                }
                break;
            case R.id.activity_main_community_tab1:
                if (currentTab != 2) {
                    JCVideoPlayer.releaseAllVideos();
                    presenter.selectPage(2);
                }
                break;
            case R.id.activity_main_community_tab2:
                if (currentTab != 3) {
                    JCVideoPlayer.releaseAllVideos();
                    presenter.selectPage(3);
                }
                break;


            // Both the header image and the publish button open CommitActivity through
            // presenter.initDialog.
            case R.id.activity_main_community_right_image:
                presenter.initDialog();
                break;
            case R.id.ivPublish:
                presenter.initDialog();
                break;
            default:
                break;

        }
    }

    // Tab numbers are 1-based pages: tab3 is page 1, tab1 is page 2, tab2 is page 3
    private void updateTabs(int tab) {
        // Only the selected tab gets VISIBLE in setVis and enterprise_color text, while the other
        // two get INVISIBLE and blank. Every call resets all three to size 15. For example, tab 3
        // highlights tab2 and dims tab3 and tab1.
        this.currentTab = tab;

        activity_main_community_tab3.setVis(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        activity_main_community_tab3.setTextSize(15);
        activity_main_community_tab3.setTextColor(tab == 1 ? R.color.enterprise_color : R.color.blank);
        activity_main_community_tab1.setVis(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        activity_main_community_tab1.setTextSize(15);
        activity_main_community_tab1.setTextColor(tab == 2 ? R.color.enterprise_color : R.color.blank);
        activity_main_community_tab2.setVis(tab == 3 ? View.VISIBLE : View.INVISIBLE);
        activity_main_community_tab2.setTextSize(15);
        activity_main_community_tab2.setTextColor(tab == 3 ? R.color.enterprise_color : R.color.blank);

    }

    /**
     * Returns tab1, the tab for page 2, which is the hot page at pager index 1.
     */
    @Override
    public SwitchView getDiscoverTab() {
        return activity_main_community_tab1;
    }

    /**
     * Returns tab2, the tab for page 3, which the presenter fills with FollowFragment.
     */
    @Override
    public SwitchView getFollowTab() {
        return activity_main_community_tab2;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return activity_main_community_vp;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return fragmentManager;
    }

    /**
     * The presenter's onPageSelected calls this with position + 1, so both swipes and tab clicks
     * update the highlight and currentTab here.
     */
    @Override
    public void selectPage(int i) {
        updateTabs(i);
    }

    /**
     * Shows three guides one after another. Each next guide is shown from the previous one's
     * onRemoved, in the order tab1, tab2, tab3. The labels get AppConfig.userChannel added to
     * them.
     */
    public void showNewbieGuide() {
        // Each guide's layout has a close view (activity_newbleguide_close) passed to
        // setLayoutRes. Removing the guide fires onRemoved, which builds the next guide with
        // whatever getActivity() returns at that moment.
        NewbieGuide.with(getActivity())
                .setLabel("guide4"+AppConfig.userChannel)
                .addHighLight(activity_main_community_tab1, HighLight.Type.CIRCLE)
                .setLayoutRes(R.layout.activity_newbleguide4, R.id.activity_newbleguide_close)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        NewbieGuide.with(getActivity())
                                .setLabel("guide5"+AppConfig.userChannel)
                                .addHighLight(activity_main_community_tab2, HighLight.Type.CIRCLE)
                                .setLayoutRes(R.layout.activity_newbleguide5, R.id.activity_newbleguide_close)
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller controller) {

                                    }

                                    @Override
                                    public void onRemoved(Controller controller) {
                                        NewbieGuide.with(getActivity())
                                                .setLabel("guide6"+AppConfig.userChannel)
                                                .addHighLight(activity_main_community_tab3, HighLight.Type.CIRCLE)
                                                .setLayoutRes(R.layout.activity_newbleguide6, R.id.activity_newbleguide_close)
                                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                                    @Override
                                                    public void onShowed(Controller controller) {

                                                    }

                                                    @Override
                                                    public void onRemoved(Controller controller) {
                                                    }
                                                })
                                                .show();
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

}
