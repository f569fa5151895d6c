/*
 * Binds a list of ArticleBean posts to list rows. Each row shows either a video player or a grid
 * of up to nine pictures, plus the author, a follow button, body text with clickable links, and
 * share, comment and like counters. The list is kept in `articles` and is replaced, appended or
 * cleared through the setters, each of which calls notifyDataSetChanged so the list view redraws.
 * getView reuses rows through an ArticleViewHolder stored as the row's tag. It sends every row
 * action to the CommunityArticlePresenter given to the constructor, except taps on non-empty body
 * text, which go to the optional ItemClickListener. getView reads `articles` without a null check,
 * so it relies on the list view only asking for positions below getCount, which is 0 while
 * `articles` is null.
 */
package cn.sellazo.mvp.main.mine.community.fragment.adapter;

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
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.link.LinkTextUtil;
import cn.sellazo.framework.widget.image.MNineGridlayout;
import cn.sellazo.mvp.main.mine.community.fragment.CommunityArticlePresenter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子文章适配器
 */

public class ArticleAdapter extends BaseAdapter implements BaseView{

    /**
     * Holds the caller's list object itself, not a copy. setArticles stores the reference and
     * appendArticles may add into it, so the caller and this adapter see each other's changes.
     */
    private List<ArticleBean> articles;
    private Context context;
    /**
     * Receives row actions: report menu, like, profile, share, follow and picture preview. The
     * positions it gets index into `articles`.
     */
    private CommunityArticlePresenter callback;

    /**
     * Optional. While it is null, tapping article content does nothing.
     */
    private ItemClickListener listener;

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Passing null leaves the adapter empty, because getCount then returns 0.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list itself becomes the backing list. Later appends call
     * addAll on that same object, so it must be a mutable list.
     */
    public void appendArticles(List<ArticleBean> articles) {
        if (this.articles == null) this.articles = articles;
        else this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    /**
     * Clears in place when there is content, which also empties a list shared with the caller. For
     * a null or empty list it installs a fresh ArrayList, so a following appendArticles always has
     * a list to add into.
     */
    public void clearArticles() {
        if(this.articles!=null && this.articles.size()>0){
            this.articles.clear();
        }else {
            this.articles = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * `articles` starts as null, so nothing is shown until setArticles or appendArticles is
     * called.
     */
    public ArticleAdapter(Context context, CommunityArticlePresenter callback ) {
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
        // Ids are plain positions, so an item's id changes when rows are inserted or removed
        // before it.
        return articles == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated and its children are looked up only once. A recycled convertView
        // reuses them through the tag, so every view property below is set on both branches of its
        // condition to clear what the previous row left behind.
        ArticleViewHolder holder;
        if (convertView == null) {
            holder = new ArticleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_item, null);
            holder.nineGrid = (MNineGridlayout) convertView.findViewById(R.id.activity_community_circle_item_ng);
            holder.videoView = (JCVideoPlayerStandard) convertView.findViewById(R.id.activity_community_circle_item_video_view);
            holder.attentButton = (TextView) convertView.findViewById(R.id.activity_community_circle_item_attentUser);
            holder.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName);
            holder.createTime = (TextView) convertView.findViewById(R.id.activity_community_circle_item_createTime);
            holder.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName);
            holder.content = (TextView) convertView.findViewById(R.id.activity_community_circle_item_content);
            holder.forwardingNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_forwardingnum);
            holder.commentNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_commentnum);
            holder.greatNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_greatnum);
            holder.headImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_headimgurl);
            holder.vipImage = (ImageView) convertView.findViewById(R.id.vip_img);
            holder.reportButton = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_jubao);
            holder.greatStatusImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_greatnum_status);
            holder.greatLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_greatnum_re);
            holder.shareLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_share_re);
            holder.gradeText = (TextView) convertView.findViewById(R.id.activity_community_circle_item_grade);
            holder.locationText = (TextView) convertView.findViewById(R.id.activity_community_circle_item_location);
            holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_info_re);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // Calls release on the player before the row is rebound. Any exception is ignored, so
        // binding continues.
        try{
            if (holder.videoView!=null){
                holder.videoView.release();
            }
        }catch (Exception e){

        }

        // A non-empty video path takes precedence, and the picture grid is hidden even when
        // picture fields are set.
        if(!StringUtils.isEmpty(articles.get(position).getVideoPath())){
            holder.videoView.setVisibility(View.VISIBLE);
            holder.nineGrid.setVisibility(View.GONE);
            try {
                // The five-character prefix check needs a path at least five characters long. A
                // shorter path throws StringIndexOutOfBoundsException, which the catch below turns
                // into a "播放错误!" toast.
                if (articles.get(position).getVideoPath().substring(0, 5).equals("https")) {
                    holder.videoView.setUp(articles.get(position).getVideoPath(), 1, "");
                } else {
                    holder.videoView.setUp(articles.get(position).getVideoPath(), 1, "");
                }
                ImageLoader.displayImage(articles.get(position).getVideoImg(), holder.videoView.thumbImageView);
            }catch (Exception e){
                ToastUtils.show("播放错误!");
            }
        }else{
            holder.videoView.setVisibility(View.GONE);
            //动态的九宫格图片
            final List<String> pictures = new ArrayList<>();
            if (!StringUtils.isEmpty(articles.get(position).getPicture1())) {
                pictures.add(articles.get(position).getPicture1());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture2())){
                pictures.add(articles.get(position).getPicture2());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture3())){
                pictures.add(articles.get(position).getPicture3());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture4())){
                pictures.add(articles.get(position).getPicture4());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture5())){
                pictures.add(articles.get(position).getPicture5());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture6())){
                pictures.add(articles.get(position).getPicture6());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture7())){
                pictures.add(articles.get(position).getPicture7());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture8())){
                pictures.add(articles.get(position).getPicture8());
            }
            if(!StringUtils.isEmpty(articles.get(position).getPicture9())){
                pictures.add(articles.get(position).getPicture9());
            }
            // With no pictures the grid is hidden too, so a post with neither video nor pictures
            // shows only text.
            if (pictures.size()>0){
                holder.nineGrid.setVisibility(View.VISIBLE);
                holder.nineGrid.setAdapter(new PictureAdapter(context, pictures));
                // The index handed to showPictures is the position in the compacted list, not the
                // picture field number. In the example above, index 1 is picture5.
                holder.nineGrid.setOnItemClickListerner(new com.w4lle.library.NineGridlayout.a() {
                    @Override
                    public void a(View view, int index) {
                        callback.showPictures(index,pictures);
                    }
                });
            }else{
                holder.nineGrid.setVisibility(View.GONE);
            }
        }
        //举报
        holder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.showArticleMenu(position);
            }
        });

        //点赞
        holder.greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.toggleFabulous(position);
            }
        });
        //查看用户介绍
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read when the click happens, so it reflects the list contents at
                // that moment.
                callback.openIntroduce(articles.get(position).getUserId());
            }
        });
        //分享
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.shareArticle(position);
            }
        });
        // Hides the follow button on the logged-in user's own posts. getUserId must be non-null
        // for this equals call.
        if(articles.get(position).getUserId().equals(AppConfig.UserSession.getUserId())){
            holder.attentButton.setVisibility(View.GONE);
        }else{
            holder.attentButton.setVisibility(View.VISIBLE);
            // Only an isFollow value of "1" gives the "取消关注" style. Any other value, including
            // null, gives "+关注".
            if ("1".equals(articles.get(position).getIsFollow())){
                holder.attentButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                holder.attentButton.setBackgroundResource(R.drawable.bg_unattent_view);
                holder.attentButton.setText("取消关注");
            }else {
                holder.attentButton.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                holder.attentButton.setBackgroundResource(R.drawable.bg_attent_view);
                holder.attentButton.setText("+关注");
            }
        }
        // The listener is attached even when the button is hidden. It checks ownership again at
        // click time and passes the whole ArticleBean rather than a position.
        holder.attentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!articles.get(position).getUserId().equals(AppConfig.UserSession.getUserId())){//关注
                    callback.toggleFollow(articles.get(position));
                }
            }
        });

        // Empty content hides the text view, but the text and link setup still run on it.
        if(StringUtils.isEmpty(articles.get(position).getContent())){
            holder.content.setVisibility(View.GONE);
            holder.content.setText(articles.get(position).getContent());
            LinkTextUtil.setLinkText(new SpannableString(articles.get(position).getContent()), holder.content, R.color.colorPrimaryDark, new LinkTextUtil.LinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    LogUtils.log(url+"======");
                    if(StringUtils.isUrl(url)){
                        Uri uri = Uri.parse(url);
                        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(articles.get(position).getContent());
            // A tap on the body text hands the row position to the ItemClickListener read at click
            // time.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(position);
                    }
                }
            });
            // LinkTextUtil draws links in the content in blue. A tapped link is always logged and
            // is opened with an ACTION_VIEW intent only when StringUtils.isUrl accepts it.
            LinkTextUtil.setLinkText(new SpannableString(articles.get(position).getContent()), holder.content, R.color.blue, new LinkTextUtil.LinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    LogUtils.log(url + "======");
                    if (StringUtils.isUrl(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }
            });

        }

        holder.gradeText.setText(articles.get(position).getGradeId());
        // createTime is parsed into a date, converted to milliseconds and shown as a relative
        // time.
        holder.createTime.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(articles.get(position).getCreateTime()))));
        holder.locationText.setText(StringUtils.isEmpty(articles.get(position).getLocation())?"":articles.get(position).getLocation());
        holder.nickName.setText(articles.get(position).getNickName());
        // A counter equal to "0" shows a label instead ("分享", "评论", and "赞" for likes below). Any
        // other value is shown as returned.
        holder.forwardingNum.setText("0".equals(articles.get(position).getForwardingnum())?"分享":articles.get(position).getForwardingnum());
        holder.commentNum.setText("0".equals(articles.get(position).getCommentnum())?"评论":articles.get(position).getCommentnum());
        if ("1".equals(articles.get(position).getIsVip())){
            holder.vipImage.setVisibility(View.VISIBLE);
        }else {
            holder.vipImage.setVisibility(View.GONE);
        }
        // Only isFabulous "1" selects the highlighted icon and the red count. Any other value
        // resets both, which a recycled row needs.
        if ("1".equals(articles.get(position).getIsFabulous())){
            holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise1);
            holder.greatNum.setTextColor(context.getResources().getColor(R.color.red_text_color));
        }else {
            holder.greatStatusImage.setImageResource(R.mipmap.icon_integral_praise);
            holder.greatNum.setTextColor(context.getResources().getColor(R.color.blank_3));
        }
        holder.greatNum.setText("0".equals(articles.get(position).getGreatnum())?"赞":articles.get(position).getGreatnum());
        // Falls back to ic_default_header for the avatar.
        ImageLoader.loadImage(articles.get(position).getHeadimgurl(), holder.headImage, R.mipmap.ic_default_header);
        return convertView;
    }

    /**
     * The field is read when content is tapped, so rows already on screen also use a newly set
     * listener.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the child views of one inflated row and is stored as that row's tag.
     */
    class ArticleViewHolder {
        MNineGridlayout nineGrid;
        JCVideoPlayerStandard videoView;
        TextView attentButton,nickName,createTime,content,forwardingNum,commentNum,greatNum,gradeText,locationText;
        ImageView headImage,vipImage,reportButton,greatStatusImage;
        RelativeLayout greatLayout,shareLayout,infoLayout;

    }
}
