/*
 * Turns a list of ArticleBean posts into ListView rows. Each row shows either a video player or a
 * grid of up to nine pictures, along with the author, time, location, grade, counters and like
 * state. Rows reuse their inflated views through a ViewHolder kept in the view tag. Taps on
 * report, like, share and picture cells go to ZonePresenter with the row position or picture
 * index, and taps on the text go to an optional ItemClickListener. The list can be replaced,
 * appended to or cleared, and each of these refreshes the view; vipFlag applies to every row
 * alike.
 */
package cn.sellazo.mvp.main.mine.community.fragment.zone.adapter;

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
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.link.LinkTextUtil;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.widget.image.MNineGridlayout;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.zone.ZonePresenter;

import com.w4lle.library.NineGridlayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends BaseAdapter implements BaseView {

    private Context context;

    /**
     * May be null until a list is set, in which case getCount returns 0. setItems and appendItems
     * keep the caller's list object itself, so later calls change that same list.
     */
    private List<ArticleBean> items;

    private ItemClickListener itemClickListener;

    private ZonePresenter presenter;

    /**
     * "1" shows the VIP badge on every row; any other value, including the default "0", hides it.
     */
    private String vipFlag = "0";

    public ZoneAdapter(Context context, ZonePresenter presenter) {
        super();
        this.context = context;
        this.presenter = presenter;
    }

    public List<ArticleBean> getItems() {
        return items;
    }

    public void setItems(List<ArticleBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With no list held, the given list is adopted as is, and a null argument is simply stored.
     * Once a list is held, the new items are added to it in place, and a null argument fails in
     * addAll.
     */
    public void appendItems(List<ArticleBean> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is cleared in place, which also empties a list the caller passed in
     * earlier. Otherwise a fresh empty ArrayList is installed, so items is never null after this
     * call.
     */
    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        } else {
            items = new ArrayList<ArticleBean>();
        }
        notifyDataSetChanged();
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set; otherwise a position outside the list throws from
        // List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not stable when items are added or
        // removed before it.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated, and later binds reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_item, null);
            holder.nineGrid = (MNineGridlayout) convertView.findViewById(R.id.activity_community_circle_item_ng);
            holder.videoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.activity_community_circle_item_video_view);
            holder.attentText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_attentUser));
            holder.nickNameText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName));
            holder.createTimeText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_createTime));
            holder.nickNameText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName));
            holder.contentText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_content));
            holder.forwardText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_forwardingnum));
            holder.commentText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_commentnum));
            holder.greatText = ((TextView) convertView.findViewById(R.id.activity_community_circle_item_greatnum));
            holder.headImage = ((ImageView) convertView.findViewById(R.id.activity_community_circle_item_headimgurl));
            holder.vipImage = ((ImageView) convertView.findViewById(R.id.vip_img));
            holder.reportImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_jubao);
            holder.greatLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_greatnum_re);
            holder.shareLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_share_re);
            holder.topDivider = convertView.findViewById(R.id.activity_community_circle_item_top_view);
            holder.greatStatusImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_greatnum_status);
            holder.gradeText = (TextView) convertView.findViewById(R.id.activity_community_circle_item_grade);
            holder.locationText = (TextView) convertView.findViewById(R.id.activity_community_circle_item_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hiding the top divider on the first row leaves dividers only between rows.
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        try {
            // A recycled row may still hold the player of an earlier post, so it is released
            // before rebinding, and any failure is ignored.
            if (holder.videoPlayer != null) {
                holder.videoPlayer.release();
            }
        } catch (Exception e) {

        }
        // A non-empty video path shows the player and hides the grid. A path shorter than five
        // characters makes substring throw, which is caught and shows the "播放错误!" toast.
        if (!StringUtils.isEmpty(items.get(position).getVideoPath())) {
            holder.videoPlayer.setVisibility(View.VISIBLE);
            holder.nineGrid.setVisibility(View.GONE);
            try {
                if (items.get(position).getVideoPath().substring(0, 5).equals("https")) {
                    holder.videoPlayer.setUp(items.get(position).getVideoPath(), 1
                            , "");
                } else {
                    holder.videoPlayer.setUp(items.get(position).getVideoPath(), 1
                            , "");
                }
                ImageLoader.loadImage(items.get(position).getVideoImg(), holder.videoPlayer.thumbImageView);
            } catch (Exception e) {
                ToastUtils.show("播放错误!");
            }
        } else {
            holder.videoPlayer.setVisibility(View.GONE);
            // Non-empty picture1 to picture9 are collected in order. For example, if only picture1
            // and picture3 are set, the list has two entries at indices 0 and 1, so a grid index
            // refers to this list and not to the picture number.
            final List<String> pictures = new ArrayList<>();
            if (!StringUtils.isEmpty(items.get(position).getPicture1())) {
                pictures.add(items.get(position).getPicture1());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture2())) {
                pictures.add(items.get(position).getPicture2());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture3())) {
                pictures.add(items.get(position).getPicture3());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture4())) {
                pictures.add(items.get(position).getPicture4());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture5())) {
                pictures.add(items.get(position).getPicture5());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture6())) {
                pictures.add(items.get(position).getPicture6());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture7())) {
                pictures.add(items.get(position).getPicture7());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture8())) {
                pictures.add(items.get(position).getPicture8());
            }
            if (!StringUtils.isEmpty(items.get(position).getPicture9())) {
                pictures.add(items.get(position).getPicture9());
            }
            if (pictures.size() > 0) {
                holder.nineGrid.setVisibility(View.VISIBLE);
                holder.nineGrid.setAdapter(new PictureAdapter(context, pictures));
                // The tapped cell index and this row's final picture list are passed to
                // presenter.showPicViewer.
                holder.nineGrid.setOnItemClickListerner(new NineGridlayout.a() {
                    @Override
                    public void a(View view, int i) {
                        presenter.showPicViewer(i, pictures);
                    }
                });
            } else {
                holder.nineGrid.setVisibility(View.GONE);
            }
        }
        holder.reportImage.setVisibility(View.VISIBLE);
        // The follow label is set only for posts by other users, and the label view is then hidden
        // on every bind further down.
        if (!items.get(position).getUserId().equals(AppConfig.UserSession.getUserId())) {
            if ("1".equals(items.get(position).getIsFollow())) {
                holder.attentText.setText("已关注");
            } else {
                holder.attentText.setText("+关注");
            }
        }
        // Listeners are set again on every bind so that the captured position always belongs to
        // the row now shown in this recycled view.
        holder.reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点举报按钮,举报
                presenter.onArticleMenu(position);
            }
        });
        holder.greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                presenter.toggleFabulous(position);
            }
        });
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                presenter.shareArticle(position);
            }
        });
        holder.attentText.setVisibility(View.GONE);
        // Empty content hides the text view but still sets the text, so a recycled row does not
        // keep the previous post's text.
        if (StringUtils.isEmpty(items.get(position).getContent())) {
            holder.contentText.setVisibility(View.GONE);
            holder.contentText.setText(items.get(position).getContent());
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(items.get(position).getContent());
            // Tapping the text does nothing unless setOnItemClickListener has supplied a listener.
            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            // Tapped links only open through ACTION_VIEW when StringUtils.isUrl accepts them. Other
            // links are only logged.
            LinkTextUtil.setLinkText(new SpannableString(items.get(position).getContent()),
                    holder.contentText, R.color.blue, new LinkTextUtil.LinkClickListener() {
                        @Override
                        public void onLinkClick(String url) {
                            LogUtils.log(url+"======");
                            if (StringUtils.isUrl(url)) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }
                        }
                    });
        }
        holder.gradeText.setText(items.get(position).getGradeId());
        // createTime is parsed to a date, converted to milliseconds and formatted as a time
        // relative to now.
        holder.createTimeText.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(items.get(position).getCreateTime()))));
        holder.locationText.setText(StringUtils.isEmpty(items.get(position).getLocation()) ? "" : items.get(position).getLocation());
        holder.nickNameText.setText(items.get(position).getNickName());
        // A count of exactly "0" shows a label word instead, so greatnum "0" shows "赞" while "12"
        // shows "12"; the same rule applies to the share and comment counts.
        holder.forwardText.setText("0".equals(items.get(position).getForwardingnum()) ? "分享" : items.get(position).getForwardingnum());
        holder.commentText.setText("0".equals(items.get(position).getCommentnum()) ? "评论" : items.get(position).getCommentnum());
        holder.greatText.setText("0".equals(items.get(position).getGreatnum()) ? "赞" : items.get(position).getGreatnum());
        if ("1".equals(vipFlag)) {
            holder.vipImage.setVisibility(View.VISIBLE);
        } else {
            holder.vipImage.setVisibility(View.GONE);
        }
        // isFabulous "1" shows the liked icon with red text, and anything else shows the plain
        // icon and default color. Both branches set both values so a recycled row cannot keep the
        // other state.
        if ("1".equals(items.get(position).getIsFabulous())) {
            holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise1);
            holder.greatText.setTextColor(context.getResources().getColor(R.color.red_text_color));
        } else {
            holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise);
            holder.greatText.setTextColor(context.getResources().getColor(R.color.blank_3));
        }
        // The author's head image is loaded with ic_default_header as the placeholder image.
        ImageLoader.loadImage(items.get(position).getHeadimgurl(), holder.headImage, R.mipmap.ic_default_header);
        return convertView;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the views of one inflated row; it is stored as the row's tag and read back when the
     * row is reused.
     */
    class ViewHolder {
        MNineGridlayout nineGrid;
        JCVideoPlayerStandard videoPlayer;
        TextView attentText;
        TextView nickNameText;
        TextView createTimeText;
        TextView contentText;
        TextView forwardText;
        TextView commentText;
        TextView greatText;
        ImageView headImage;
        ImageView vipImage;
        ImageView reportImage;
        ImageView greatStatusImage;
        RelativeLayout greatLayout;
        RelativeLayout shareLayout;
        TextView gradeText;
        TextView locationText;
        View topDivider;
    }

}
