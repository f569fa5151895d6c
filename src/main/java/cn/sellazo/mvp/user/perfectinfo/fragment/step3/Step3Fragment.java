/*
 * Shows step three of the profile steps, current and target weight, through a Step3Presenter
 * created in initViews. The presenter reads and writes the rulers and labels through the Step3View
 * getters. Only the next button gets a click listener. It hands control to the presenter's
 * initDialog, which submits the profile and finishes the flow from its reply handler.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step3;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.rule.HeightRuleView;
import cn.sellazo.mvp.user.perfectinfo.StepChangeListener;

public class Step3Fragment extends BaseFragment<Step3Presenter> implements Step3View {

    private StepChangeListener navigator;
    @InjectView(R.id.hvWeight)
    HeightRuleView hvWeight;
    @InjectView(R.id.hvTargetWeight)
    HeightRuleView hvTargetWeight;
    @InjectView(R.id.tvNext)
    TextView tvNext;
    @InjectView(R.id.tvWeight)
    TextView tvWeight;
    @InjectView(R.id.tvTargetWeight)
    TextView tvTargetWeight;

    public Step3Fragment() {
    }

    public Step3Fragment(StepChangeListener navigator) {
        this.navigator = navigator;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info_step3;
    }

    @Override
    protected void initViews() {
        // onStart2 sets up both rulers and labels immediately, so the injected fields must already
        // be bound.
        presenter = new Step3Presenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // No step change is reported here; what happens after submission depends on the
                // flow type the presenter read from the intent.
                presenter.initDialog();
                break;
        }

    }

    @Override
    public HeightRuleView getWeightRuleView() {
        return hvWeight;
    }

    @Override
    public HeightRuleView getTargetWeightRuleView() {
        return hvTargetWeight;
    }

    @Override
    public TextView getWeightView() {
        return tvWeight;
    }

    @Override
    public TextView getTargetWeightView() {
        return tvTargetWeight;
    }

}
