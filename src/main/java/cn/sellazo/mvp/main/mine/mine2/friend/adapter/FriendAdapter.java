/*
 * Backs the followed-users ListView with a list of FriendBean. FriendPresenter replaces, extends
 * or shrinks that list through setFriends, addFriends and removeFriend, and notifyDataSetChanged
 * follows each change so the list redraws. getView binds one row per entry and reuses recycled
 * rows through a ViewHolder kept in the view tag. Each row's status text calls
 * presenter.cancelFollow with its position, and a null list counts as zero rows.
 */
package cn.sellazo.mvp.main.mine.mine2.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.friend.FriendPresenter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 *  */

public class FriendAdapter extends BaseAdapter
{

    /**
     * Null until the first reply. setFriends stores the caller's list reference itself, so later
     * addFriends calls append into that same list object.
     */
    private List<FriendBean> friends;
    private Context context;
    private FriendPresenter presenter;

    public List<FriendBean> getFriends()
    {
        return friends;
    }

    public void setFriends(List<FriendBean> friends)
    {
        this.friends = friends;
        notifyDataSetChanged();
    }

    public void addFriends(List<FriendBean> modes)
    {
        if (this.friends == null)
        {
            this.friends = modes;
        } else
        {
            this.friends.addAll(modes);
        }
        notifyDataSetChanged();
    }

    public void removeFriend(int position)
    {
        // An index at or past the end leaves the list unchanged and skips the redraw; for example,
        // with 3 rows, removeFriend(3) does nothing.
        if (friends != null)
            if (friends.size() > position)
            {
                friends.remove(position);
                notifyDataSetChanged();
            }
    }

    public void clearFriends()
    {
        // A null or empty list is replaced by a new ArrayList, so friends is never null after this
        // call.
        if (friends != null && friends.size() > 0)
            friends.clear();
        else
            friends = new ArrayList<>();
        notifyDataSetChanged();
    }

    public FriendAdapter(Context context, FriendPresenter presenter)
    {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getCount()
    {
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Object getItem(int i)
    {
        return friends == null ? null : friends.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return friends == null ? 0 : i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // child views are cached in a ViewHolder; otherwise the cached holder is read back from
        // the tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activity_main_mine2_friend_item, null);

            holder.headerImage = (ImageView) convertView.findViewById(R.id.activity_main_mine2_friend_item_header);
            holder.vipImage = (ImageView) convertView.findViewById(R.id.vip_img);
            holder.nickNameText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_nickName);
            holder.statusText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_status);
            holder.introductionText = (TextView) convertView.findViewById(R.id.activity_main_mine2_friend_item_introduction);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        //是否会员
        if ("1".equals(friends.get(position).getIsVip())) {
            // Only the exact string "1" shows the badge. Any other value, including null, hides
            // it, which also clears the badge a recycled row had before.
            holder.vipImage.setVisibility(View.VISIBLE);
        } else {
            holder.vipImage.setVisibility(View.GONE);
        }

        ImageLoader.display(friends.get(position).getHeadimgurl(),
                holder.headerImage, R.mipmap.ic_default_header);
        holder.nickNameText.setText(friends.get(position).getNickName());
        //简介
        if (StringUtils.isEmpty(friends.get(position).getIntroduction()))
        {
            // Both branches set visibility explicitly, so a recycled row never keeps the previous
            // entry's state.
            holder.introductionText.setVisibility(View.GONE);
        } else
        {
            holder.introductionText.setVisibility(View.VISIBLE);
            holder.introductionText.setText(friends.get(position).getIntroduction());
        }
        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray_color));
        holder.statusText.setText("取消关注");
        holder.statusText.setBackgroundResource(R.drawable.bg_unattent_view);
        // The listener is set on every bind so that it captures this call's position, not the
        // position the recycled row had before.
        holder.statusText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                      presenter.cancelFollow(position);
            }
        });
        return convertView;
    }

    class ViewHolder
    {
        ImageView headerImage;
        ImageView vipImage;
        TextView nickNameText;
        TextView statusText;
        TextView introductionText;
    }
}
