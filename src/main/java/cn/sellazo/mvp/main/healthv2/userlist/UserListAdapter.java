/*
 * Backs a list with one row per Persioner, showing the avatar, nickname, age and a tick on the
 * selected person. Rows are recycled through a ViewHolder stored as the view's tag. Tapping a
 * visible delete label only passes that person to the UserSelectListener; the adapter never
 * changes the list itself.
 */
package cn.sellazo.mvp.main.healthv2.userlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.UserSelectListener;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.image.CircleImageView;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
    private List<Persioner> persons;
    private Context context;
    private UserSelectListener deleteListener;

    public UserListAdapter(Context context, List<Persioner> persons, UserSelectListener listener) {
        this.context = context;
        this.persons = persons;
        this.deleteListener = listener;
    }


    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getItemId follow the same null rule.
        return persons == null ? 0 : persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons == null ? null : (Persioner) persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return persons == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for new rows; recycled rows take their
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_user_list_item, null);
            holder.headerImage = (CircleImageView) convertView.findViewById(R.id.ivHeader);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.ivSelect);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.ageText = (TextView) convertView.findViewById(R.id.tvAge);
            holder.deleteText = (TextView) convertView.findViewById(R.id.tvdelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Persioner persioner = (Persioner) getItem(position);
        // Delete is hidden for the main account (sub id equal to parent id) and for the session's
        // own sub id. Both getSubId and getParentId must be non-null here.
        if (persioner.getSubId().equals(persioner.getParentId()) || persioner.getSubId().equals(AppConfig.UserSession.getSubId())) {
            holder.deleteText.setVisibility(View.GONE);
        } else {
            holder.deleteText.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so a recycled row deletes the person it now
            // shows.
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onUserDeleteRequested(persioner);
                    }
                }
            });
        }
        // A select value of 1 marks the chosen person. Other rows hide the tick with INVISIBLE,
        // which keeps its space so the text does not shift.
        if (persioner.getSelect() == 1) {
            holder.selectImage.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(Color.BLACK);
            holder.ageText.setTextColor(Color.BLACK);
        } else {
            holder.selectImage.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.c666666));
            holder.ageText.setTextColor(context.getResources().getColor(R.color.c666666));
        }
        // The main account's avatar comes from getMainHeadUrl and everyone else's from getHeadUrl,
        // with the logo as placeholder.
        if (persioner.getParentId().equals(persioner.getSubId())) {
            ImageLoader.loadImage(persioner.getMainHeadUrl(), holder.headerImage, R.mipmap.shop_black_logo);
        } else {
            ImageLoader.loadImage(persioner.getHeadUrl(), holder.headerImage, R.mipmap.shop_black_logo);
        }
        holder.nameText.setText(persioner.getNickName());
        holder.ageText.setText(DateUtil.getYearsSince(DateUtil.parseDate(persioner.getBirthday())) + "岁");
        return convertView;
    }

    /**
     * Caches each row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        private CircleImageView headerImage;
        private ImageView selectImage;
        private TextView nameText, ageText;
        private TextView deleteText;

    }
}
