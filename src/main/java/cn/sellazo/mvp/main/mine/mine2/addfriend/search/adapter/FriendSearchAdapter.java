/*
 * Backs a friend search result list: it holds FriendBean rows, binds each to a recycled row view
 * through a ViewHolder, and forwards taps on a row's follow button to SearchPresenter.toggleFollow
 * with that row's position. The list changes only through the setter and the add, remove and clear
 * helpers, and each of these calls notifyDataSetChanged so the ListView redraws. getCount reports
 * 0 while the list is null, so no row is bound before a list has been set or added.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend.search.adapter;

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
import cn.sellazo.mvp.main.mine.mine2.addfriend.search.SearchPresenter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchAdapter extends BaseAdapter {

	private Context context; 
	/**
	 * Null until the first set or add; getCount treats null as an empty list.
	 */
	private List<FriendBean> friends;    
	private SearchPresenter listener;

	public List<FriendBean> getFriends() {
		return friends;
	}

	/**
	 * Stores the caller's list reference itself, so later add, remove and clear calls change that
	 * same list.
	 */
	public void setFriends(List<FriendBean> friends) {
		this.friends = friends;
		notifyDataSetChanged();
	}
	
	/**
	 * With no list yet, the incoming list is adopted as is; otherwise its rows are appended after
	 * the current ones, e.g. 10 existing rows plus a page of 10 gives 20.
	 */
	public void addFriends(List<FriendBean> friends) {
		if (this.friends == null) { 
			this.friends = friends;
		} else {
			this.friends.addAll(friends);
		}
		notifyDataSetChanged();
	}
	
	public void removeFriend(int index) {
		// An index at or past the end, or a missing list, is ignored instead of throwing.
		if (this.friends == null || this.friends.size() <= index) return;
		this.friends.remove(index);
		notifyDataSetChanged();
	}
	
	public void clearFriends() {
		// A null or already empty list is replaced by a fresh ArrayList; a non-empty one is
		// cleared in place, which also empties any list handed in through setFriends.
		if (this.friends == null || this.friends.size() <= 0) {
			this.friends = new ArrayList<FriendBean>();
		} else {
			this.friends.clear();
		}
		notifyDataSetChanged();
	}
	
	public FriendSearchAdapter(Context context, SearchPresenter listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return friends == null ? 0 : friends.size(); 
	}

	@Override
	public Object getItem(int position) { 
		return friends == null ? null : friends.get(position);      
	}     

	@Override
	public long getItemId(int position) {  
		// The row id is just its position, so ids shift when rows are inserted or removed.
		return friends == null ? 0 : position;      
	}                                

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;    
		// A new row is inflated only when no recycled view is offered; its child views are looked
		// up once and kept in the tag for reuse.
		if (convertView == null) {      
			holder = new ViewHolder();            
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_friend_item, null);     
			holder.avatarView = (ImageView)convertView.findViewById(R.id.activity_main_mine2_friend_item_header);    
			holder.vipView = (ImageView)convertView.findViewById(R.id.vip_img);
			holder.nickNameView = (TextView)convertView.findViewById(R.id.activity_main_mine2_friend_item_nickName);
			holder.statusView = (TextView)convertView.findViewById(R.id.activity_main_mine2_friend_item_status);   
			holder.introView = (TextView)convertView.findViewById(R.id.activity_main_mine2_friend_item_introduction);   

			convertView.setTag(holder);     
		} else {               
			holder = (ViewHolder) convertView.getTag();       
		}     

		// Only the exact string "1" shows the VIP badge; null or any other value hides it.
		if("1".equals(friends.get(position).getIsVip())){
			holder.vipView.setVisibility(View.VISIBLE);
		}else{
			holder.vipView.setVisibility(View.GONE);
		}
		
		ImageLoader.displayImage(friends.get(position).getHeadimgurl(), holder.avatarView, R.mipmap.ic_default_header);
		
		holder.nickNameView.setText(friends.get(position).getNickName()); 
		// An empty introduction hides its line so the row collapses instead of showing a blank
		// field.
		if (StringUtils.isEmpty(friends.get(position).getIntroduction())) {
			holder.introView.setVisibility(View.GONE);
		} else {
			holder.introView.setVisibility(View.VISIBLE);
			holder.introView.setText(friends.get(position).getIntroduction());
		}

		// The current user cannot follow themselves
		if (AppConfig.UserSession.getUserId().equals(friends.get(position).getUserId())) {
			holder.statusView.setVisibility(View.GONE);
		} else {
			// Visibility is set in both branches because a recycled row may still carry the state
			// of a previous friend.
			holder.statusView.setVisibility(View.VISIBLE);
			// An isFollow of "1" draws the gray style with the 取消关注 label; any other value draws
			// the colored style with +关注.
			if("1".equals(friends.get(position).getIsFollow())) { 
				holder.statusView.setTextColor(context.getResources().getColor(R.color.text_gray_color));
				holder.statusView.setBackgroundResource(R.drawable.bg_unattent_view);
				holder.statusView.setText("取消关注"); 
			} else {   
				holder.statusView.setTextColor(context.getResources().getColor(R.color.enterprise_color));
				holder.statusView.setBackgroundResource(R.drawable.bg_attent_view);
				holder.statusView.setText("+关注");    
			}  
		}
		
		// A new listener is attached on every bind so it captures this call's position; a recycled
		// view would otherwise report the position of the row it was first built for.
		holder.statusView.setOnClickListener(new View.OnClickListener() {  
			@Override  
			public void onClick(View paramView) {  
				listener.toggleFollow(position);            
			}          
		});

		return convertView;    
	}        

	class ViewHolder {  
		ImageView avatarView;
		ImageView vipView;
		TextView nickNameView;   
		TextView statusView;   
		TextView introView;   
	}    
}
