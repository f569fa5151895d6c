/*
 * Lays out three recommendation pictures, one on the left and two stacked on the right. setImages
 * sizes the views from the screen width and a 5dp gap, loads the first three entries' pictures and
 * gives all three images the same listener, which must tell them apart by view.
 */
package cn.sellazo.mvp.main.shop.act.base.styleview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.act.base.BaseAct;
import cn.sellazo.mvp.main.shop.model.RecommendBean;

import java.util.List;

/**
 * 左一右二图片
 */
public class LeftOneRightTwoImage extends BaseAct {
	
	private ImageView leftImage;
	private ImageView rightTopImage;
	private ImageView rightBottomImage;
	private View centerLine;
	private View rightCenterLine;
	private List<RecommendBean> recommendList;

	public LeftOneRightTwoImage(Context context) {
		super(context, R.layout.act_leftone_righttwo);
	}

	@Override
	public void findViews() {
		leftImage=(ImageView) findViewById(R.id.act_leftone_righttwo_left_img);
		rightTopImage=(ImageView) findViewById(R.id.act_leftone_righttwo_right_top_img);
		rightBottomImage=(ImageView) findViewById(R.id.act_leftone_righttwo_right_bottom_img);
		centerLine=findViewById(R.id.act_leftone_righttwo_center_line);
		rightCenterLine=findViewById(R.id.act_leftone_righttwo_right_center_line);
		contentView=findViewById(R.id.act_left_one_right_two_top);
	}

	@Override
	public void initListeners() {
	}
	
	public void setImages(List<RecommendBean> list, OnClickListener listener) {
		// A null list or one with fewer than three entries returns before show(), so nothing is
		// sized or loaded. Entries after the third are ignored.
		if(list==null||list.size()<3) {
			return;
		}
		show();
		int height=computeItemWidth(5, 355, 480, 2);
		// Each column is half the screen width left after the 5dp gap. With a 1080px screen and
		// 5dp = 15px, (1080 - 15) / 2 = 532 by integer division.
		createLayoutParams((AppConfig.screenWidth-DensityUtils.dp2px(getContext(),5))/2,height, leftImage);
		// The two right images share the left height around another 5dp gap. A height of 700 with
		// a 15px gap gives (700 - 15) / 2 = 342 each.
		createLayoutParams((AppConfig.screenWidth-DensityUtils.dp2px(getContext(),5))/2,(height-DensityUtils.dp2px(getContext(),5))/2,rightTopImage);
		createLayoutParams((AppConfig.screenWidth-DensityUtils.dp2px(getContext(),5))/2,(height-DensityUtils.dp2px(getContext(),5))/2,rightBottomImage);
		recommendList=list;
		contentView.setVisibility(View.VISIBLE);
		// An empty picture skips the load, so that view keeps whatever it showed before, but it
		// still gets the listener.
		if(!StringUtils.isEmpty(list.get(0).getPicture())) {
			ImageLoader.loadImage(list.get(0).getPicture(),leftImage);
		}
		leftImage.setOnClickListener(listener);
		if(!StringUtils.isEmpty(list.get(1).getPicture())) {
			ImageLoader.loadImage(list.get(1).getPicture(),rightTopImage);
		}
		rightTopImage.setOnClickListener(listener);
		if(!StringUtils.isEmpty(list.get(2).getPicture())) {
			ImageLoader.loadImage(list.get(2).getPicture(),rightBottomImage);
		}
		rightBottomImage.setOnClickListener(listener);
	}

	@Override
	public void setTopView(int... params) {

	}

	@Override
	public void setNotifView() {

	}
}
