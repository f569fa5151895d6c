/*
 * Shows one health evaluation report and lets the user share it as an image. onStart2 reads the
 * report id and an optional two-record comparison from the intent, then gets the card image,
 * either from a cached URL or through a user-info request. It then calls onRefresh to query the
 * evaluation, and processMessage handles the replies by message.what. On the first successful
 * evaluation reply, when a positive maximum weight loss is present, buildShareView inflates a
 * comparison layout, fills it from both records and attaches it to the page, and a dialog invites
 * the user to post it. The public share methods turn layouts into bitmaps for the share panel or
 * the post screen, and a finished platform share requests points.
 */
package cn.sellazo.mvp.main.healthv2.healthreport2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.BitmapUtils;
import cn.sellazo.framework.utils.FileUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.mvp.main.healthv2.healthreport.HealthReportView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatIntoBean;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.model.BalanceBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 评测管理的业务
 *
 */
public class HealthReportSharePresenter extends BasePresenter<HealthReportView> implements
        SwipeRefreshLayout.OnRefreshListener{
	
	/**
	 * Root of the inflated comparison layout; stays null until buildShareView runs with both
	 * records non-null.
	 */
	private View shareView;
	/**
	 * The widget fields from here to ewmView are bound only inside buildShareView, so they are
	 * null before that; fillShareData and the set* helpers write into them.
	 */
	ScrollView scrollView;
	/**
	 * The view captureShareLayout turns into a bitmap; if the comparison was never built it is
	 * still null when captured.
	 */
	LinearLayout shareLayout;//截图的布局
	CircleImageView headerView;
	ImageView sexView;//性别
	TextView nameView;//名称
	TextView timeView;//生成时间
	TextView testTime1View;//第一次测评时间
	TextView testTime2View;//第二次测评时间
	TextView weight1View;
	TextView weight2View;
	TextView tizhi1View;//第一次测评体质
	TextView tizhi2View;
	TextView fatLevel1View;
	TextView fatLevel2View;
	
	TextView bmi1View;
	TextView bmi2View;
	TextView fatWeight1View;
	TextView fatWeight2View;
	TextView water1View;
	TextView water2View;
	TextView protein1View;
	TextView protein2View;
	TextView muscle1View;
	TextView muscle2View;
	TextView skeletalMuscle1View;
	TextView skeletalMuscle2View;
	TextView skeletalMuscleMuscle1View;
	TextView skeletalMuscleMuscle2View;
	TextView jcdx1View;
	TextView jcdx2View;
	TextView inFat1View;
	TextView inFat2View;
	ImageView logoView;
	
	
	
	/**
	 * Level badges for the comparison: the set* helpers give each one a text label and a
	 * bg_healthv2_level1..5 background chosen from a level code.
	 */
	TextView shareWeight1View;
	TextView shareWeight2View;
	TextView shareFatLevel1View;
	TextView shareFatLevel2View;
	TextView shareTizhi1View;
	TextView shareTizhi2View;
	TextView shareFatWeight1View;
	TextView shareFatWeight2View;
	TextView shareMuscle1View;
	TextView shareMuscle2View;
	TextView shareBmi1View;
	TextView shareBmi2View;
	TextView shareProtein1View;
	TextView shareProtein2View;
	TextView shareSkeletalMuscle1View;
	TextView shareSkeletalMuscle2View;
	TextView shareSkeletalMuscleMuscle1View;
	TextView shareSkeletalMuscleMuscle2View;
	TextView shareJcdx1View;
	TextView shareJcdx2View;
	TextView shareWater1View;
	TextView shareWater2View;
	TextView shareInFat1View;
	TextView shareInFat2View;
	TextView age1View;
	ImageView ageIcon1View;
	TextView age2View;
	ImageView ageIcon2View;
	
	/**
	 * Receives the number of days between the two records' creation times.
	 */
	TextView dayView;//减重天数
	/**
	 * Receives the fat-weight difference, labeled 减脂 or 增脂 by its sign.
	 */
	TextView loseFatView;//减去体脂重量
	TextView loseWeightView;
	ImageView ewmView;
	
	/**
	 * Report id from the intent, passed to every evaluation query.
	 */
	private String dataId;
	/**
	 * Latest evaluation reply; initDialog and shareCommit only share once this holds code "200".
	 */
	private BaseBean<EvaluatBean> evaluatResponse;
	/**
	 * Optional comparison data from the intent; while null the weight-loss dialog and comparison
	 * layout are never produced.
	 */
	private EvaluatIntoBean evaluatIntoData;
	/**
	 * User info from reply 336; a non-null value counts as having the card, just like a cached
	 * card URL.
	 */
	private BalanceBean balance;
	/**
	 * Makes the dialog and comparison layout appear only on the first successful evaluation reply,
	 * so later refreshes do not inflate and attach the layout again.
	 */
	private boolean firstLoad = true;

	public HealthReportSharePresenter(Context context, HealthReportView mvpView) {
		super(context, mvpView);
	}

	/**
	 * 初始化Presenter
	 */
	@Override
	public void onStart2() {
		// A missing extra leaves dataId null, and that null is still passed to the query.
		dataId = intent.getStringExtra("dataId");
		// The extra is read once for the null test and again for the cast; if it is absent,
		// evaluatIntoData keeps its null default.
		if (intent.getSerializableExtra("evaluat_data") != null){
			evaluatIntoData = (EvaluatIntoBean) intent.getSerializableExtra("evaluat_data");
		}
		LogUtils.log("dataId====" + dataId);
		// Swipe-to-refresh reruns onRefresh, load-more is turned off, and the spinner shows until
		// reply 297 stops it.
		view.getRefreshLayout().setOnRefreshListener(this);
		view.getRefreshLayout().setLoadEnable(false);
		view.getRefreshLayout().showRefreshing();

		// The card URL is cached in shared preferences under the user id plus "cardUrl". If it is
		// empty, user info is requested and handled in case 336; otherwise the image loads at once
		// with R.mipmap.ewm as placeholder.
		if (StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId()+"cardUrl", ""))){
			netManager.appgetUserInfo(messageHandler);
		}else {
			ImageLoader.loadImage(SpUtils.getString2(context, AppConfig.UserSession.getUserId()+"cardUrl", ""), view.getImageViewBack(), R.mipmap.ewm);
		}
		// Sends the first evaluation query; the reply arrives as what 297.
		onRefresh();
	}
	
	/**
	 * 消息处理
	 * 
	 * @param message
	 *            消息
	 */
	@Override
	protected void processMessage(Message message) {
		// Reply codes: 336 user info with card URL, 297 evaluation data, 386 points granted. Each
		// case shows a network-error toast and returns when message.obj is null.
		switch (message.what) {
		case 336://用户信息（邀请码）
			if (message.obj == null) {
				showToast("网络异常");
				return;
			}
			BaseBean baseBean0 = (BaseBean) message.obj;
			if ("200".equals(baseBean0.getCode())) {
				balance = (BalanceBean) baseBean0.getData();
				// Caching the URL lets later starts skip the user-info request and satisfies the
				// card check in initDialog and shareCommit.
				SpUtils.putString2(context, AppConfig.UserSession.getUserId()+"cardUrl", balance.getCardUrl());
				ImageLoader.loadImage(balance.getCardUrl(), view.getImageViewBack(), R.mipmap.ewm);
				
			} else {
				showToast(baseBean0.getMessage());
			}
			break;
		case 297://查询评测数据
			// The spinner is stopped before the null check so it also stops when the request
			// failed.
			view.getRefreshLayout().setRefreshing(false);
			if (message.obj == null) {
				showToast("网络异常");
				return;
			}
			evaluatResponse = (BaseBean<EvaluatBean>) message.obj;
			if ("200".equals(evaluatResponse.getCode())) {
				// The flag is cleared before the dialog is shown, so only the first successful
				// reply can trigger it.
				if (firstLoad){
					firstLoad = false;
					showWeightLossDialog();
				}
				// The two scroll views are made visible only on a "200" reply; an error reply only
				// shows its message.
				view.showEvaluation(evaluatResponse.getData());
				view.getScrollViewMain().setVisibility(View.VISIBLE);
				view.getScrollViewSecond().setVisibility(View.VISIBLE);
			} else {
				showToast(evaluatResponse.getMessage());
			}
			break;
		case 386://赠送积分
			if (message.obj == null) {
				showToast("网络异常");
				return;
			}
			BaseBean baseBean2 = (BaseBean) message.obj;
			if ("200".equals(baseBean2.getCode())) {
				// A success reply with null data shows no toast; otherwise the points value is
				// shown in orange through Html.fromHtml.
				if (baseBean2.getData() != null){
					ToastUtils.show(context, baseBean2.getMessage(), Html.fromHtml("积分" + " <font color='#ffa126'>+ " + ((GetIntegralBean) baseBean2.getData()).getIntegral() + " </font>"));
				}
			} else {
				showToast(baseBean2.getMessage());
			}
			break;
		}
	}
	
	/**
	 * 刷新数据 查询评测数据
	 */
	@Override
	public void onRefresh() {
		// Uses the current sub-user id with dataId; both the first load and each swipe go through
		// here.
		netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(), messageHandler);// 加载评测数据
	}

	/**
	 * 减重提示
	 */
	private void showWeightLossDialog(){
		// Needs the comparison data and a non-empty subtractMaxWeight that parses to more than
		// zero. For example, "0" shows nothing, and text that is not a number makes
		// Double.parseDouble throw.
		if (evaluatIntoData != null && !StringUtils.isEmpty(evaluatIntoData.getSubtractMaxWeight()) && Double.parseDouble(evaluatIntoData.getSubtractMaxWeight()) > 0 ){
			final EvaluatBean first = evaluatIntoData.getFirst();
			final EvaluatBean now = evaluatIntoData.getNow();
			//生成分享View
			buildShareView(first, now);
			// The stored loss is multiplied by two before display in 斤, the unit named in the
			// message; for example "1.5" becomes 3 before NumberUtils.formatDecimal formats it.
			ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "恭喜您，已减" + NumberUtils.formatDecimal(Double.parseDouble(evaluatIntoData.getSubtractMaxWeight()) * 2) + "斤，发条动态向各位减肥同道分享自己的变化吧！记录数据，超越自己。", false, "取消", "确定", new DialogCallback() {
				@Override
				public void onCancel() {
				}
				@Override
				public void onConfirm() {
					// On confirm: with both records present the view's showProgress runs, with
					// only the current record hideProgress runs, and with no current record
					// nothing happens. Cancel does nothing.
					if (first == null && now != null){
						((HealthReportView)view).hideProgress();
					} else if (first != null && now != null){
						((HealthReportView)view).showProgress();
					}
				}
			});
		}
	}
	
	/**
	 * With either record null nothing is inflated, and every comparison field stays null.
	 */
	private void buildShareView(EvaluatBean first, EvaluatBean now){
		if (first != null && now != null){
			LogUtils.log("开始绘制页面");
			// Inflated without a parent; it is attached to the page only at the end of this
			// method.
			shareView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv2_history_list_share2, null);
			scrollView = (ScrollView) shareView.findViewById(R.id.sSv);
			shareLayout = (LinearLayout) shareView.findViewById(R.id.sShareLayout);
			headerView = (CircleImageView) shareView.findViewById(R.id.sivHeader);
			sexView = (ImageView) shareView.findViewById(R.id.sivSex);
			nameView = (TextView) shareView.findViewById(R.id.stvName);
			timeView = (TextView) shareView.findViewById(R.id.stvTime);
			testTime1View = (TextView) shareView.findViewById(R.id.stvTestTime1);
			testTime2View = (TextView) shareView.findViewById(R.id.stvTestTime2);
			weight1View = (TextView) shareView.findViewById(R.id.stvWeight1);
			weight2View = (TextView) shareView.findViewById(R.id.stvWeight2);
			tizhi1View = (TextView) shareView.findViewById(R.id.stvTizhi1);
			tizhi2View = (TextView) shareView.findViewById(R.id.stvTizhi2);
			fatLevel1View = (TextView) shareView.findViewById(R.id.stvFatLevel1);
			fatLevel2View = (TextView) shareView.findViewById(R.id.stvFatLevel2);
			bmi1View = (TextView) shareView.findViewById(R.id.stvBMI1);
			bmi2View = (TextView) shareView.findViewById(R.id.stvBMI2);
			fatWeight1View = (TextView) shareView.findViewById(R.id.stvFatWeight1);
			fatWeight2View = (TextView) shareView.findViewById(R.id.stvFatWeight2);
			water1View = (TextView) shareView.findViewById(R.id.stvWater1);
			water2View = (TextView) shareView.findViewById(R.id.stvWater2);
			protein1View = (TextView) shareView.findViewById(R.id.stvProtein1);
			protein2View = (TextView) shareView.findViewById(R.id.stvProtein2);
			muscle1View = (TextView) shareView.findViewById(R.id.stvMuscle1);
			muscle2View = (TextView) shareView.findViewById(R.id.stvMuscle2);
			skeletalMuscle1View = (TextView) shareView.findViewById(R.id.stvSkeletalMuscle1);
			skeletalMuscle2View = (TextView) shareView.findViewById(R.id.stvSkeletalMuscle2);
			skeletalMuscleMuscle1View = (TextView) shareView.findViewById(R.id.stvSkeletalMuscleMuscle1);
			skeletalMuscleMuscle2View = (TextView) shareView.findViewById(R.id.stvSkeletalMuscleMuscle2);
			inFat1View = (TextView) shareView.findViewById(R.id.stvInFat1);
			inFat2View = (TextView) shareView.findViewById(R.id.stvInFat2);
			logoView = (ImageView) shareView.findViewById(R.id.s_logo);
			
			
			
			shareWeight1View = (TextView) shareView.findViewById(R.id.sivWeight1);
			shareWeight2View = (TextView) shareView.findViewById(R.id.sivWeight2);
			shareFatLevel1View = (TextView) shareView.findViewById(R.id.sivFatLevel1);
			shareFatLevel2View = (TextView) shareView.findViewById(R.id.sivFatLevel2);
			shareTizhi1View = (TextView) shareView.findViewById(R.id.sivTizhi1);
			shareTizhi2View = (TextView) shareView.findViewById(R.id.sivTizhi2);
			shareFatWeight1View = (TextView) shareView.findViewById(R.id.sivFatWeight1);
			shareFatWeight2View = (TextView) shareView.findViewById(R.id.sivFatWeight2);
			shareMuscle1View = (TextView) shareView.findViewById(R.id.sivMuscle1);
			shareMuscle2View = (TextView) shareView.findViewById(R.id.sivMuscle2);
			shareBmi1View = (TextView) shareView.findViewById(R.id.sivBMI1);
			shareBmi2View = (TextView) shareView.findViewById(R.id.sivBMI2);
			shareProtein1View = (TextView) shareView.findViewById(R.id.sivProtein1);
			shareProtein2View = (TextView) shareView.findViewById(R.id.sivProtein2);
			shareSkeletalMuscle1View = (TextView) shareView.findViewById(R.id.sivSkeletalMuscle1);
			shareSkeletalMuscle2View = (TextView) shareView.findViewById(R.id.sivSkeletalMuscle2);
			shareSkeletalMuscleMuscle1View = (TextView) shareView.findViewById(R.id.sivSkeletalMuscleMuscle1);
			shareSkeletalMuscleMuscle2View = (TextView) shareView.findViewById(R.id.sivSkeletalMuscleMuscle2);
			shareWater1View = (TextView) shareView.findViewById(R.id.sivWater1);
			shareWater2View = (TextView) shareView.findViewById(R.id.sivWater2);
			shareInFat1View = (TextView) shareView.findViewById(R.id.sivInFat1);
			shareInFat2View = (TextView) shareView.findViewById(R.id.sivInFat2);
			jcdx1View = (TextView) shareView.findViewById(R.id.stvJCDX1);
			jcdx2View = (TextView) shareView.findViewById(R.id.stvJCDX2);
			shareJcdx1View = (TextView) shareView.findViewById(R.id.sivJCDX1);
			shareJcdx2View = (TextView) shareView.findViewById(R.id.sivJCDX2);
			
			
			age1View = (TextView) shareView.findViewById(R.id.stvAge1);
			ageIcon1View = (ImageView) shareView.findViewById(R.id.sivAge1);
			ageIcon2View = (ImageView) shareView.findViewById(R.id.sivAge2);
			age2View = (TextView) shareView.findViewById(R.id.stvAge2);
			dayView = (TextView) shareView.findViewById(R.id.tvDay);
			loseFatView = (TextView) shareView.findViewById(R.id.tvLoseFat);
			ewmView = (ImageView) shareView.findViewById(R.id.ivEwm);
			loseWeightView = (TextView) shareView.findViewById(R.id.tvLoseWeight);
			
			// With no head URL the default avatar is used. Otherwise, when the parent id equals
			// the sub-user id the main account's head URL is loaded, and when they differ the head
			// URL is loaded.
			if (StringUtils.isEmpty(AppConfig.UserSession.getHeadUrl())) {
				headerView.setImageResource(R.mipmap.ic_default_header);
			} else {
				if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
					ImageLoader.loadImage(AppConfig.UserSession.getMainHeadUrl(), headerView, R.mipmap.ic_default_header);
				} else {
					ImageLoader.loadImage(AppConfig.UserSession.getHeadUrl(), headerView, R.mipmap.ic_default_header);
				}
			}
			// Only gender "1" gets the male icon; any other value, including null, gets the female
			// icon.
			if ("1".equals(AppConfig.UserSession.getGender())) {
				sexView.setImageResource(R.mipmap.icon_integral_man);
			} else {
				sexView.setImageResource(R.mipmap.icon_integral_wumen);
			}
			nameView.setText(AppConfig.UserSession.getNickName());
			// Shows the current time as month, day, hour and minute.
			timeView.setText("生成时间："+DateUtil.formatDateWith(DateUtil.parseDate(DateUtil.getNowDateTime()), "MM月dd日 HH:mm"));
			// The order added here does not matter, because fillShareData sorts both records by
			// timestamp.
			ArrayList<EvaluatBean> dataList = new ArrayList<EvaluatBean>();
			dataList.add(first);
			dataList.add(now);
			fillShareData(dataList);
			// Attaching it to the bottom layout makes it part of the page, where it is laid out
			// and drawn before captureShareLayout snapshots it.
			view.getBottomLayout().addView(shareView);
		}
	}
	
	/**
	 * 弹出分享面板，分享评测截图
	 */
	public void initDialog(){
		// Without a successful evaluation reply it shows a dialog and queries again instead of
		// sharing; the user has to start the share again after the reply arrives.
		if (evaluatResponse == null || !"200".equals(evaluatResponse.getCode())) {
			showDialog("数据加载异常，正在为您重新获取评测数据...");
			netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(),messageHandler);// 加载评测数据
		}else{
			// Either a cached card URL or a loaded balance is enough. With neither, user info is
			// fetched again and the share does not happen on this call.
			if (!StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId()+"cardUrl", "")) || balance != null){
				try {
					// Any exception while building or opening the share panel becomes a toast
					// asking the user to exit and retry.
					shareToWeChat();
				} catch (Exception e) {
					showToast("分享出现异常，请退出重试!");
				}
			}else{
				showDialog("数据加载异常，正在为您重新获取邀请码...");
				netManager.appgetUserInfo(messageHandler);
			}
		}
	}
	
	/**
	 * 分享回调
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}
		@Override
		public void onResult(SHARE_MEDIA platform) {
			//赠送积分
			netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), "8", messageHandler);
		}
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			showToast("" + t.getMessage());
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};

	
	/**
	 * @功能描述：分享到微信、朋友圈、QQ
	 */
	private void shareToWeChat() {
		// The panel offers WeChat, WeChat Moments and QQ, and the image is a bitmap of
		// view.getLayoutTop() taken at the moment of the call.
		new ShareAction(initListeners())
		.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
		.withMedia(new UMImage(context, StringUtils.viewToBitmap(view.getLayoutTop())))
		.setCallback(shareListener).open();
	}
	
	/**
	 * @功能描述 : 截取控件内容生成图片
	 */
	public void shareCommit() {
		// Same guards as initDialog, but the bitmap goes to a file and on to the post screen
		// rather than the share panel.
		if (evaluatResponse == null || !"200".equals(evaluatResponse.getCode())) {
			showDialog("数据加载异常，正在为您重新获取评测数据...");
			netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(), messageHandler);// 加载评测数据
		}else{
			if (!StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId()+"cardUrl", "")) || balance != null){
				try {
					String picName = PhotoUtils.createFileName();
					try {
						// The snapshot of the top layout is compressed at 100 and saved in the
						// picture directory under a generated name. The path passed on is that
						// directory and name joined by plain concatenation.
						PhotoUtils.saveBitmap(BitmapUtils.compress(StringUtils.viewToBitmap(view.getLayoutTop()), 100), PhotoUtils.getPicDir(),picName);
						String imagePath = PhotoUtils.getPicDir() + picName;
						Bundle bundle = new Bundle();
						bundle.putString("outterPicPath", imagePath);
						bundle.putString("share_type", "8");
						// The post screen gets the picture path, share type "8" and the view's
						// report id as its description.
						bundle.putString("description_content", view.getReportId());
						jumpTo(CommitActivity.class, bundle,BasePresenter.AnimaType.LEFT);
					} catch (Exception e) {
						LogUtils.log(e.toString() + "分享异常");
						showToast("分享异常！");
						// On failure the toast is shown and PhotoUtils' cache directory is
						// cleared.
						FileUtils.delete(PhotoUtils.getCacheDir(), true);
					}
				} catch (Exception e) {
					showToast("分享出现异常，请退出重试!");
				}
			}else{
				showDialog("数据加载异常，正在为您重新获取邀请码...");
				netManager.appgetUserInfo(messageHandler);
			}
		}
	}
	
	/**
	 * @功能描述 : 截取控件内容生成图片
	 */
	public void captureShareLayout() {
		// Unlike shareCommit, this has no evaluation or card check and captures the comparison
		// layout built by buildShareView.
		try {
			String picName = PhotoUtils.createFileName();
			try {
				// Logs whether the comparison layout was ever built; when it was not, the capture
				// below runs on a null view.
				LogUtils.log(shareLayout == null ? "sShareLayout == null" : "sShareLayout != null" );
				PhotoUtils.saveBitmap(BitmapUtils.compress(StringUtils.viewToBitmap(shareLayout), 100), PhotoUtils.getPicDir(),picName);
				String imagePath = PhotoUtils.getPicDir() + picName;
				Bundle bundle = new Bundle();
				bundle.putString("outterPicPath", imagePath);
				bundle.putString("share_type", "8");
				// A zero AppConfig.userDays gives an empty description; for example, 30 gives "「
				// 减肥第30天」".
				bundle.putString("description_content", AppConfig.userDays == 0 ? "" : "「 减肥第"+AppConfig.userDays+"天」");
				jumpTo(CommitActivity.class, bundle,BasePresenter.AnimaType.LEFT);
			} catch (Exception e) {
				LogUtils.log(e.toString() + "分享异常");
				showToast("分享异常！");
				FileUtils.delete(PhotoUtils.getCacheDir(), true);
			}
		} catch (Exception e) {
			showToast("分享出现异常，请退出重试!");
		}
	}
	
	
	
	/**
	 * Returns false, writing nothing, unless exactly two records are given; otherwise it fills
	 * every comparison field and returns true.
	 */
	private boolean fillShareData(ArrayList<EvaluatBean> dataList){
		if (dataList.size() != 2){
			return false;
		}
		EvaluatBean[] datas = dataList.toArray(new EvaluatBean[0]);
		LogUtils.log(GsonUtils.toJson2(datas));
		// After sorting by TimeStampComparator, datas[0] fills the "1" column and datas[1] the "2"
		// column, and every difference below is datas[0] minus datas[1].
		Arrays.sort(datas, new TimeStampComparator());
		testTime1View.setText(DateUtil.formatDate(DateUtil.parseDate(datas[0].getCreateTime())));
		testTime2View.setText(DateUtil.formatDate(DateUtil.parseDate(datas[1].getCreateTime())));
		//天数差距
		dayView.setText(Html.fromHtml("<big><b><tt><font color='#ff5363'>" + DateUtil.daysBetween(DateUtil.parseDate(datas[0].getCreateTime()), DateUtil.parseDate(datas[1].getCreateTime()))+ "</font></tt></b></big><small>天</small>"));
		//体重
		setWeight(datas[0], weight1View, fatLevel1View, shareWeight1View, shareFatLevel1View);
		setWeight(datas[1], weight2View, fatLevel2View, shareWeight2View, shareFatLevel2View);
		//减去体脂重量
		if ((Float.parseFloat(datas[0].getFatWeight())-Float.parseFloat(datas[1].getFatWeight())) >=0){
			loseFatView.setText(Html.fromHtml("<small>减脂</small><big><b><tt><font color='#ff5363'> " + NumberUtils.roundDecimal(Float.parseFloat(datas[0].getFatWeight())-Float.parseFloat(datas[1].getFatWeight())) + "</font></tt></b></big><small>kg</small>"));
		}else{
			loseFatView.setText(Html.fromHtml(("<small>增脂</small><big><b><tt><font color='#ff5363'> " + NumberUtils.roundDecimal(Float.parseFloat(datas[0].getFatWeight())-Float.parseFloat(datas[1].getFatWeight())) + "</font></tt></b></big><small>kg</small>").replace("-", "")));
		}
		//减去体重重量
		if ((Float.parseFloat(datas[0].getWeight())-Float.parseFloat(datas[1].getWeight())) >=0){
			loseWeightView.setText(Html.fromHtml("<small>减重</small><big><b><tt><font color='#ff5363'> " + NumberUtils.roundDecimal(Float.parseFloat(datas[0].getWeight())-Float.parseFloat(datas[1].getWeight())) + "</font></tt></b></big><small>kg</small>"));
		}else{
			loseWeightView.setText(Html.fromHtml(("<small>增重</small><big><b><tt><font color='#ff5363'> " + NumberUtils.roundDecimal(Float.parseFloat(datas[0].getWeight())-Float.parseFloat(datas[1].getWeight())) + "</font></tt></b></big><small>kg</small>").replace("-", "")));
		}
		//身体机能年龄
		setBodyAge(datas[0], age1View);
		setBodyAge(datas[1], age2View);
		//基础代谢
		setBmr(datas[0], jcdx1View, shareJcdx1View);
		setBmr(datas[1], jcdx2View, shareJcdx2View);
		//体脂率
		setFatPercentage(datas[0], tizhi1View, shareTizhi1View);
		setFatPercentage(datas[1], tizhi2View, shareTizhi2View);
		//脂肪重量
		setFatWeight(datas[0], fatWeight1View, shareFatWeight1View);
		setFatWeight(datas[1], fatWeight2View, shareFatWeight2View);
		//肌肉
		setMuscle(datas[0], muscle1View, shareMuscle1View);
		setMuscle(datas[1], muscle2View, shareMuscle2View);
		//BMI
		setBmi(datas[0], bmi1View, shareBmi1View);
		setBmi(datas[1], bmi2View, shareBmi2View);
		//蛋白
		setProtein(datas[0], protein1View, shareProtein1View);
		setProtein(datas[1], protein2View, shareProtein2View);
		//骨头
		setBone(datas[0], skeletalMuscle1View, shareSkeletalMuscle1View);
		setBone(datas[1], skeletalMuscle2View, shareSkeletalMuscle2View);
		//骨骼肌
		setBoneMuscle(datas[0], skeletalMuscleMuscle1View, shareSkeletalMuscleMuscle1View);
		setBoneMuscle(datas[1], skeletalMuscleMuscle2View, shareSkeletalMuscleMuscle2View);
		//水
		setWater(datas[0], water1View, shareWater1View);
		setWater(datas[1], water2View, shareWater2View);
		//内脏脂肪
		setVisceralFat(datas[0], inFat1View, shareInFat1View);
		setVisceralFat(datas[1], inFat2View, shareInFat2View);
		return true;
	}
	
	/**
	 * @功能描述 设置身体机能年龄
	 */
	private void setBodyAge(EvaluatBean data, TextView view){
		if (data != null){
			view.setText(""+NumberUtils.roundToInt(Double.parseDouble(data.getBodyAge())));
		}
	}
	
	
	/**
	 * @功能描述 设置体重
	 */
	private void setWeight(EvaluatBean data, TextView weightView, TextView fatLevelView, TextView shareWeightView, TextView shareFatLevelView){
		// Unlike the other set* helpers there is no null check on data. Codes "3" and "4" both
		// read 偏胖 but get different backgrounds, and an unknown code leaves the labels empty and
		// the backgrounds unchanged. The weight string is shown as received.
		String weightLevelStr = "";
		
		if (data.getWeightLevel().equals("1")){
			weightLevelStr = "偏瘦";
			shareWeightView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			shareFatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level1);
		} else if (data.getWeightLevel().equals("2")){
			weightLevelStr = "标准";
			shareWeightView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			shareFatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
		} else if (data.getWeightLevel().equals("3")){
			weightLevelStr = "偏胖";
			shareWeightView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			shareFatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level3);
		} else if(data.getWeightLevel().equals("4")){
			weightLevelStr = "偏胖";
			shareWeightView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			shareFatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
		} else if (data.getWeightLevel().equals("5")){
			weightLevelStr = "超重";
			shareWeightView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			shareFatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
		}
		weightView.setText(data.getWeight()+"");
		fatLevelView.setText(weightLevelStr);
		// The same level label is written to both badges and to the plain level view.
		shareWeightView.setText(weightLevelStr);
		shareFatLevelView.setText(weightLevelStr);
	}
	
	/**
	 * @功能描述 设置体脂
	 */
	private void setFatPercentage(EvaluatBean data, TextView weightView, TextView fatLevelView){
		
		// In these helpers the view named weightView receives the number and the one named
		// fatLevelView receives the level badge.
		if (data != null){
			String weightLevelStr = "";
			if (data.getFatPercentageLevel().equals("1")){
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			} else if (data.getFatPercentageLevel().equals("2")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
				
			} else if (data.getFatPercentageLevel().equals("3")){
				weightLevelStr = "偏高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			} else if(data.getFatPercentageLevel().equals("4")){
				weightLevelStr = "高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			} else if (data.getFatPercentageLevel().equals("5")){
				weightLevelStr = "极高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}
			fatLevelView.setText(weightLevelStr);
			// The fat percentage arrives as a fraction and is multiplied by 100; for example
			// "0.253" is shown as 25.3 after formatting.
			weightView.setText(NumberUtils.formatDecimal(Double.parseDouble(data.getFatPercentage())*100)+"");
		}
	}
	
	/**
	 * @功能描述 设置脂肪重量
	 */
	private void setFatWeight(EvaluatBean data, TextView weightView, TextView fatLevelView){
		// Same five-level scale as the fat percentage, but the value is shown without scaling.
		if (data != null){
			String weightLevelStr = "";
			if (data.getFatWeightLevel().equals("1")){
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			} else if (data.getFatWeightLevel().equals("2")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
				
			} else if (data.getFatWeightLevel().equals("3")){
				weightLevelStr = "偏高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			} else if(data.getFatWeightLevel().equals("4")){
				weightLevelStr = "高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			} else if (data.getFatWeightLevel().equals("5")){
				weightLevelStr = "极高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}
			fatLevelView.setText(weightLevelStr);
			weightView.setText(NumberUtils.formatDecimal(Double.parseDouble(data.getFatWeight())));
		}
	}
	
	/**
	 * @功能描述 设置肌肉
	 */
	private void setMuscle(EvaluatBean data, TextView weightView, TextView fatLevelView){
		if (data != null){
			String weightLevelStr = "";
			// Only code "1" counts as normal; any other code, including an unknown one, shows 低
			// with the level4 background.
			if (data.getMuscleLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else {
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}
			fatLevelView.setText(weightLevelStr);
			// Passed to formatDecimal as returned, without the string parsing used for other
			// metrics.
			weightView.setText(NumberUtils.formatDecimal(data.getMuscleWeightPercentage()));
		}
	}
	
	/**
	 * @功能描述 设置bmi
	 */
	private void setBmi(EvaluatBean data, TextView weightView, TextView fatLevelView){
		if (data != null){
			String weightLevelStr = "";
			// Four codes only: "3" uses the level4 background and "4" level5, so level3 is never
			// used here. An unknown code gives an empty label.
			if (data.getBmiLevel().equals("1")){
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			} else if (data.getBmiLevel().equals("2")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
				
			} else if (data.getBmiLevel().equals("3")){
				weightLevelStr = "高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			} else if(data.getBmiLevel().equals("4")){
				weightLevelStr = "极高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}
			fatLevelView.setText(weightLevelStr);
			weightView.setText(NumberUtils.formatDecimal(Double.parseDouble(data.getBmi())));
		}
	}
	
	/**
	 * @功能描述 设置基础代谢BMR
	 */
	private void setBmr(EvaluatBean data, TextView weightView, TextView fatLevelView){
		if (data != null){
			String weightLevelStr = "";
			// Codes here mean "1" normal, "2" low, "3" high, which differs from the low-to-high
			// order of the other metrics.
			if (data.getBmrLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else if (data.getBmrLevel().equals("2")){
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			} else if(data.getBmrLevel().equals("3")){
				weightLevelStr = "高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			} 
			// BMR is parsed as a double and shown through NumberUtils.roundToInt.
			weightView.setText(""+NumberUtils.roundToInt(Double.parseDouble(data.getBmr())));
			// An unknown code leaves the badge text empty and its background unchanged.
			fatLevelView.setText(weightLevelStr);
		}
	}
	
	/**
	 * @功能描述 设置水 
	 */
	private void setWater(EvaluatBean data, TextView weightView, TextView fatLevelView){
		if (data != null){
			String weightLevelStr = "";
			// Three codes only, from low to slightly high; any other code gives an empty label.
			if (data.getWaterLevel().equals("1")){
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level1);
			} else if (data.getWaterLevel().equals("2")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else if (data.getWaterLevel().equals("3")){
				weightLevelStr = "偏高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level3);
			}
			
			fatLevelView.setText(weightLevelStr);
			weightView.setText(NumberUtils.formatDecimal(data.getWaterWeightPercentage()));
		}
	}
	/**
	 * @功能描述 设置蛋白 
	 */
	private void setProtein(EvaluatBean data, TextView weightView, TextView fatLevelView){
		// Two states only: code "1" is normal, and every other code shows 低 with the level4
		// background.
		if (data != null){
			String weightLevelStr = "";
			if (data.getProteinLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else {
				weightLevelStr = "低";

				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}
			fatLevelView.setText(weightLevelStr);
			weightView.setText(NumberUtils.formatDecimal(data.getProteinWeightPercentage()));
		}
	}
	/**
	 * @功能描述 设置骨头
	 */
	private void setBone(EvaluatBean data, TextView weightView, TextView fatLevelView){
		// Writes to the skeletalMuscle*View pair; code "1" is normal and every other code shows 低.
		if (data != null){
			String weightLevelStr = "";
			if (data.getBoneLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else {
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}
			fatLevelView.setText(weightLevelStr);
			// The bone weight string is parsed before formatting, so text that is not a number
			// throws here.
			weightView.setText(NumberUtils.formatDecimal(Double.parseDouble(data.getBoneWeight())));
		}
	}
	
	/**
	 * @功能描述 设置骨骼肌
	 */
	private void setBoneMuscle(EvaluatBean data, TextView weightView, TextView fatLevelView){
		// Writes to the skeletalMuscleMuscle*View pair, with the same two-state rule as setBone.
		if (data != null){
			String weightLevelStr = "";
			if (data.getBoneMuscleLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else {
				weightLevelStr = "低";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			}
			fatLevelView.setText(weightLevelStr);
			weightView.setText(NumberUtils.formatDecimal(data.getBoneMuscleWeightPercentage()));
		}
	}
	
	/**
	 * @功能描述 内脏脂肪
	 */
	private void setVisceralFat(EvaluatBean data, TextView weightView, TextView fatLevelView){
		if (data != null){
			String weightLevelStr = "";
			// The scale starts at normal: "1" normal through "4" very high, with no low state.
			if (data.getVisceralFatPercentageLevel().equals("1")){
				weightLevelStr = "正常";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level2);
			} else if (data.getVisceralFatPercentageLevel().equals("2")){
				weightLevelStr = "偏高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level3);
				
			} else if (data.getVisceralFatPercentageLevel().equals("3")){
				weightLevelStr = "高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level4);
			} else if(data.getVisceralFatPercentageLevel().equals("4")){
				weightLevelStr = "极高";
				fatLevelView.setBackgroundResource(R.drawable.bg_healthv2_level5);
			}
			fatLevelView.setText(weightLevelStr);
			// The visceral fat value is parsed and formatted without scaling, unlike the fat
			// percentage, which is multiplied by 100.
			weightView.setText(NumberUtils.formatDecimal(Double.parseDouble(data.getVisceralFatPercentage()))+"");
		}
	}
}
