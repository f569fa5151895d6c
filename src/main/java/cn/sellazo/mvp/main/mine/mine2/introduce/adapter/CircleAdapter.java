/*
 * Binds a list of ArticleBean posts to ListView rows, each showing either a video player or a grid
 * of up to nine pictures, along with author details, post text with clickable links, counts and a
 * like state. The list is supplied and changed through setArticles, appendArticles and
 * clearArticles, and each of these calls notifyDataSetChanged so the hosting list redraws. Taps on
 * the report, like and share areas and on pictures go to the IntroducePresenter, while a tap on
 * the post text goes to the optional ItemClickListener. Rows are recycled through a
 * CircleViewHolder kept in the view tag, so getView sets visibility and content again on every
 * call.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.adapter;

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
import cn.sellazo.mvp.main.mine.community.fragment.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroducePresenter;

import com.w4lle.library.NineGridlayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseAdapter implements BaseView {
    private Context context;
    private List<ArticleBean> articles;
    /**
     * Called from row click handlers with the adapter position or, for pictures, with the cell's
     * index within that row's picture list.
     */
    private IntroducePresenter listener;
    /**
     * Optional: it stays null until setItemClickListener is called, and taps on the post text do
     * nothing while it is null.
     */
    private ItemClickListener itemClickListener;
    /**
     * Adapter-wide VIP marker: when it equals "1" the VIP badge shows on every row, and any other
     * value hides it. Changing it through setVipFlag does not itself refresh the rows.
     */
    private String vipFlag ="0";

    public CircleAdapter(Context context, IntroducePresenter listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Keeps the given list by reference, so later appends and clears act on the caller's list
     * object.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }
     /**
      * Adopts the given list when none is held yet; otherwise it adds the items to the end of the
      * held list. Example: appending 5 articles while holding 10 gives a getCount of 15.
      */
     public void appendArticles(List<ArticleBean> articles){
        if(this.articles==null){
            this.articles=articles;
        }else{
            this.articles.addAll(articles);
        }
        notifyDataSetChanged();
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    /**
     * After this call the held list is never null: a non-empty list is emptied in place, while a
     * null or already empty list is replaced by a new ArrayList.
     */
    public void clearArticles() {
        if(this.articles!=null&&this.articles.size()>0){
            this.articles.clear();
        }else{
            this.articles=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Returns zero before any list is set, so the ListView draws no rows and getView is never
        // reached with a null list.
        return this.articles==null?0:this.articles.size();
    }

    @Override
    public Object getItem(int position) {
        return this.articles==null?null:(ArticleBean)articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.articles==null?0:position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CircleViewHolder circleViewHolder;
        // Inflates with a null parent and looks up each child view once; recycled rows reuse the
        // holder stored in the tag.
        if(convertView==null){
            circleViewHolder=new CircleViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_community_circle_item,null);
            circleViewHolder.nineGrid=(MNineGridlayout)convertView.findViewById(R.id.activity_community_circle_item_ng);
            circleViewHolder.video=(JCVideoPlayerStandard)convertView.findViewById(R.id.activity_community_circle_item_video_view);
            circleViewHolder.attention=(TextView)convertView.findViewById(R.id.activity_community_circle_item_attentUser);
            circleViewHolder.nickName=(TextView)convertView.findViewById(R.id.activity_community_circle_item_nickName);
            circleViewHolder.createTime=(TextView)convertView.findViewById(R.id.activity_community_circle_item_createTime);
            circleViewHolder.nickName=(TextView)convertView.findViewById(R.id.activity_community_circle_item_nickName);
            circleViewHolder.content=(TextView)convertView.findViewById(R.id.activity_community_circle_item_content);
            circleViewHolder.forwardNum=(TextView)convertView.findViewById(R.id.activity_community_circle_item_forwardingnum);
            circleViewHolder.commentNum=(TextView)convertView.findViewById(R.id.activity_community_circle_item_commentnum);
            circleViewHolder.greatNum=(TextView)convertView.findViewById(R.id.activity_community_circle_item_greatnum);
            circleViewHolder.headImg=(ImageView)convertView.findViewById(R.id.activity_community_circle_item_headimgurl);
            circleViewHolder.vipImg=(ImageView)convertView.findViewById(R.id.vip_img);
            circleViewHolder.report=(ImageView)convertView.findViewById(R.id.activity_community_circle_item_jubao);
            circleViewHolder.greatLayout=(RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_greatnum_re);
            circleViewHolder.shareLayout=(RelativeLayout)convertView.findViewById(R.id.activity_community_circle_item_share_re);
            circleViewHolder.topView=convertView.findViewById(R.id.activity_community_circle_item_top_view);
            circleViewHolder.greatStatus=(ImageView)convertView.findViewById(R.id.activity_community_circle_item_greatnum_status);
            circleViewHolder.grade=(TextView)convertView.findViewById(R.id.activity_community_circle_item_grade);
            circleViewHolder.location=(TextView)convertView.findViewById(R.id.activity_community_circle_item_location);
            convertView.setTag(circleViewHolder);
        }else{
            circleViewHolder=(CircleViewHolder)convertView.getTag();
        }
        // The top spacer is hidden only on the first row. It must be shown again for other
        // positions, because a view that was recycled from row 0 can return at any position.
        if(position==0){
            circleViewHolder.topView.setVisibility(View.GONE);
        }else{
            circleViewHolder.topView.setVisibility(View.VISIBLE);
        }
        try {
            // Releases whatever the recycled player last held before it is set up or hidden. Any
            // failure here is ignored so that binding carries on.
            if(circleViewHolder.video!=null){
                circleViewHolder.video.release();
            }
        }catch (Exception ex){

        }
        // A non-empty video path takes priority, and the picture grid is hidden even if picture
        // fields are set.
        if(!StringUtils.isEmpty(articles.get(position).getVideoPath())){
            circleViewHolder.video.setVisibility(View.VISIBLE);
            circleViewHolder.nineGrid.setVisibility(View.GONE);
            try {
                // A failure during player setup or thumbnail loading shows a toast instead of
                // breaking the row.
                circleViewHolder.video.setUp(articles.get(position).getVideoPath(),1,"");
                ImageLoader.loadImage(this.articles.get(position).getVideoImg(),circleViewHolder.video.thumbImageView);
            }catch (Exception ex){
                ToastUtils.show("播放错误!");
            }
        }else{
            circleViewHolder.video.setVisibility(View.GONE);
            // Collects the non-empty fields picture1 to picture9 in order, skipping gaps. Example:
            // if only picture1 and picture4 are set, the list has two entries and grid index 1
            // means picture4.
            final List<String>pictures=new ArrayList<>();
            if(!StringUtils.isEmpty(articles.get(position).getPicture1())){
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
            if(pictures.size()>0){
                circleViewHolder.nineGrid.setVisibility(View.VISIBLE);
                // A new PictureAdapter and click listener are attached on every bind, so a
                // recycled grid shows only this row's pictures.
                circleViewHolder.nineGrid.setAdapter(new PictureAdapter(context,pictures));
                circleViewHolder.nineGrid.setOnItemClickListerner(new NineGridlayout.a() {
                    @Override
                    public void a(View view, int position) {
                        listener.openPictureViewer(position,pictures);
                    }
                });
            }else{
                circleViewHolder.nineGrid.setVisibility(View.GONE);
            }
        }
        circleViewHolder.report.setVisibility(View.VISIBLE);
        // The follow text is set only when the post's user id differs from the session user id.
        // The article's user id must be non-null, since equals is called on it.
        if(!articles.get(position).getUserId().equals(AppConfig.UserSession.getUserId())){
            if("1".equals(articles.get(position).getIsFollow())){
                circleViewHolder.attention.setText("已关注");
            }else{
                circleViewHolder.attention.setText("+关注");
            }
        }
        // Click handlers are replaced on every bind so they capture this row's position rather
        // than the position of the view's previous row.
        circleViewHolder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showArticleOptions(position);
            }
        });
        circleViewHolder.greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toggleFabulous(position);
            }
        });
        circleViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareArticle(position);
            }
        });
        circleViewHolder.attention.setVisibility(View.GONE);

        // Empty text hides the view; non-empty text is shown and gets a tap handler and link
        // styling.
        if(StringUtils.isEmpty(articles.get(position).getContent())){
            circleViewHolder.content.setVisibility(View.GONE);
            circleViewHolder.content.setText(articles.get(position).getContent());
        }else {
            circleViewHolder.content.setVisibility(View.VISIBLE);
            circleViewHolder.content.setText(articles.get(position).getContent());
            circleViewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            SpannableString spannableString=new SpannableString(articles.get(position).getContent());
            // Link spans are coloured with R.color.blue. A tapped link opens in an ACTION_VIEW
            // activity only when StringUtils.isUrl accepts it; otherwise it is only logged.
            LinkTextUtil.setLinkText(spannableString,circleViewHolder.content, R.color.blue, new LinkTextUtil.LinkClickListener() {
                @Override
                public void onLinkClick(String content) {
                    LogUtils.log(content+"======");
                    if(StringUtils.isUrl(content)){
                        Uri uri = Uri.parse(content);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }
            });
        }
        circleViewHolder.grade.setText(articles.get(position).getGradeId());
        // The stored creation time string passes through parseDate, toMillis and
        // formatRelativeTime, in that order.
        circleViewHolder.createTime.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(articles.get(position).getCreateTime()))));
        circleViewHolder.location.setText(StringUtils.isEmpty(articles.get(position).getLocation())?"":articles.get(position).getLocation());
        circleViewHolder.nickName.setText(articles.get(position).getNickName());
        // Each count shows a word label instead of the number when the count is exactly the string
        // "0"; any other value, such as "12", is shown unchanged.
        circleViewHolder.forwardNum.setText("0".equals(articles.get(position).getForwardingnum())?"分享":articles.get(position).getForwardingnum());
        circleViewHolder.commentNum.setText("0".equals(articles.get(position).getCommentnum())?"评论":articles.get(position).getCommentnum());
        circleViewHolder.greatNum.setText("0".equals(articles.get(position).getGreatnum())?"赞":articles.get(position).getGreatnum());
        if("1".equals(vipFlag)){
            circleViewHolder.vipImg.setVisibility(View.VISIBLE);
        }else {
            circleViewHolder.vipImg.setVisibility(View.GONE);
        }
        // Both branches set the icon and the colour, so a recycled row never keeps the previous
        // row's liked state.
        if("1".equals(articles.get(position).getIsFabulous())){
            circleViewHolder.greatStatus.setImageResource(R.mipmap.icon_integral_praise1);
            circleViewHolder.greatNum.setTextColor(context.getResources().getColor(R.color.red_text_color));
        }else{
            circleViewHolder.greatStatus.setImageResource(R.mipmap.icon_integral_praise);
            circleViewHolder.greatNum.setTextColor(context.getResources().getColor(R.color.blank_3));
        }
        // Loads the author avatar, passing ic_default_header as the default image.
        ImageLoader.loadImage(this.articles.get(position).getHeadimgurl(),circleViewHolder.headImg, R.mipmap.ic_default_header);
        return convertView;
    }
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    /**
     * Caches a row's child views so the lookups happen only when a row is first inflated.
     */
    class CircleViewHolder{
        MNineGridlayout nineGrid;
        JCVideoPlayerStandard video;
        TextView attention;
        TextView nickName;
        TextView createTime;
        TextView content;
        TextView forwardNum;
        TextView commentNum;
        TextView greatNum;
        ImageView headImg;
        ImageView report;
        RelativeLayout greatLayout;
        RelativeLayout shareLayout;
        View topView;
        TextView grade;
        ImageView greatStatus;
        TextView location;
        ImageView vipImg;
    }

}
