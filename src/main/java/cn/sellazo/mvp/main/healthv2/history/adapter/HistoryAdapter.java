/*
 * Shows a list of body-composition evaluation records as an expandable list. Each record is a
 * group row with its time, weight and fat percentage, and expanding it shows exactly one child row
 * with the full set of measurements and their status badges. setBeans or appendBeans hands the
 * list in and triggers a redraw. The framework then calls getGroupCount, getGroupView and
 * getChildView, which all index that same list by group position. A delete icon on each group row
 * passes its position to the presenter given at construction. Each measure's string level code is
 * mapped to a label and one of the level backgrounds.
 */
package cn.sellazo.mvp.main.healthv2.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.HealthHistoryDayPresenter;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter in which group position and record index are the same number, so groups and the list
 * must stay in step; any change to the list needs notifyDataSetChanged before the view is drawn
 * again.
 */
public class HistoryAdapter extends BaseExpandableListAdapter {
    /**
     * Records shown, one group per element; null until the first setBeans or appendBeans, which
     * getGroupCount reads as zero groups.
     */
    private List<EvaluatBean> beans;
    private Context context;
    /**
     * Receives delete clicks from group rows by position; it is the only call this adapter makes
     * back to the presenter.
     */
    private HealthHistoryDayPresenter listener;
    /**
     * Created once and kept for the adapter's life; setBeans empties it and getSelectedBeans hands
     * out this same list object.
     */
    private ArrayList<EvaluatBean> selectedBeans;

    public HistoryAdapter(Context context, HealthHistoryDayPresenter healthHistoryPresenter) {
        this.context = context;
        this.listener = healthHistoryPresenter;
        selectedBeans = new ArrayList<>();
    }


    /**
     * Swaps in a whole new list by reference and empties the selection first, so entries selected
     * from the old list do not carry over to the new one.
     */
    public void setBeans(List<EvaluatBean> beans) {
        selectedBeans.clear();
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Adds a further page of records: with no list yet it adopts the given list itself, otherwise
     * it copies the elements into the held list with addAll, so that list must accept additions.
     * For example, holding 20 records and appending 10 gives 30 groups after the redraw.
     */
    public void appendBeans(List<EvaluatBean> moreBeans) {
        if (beans == null) {
            this.beans = moreBeans;
        } else {
            beans.addAll(moreBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller sees later clears made by setBeans.
     */
    public ArrayList<EvaluatBean> getSelectedBeans() {
        return selectedBeans;
    }

    public List<EvaluatBean> getBeans() {
        return beans;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the view can be drawn before any data has arrived.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every record has exactly one child, the detail panel, which getChildView fills from the
        // group's own record.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Builds the id from the hash of the record's data id as a string, so a record keeps its
        // id when rows shift after a delete or an append. Two records can share an id only if
        // their strings have the same hash.
        return String.valueOf(beans.get(groupPosition).getDataId()).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Promises that getGroupId depends on the record and not on its position, which the list
        // uses to keep expanded state and views on the right records when the data changes.
        return true;
    }

    /**
     * Draws a group row, reusing convertView's cached holder when the list passes in a recycled
     * view, and rebinds every field on each call so no stale data stays in a reused view.
     */
    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated with no parent, and the child views are looked up only here; the holder
            // stored in the tag saves later calls from searching the view tree again.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv2_history_group, null);
            holder.topView = convertView.findViewById(R.id.activity_main_healthv2_history_group_topView);
            holder.createTime = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_list_group_createTime);
            holder.weight = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_list_group_weight);
            holder.fatPercent = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_list_group_fatPrecent);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.activity_main_healthv2_history_list_group_delete);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Only the first row shows the top view; it is hidden on every other row, so a recycled
        // first row does not keep it when it is reused further down.
        if (position == 0) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }

        EvaluatBean bean = beans.get(position);
        // Parses the record's creation time and formats it as hour, minute and second only, so the
        // group row shows no date.
        holder.createTime.setText(DateUtil.formatDateWith
                (DateUtil.parseDate(bean.getCreateTime())
                        ,"HH:mm:ss"));
        holder.weight.setText(bean.getWeight());
        // The stored fat percentage is a fraction in a string; for example "0.235" is parsed to
        // 0.235, multiplied to 23.5, formatted, and then a percent sign is added. A string that is
        // not numeric makes parseDouble throw out of getGroupView.
        holder.fatPercent.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getFatPercentage())*100) + "%");
        // A new listener is set on each bind and captures this call's position, so a recycled row
        // always deletes the record it now shows and not the one it showed before.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteEvaluat(position);
            }
        });
        return convertView;
    }

    /**
     * Fills the single detail panel of a group. The record is picked by groupPosition, since
     * childPosition is always 0, and the measures are bound one after another into the views
     * cached in the holder.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            // Inflated once per new view, like the group row; the same holder pattern caches the
            // thirteen value views and eleven status views.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv2_history_item, null);
            holder.bodyAge = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_bodyAge);
            holder.bmr = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_jcdx);
            holder.weight = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_weight);
            holder.weightLevel = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_fatLevel);
            holder.fatPercentage = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_tizhilv);
            holder.fatWeight = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_zhifang);
            holder.muscle = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_jirou);
            holder.bmi = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_bmi);
            holder.protein = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_danbaizhi);
            holder.bone = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_guzhong);
            holder.boneMuscle = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_gugeji);
            holder.water = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_water);
            holder.visceralFat = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_neizhi);

            holder.weightStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_weight_status);
            holder.weightLevelStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_fatLevel_status);
            holder.fatPercentageStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_tizhilv_status);
            holder.fatWeightStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_zhifang_status);
            holder.muscleStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_jirou_status);
            holder.bmiStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_bmi_status);
            holder.proteinStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_danbaizhi_status);
            holder.boneStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_guzhong_status);
            holder.boneMuscleStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_gugeji_status);
            holder.waterStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_water_status);
            holder.visceralFatStatus = (TextView) convertView.findViewById(R.id.activity_main_healthv2_history_item_neizhi_status);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        EvaluatBean bean = beans.get(groupPosition);
        bindBodyAge(bean,holder.bodyAge);
        bindBmr(bean,holder.bmr);
        bindWeight(bean,holder.weight,holder.weightLevel
        ,holder.weightStatus,holder.weightLevelStatus);
        bindFatPercentage(bean,holder.fatPercentage,holder.fatPercentageStatus);
        bindFatWeight(bean,holder.fatWeight,holder.fatWeightStatus);
        bindMuscle(bean,holder.muscle,holder.muscleStatus);
        bindBmi(bean,holder.bmi,holder.bmiStatus);
        bindProtein(bean,holder.protein,holder.proteinStatus);
        bindBone(bean,holder.bone,holder.boneStatus);
        bindBoneMuscle(bean,holder.boneMuscle,holder.boneMuscleStatus);
        bindWater(bean,holder.water,holder.waterStatus);
        bindVisceralFat(bean,holder.visceralFat,holder.visceralFatStatus);

        return convertView;
    }

    /**
     * Body age is stored as a numeric string; it is parsed, rounded to a whole number, and turned
     * back into text, so "31.6" would show as 32 if roundToInt rounds to nearest.
     */
    private void bindBodyAge(EvaluatBean bean, TextView bodyAge) {
        if (bean != null) {
            bodyAge.setText(NumberUtils.roundToInt(Double.parseDouble(bean.getBodyAge())) + "");
        }
    }

    /**
     * Basal metabolic rate uses the same parse-and-round path as body age, so a non-numeric string
     * throws NumberFormatException here.
     */
    private void bindBmr(EvaluatBean bean, TextView bmr) {
        if (bean != null) {
            bmr.setText(NumberUtils.roundToInt(Double.parseDouble(bean.getBmr())) + "");
        }
    }

    /**
     * Writes the same weight label to three views, the level text and both status badges, and
     * gives the two badges the matching background. There are five codes, "1" to "5", each with
     * its own background.
     */
    private void bindWeight(EvaluatBean bean, TextView weight,TextView weightLevel,TextView weightStatus,TextView weightLevelStatus) {
        String weightStatusStr = "";
        // The level is compared as a string, so a code of "01" or " 1" matches no branch.
        if (bean.getWeightLevel().equals("1")) {
            weightStatusStr = "偏瘦";
            weightStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            weightLevelStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
        } else if (bean.getWeightLevel().equals("2")) {
            weightStatusStr = "标准";
            weightStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            weightLevelStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
        } else if (bean.getWeightLevel().equals("3")) {
            weightStatusStr = "偏胖";
            weightStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            weightLevelStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
        } else if (bean.getWeightLevel().equals("4")) {
            // Codes "3" and "4" show the same label text and differ only in background, level3
            // against level4.
            weightStatusStr = "偏胖";
            weightStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            weightLevelStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
        } else if (bean.getWeightLevel().equals("5")) {
            weightStatusStr = "超重";
            weightStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            weightLevelStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
        }
        // The weight text is set whatever the level was. With an unmatched code the label is empty
        // and the badge backgrounds keep whatever they were given before.
        weight.setText(bean.getWeight() + "");
        weightLevel.setText(weightStatusStr);
        weightStatus.setText(weightStatusStr);
        weightLevelStatus.setText(weightStatusStr);
    }

    /**
     * Fat percentage has five levels, "1" to "5", each with its own label and a background of the
     * same number.
     */
    private void bindFatPercentage(EvaluatBean bean, TextView fatPercentage,TextView fatPercentageStatus) {
        if (bean != null) {
            String fatPercentageStatusStr = "";
            if (bean.getFatPercentageLevel().equals("1")) {
                fatPercentageStatusStr = "低";
                fatPercentageStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (bean.getFatPercentageLevel().equals("2")) {
                fatPercentageStatusStr = "正常";
                fatPercentageStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (bean.getFatPercentageLevel().equals("3")) {
                fatPercentageStatusStr = "偏高";
                fatPercentageStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (bean.getFatPercentageLevel().equals("4")) {
                fatPercentageStatusStr = "高";
                fatPercentageStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (bean.getFatPercentageLevel().equals("5")) {
                fatPercentageStatusStr = "极高";
                fatPercentageStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            // Multiplied by 100 as in the group row, but shown here without a percent sign; for
            // example "0.18" shows as 18 after formatting.
            fatPercentage.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getFatPercentage()) * 100) + "");
            fatPercentageStatus.setText(fatPercentageStatusStr);
        }
    }

    /**
     * Fat mass has the same five codes, labels and backgrounds as fat percentage, but the value is
     * shown as parsed, with no scaling.
     */
    private void bindFatWeight(EvaluatBean bean,TextView fatWeight,TextView fatWeightStatus) {
        if (bean != null) {
            String fatWeightStatusStr = "";
            if (bean.getFatWeightLevel().equals("1")) {
                fatWeightStatusStr = "低";
                fatWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (bean.getFatWeightLevel().equals("2")) {
                fatWeightStatusStr = "正常";
                fatWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (bean.getFatWeightLevel().equals("3")) {
                fatWeightStatusStr = "偏高";
                fatWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (bean.getFatWeightLevel().equals("4")) {
                fatWeightStatusStr = "高";
                fatWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (bean.getFatWeightLevel().equals("5")) {
                fatWeightStatusStr = "极高";
                fatWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            fatWeight.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getFatWeight())));
            fatWeightStatus.setText(fatWeightStatusStr);
        }
    }

    /**
     * Muscle is two-way: "1" is normal with the level2 background, and any other code, empty
     * included, is low with the level4 background.
     */
    private void bindMuscle(EvaluatBean bean,TextView muscle,TextView muscleStatus) {
        if (bean != null) {
            String muscleStatusStr = "";
            if (bean.getMuscleLevel().equals("1")) {
                muscleStatusStr = "正常";
                muscleStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                muscleStatusStr = "低";
                muscleStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            // The muscle percentage getter is passed straight to formatDecimal with no string
            // parsing, unlike the string fields above.
            muscle.setText(NumberUtils.formatDecimal(bean.getMuscleWeightPercentage()));
            muscleStatus.setText(muscleStatusStr);
        }
    }

    /**
     * Uses the same two-way rule as muscle, normal on "1" and low otherwise, with the level2 and
     * level4 backgrounds.
     */
    private void bindBoneMuscle(EvaluatBean bean,TextView boneMuscle,TextView boneMuscleStatus) {
        if (bean != null) {
            String boneMuscleStatusStr = "";
            if (bean.getBoneMuscleLevel().equals("1")) {
                boneMuscleStatusStr = "正常";
                boneMuscleStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                boneMuscleStatusStr = "低";
                boneMuscleStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            boneMuscle.setText(NumberUtils.formatDecimal(bean.getBoneMuscleWeightPercentage()));
            boneMuscleStatus.setText(boneMuscleStatusStr);
        }
    }

    /**
     * BMI has four codes. "3" uses the level4 background and "4" uses level5, so no BMI status
     * ever uses the level3 background.
     */
    private void bindBmi(EvaluatBean bean,TextView bmi,TextView bmiStatus) {
        if (bean != null) {
            String bmiStatusStr = "";
            if (bean.getBmiLevel().equals("1")) {
                bmiStatusStr = "低";
                bmiStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (bean.getBmiLevel().equals("2")) {
                bmiStatusStr = "正常";
                bmiStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (bean.getBmiLevel().equals("3")) {
                bmiStatusStr = "高";
                bmiStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (bean.getBmiLevel().equals("4")) {
                bmiStatusStr = "极高";
                bmiStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            // BMI is stored as a numeric string and shown as parsed, with no scaling.
            bmi.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getBmi())));
            bmiStatus.setText(bmiStatusStr);
        }
    }

    /**
     * Protein uses the same two-way rule as muscle, normal on "1" and low otherwise.
     */
    private void bindProtein(EvaluatBean bean, TextView protein, TextView proteinStatus) {
        if (bean != null) {
            String proteinStatusStr = "";
            if (bean.getProteinLevel().equals("1")) {
                proteinStatusStr = "正常";
                proteinStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                proteinStatusStr = "低";
                proteinStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            protein.setText(NumberUtils.formatDecimal(bean.getProteinWeightPercentage()));
            proteinStatus.setText(proteinStatusStr);
        }
    }

    /**
     * Bone uses the same two-way rule, while its value is a weight string that is parsed before
     * formatting.
     */
    private void bindBone(EvaluatBean bean,TextView bone,TextView boneStatus) {
        if (bean != null) {
            String boneStatusStr = "";
            if (bean.getBoneLevel().equals("1")) {
                boneStatusStr = "正常";
                boneStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                boneStatusStr = "低";
                boneStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            bone.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getBoneWeight())));
            boneStatus.setText(boneStatusStr);
        }
    }

    /**
     * Water has three codes, low, normal and slightly high, on the level1 to level3 backgrounds;
     * any other code leaves the label empty.
     */
    private void bindWater(EvaluatBean bean, TextView water,TextView waterStatus) {
        if (bean != null) {
            String waterStatusStr = "";
            if (bean.getWaterLevel().equals("1")) {
                waterStatusStr = "低";
                waterStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (bean.getWaterLevel().equals("2")) {
                waterStatusStr = "正常";
                waterStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (bean.getWaterLevel().equals("3")) {
                waterStatusStr = "偏高";
                waterStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            }
            // The water percentage, like muscle and protein, goes to formatDecimal without string
            // parsing.
            water.setText(NumberUtils.formatDecimal(bean.getWaterWeightPercentage()));
            waterStatus.setText(waterStatusStr);
        }
    }


    /**
     * Visceral fat has four codes, starting at normal. They map to the level2 to level5
     * backgrounds, so there is no low state for this measure.
     */
    private void bindVisceralFat(EvaluatBean bean,TextView visceralFat,TextView visceralFatStatus) {
        if (bean != null) {
            String visceralFatStatusStr = "";
            if (bean.getVisceralFatPercentageLevel().equals("1")) {
                visceralFatStatusStr = "正常";
                visceralFatStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (bean.getVisceralFatPercentageLevel().equals("2")) {
                visceralFatStatusStr = "偏高";
                visceralFatStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (bean.getVisceralFatPercentageLevel().equals("3")) {
                visceralFatStatusStr = "高";
                visceralFatStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (bean.getVisceralFatPercentageLevel().equals("4")) {
                visceralFatStatusStr = "极高";
                visceralFatStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            // The visceral fat value is parsed and formatted with no scaling, unlike fat
            // percentage, which is multiplied by 100.
            visceralFat.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getVisceralFatPercentage())) + "");
            visceralFatStatus.setText(visceralFatStatusStr);
        }
    }

    /**
     * Returning true lets the single detail child take clicks and selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views in the convertView tag so a recycled row is rebound without
     * looking them up again.
     */
    class GroupViewHolder {
        View topView;
        TextView createTime;
        TextView weight;
        TextView fatPercent;
        ImageView deleteButton;
    }

    /**
     * Holds each measure's value view and its status badge; each bind method gets one value and
     * one status view from here, and weight gets two of each.
     */
    class ChildViewHolder {
        private TextView bodyAge;
        private TextView bmr;
        private TextView weight;
        private TextView weightLevel;
        private TextView fatPercentage;
        private TextView fatWeight;
        private TextView muscle;
        private TextView bmi;
        private TextView protein;
        private TextView bone;
        private TextView boneMuscle;
        private TextView water;
        private TextView visceralFat;

        /**
         * Status badges: each takes both a label and a level background from its bind method.
         */
        private TextView weightStatus;
        private TextView weightLevelStatus;
        private TextView fatPercentageStatus;
        private TextView fatWeightStatus;
        private TextView muscleStatus;
        private TextView bmiStatus;
        private TextView proteinStatus;
        private TextView boneStatus;
        private TextView boneMuscleStatus;
        private TextView waterStatus;
        private TextView visceralFatStatus;
    }
}
