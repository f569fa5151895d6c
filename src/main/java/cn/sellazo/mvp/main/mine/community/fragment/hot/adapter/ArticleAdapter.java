/*
 * Turns a list of ArticleBean posts into feed rows, inflating one layout per row and reusing it
 * through a ViewHolder stored in the view's tag. setArticles, appendArticles and clearArticles
 * change the backing list and then call notifyDataSetChanged so the list redraws. getView fills
 * each row with either a video player or a grid of up to nine pictures, a follow button, counters,
 * badges and the avatar. Taps on follow, menu, like, share, profile and pictures go to the
 * HotFragmentPresenter, and taps on the content text go to the optional ItemClickListener.
 */
package cn.sellazo.mvp.main.mine.community.fragment.hot.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.base.listener.ItemClickListener;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.link.LinkTextUtil;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.image.MNineGridlayout;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.hot.HotFragmentPresenter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;

import com.w4lle.library.NineGridlayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter implements BaseView {
	
	private Context context;
	/**
	 * The list is shared by reference: setArticles keeps the caller's list itself, and
	 * appendArticles adopts the first list it is given, so later adds or clears also change that
	 * caller-owned list.
	 */
	private List<ArticleBean> articles;
	/**
	 * Receives every row action except content text taps and link taps.
	 */
	private HotFragmentPresenter callback;

	
	public List<ArticleBean> getArticles() {
		return articles;
	}
	
	/**
	 * A null list is allowed here and shows as zero rows through getCount.
	 */
	public void setArticles(List<ArticleBean> articles) {
		this.articles = articles;
		notifyDataSetChanged();
	}
	
	/**
	 * With no list yet, the argument becomes the backing list; otherwise its items are added to
	 * the end of the existing one.
	 */
	public void appendArticles(List<ArticleBean> articles) {
		if( this.articles == null ) {
			this.articles = articles;
		} else {
			this.articles.addAll(articles);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Empties a non-empty list in place and otherwise installs a new ArrayList, so afterwards
	 * articles is never null and appendArticles always takes its addAll path.
	 */
	public void clearArticles() {
		if( articles != null && articles.size() > 0 ) {
			articles.clear();
		} else {
			articles = new ArrayList<ArticleBean>();
		}
		notifyDataSetChanged();
	}

	public ArticleAdapter(Context context, HotFragmentPresenter callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so nothing is drawn before data arrives.
		return articles == null ? 0 : articles.size();
	}

	@Override
	public Object getItem(int i) {
		return articles == null ? null : articles.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row id is just the position.
		return articles == null ? 0 : i;
	}

	/**
	 * The layout is inflated with a null parent, which this annotation keeps lint from flagging.
	 */
	@SuppressLint("InflateParams") 
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		// Only a new row inflates the layout and looks up its views; a recycled row takes the same
		// lookups back from its tag.
		if( view == null  ) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_item, null);
			holder.nineGrid = (MNineGridlayout) view.findViewById(R.id.activity_community_circle_item_ng);
			holder.videoPlayer = (JCVideoPlayerStandard) view.findViewById(R.id.activity_community_circle_item_video_view);
			holder.attentionText = (TextView) view.findViewById(R.id.activity_community_circle_item_attentUser);
			holder.createTimeText = (TextView) view.findViewById(R.id.activity_community_circle_item_createTime);
			holder.nickNameText = (TextView) view.findViewById(R.id.activity_community_circle_item_nickName);
			holder.contentText = (TextView) view.findViewById(R.id.activity_community_circle_item_content);
			holder.forwardingText = (TextView) view.findViewById(R.id.activity_community_circle_item_forwardingnum);
			holder.commentText = (TextView) view.findViewById(R.id.activity_community_circle_item_commentnum);
			holder.greatText = (TextView) view.findViewById(R.id.activity_community_circle_item_greatnum);
			holder.headImage = (ImageView) view.findViewById(R.id.activity_community_circle_item_headimgurl);
			holder.vipImage = (ImageView) view.findViewById(R.id.vip_img);
			holder.reportImage = (ImageView)view.findViewById(R.id.activity_community_circle_item_jubao);
			holder.greatLayout = (RelativeLayout)view.findViewById(R.id.activity_community_circle_item_greatnum_re);
			holder.shareLayout =(RelativeLayout)view.findViewById(R.id.activity_community_circle_item_share_re);
			holder.greatStatusImage = (ImageView)view.findViewById(R.id.activity_community_circle_item_greatnum_status);
			holder.gradeText  = (TextView) view.findViewById(R.id.activity_community_circle_item_grade); 
			holder.topText  = (TextView) view.findViewById(R.id.activity_community_circle_item_topNum);
			holder.locationText = (TextView) view.findViewById(R.id.activity_community_circle_item_location);
			holder.infoLayout = (RelativeLayout) view.findViewById(R.id.activity_community_circle_item_info_re);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// Stops any video left over from the post this recycled row showed before, so it does not
		// keep playing under a different post; errors from release are ignored.
		try {
			if (holder.videoPlayer != null) {
				holder.videoPlayer.release();
			}
		} catch (Exception e) { }

		// A row shows either pictures or a video, never both, chosen by whether the video path is
		// empty.
		if (StringUtils.isEmpty(articles.get(i).getVideoPath())) {
            holder.videoPlayer.setVisibility(View.GONE);
			final List<String> pictures = new ArrayList<>();
            // Slots are read in order and empty ones skipped, so the grid is compacted: with
            // picture1 and picture3 set and picture2 empty, the list is [picture1, picture3] and
            // grid position 1 means picture3.
            if (!StringUtils.isEmpty(articles.get(i).getPicture1())){
            	pictures.add(articles.get(i).getPicture1());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture2())){
            	pictures.add(articles.get(i).getPicture2());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture3())){
            	pictures.add(articles.get(i).getPicture3());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture4())){
            	pictures.add(articles.get(i).getPicture4());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture5())){
            	pictures.add(articles.get(i).getPicture5());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture6())){
            	pictures.add(articles.get(i).getPicture6());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture7())){
            	pictures.add(articles.get(i).getPicture7());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture8())){
            	pictures.add(articles.get(i).getPicture8());
            }
            if (!StringUtils.isEmpty(articles.get(i).getPicture9())){
            	pictures.add(articles.get(i).getPicture9());
            }
            if (pictures.size() > 0) {
                holder.nineGrid.setVisibility(View.VISIBLE);

                // A new PictureAdapter is built on every bind, so the grid always reflects this
                // row's post.
                holder.nineGrid.setAdapter(new PictureAdapter(context, pictures));
                holder.nineGrid.setOnItemClickListerner(new NineGridlayout.a() {
                    @Override
                    public void a(View v, int position) {
                    	// The captured pictures list is the one the grid shows, so the tapped
                    	// position indexes the same images.
                    	callback.openPicViewer(position, pictures);
                    }
                });
            } else {
				holder.nineGrid.setVisibility(View.GONE);
			}
		}else{
            holder.videoPlayer.setVisibility(View.VISIBLE);
			holder.nineGrid.setVisibility(View.GONE);
            // Any failure while setting up the video or its thumbnail is caught and reported with
            // a fixed toast message.
            try {
                holder.videoPlayer.setUp(articles.get(i).getVideoPath(), 1, "");

                ImageLoader.displayImage(articles.get(i).getVideoImg(), holder.videoPlayer.thumbImageView);
            } catch (Exception e) {
                ToastUtils.show("\u64ad\u653e\u9519\u8bef!");
            }
        }

		// The follow button is hidden on the current user's own posts; otherwise isFollow equal to
		// "1" gives the grey unfollow style, and any other value, null included, gives the follow
		// style.
		if (articles.get(i).getUserId().equals(AppConfig.UserSession.getUserId())) {
			holder.attentionText.setVisibility(View.GONE);
		} else {
			holder.attentionText.setVisibility(View.VISIBLE);
			if ("1".equals(articles.get(i).getIsFollow())) {
				holder.attentionText.setTextColor(context.getResources().getColor(R.color.text_gray_color));
				holder.attentionText.setBackgroundResource(R.drawable.bg_unattent_view);
				holder.attentionText.setText("\u53d6\u6d88\u5173\u6ce8");
			} else {
				holder.attentionText.setTextColor(context.getResources().getColor(R.color.enterprise_color));
				holder.attentionText.setBackgroundResource(R.drawable.bg_attent_view);
				holder.attentionText.setText("+\u5173\u6ce8");
			}
		}
		// The listener is attached even when the button is hidden, so the click repeats the owner
		// check before calling toggleFollow.
		holder.attentionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!articles.get(i).getUserId().equals(AppConfig.UserSession.getUserId())) {
					callback.toggleFollow(articles.get(i));
				}
			}
		});

		// Menu, like and share hand over only the position i, not the post itself.
		holder.reportImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.showArticleMenu(i);
			}
		});
		holder.greatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.toggleFabulous(i);
			}
		});

		holder.infoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The profile tap passes the author's user id rather than the position.
				callback.openUserIntro(articles.get(i).getUserId());
			}
		});
		holder.shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.shareArticle(i);
			}
		});
		// Empty content hides the text view; non-empty content is shown, made tappable for the
		// item listener, and scanned for links.
		if (StringUtils.isEmpty(articles.get(i).getContent())) {
			holder.contentText.setVisibility(View.GONE);
			holder.contentText.setText(articles.get(i).getContent());
		} else {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(articles.get(i).getContent());
			holder.contentText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The item listener is optional; without it, content taps do nothing.
					if (listener != null) {
						listener.onItemClick(i);
					}
				}
			});

			// LinkTextUtil marks links in blue and reports the tapped link text back through
			// onLinkClick.
			LinkTextUtil.setLinkText(new SpannableString(articles.get(i).getContent()), holder.contentText, R.color.blue, new LinkTextUtil.LinkClickListener() {
				@Override
				public void onLinkClick(String url) {
					// Only link text that passes StringUtils.isUrl opens in an external viewer
					// through an ACTION_VIEW intent; anything else is just logged.
					LogUtils.log(url+"======");
					//点击超链接时调用
					if (StringUtils.isUrl(url)) {

						Uri uri;
						uri = Uri.parse(url);

						// 创建Intent
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(intent);
					}
				}
			});
		}
		holder.gradeText.setText(articles.get(i).getGradeId());
		// The stored time string is parsed, converted to milliseconds and shown as a relative
		// time.
		holder.createTimeText.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(articles.get(i).getCreateTime()))));
		holder.nickNameText.setText(articles.get(i).getNickName());
		// An empty or null location is shown as an empty string.
		holder.locationText.setText(StringUtils.isEmpty(articles.get(i).getLocation())?"":articles.get(i).getLocation());
		// A counter equal to exactly "0" is replaced by a fixed label, and any other text is shown
		// as is; for example, "12" shows "12".
		holder.forwardingText.setText("0".equals(articles.get(i).getForwardingnum())?"\u5206\u4eab":(articles.get(i).getForwardingnum()));
		holder.commentText.setText("0".equals(articles.get(i).getCommentnum())?"\u8bc4\u8bba":(articles.get(i).getCommentnum()));
		holder.greatText.setText("0".equals(articles.get(i).getGreatnum())?"\u8d5e":(articles.get(i).getGreatnum()));
		// The VIP badge appears only when isVip is "1".
		if ("1".equals(articles.get(i).getIsVip())) {
			holder.vipImage.setVisibility(View.VISIBLE);
		}else{
			holder.vipImage.setVisibility(View.GONE);
		}
		// getIsFabulous turns an empty flag into "0", so a missing value gets the unliked icon and
		// colour.
		if ("1".equals(articles.get(i).getIsFabulous())) {
			holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise1);
			holder.greatText.setTextColor(context.getResources().getColor(R.color.red_text_color));
		}else{
			holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise);
			holder.greatText.setTextColor(context.getResources().getColor(R.color.blank_3));
		}
		// The top marker is hidden only for "0"; null or any other value shows it.
		if ("0".equals(articles.get(i).getTopNum())) {
			holder.topText.setVisibility(View.GONE);
		}else{
			holder.topText.setVisibility(View.VISIBLE);
		}
		// The avatar loads from the post's image address, with the default header image as its
		// placeholder.
		ImageLoader.loadImage(articles.get(i).getHeadimgurl(), holder.headImage, R.mipmap.ic_default_header);
		return view;
	}
	/**
	 * Caches each row's child views so a recycled row skips findViewById.
	 */
	class ViewHolder {
		MNineGridlayout nineGrid;

		JCVideoPlayerStandard videoPlayer;
		TextView attentionText;//+关注
		TextView nickNameText;//用户名称
		TextView createTimeText;//发布时间
		TextView contentText;//发表内容
		TextView forwardingText;//转发数量
		TextView commentText;//评论数量
		TextView greatText;//点赞数量
		ImageView headImage;//用户头像
		ImageView reportImage;//侧面菜单
		RelativeLayout greatLayout;//点赞绑定
		RelativeLayout shareLayout;//转发绑定
		RelativeLayout infoLayout;//用户头像绑定
		ImageView greatStatusImage;//点赞按钮
		TextView gradeText;//等级标签
		TextView topText;//置顶标识
		TextView locationText;//发表位置
		ImageView vipImage;
	}
	/**
	 * Receives content text taps only and may stay null.
	 */
	private ItemClickListener listener;
	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}
}
