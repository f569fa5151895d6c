/*
 * List adapter that renders fan rows and forwards follow-button taps to FanPresenter. It holds one
 * list of FriendBean: setData replaces it, addData appends to it, and removeItem and clearData
 * shrink it. Each of these ends with notifyDataSetChanged so the ListView redraws. getView reuses
 * row views through a ViewHolder tag and sets the VIP badge, avatar, nickname, introduction and
 * follow button from each bean, hiding the button on the session user's own row.
 */
package cn.sellazo.mvp.main.mine.mine2.fan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.fan.FanPresenter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;

import java.util.ArrayList;
import java.util.List;

public class FanAdapter extends BaseAdapter {

    /**
     * Null until first set, and getCount treats null as zero rows. The presenter reads and changes
     * this list directly by index.
     */
    private List<FriendBean> data;

    public List<FriendBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy. Passing null leaves the view empty.
     */
    public void setData(List<FriendBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * When nothing is held yet, the incoming list itself becomes the data, so later appends go
     * into that same list. Otherwise the new items are appended.
     */
    public void addData(List<FriendBean> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions and null data are ignored, with no redraw.
     */
    public void removeItem(int position) {
        if (data != null && data.size() > position) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * A non-empty list is cleared in place. A null or empty list is replaced by a new ArrayList,
     * so data is non-null afterwards.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private Context       context;
    private FanPresenter presenter;

    public FanAdapter(Context context, FanPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, and returns 0 when data is null.
        return data == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder stored in its
        // tag means the child lookups are not repeated when the view is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_friend_item, null);
            holder.headerImage = (ImageView) convertView.findViewById(R.id.activity_main_mine2_friend_item_header);
            holder.vipImage = (ImageView) convertView.findViewById(R.id.vip_img);
            holder.nickNameText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_nickName);
            holder.statusText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_status);
            holder.introductionText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_introduction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // VIP
        if ("1".equals(data.get(position).getIsVip())) {
            holder.vipImage.setVisibility(View.VISIBLE);
        } else {
            holder.vipImage.setVisibility(View.GONE);
        }

        // 头像
        ImageLoader.display(data.get(position).getHeadimgurl(), holder.headerImage, R.mipmap.ic_default_header);
        // 昵称
        holder.nickNameText.setText(data.get(position).getNickName());
        // 介绍
        if (StringUtils.isEmpty(data.get(position).getIntroduction())) {
            holder.introductionText.setVisibility(View.GONE);
        } else {
            holder.introductionText.setVisibility(View.VISIBLE);
            holder.introductionText.setText(data.get(position).getIntroduction());
        }
        // The status button is hidden when the row's followId equals the session user id, so the
        // user gets no follow button on their own row.
        if (AppConfig.UserSession.getUserId().equals(data.get(position).getFollowId())) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            // A value of "1" shows the unfollow style and any other value shows the follow style.
            // This matches the branch toggleFollow takes for the same row.
            if ("1".equals(data.get(position).getIsFollow())) {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                holder.statusText.setBackgroundResource(R.drawable.bg_unattent_view);
                holder.statusText.setText("取消关注");
            } else {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                holder.statusText.setBackgroundResource(R.drawable.bg_attent_view);
                holder.statusText.setText("+关注");
            }
        }
        // A new listener is attached on every bind, so the captured position matches the row now
        // shown.
        holder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFollow(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView headerImage;
        ImageView vipImage;
        TextView  nickNameText;
        TextView  introductionText;
        TextView  statusText;
    }
}
