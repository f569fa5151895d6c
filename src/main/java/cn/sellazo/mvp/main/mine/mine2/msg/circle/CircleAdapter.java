/*
 * Backs a list view of community posts: callers fill the article list through setArticles,
 * addArticles or clearArticles, each of which redraws via notifyDataSetChanged, and getView binds
 * one article per row into a recycled ViewHolder. Each row shows either a video player or a grid
 * of up to nine pictures, plus author, time, location, counters and like state. Taps on report,
 * like, user info, share and pictures go to the MyMsgPresenter given at construction, mostly with
 * the row position, while taps on the text go to an optional ItemClickListener. The list reference
 * is shared with callers through getArticles and setArticles.
 */
package cn.sellazo.mvp.main.mine.mine2.msg.circle;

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
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.link.LinkTextUtil;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.image.MNineGridlayout;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.mine2.msg.MyMsgPresenter;

import com.w4lle.library.NineGridlayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseAdapter implements BaseView {

    /**
     * Backing list; it is null until set, added to or cleared, and getCount reports 0 while it is
     * null. The reference passed in is kept as is, not copied.
     */
    private List<ArticleBean> articles;

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Replaces the list with the caller's own instance and redraws; passing null makes the view
     * empty.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * When no list exists yet, the given list itself becomes the backing list, so later additions
     * also change the caller's list; otherwise its items are appended after the current ones.
     */
    public void addArticles(List<ArticleBean> articles) {
        if (this.articles == null) {
            this.articles = articles;
        } else {
            this.articles.addAll(articles);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is emptied in place, so anyone holding that list sees it empty too; a null
     * or already empty list is replaced by a new ArrayList, so the list is never null after this
     * call.
     */
    public void clearArticles() {
        if (articles != null && articles.size() > 0) {
            articles.clear();
        } else {
            articles = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private Context context;
    private MyMsgPresenter callback;

    /**
     * The context inflates rows, reads colors and starts link intents; the presenter receives the
     * row actions.
     */
    public CircleAdapter(Context context, MyMsgPresenter callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids follow positions and change when items are
        // inserted or removed before a row.
        return articles == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the row root's layout attributes are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_item, null);
            holder.nineGrid = (MNineGridlayout) convertView.findViewById(R.id.activity_community_circle_item_ng);
            holder.videoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.activity_community_circle_item_video_view);
            holder.attentUser = (TextView) convertView.findViewById(R.id.activity_community_circle_item_attentUser);
            holder.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName);
            holder.createTime = (TextView) convertView.findViewById(R.id.activity_community_circle_item_createTime);
            holder.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName);
            holder.content = (TextView) convertView.findViewById(R.id.activity_community_circle_item_content);
            holder.forwardingNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_forwardingnum);
            holder.commentNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_commentnum);
            holder.greatNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_greatnum);
            holder.headImg = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_headimgurl);
            holder.vipImg = (ImageView) convertView.findViewById(R.id.vip_img);
            holder.reportImg = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_jubao);
            holder.greatStatusImg = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_greatnum_status);
            holder.greatLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_greatnum_re);
            holder.shareLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_share_re);
            holder.grade = (TextView) convertView.findViewById(R.id.activity_community_circle_item_grade);
            holder.location = (TextView) convertView.findViewById(R.id.activity_community_circle_item_location);
            holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_info_re);
            // The holder is stored as the tag so a recycled view skips all the lookups above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Releasing the player stops any video left from the row this view showed before being
        // recycled; an exception from the release is ignored.
        try {
            if (holder.videoPlayer != null) {
                holder.videoPlayer.release();
            }
        } catch (Exception e) {
        }
        //判断是视屏或图片
        if (!StringUtils.isEmpty(articles.get(position).getVideoPath())) {
            holder.videoPlayer.setVisibility(View.VISIBLE);
            holder.nineGrid.setVisibility(View.GONE);
            try {
                // A path shorter than five characters makes substring throw; that exception, like
                // any from setUp or the thumbnail load, is caught below and only shows an error
                // toast.
                if (articles.get(position).getVideoPath().substring(0, 5).equals("https")) {
                    holder.videoPlayer.setUp(articles.get(position).getVideoPath(), 1, "");
                } else {
                    holder.videoPlayer.setUp(articles.get(position).getVideoPath(), 1, "");
                }
                // The thumbnail comes from the article's separate video image URL, not from the
                // video itself.
                ImageLoader.loadImage(articles.get(position).getVideoImg(), holder.videoPlayer.thumbImageView);
            } catch (Exception e) {
                ToastUtils.show("播放错误!");
            }
        } else {
            holder.videoPlayer.setVisibility(View.GONE);
            // The nine picture slots are gathered in order, skipping empty ones, so a post with
            // pictures only in slots 1, 4 and 9 yields a three-item list and grid index 2 refers
            // to slot 9.
            final List<String> pictures = new ArrayList<>();
            if (!StringUtils.isEmpty(articles.get(position).getPicture1())) {
                pictures.add(articles.get(position).getPicture1());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture2())) {
                pictures.add(articles.get(position).getPicture2());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture3())) {
                pictures.add(articles.get(position).getPicture3());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture4())) {
                pictures.add(articles.get(position).getPicture4());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture5())) {
                pictures.add(articles.get(position).getPicture5());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture6())) {
                pictures.add(articles.get(position).getPicture6());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture7())) {
                pictures.add(articles.get(position).getPicture7());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture8())) {
                pictures.add(articles.get(position).getPicture8());
            }
            if (!StringUtils.isEmpty(articles.get(position).getPicture9())) {
                pictures.add(articles.get(position).getPicture9());
            }
            if (pictures.size() > 0) {
                holder.nineGrid.setVisibility(View.VISIBLE);
                // A new PictureAdapter is built on every bind from this row's list.
                holder.nineGrid.setAdapter(new PictureAdapter(context, pictures));
                holder.nineGrid.setOnItemClickListerner(new NineGridlayout.a() {
                    @Override
                    public void a(View v, int position) {
                        callback.showPicture(position, pictures);
                    }
                });
            } else {
                holder.nineGrid.setVisibility(View.GONE);
            }
        }
        //举报
        holder.reportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the row position is passed; the presenter resolves which article it means.
                callback.onMoreClick(position);
            }
        });

        //点赞
        holder.greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.toggleLike(position);
            }
        });

        //用户信息
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article is looked up from the current list when the click happens, using the
                // position captured at bind time.
                callback.openUserIntro(articles.get(position).getUserId());
            }
        });

        //分享
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.shareArticle(position);
            }
        });


        // The follow label is hidden for every row in this list.
        holder.attentUser.setVisibility(View.GONE);
        //判断是否有内容
        if (StringUtils.isEmpty(articles.get(position).getContent())) {
            holder.content.setVisibility(View.GONE);
            holder.content.setText(articles.get(position).getContent());
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(articles.get(position).getContent());
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text tap goes to the listener set through setItemClickListener; with
                    // none set, the tap does nothing.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                }
            });
            SpannableString ss = new SpannableString(articles.get(position).getContent());
            // LinkTextUtil marks links in the content with the blue color and reports taps; only
            // links that StringUtils.isUrl accepts are opened with an ACTION_VIEW intent.
            LinkTextUtil.setLinkText(ss, holder.content, R.color.blue, new LinkTextUtil.LinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                    LogUtils.log(link + "======");
                    if (StringUtils.isUrl(link)) {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }

                }
            });
        }
        holder.grade.setText(articles.get(position).getGradeId());
        // The creation time string is parsed to a date, turned into milliseconds and shown in
        // DateUtil's relative format.
        holder.createTime.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(articles.get(position).getCreateTime()))));
        holder.location.setText((StringUtils.isEmpty(articles.get(position).getLocation()) ? "" : articles.get(position).getLocation()));
        holder.nickName.setText(articles.get(position).getNickName());
        // A count of exactly "0" shows the action label instead of a number, so "0" shows the
        // share label while "3" shows "3"; the same rule applies to comments and likes.
        holder.forwardingNum.setText("0".equals(articles.get(position).getForwardingnum()) ? "分享" : articles.get(position).getForwardingnum());
        holder.commentNum.setText("0".equals(articles.get(position).getCommentnum()) ? "评论" : articles.get(position).getCommentnum());
        // Only the string "1" marks a VIP; any other value, null included, hides the badge.
        if ("1".equals(articles.get(position).getIsVip())) {
            holder.vipImg.setVisibility(View.VISIBLE);
        } else {
            holder.vipImg.setVisibility(View.GONE);
        }
        // Both branches set the icon and the count color together, so a recycled row never keeps
        // the previous row's liked look.
        if ("1".equals(articles.get(position).getIsFabulous())) {
            holder.greatStatusImg.setImageResource((R.mipmap.icon_integral_praise1));
            holder.greatNum.setTextColor(context.getResources().getColor(R.color.red_text_color));
        } else {
            holder.greatStatusImg.setImageResource((R.mipmap.icon_integral_praise));
            holder.greatNum.setTextColor(context.getResources().getColor(R.color.blank_3));
        }
        holder.greatNum.setText("0".equals(articles.get(position).getGreatnum()) ? "赞" : articles.get(position).getGreatnum());
        // The default header image is given to the loader for when the avatar is missing.
        ImageLoader.loadImage(articles.get(position).getHeadimgurl(), holder.headImg, R.mipmap.ic_default_header);
        return convertView;

    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        MNineGridlayout nineGrid;
        JCVideoPlayerStandard videoPlayer;
        ImageView headImg;
        RelativeLayout greatLayout;
        RelativeLayout shareLayout;
        RelativeLayout infoLayout;
        ImageView vipImg;
        ImageView reportImg;
        TextView content;
        TextView location;
        TextView createTime;
        TextView nickName;
        TextView attentUser;
        TextView grade;
        TextView forwardingNum;
        TextView commentNum;
        TextView greatNum;
        ImageView greatStatusImg;
    }


    /**
     * item点击事件接口
     */
    private ItemClickListener itemClickListener;

    /**
     * Passing null removes the listener, after which text taps do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
