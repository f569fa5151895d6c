/*
 * Backs the comment list with a plain list of comment records and builds one row per comment. Each
 * row shows the avatar, grade, text, nickname, time, like count, a VIP badge and a like-state
 * icon. Rows are recycled through a holder kept in each view's tag. Taps on the like area and on
 * the user info area go to the presenter given at construction: the like tap passes the row
 * position, and the info tap passes the row's user id.
 */
package cn.sellazo.mvp.main.mine.community.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.community.comment.CommentPresenter;
import cn.sellazo.mvp.main.mine.community.comment.model.commentContent;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter{


    private Context context;
    /**
     * Null until first set or added, and getCount then reports 0. The list passed in is kept as
     * is, not copied, so later adds and clears change the caller's list.
     */
    private List<commentContent> comments;
    private CommentPresenter listener;


    public List<commentContent> getComments() {
        return comments;
    }

    public void setComments(List<commentContent> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list itself becomes the backing list. Otherwise its
     * elements are appended, so a page of 10 added to 20 rows gives 30.
     */
    public void addComments(List<commentContent> namelists) {
        if(this.comments == null) {
            this.comments = namelists;
        }else{
            this.comments.addAll(namelists);
        }
        notifyDataSetChanged();
    }

    /**
     * Always leaves a non-null, empty list. A filled list is emptied in place, and a null or
     * already empty one is replaced by a new list.
     */
    public void clear() {
        if(comments != null && comments.size() > 0) {
            comments.clear();
        }else{
            comments = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public CommentAdapter(Context context,CommentPresenter listener ) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments == null ? null : comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, and with no list every id is 0.
        return comments == null ? 0 : i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Only a fresh row inflates the layout and looks up its views. A recycled row reuses the
        // holder stored in its tag.
        if(convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_community_comment_item, null);
            vh.headImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_headimgurl);
            vh.vipIcon = (ImageView) convertView.findViewById(R.id.vip_img);
            vh.content = (TextView) convertView.findViewById(R.id.activity_community_circle_item_content);
            vh.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_item_nickName);
            vh.createTime = (TextView) convertView.findViewById(R.id.activity_community_circle_item_createTime);
            vh.greatNum = (TextView) convertView.findViewById(R.id.activity_community_circle_item_num);
            vh.numLayout = (LinearLayout) convertView.findViewById(R.id.activity_community_circle_item_num_ll);
            vh.statusIcon = (ImageView) convertView.findViewById(R.id.activity_community_circle_item_num_status);
            vh.grade = (TextView) convertView.findViewById(R.id.activity_community_circle_item_grade);
            vh.infoLayout = (RelativeLayout) convertView.findViewById(R.id.activity_community_circle_item_info_re);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        ImageLoader.displayImage(comments.get(position).getHeadimgurl(), vh.headImage,R.mipmap.ic_default_header);
        vh.grade.setText(comments.get(position).getGradeId());
        vh.content.setText(comments.get(position).getContent());
        vh.nickName.setText(comments.get(position).getNickName());
        vh.createTime.setText(comments.get(position).getCreateTime());
        vh.greatNum.setText(comments.get(position).getGreatnum());
        // A new listener is set on each bind because recycled rows move to other positions. It
        // passes the bound position, not the comment, to the presenter's like toggle.
        vh.numLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.toggleCommentLike(position);
            }
        });

        // 是否是vip
        if("1".equals(comments.get(position).getIsVip())){
            vh.vipIcon.setVisibility(View.VISIBLE);
        }else{
            vh.vipIcon.setVisibility(View.GONE);
        }
        // Both the VIP check above and this like check set the view state in both branches, so a
        // recycled row never keeps the badge or icon of the comment it showed before. Any value
        // other than "1", null included, counts as no.
        if("1".equals(comments.get(position).getIsFabulous())){
            vh.statusIcon.setImageResource(R.mipmap.icon_integral_praise1);
        }else{
            vh.statusIcon.setImageResource(R.mipmap.icon_integral_praise);
        }

        vh.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment is looked up when the tap happens, so it reads whatever list the
                // adapter holds at that moment.
                listener.openUserIntroduce(comments.get(position).getUserId());
            }
        });


        return convertView;
    }

    class ViewHolder {
        ImageView headImage;
        TextView content;
        TextView nickName;
        TextView createTime;
        TextView greatNum;
        TextView grade;
        ImageView vipIcon;
        RelativeLayout infoLayout;
        ImageView statusIcon;
        LinearLayout numLayout;
    }
}
