/*
 * Builds the first-run guide: four full-screen images as ViewPager pages, plus one dot per page
 * added to the dot layout. Exactly one dot is enabled at a time, the one at currentPage, and
 * selectDot keeps that true. Swipes reach selectDot through onPageSelected, and dot taps reach it
 * through onClick, which moves the pager too. Tapping the last page opens login or main, depending
 * on the stored user, and closes the guide. The dot layout is hidden in onStart2, and
 * onPageSelected sets it to GONE on every page.
 */
package cn.sellazo.mvp.app.guide;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.mvp.app.guide.adapter.GuidePagerAdapter;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.LoginActivity;

import java.util.ArrayList;

public class GuidePresenter extends BasePresenter<GuideView> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    //页面图片
    private final int[] guideImages = new int[]{
            R.mipmap.ld_image_a,
            R.mipmap.ld_image_b,
            R.mipmap.ld_image_c,
            R.mipmap.ld_image_d
    };

    // ViewPager适配器
    private GuidePagerAdapter pagerAdapter;
    // 存放页面的数组
    private ArrayList<View> pageViews;
    // 底部小点图片
    private ImageView[] dots;

    //获取用户
    public Persioner user;
    /**
     * Used once, in onStart2, to load the user.
     */
    private PersionDao userDao;

    // 记录当前选中位置
    private int currentPage;

    public GuidePresenter(Context context, GuideView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        //获取用户
        userDao = new PersionDao(context);
        // The user is read only once. The last page's click handler uses this value, even if the
        // stored user changes later.
        user = userDao.queryCurrent();
//        初始化底部小点
        view.getDotLayout().setVisibility(View.GONE);
        this.setupPages(guideImages);


    }

    /**
     * 设定页面图片
     *
     * @param data 页面图片资源
     */
    private void setupPages(int[] data) {
        // With no images, the method returns before creating the pages, the dots or the adapter.
        if (data == null || data.length == 0) {
            return;
        }
        final int length = data.length;
        pageViews = new ArrayList<>();

        // 保存小点的数组
        dots = new ImageView[length];
        // One params object is shared by every dot and one by every page; nothing changes them
        // after this point.
        LinearLayout.LayoutParams params_linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params_pageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < length; i++) {
            // 添加ViewPager页面

            ImageView pageView = new ImageView(context, null);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageView.setLayoutParams(params_pageParams);

            // Pages are built in the same order as guideImages, so page i shows data[i].
            pageView.setImageResource(data[i]);
            pageViews.add(pageView);

            // 添加底部小点图片
            ImageView dotView = new ImageView(context);
            dotView.setLayoutParams(params_linearParams);
            dotView.setScaleType(ImageView.ScaleType.CENTER);
            // Adds 10 px on each side and 2 px above and below each dot, which spaces the dots
            // apart.
            dotView.setPadding(10, 2, 10, 2);

            dotView.setImageResource(R.drawable.selector_guide_dot);
            dotView.setClickable(true);
            dots[i] = dotView;
            // All dots start disabled, and the one for the current page is enabled below. The dot
            // drawable is a selector.
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            // The tag holds the dot's index as an Integer. onClick reads it back to know which
            // page to show.
            dots[i].setTag(Integer.valueOf(i));

            view.getDotLayout().addView(dots[i]);

        }

        currentPage = 0;
        // Page 0 is current, so its dot is the first one enabled.
        dots[currentPage].setEnabled(true);
        pagerAdapter = new GuidePagerAdapter(pageViews);
        pagerAdapter.notifyDataSetChanged();//数据改变刷新

        view.getPager().setAdapter(pagerAdapter);

        // Swipes are reported to onPageSelected, which keeps the dots in step.
        view.getPager().setOnPageChangeListener(this);

        //设置跳转到登录界面

        pageViews.get(length - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same routing as AdsPresenter.initDialog for a launch that is not the
                // first: login if no user is stored, otherwise set the session, initialise HTTP
                // and open main.
                if (user == null) {
                    // 用户未登录
                    jumpTo(LoginActivity.class, null, AnimaType.LEFT);
                } else {

                    AppConfig.UserSession = user;
                    HttpManager.getInstance().init();
                    jumpTo(MainActivity.class, null, AnimaType.LEFT);

                }
                // Closes the guide after the jump so that going back does not return to it.
                AppManager.getInstance().finishActivity();
            }
        });
    }


    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        selectDot(i);
        if (i == 2) {
            view.getDotLayout().setVisibility(View.GONE);
        } else {
            view.getDotLayout().setVisibility(View.GONE);

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 选中指定下标小点
     *
     * @param position 当前页面下标
     */
    private void selectDot(int position) {
        // Rejects out-of-range indexes and the page already selected. With 4 dots, position 4
        // fails 4 > 3, and reselecting 2 while on 2 returns without toggling, which would
        // otherwise disable the dot it had just enabled.
        if (position < 0 | position > dots.length - 1 | currentPage == position) {
            // 非法操作
            return;
        }
        // The new dot is enabled before the old one is disabled, then currentPage moves, so
        // exactly one dot stays enabled.
        dots[position].setEnabled(true);
        dots[currentPage].setEnabled(false);
        currentPage = position;
    }

    /**
     * 跳转到指定页面
     *
     * @param position 指定页面下标
     */
    private void goToPage(int position) {
        // Rejects any index without a matching dot or page; with 4 dots, 0 to 3 are accepted.
        if (position < 0 | position >= dots.length) {
            // 非法操作
            return;
        }
        // If the pager reports this change through onPageSelected first, the later selectDot call
        // in onClick finds currentPage already equal and returns.
        view.getPager().setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        // Only the dots use this listener, and each was given an Integer tag in setupPages, so the
        // cast matches.
        int position = (Integer) view.getTag();
        goToPage(position);
        selectDot(position);

    }
}
