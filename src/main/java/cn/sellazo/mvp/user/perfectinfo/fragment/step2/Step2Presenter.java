/*
 * Keeps the birthday and height picked on step two and writes them into the user object carried in
 * the intent. onStart2 must run first: it loads that user, shows its stored birthday and height or
 * fallbacks, and hooks the ruler so every change updates height and its label. saveAndNext
 * succeeds only once a birthday exists; it then copies both values into the user and puts the user
 * back into the intent under "user".
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.widget.rule.callback.OnValueChangeListener;

import com.lvfq.pickerview.TimePickerView;

import java.util.Date;

public class Step2Presenter extends BasePresenter<Step2View> {

    private Persioner user;
    /**
     * Stays null until a stored birthday is loaded or a date is picked; validateInput blocks the
     * next step while it is empty.
     */
    private String birthday;
    private int height = 170;//默认170cm


    public Step2Presenter(Context context, Step2View view) {
        super(context, view);
    }


    @Override
    protected void processMessage(Message msg) {
    }

    @Override
    public void onStart2() {
        user = (Persioner) intent.getSerializableExtra("user");
        showUserInfo();
    }

    private void showUserInfo() {
        if (!TextUtils.isEmpty(user.getBirthday())) {//处理生日
            birthday = user.getBirthday();
            view.getDateView().setText(
                    DateUtil.formatDateWith(DateUtil.parseDate(user.getBirthday()), "yyyy年MM月dd日")
            );
        } else {
            view.getDateView().setText("请设置您的生日");
        }
        if (!TextUtils.isEmpty(user.getHeight())) {
            // parseInt throws NumberFormatException when the stored height is not plain digits
            // such as "170".
            height = Integer.parseInt(user.getHeight());

            view.getHeightView().setText(user.getHeight() + "cm");
            view.getHeightRuleView().setMinScaleAndTotal(50, 150, Integer.parseInt(user.getHeight()));
        } else {
            view.getHeightRuleView().setMinScaleAndTotal(50, 150, 170);

        }

        view.getHeightRuleView().setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                height = value;
                view.getHeightView().setText(value + "cm");
            }
        });


    }

    //选出生的日期
    public void showDatePicker() {
        DateUtil.showTimePicker(context
                , TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new DateUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        Date selectedDate = DateUtil.parseDate(date);
                        // A date for which isAfterTodayStart is true is refused with a toast, and
                        // the previous birthday and label stay as they were.
                        if (DateUtil.isAfterTodayStart(selectedDate)) {
                            showToast("对不起，您不能选取将来的时间");
                        } else {
                            // The picker's "yyyy-MM-dd" string is what gets saved; only the label
                            // uses the "yyyy年MM月dd日" form.
                            birthday = date;
                            view.getDateView().setText(
                                    DateUtil.formatDateWith(DateUtil.parseDate(date), "yyyy年MM月dd日")
                            );
                        }
                    }
                });
    }

    //保存并下一步
    protected boolean saveAndNext() {
        if (validateInput()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            return true;
        } else
            return false;
    }


    /**
     * Only birthday is checked, because height always holds a number. On success both values are
     * stored as strings, so a height of 172 becomes "172".
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(birthday)) {
            showToast("请设置生日");
            return false;
        } else {
            user.setBirthday(birthday);
            user.setHeight(height + "");
            return true;
        }
    }
}
