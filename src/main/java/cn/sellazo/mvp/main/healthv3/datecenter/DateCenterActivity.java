/*
 * Shows a health data screen with the user's avatar, gender icon and nickname, some body figures,
 * and a weight trend line chart. The base activity's hooks supply the layout, build the title bar,
 * hook up the back button and fill the header from the user session. The inject hook creates the
 * presenter and starts it at once. The presenter configures the chart it gets from getChart and
 * requests the data. When data arrives, it calls showEvaluat with the newest record.
 */
package cn.sellazo.mvp.main.healthv3.datecenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import com.github.mikephil.charting.charts.LineChart;

public class DateCenterActivity extends BaseActivity<DateCenterPresenter> implements DateCenterView{
    @InjectView(R.id.lcWeight)
    LineChart lcWeight;
    @InjectView(R.id.civHeader)
    CircleImageView civHeader;
    @InjectView(R.id.sex)
    ImageView sex;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.activity_weight_report_height)
    TextView activity_weight_report_height;
    @InjectView(R.id.activity_weight_report_jcdx)
    TextView activity_weight_report_jcdx;
    @InjectView(R.id.activity_weight_report_age)
    TextView activity_weight_report_age;
    @InjectView(R.id.activity_weight_report_jcdx_age)
    TextView activity_weight_report_jcdx_age;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_date_center;
    }

    @Override
    protected void inject(InitParams initParams) {
        // onStart2 calls getChart and configures the chart straight away, so lcWeight must already
        // be bound when this hook runs.
        presenter = new DateCenterPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // The centre text is the screen title, "Data Center", drawn in the blank colour resource.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("数据中心", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // Routes taps on the title bar's left image to this activity, where onClickEvent handles
        // them by id.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Avatar choice: if the head URL is empty, the default image is set directly. Otherwise,
        // when the parent id equals the sub id, the main account's head URL is loaded, and if not,
        // the sub user's own head URL. The loader shows the default header as its fallback.
        if (TextUtils.isEmpty(AppConfig.UserSession.getHeadUrl())) {
            civHeader.setImageResource(R.mipmap.ic_default_header);
        } else {
            if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())){
                ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(), civHeader, R.mipmap.ic_default_header);
            }else{
                ImageLoader.display(AppConfig.UserSession.getHeadUrl(), civHeader, R.mipmap.ic_default_header);
            }
        }

        // Writing "1".equals keeps a null gender from throwing. Any value other than "1", null
        // included, shows the second icon.
        if ("1".equals(AppConfig.UserSession.getGender()))
            sex.setImageResource(R.mipmap.icon_integral_man);
        else
            sex.setImageResource(R.mipmap.icon_integral_wumen);

        tvName.setText(AppConfig.UserSession.getNickName());

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.title_leftImage:
                // The back button calls AppManager's exitApp instead of finishing only this
                // screen.
                AppManager.getInstance().exitApp();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public LineChart getChart() {
        return lcWeight;
    }

    @Override
    public void showEvaluat(EvaluatBean evaluatBean) {
        activity_weight_report_height.setText("身高："+evaluatBean.getHeight()+"cm");
        activity_weight_report_age.setText("年龄："+evaluatBean.getAge());
        activity_weight_report_jcdx_age.setText("身体年龄："+ NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBodyAge())));
        activity_weight_report_jcdx.setText("基础代谢："+NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBmr())));
    }
}
