/*
 * Hosts a three-step profile-completion flow inside the single flFragment frame. Step 1 is added
 * at start. Each step calls onStepChanged through StepChangeListener, which swaps the next step
 * into the frame and updates the title's step counter. The title's back image and the system back
 * action both go to backToPreviousStep, which uses the fragment back stack depth to pop one step
 * or finish the activity. Activity results are forwarded to every fragment and their children, so
 * a step such as Step1Fragment can handle camera and gallery results in its own onActivityResult.
 */
package cn.sellazo.mvp.user.perfectinfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.mvp.user.perfectinfo.fragment.step1.Step1Fragment;
import cn.sellazo.mvp.user.perfectinfo.fragment.step2.Step2Fragment;
import cn.sellazo.mvp.user.perfectinfo.fragment.step3.Step3Fragment;

import java.util.List;

public class PerfectInfoActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoView, StepChangeListener {
    @InjectView(R.id.flFragment)
    FrameLayout flFragment;
    /**
     * Tags given to each step's fragment when it is put into flFragment.
     */
    final String step1Tag = "step1";
    final String step2Tag = "step2";
    final String step3Tag = "step3";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new PerfectInfoPresenter(this, this);
        presenter.onStart2();
        exitOnBack = false;
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("完善资料1/3", getResources().getColor(R.color.blank));

    }

    @Override
    protected void initListeners() {
        // The activity itself is the click listener. onClickEvent sends the back image to
        // backToPreviousStep.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 显示第一步
        addFragmentWithTag(R.id.flFragment, new Step1Fragment(this), step1Tag);
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.title_leftImage:
                backToPreviousStep();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public void onStepChanged(int step) {
        // 下一步
        if (step == 0) {
            // step is the index of the step just finished. 0 from step 1 leads to step 2, 1 leads
            // to step 3, and any other value changes nothing.
            TitleBar.getCenterText().setText("完善资料2/3");
            // backToPreviousStep assumes that each open step adds one back stack entry, so a depth
            // of 1 to 3 matches the step on screen.
            replaceFragmentWithTag(R.id.flFragment, new Step2Fragment(this), step2Tag);
        } else if (step == 1) {
            TitleBar.getCenterText().setText("完善资料3/3");
            replaceFragmentWithTag(R.id.flFragment, new Step3Fragment(this), step3Tag);
        }
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        backToPreviousStep();
    }

    private void backToPreviousStep() {
        // Depth 1 means only the first step is open, so it is popped and the activity is finished
        // through AppManager. Depths 2 and 3 pop one step and set the title back to match. Any
        // other depth, including 0, does nothing.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 1:
                getSupportFragmentManager().popBackStack();
                AppManager.getInstance().finishActivity();
                break;
            case 2:
                TitleBar.getCenterText().setText("完善资料1/3");
                getSupportFragmentManager().popBackStack();
                break;
            case 3:
                TitleBar.getCenterText().setText("完善资料2/3");
                getSupportFragmentManager().popBackStack();
                break;
            default:
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("PerfectInfoActivity");
        //获取FragmentManager中所有的Fragment
        FragmentManager manager = getSupportFragmentManager();
        // getFragments() is read again on each pass, and null slots in the list are skipped.
        for (int i = 0; i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            //找到第一层Fragment
            if (fragment != null)
                dispatchActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    /**
     * 递归调用，对所有的子Fragement生效
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // The parent gets the result first and then each non-null child, depth first. Nested
        // fragments at any level therefore see the same request and result codes.
        fragment.onActivityResult(requestCode, resultCode, data);
        //找到所有子Fragment
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment child : childFragment) {
                if (child != null)
                    dispatchActivityResult(child, requestCode, resultCode, data);
            }
        }
        if (childFragment == null)
            LogUtils.log("MyBaseFragmentActivity1111");
    }
}
