/*
 * Shows step two of the profile steps, birthday and height, and forwards user actions to a
 * Step2Presenter it creates in initViews. The presenter reads and writes the injected views
 * through the Step2View getters. Tapping the date label opens the presenter's date picker. Tapping
 * next asks the presenter to save, and the listener is moved to step index 1 only when that
 * succeeds.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step2;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.rule.HeightRuleView;
import cn.sellazo.mvp.user.perfectinfo.StepChangeListener;

public class Step2Fragment extends BaseFragment<Step2Presenter> implements Step2View {
    /**
     * Null when the fragment is built through the no-argument constructor; next then still saves
     * but never advances.
     */
    private StepChangeListener navigator;
    @InjectView(R.id.tvDate)
    TextView tvDate;
    @InjectView(R.id.hvHeight)
    HeightRuleView hvHeight;
    @InjectView(R.id.tvNext)
    TextView tvNext;
    @InjectView(R.id.tvHeight)
    TextView tvHeight;

    public Step2Fragment() {
    }

    public Step2Fragment(StepChangeListener navigator) {
        this.navigator = navigator;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info_step2;
    }

    @Override
    protected void initViews() {
        // onStart2 writes to the date, height and ruler views at once, so these fields must
        // already be bound before this call.
        presenter = new Step2Presenter(getActivity(), this);
        presenter.onStart2();

    }

    @Override
    protected void initListeners() {
        tvNext.setOnClickListener(this);
        tvDate.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                if (presenter.saveAndNext() && navigator != null)
                    navigator.onStepChanged(1);
                break;
            case R.id.tvDate:
                presenter.showDatePicker();
                break;
        }
    }

    @Override
    public HeightRuleView getHeightRuleView() {
        return hvHeight;
    }

    @Override
    public TextView getDateView() {
        return tvDate;
    }

    @Override
    public TextView getHeightView() {
        return tvHeight;
    }
}
