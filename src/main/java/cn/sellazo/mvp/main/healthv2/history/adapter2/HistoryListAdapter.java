/*
 * Feeds an expandable list of body-composition history records. Each record is a group row showing
 * date, time, weight and fat percentage with a select box and delete button, and it expands to
 * exactly one detail row with every measurement and its level label. Records arrive through
 * setData or appendData, and both view methods read them by position. Taps on a row's select area
 * build a selection of at most two records, which is shared through getSelectedBeans; reaching two
 * notifies the SelectLimitListener. Delete taps pass the row position to the presenter.
 */
package cn.sellazo.mvp.main.healthv2.history.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.HealthHistoryListPresenter;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseExpandableListAdapter {

	/**
	 * Records currently selected, in tap order; the group row's click handler caps this at two,
	 * and getSelectedBeans returns it live.
	 */
	private ArrayList<EvaluatBean> selectedBeans;
	private Context context;
	/**
	 * Rows shown, one group per record; null until data is first given, in which case the list
	 * reports zero groups.
	 */
	private List<EvaluatBean> beans;
	/**
	 * Receives delete taps by row position.
	 */
	private HealthHistoryListPresenter callback;
	/**
	 * Optional; notified when the selection reaches two records.
	 */
	private SelectLimitListener listener;

	/**
	 * Starts with no data and an empty selection, so no rows appear until setData or appendData
	 * runs.
	 */
	public HistoryListAdapter(Context context,HealthHistoryListPresenter callback) {
		super();
		this.context = context;
		this.callback = callback;
		selectedBeans = new ArrayList<EvaluatBean>();
	}

	/**
	 * Replaces the records and empties the selection list but does not reset any bean's select
	 * flag, so a bean that arrives with its flag set renders checked.
	 */
	public void setData(List<EvaluatBean> beans) {
		selectedBeans.clear();
		this.beans = beans;
		notifyDataSetChanged();
	}

	/**
	 * Unchecks every selected bean before emptying the list, so checkboxes and the two-item cap
	 * agree again after the redraw.
	 */
	public void clearSelected(){
		for (EvaluatBean selected : selectedBeans) {
			selected.setSelect(false);
		}
		selectedBeans.clear();
		notifyDataSetChanged();
	}
	/**
	 * Adds records after the current ones and keeps the selection. With no list yet, the caller's
	 * list object itself is adopted, so later appends add into that same list.
	 */
	public void appendData(List<EvaluatBean> beans) {
		if (this.beans == null) {
			this.beans = beans;
		} else {
			this.beans.addAll(beans);
		}

		notifyDataSetChanged();
	}

	/**
	 * Returns the live selection list rather than a copy, so changes made through it affect the
	 * cap check in the click handler.
	 */
	public ArrayList<EvaluatBean> getSelectedBeans() {
		return selectedBeans;
	}

	/**
	 * Returns the held list itself, the same object that appendData extends.
	 */
	public List<EvaluatBean> getBeans() {
		return this.beans;
	}
	@Override
	public int getGroupCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every record expands to a single detail row, which getChildView builds from the same
		// record.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Rows are bound straight from beans by position, so no group object is handed out.
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// A row's id follows its record, so an expanded row stays with its record.
		return String.valueOf(beans.get(groupPosition).getDataId()).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// With one child per group only position 0 is asked for, so child ids are always 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Declares ids stable, relying on the record-based group ids above.
		return true;
	}

	@Override
	public View getGroupView(final int position, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		// Views are inflated and looked up only when no recycled row is given; a recycled row
		// brings its GroupHolder back from the tag.
		if (convertView == null) {
			groupHolder = new GroupHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_main_healthv2_history_list_group, null);

			groupHolder.topView = convertView
					.findViewById(R.id.activity_main_healthv2_history_group_topView);

			groupHolder.createTime1 = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_createTime1);

			groupHolder.createTime2 = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_createTime2);

			groupHolder.weight = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_weight);

			groupHolder.fatPercent = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_fatPrecent);

			groupHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_cbSelect);

			groupHolder.selectLayout = (RelativeLayout) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_cbSelect_re);

			groupHolder.deleteButton = (ImageView) convertView
					.findViewById(R.id.activity_main_healthv2_history_list_group_delete);


			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupHolder) convertView.getTag();
		}

		// The record is read by position on every bind, so a recycled row always shows the record
		// now at that position.
		final EvaluatBean bean = beans.get(position);

		// Create time is parsed twice and split into a date line and a time-of-day line.
		groupHolder.createTime1.setText(DateUtil.formatDateWith(DateUtil.parseDate(bean.getCreateTime()), "yyyy/MM/dd"));
		groupHolder.createTime2.setText(DateUtil.formatDateWith(DateUtil.parseDate(bean.getCreateTime()), "HH:mm"));

		groupHolder.weight.setText(bean.getWeight());

		// The stored fraction is scaled to a percent before formatting; for example "0.235"
		// becomes 23.5 and then gets a percent sign.
		groupHolder.fatPercent.setText(NumberUtils.formatDecimal(
				Double.parseDouble(bean.getFatPercentage()) * 100.0d) + "%");

		//是否选择状态
		groupHolder.checkBox.setChecked(bean.isSelect());

		// A new listener is set on each bind because the row is recycled, and it captures this
		// bind's record. Clicks go to the surrounding layout; the checkbox only reflects the bean
		// flag after the redraw.
		groupHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When selecting with two already chosen, a third tap shows a toast and returns
				// before any change. Otherwise the bean is added, and when that makes exactly two
				// the listener fires before the flag is flipped and the list redrawn.
				if(!bean.isSelect()){
					if(selectedBeans.size() >= 2){
						ToastUtils.show("只能选择两条数据");
						return;
					}
					selectedBeans.add(bean);
					if(selectedBeans != null && selectedBeans.size() == 2){
						if(listener != null){
							listener.onTwoSelected();
						}
					}
					
				}else{
					// Deselecting removes the bean from the list, and the flag flip below then
					// clears it.
					selectedBeans.remove(bean);
				}
				// The flag is flipped after the list update in both branches, so list and flag
				// stay in step.
				bean.setSelect(!bean.isSelect());
				notifyDataSetChanged();
			}
		});

		// Passes the position captured at bind time; the presenter decides how the record is
		// removed.
		groupHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callback.deleteRecord(position);
			}
		});
		return convertView;
	}

	/**
	 * Caches the group row's views on its tag so recycled rows skip the lookups.
	 */
	class GroupHolder {
		View topView;
		TextView createTime1;
		TextView createTime2;
		TextView weight;
		TextView fatPercent;
		CheckBox checkBox;
		RelativeLayout selectLayout;
		ImageView deleteButton;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 ItemHolder itemHolder ;
		// Uses the same recycling scheme as the group row, with an ItemHolder on the tag.
		if (convertView == null) {
			itemHolder = new ItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_main_healthv2_history_item, null);

			itemHolder.bodyAge = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_bodyAge);
			itemHolder.bmr = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_jcdx);
			itemHolder.weight = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_weight);
			itemHolder.fatLevel = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_fatLevel);
			itemHolder.fatPercentage = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_tizhilv);
			itemHolder.fatWeight = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_zhifang);
			itemHolder.muscle = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_jirou);
			itemHolder.bmi = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_bmi);
			itemHolder.protein = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_danbaizhi);
			itemHolder.bone = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_guzhong);
			itemHolder.boneMuscle = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_gugeji);
			itemHolder.water = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_water);
			itemHolder.visceralFat = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_neizhi);

			//等级
			itemHolder.weightStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_weight_status);
			itemHolder.fatLevelStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_fatLevel_status);
			itemHolder.fatPercentageStatus  = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_tizhilv_status);
			itemHolder.fatWeightStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_zhifang_status);
			itemHolder.muscleStatus  = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_jirou_status);
			itemHolder.bmiStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_bmi_status);
			itemHolder.proteinStatus  = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_danbaizhi_status);
			itemHolder.boneStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_guzhong_status);
			itemHolder.boneMuscleStatus  = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_gugeji_status);
			itemHolder.waterStatus = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_water_status);
			itemHolder.visceralFatStatus  = (TextView) convertView
					.findViewById(R.id.activity_main_healthv2_history_item_neizhi_status);

			convertView.setTag(itemHolder);

		} else {
			itemHolder = (ItemHolder) convertView.getTag();
		}

		// The detail row reads its parent group's record, since each group has one child.
		EvaluatBean bean = beans.get(groupPosition);
		
		// Each helper writes one measurement and, for most, a level label with a coloured
		// background. They write separate views, so their order does not matter.
		bindBodyAge(bean, itemHolder.bodyAge);//身体年龄
		
		bindBmr(bean, itemHolder.bmr);//基础代谢

		bindWeight(bean, itemHolder.weight, itemHolder.fatLevel, itemHolder.weightStatus, itemHolder.fatLevelStatus );//体重·脂肪等级
		
		bindFatPercentage(bean, itemHolder.fatPercentage, itemHolder.fatPercentageStatus);//体脂率
		
		bindFatWeight(bean, itemHolder.fatWeight, itemHolder.fatWeightStatus);//脂肪重量
		
		bindMuscle(bean, itemHolder.muscle, itemHolder.muscleStatus);//肌肉率
		
		bindBmi(bean, itemHolder.bmi, itemHolder.bmiStatus);//bmi

		bindProtein(bean, itemHolder.protein, itemHolder.proteinStatus);//蛋白质
		
		bindBone(bean, itemHolder.bone, itemHolder.boneStatus);//骨重

		bindBoneMuscle(bean, itemHolder.boneMuscle, itemHolder.boneMuscleStatus);//骨骼肌
		
		bindWater(bean, itemHolder.water, itemHolder.waterStatus);//水
		
		bindVisceralFat(bean, itemHolder.visceralFat, itemHolder.visceralFatStatus);//内脏

		return convertView;
	}

	/**
	 * Holds each measurement view paired with its status view; bodyAge and bmr have no status
	 * view.
	 */
	class ItemHolder {
		private TextView bodyAge;
		private TextView bmr;
		private TextView weight;
		private TextView fatLevel;
		private TextView fatPercentage;
		private TextView fatWeight;
		private TextView muscle;
		private TextView bmi;
		private TextView protein;
		private TextView bone;
		private TextView boneMuscle;
		private TextView water;
		private TextView visceralFat;
		private TextView weightStatus;
		private TextView fatLevelStatus;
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

	/**
	 * 身体年龄
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindBodyAge(EvaluatBean bean, TextView valueView) {
		// The value string is parsed as a double and passed to NumberUtils.roundToInt, and the
		// empty-string prefix turns the result into text. Nothing is written when bean is null.
		if (bean != null) {
			valueView.setText(""
					+ NumberUtils.roundToInt(Double.parseDouble(bean
							.getBodyAge())));
		}
	}

	/**
	 * Follows the same parse-and-round path as bindBodyAge, applied to the bmr field.
	 */
	private void bindBmr(EvaluatBean bean, TextView valueView) {
		if (bean != null) {
			valueView.setText(""
					+ NumberUtils.roundToInt(Double.parseDouble(bean
							.getBmr())));
		}

	}

	/**
	 * Expects a non-null bean and does not check for null here. Codes "1" to "5" each pick a label
	 * and the matching level drawable, applied to both status views; codes 3 and 4 share a label
	 * but differ in background. Any other code leaves the label empty and the backgrounds
	 * unchanged.
	 */
	private void bindWeight(EvaluatBean bean, TextView weightView, TextView fatLevelView
			, TextView weightStatusView, TextView fatLevelStatusView) {
		String state = "";
		if(bean.getWeightLevel().equals("1")){ //偏瘦
			state = "偏瘦";
			weightStatusView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			fatLevelStatusView.setBackgroundResource(R.drawable.bg_healthv2_level1);
		}else if(bean.getWeightLevel().equals("2")){ //标准
			state = "标准";
			weightStatusView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			fatLevelStatusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

		}else if(bean.getWeightLevel().equals("3")){ //偏胖
			state = "偏胖";
			weightStatusView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			fatLevelStatusView.setBackgroundResource(R.drawable.bg_healthv2_level3);
		}else if(bean.getWeightLevel().equals("4")){ //偏胖
			state = "偏胖";
			weightStatusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			fatLevelStatusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
		}else if(bean.getWeightLevel().equals("5")){ //超重
			state = "超重";
			weightStatusView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			fatLevelStatusView.setBackgroundResource(R.drawable.bg_healthv2_level5);
		}

		// The same label goes to the fat-level value and both status views, while the weight is
		// shown as stored.
		weightView.setText(""+bean.getWeight());

		fatLevelView.setText(state);
		weightStatusView.setText(state);
		fatLevelStatusView.setText(state);

	}

	/**
	 * 体脂率
	 * @param bean
	 * @param valueView
	 */
	private void bindFatPercentage(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String state = "";

			// Five codes map to levels 1 to 5 in order; an unmatched code gives an empty label and
			// leaves the background unchanged.
			if(bean.getFatPercentageLevel().equals("1")){ //低
				state = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level1);

			}else if(bean.getFatPercentageLevel().equals("2")){ //正常
				state = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else if(bean.getFatPercentageLevel().equals("3")){ //偏高
				state = "偏高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			}else if(bean.getFatPercentageLevel().equals("4")){ //高
				state = "高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}else if(bean.getFatPercentageLevel().equals("5")){ //极高
				state = "极高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}

			// Scaled by 100 as in the group row, but shown without the percent sign.
			valueView.setText(""
					+ NumberUtils.formatDecimal(Double.parseDouble(bean
					.getFatPercentage()) * 100.0d));

			statusView.setText(state);
		}

	}

	/**
	 * 脂肪重量
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindFatWeight(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String fatWtState = "";

			// Uses the same five-code scheme as fat percentage.
			if(bean.getFatWeightLevel().equals("1")){ //低
				fatWtState = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level1);

			}else if(bean.getFatWeightLevel().equals("2")){ //正常
				fatWtState = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			}else if(bean.getFatWeightLevel().equals("3")){ //偏高
				fatWtState = "偏高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			}else if(bean.getFatWeightLevel().equals("4")){ //高
				fatWtState = "高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}else if(bean.getFatWeightLevel().equals("5")){ //极高
				fatWtState = "极高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}

			// Fat weight is parsed and formatted without scaling.
			valueView.setText(NumberUtils.formatDecimal(Double
					.parseDouble(bean.getFatWeight())));

			statusView.setText(fatWtState);

		}

	}

	/**
	 * 肌肉
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindMuscle(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String muState = "";

			// Two-way split: only code "1" counts as normal with the level 2 background, and every
			// other value, unknown codes included, shows the low label with the level 4
			// background.
			if(bean.getMuscleLevel().equals("1")){ //正常
				muState = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else{ //低
				muState = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}

			// The percentage getter is passed straight to formatDecimal with no string parsing,
			// unlike the weight-type fields.
			valueView.setText(NumberUtils.formatDecimal(bean
					.getMuscleWeightPercentage()));

			statusView.setText(muState);
		}

	}

	/**
	 * 骨骼肌
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindBoneMuscle(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String boneMuscleState = "";

			// Uses the same two-way split as bindMuscle.
			if(bean.getBoneMuscleLevel().equals("1")){ //正常
				boneMuscleState = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else{ //低
				boneMuscleState = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}

			valueView.setText(NumberUtils.formatDecimal(bean
					.getBoneMuscleWeightPercentage()));

			statusView.setText(boneMuscleState);
		}

	}

	/**
	 * BMI
	 * @param bean
	 * @param valueView
	 */
	private void bindBmi(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String state = "";

			// Four codes only: code 3 skips the level 3 drawable and uses level 4, and code 4 uses
			// level 5.
			if(bean.getBmiLevel().equals("1")){ //低
				state = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level1);

			}else if(bean.getBmiLevel().equals("2")){ //正常
				state = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else if(bean.getBmiLevel().equals("3")){ //高
				state = "高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}else if(bean.getBmiLevel().equals("4")){ //极高
				state = "极高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}

			// Parsed, then formatted without scaling.
			valueView.setText(NumberUtils.formatDecimal(Double
					.parseDouble(bean.getBmi())));

			statusView.setText(state);
		}

	}

	/**
	 * 蛋白质
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindProtein(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String ddzLevel = "";

			// Uses the same two-way split as bindMuscle.
			if(bean.getProteinLevel().equals("1")){ //正常
				ddzLevel = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else {//低
				ddzLevel = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}

			valueView
					.setText(NumberUtils.formatDecimal(bean
							.getProteinWeightPercentage()));

			statusView.setText(ddzLevel);
		}

	}

	/**
	 * 骨重
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindBone(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String gzLevel = "";

			// Two-way split; the bone weight is parsed from text before formatting.
			if(bean.getBoneLevel().equals("1")){ //正常
				gzLevel = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else{ //低
				gzLevel = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}

			valueView.setText(NumberUtils.formatDecimal(Double.parseDouble(bean
					.getBoneWeight())));

			statusView.setText(gzLevel);
		}

	}

	/**
	 * 含水量
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindWater(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String waterState = "";

			// Three codes map to levels 1 to 3; water has no level 4 or 5.
			if(bean.getWaterLevel().equals("1")){ //低
				waterState = "低";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			}else if(bean.getWaterLevel().equals("2")){ //正常
				waterState = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			}else if(bean.getWaterLevel().equals("3")) {//偏高
				waterState = "偏高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			}

			valueView
					.setText(NumberUtils.formatDecimal(bean.getWaterWeightPercentage()));

			statusView.setText(waterState);
		}

	}

	/**
	 * 内脏脂肪
	 * 
	 * @param bean
	 * @param valueView
	 */
	private void bindVisceralFat(EvaluatBean bean, TextView valueView, TextView statusView) {
		if (bean != null) {

			String nzLevel = "";

			// Codes 1 to 4 map one step up, to drawables level 2 to 5, so the lowest code already
			// shows the normal colour.
			if(bean.getVisceralFatPercentageLevel().equals("1")){ //正常
				nzLevel = "正常";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level2);

			}else if(bean.getVisceralFatPercentageLevel().equals("2")) {//偏高
				nzLevel = "偏高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level3);

			}else if(bean.getVisceralFatPercentageLevel().equals("3")) {//高
				nzLevel = "高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level4);

			}else if(bean.getVisceralFatPercentageLevel().equals("4")) {//极高
				nzLevel = "极高";
				statusView.setBackgroundResource(R.drawable.bg_healthv2_level5);

			}

			valueView
					.setText(""
							+ NumberUtils.formatDecimal(Double.parseDouble(bean
							.getVisceralFatPercentage())));

			statusView.setText(nzLevel);
		}

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Detail rows accept clicks.
		return true;
	}

	/**
	 * Keeps one listener and replaces any earlier one; null is allowed because the click handler
	 * checks before calling.
	 */
	public void setOnSelectLimitListener(SelectLimitListener listener){
		this.listener = listener;
	}
}
