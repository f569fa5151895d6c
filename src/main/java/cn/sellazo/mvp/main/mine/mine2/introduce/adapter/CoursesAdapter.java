/*
 * Binds IntroduceCourses entries to rows whose layout alternates: even positions put the picture
 * on the left with the title and text on the right, and odd positions mirror this. The list is
 * managed through setCourses, appendCourses and clearCourses, and each of these refreshes the
 * view. A single LayoutParams, built from the screen width in the constructor, sizes every picture
 * card.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceCourses;

import java.util.ArrayList;
import java.util.List;

public class CoursesAdapter extends BaseAdapter{
    private Context context;
    /**
     * One instance, built in the constructor and applied to whichever picture card is visible on
     * each bind.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private List<IntroduceCourses>courses;

    public List<IntroduceCourses> getCourses() {
        return courses;
    }

    /**
     * Keeps the given list by reference, so later appends and clears change that same list object.
     */
    public void setCourses(List<IntroduceCourses> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }
    /**
     * Adopts the list when none is held; otherwise it adds the new items to the end of the held
     * list.
     */
    public void appendCourses(List<IntroduceCourses> courses){
        if(this.courses==null){
            this.courses=courses;
        }else{
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }
    /**
     * Always leaves a non-null list: a non-empty list is emptied in place, and a null or empty one
     * is swapped for a new ArrayList.
     */
    public void clearCourses(){
        if(this.courses!=null&&this.courses.size()>0){
            this.courses.clear();
        }else{
            this.courses=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public CoursesAdapter(Context context) {
        this.context = context;
        // Card height is 1.5 times the result of half the screen width minus 50dp, and margins are
        // 25dp left and right and 10dp top and bottom. Example: a screenWidth of 1080 with
        // dp2px(50) returning 150 gives (540 - 150) * 1.5 = 585 pixels.
        layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)((AppConfig.screenWidth/2-DensityUtils.dp2px(context, 50))*1.5));
        layoutParams.setMargins(DensityUtils.dp2px(context, 25),DensityUtils.dp2px(context,10),DensityUtils.dp2px(context,25),DensityUtils.dp2px(context,10));
    }

    @Override
    public int getCount() {
        // Returns zero while no list is held, so getView is never reached with a null list.
        return this.courses==null?0:this.courses.size();
    }

    @Override
    public Object getItem(int position) {
        return this.courses==null?null:this.courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.courses==null?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoursesViewHolder coursesViewHolder;
        // Looks up both picture cards and both text blocks once for each inflated row; recycled
        // rows reuse the holder from the tag.
        if(convertView==null){
            coursesViewHolder=new CoursesViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_intrduce_top_courses_item,null);
            coursesViewHolder.leftPicture=(ImageView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_left_picture);
            coursesViewHolder.leftLayout=(LinearLayout) convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_left_ll);
            coursesViewHolder.leftTitle=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_left_title);
            coursesViewHolder.leftContent=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_left_content);
            coursesViewHolder.leftPictureCard=(CardView) convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_left_picture_cv);
            coursesViewHolder.rightPicture=(ImageView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_right_picture);
            coursesViewHolder.rightLayout=(LinearLayout) convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_right_ll);
            coursesViewHolder.rightTitle=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_right_title);
            coursesViewHolder.rightContent=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_right_content);
            coursesViewHolder.rightPictureCard=(CardView) convertView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_item_right_picture_cv);
            convertView.setTag(coursesViewHolder);
        }else{
            coursesViewHolder=(CoursesViewHolder)convertView.getTag();
        }
        //偶数行图片在左,奇数行图片在右
        if(position%2==0){
            // Every card and text block has its visibility set on each bind, because a recycled
            // view may have shown the other side. Example: position 3 is odd, so the right card
            // shows the picture and the left block shows the title and content.
            coursesViewHolder.leftPictureCard.setLayoutParams(layoutParams);
            coursesViewHolder.leftPictureCard.setVisibility(View.VISIBLE);
            coursesViewHolder.rightPictureCard.setVisibility(View.GONE);
            coursesViewHolder.leftLayout.setVisibility(View.GONE);
            coursesViewHolder.rightLayout.setVisibility(View.VISIBLE);
            // The default course background resource is passed to ImageLoader together with the
            // picture URL.
            ImageLoader.loadImage(this.courses.get(position).getPicture(),coursesViewHolder.leftPicture, R.mipmap.icon_courses_default_bg);
            coursesViewHolder.rightTitle.setText(this.courses.get(position).getTitle());
            coursesViewHolder.rightContent.setText(this.courses.get(position).getContent());
        }else{
            coursesViewHolder.rightPictureCard.setLayoutParams(layoutParams);
            coursesViewHolder.leftPictureCard.setVisibility(View.GONE);
            coursesViewHolder.rightPictureCard.setVisibility(View.VISIBLE);
            coursesViewHolder.leftLayout.setVisibility(View.VISIBLE);
            coursesViewHolder.rightLayout.setVisibility(View.GONE);
            ImageLoader.loadImage(this.courses.get(position).getPicture(),coursesViewHolder.rightPicture, R.mipmap.icon_courses_default_bg);
            coursesViewHolder.leftTitle.setText(this.courses.get(position).getTitle());
            coursesViewHolder.leftContent.setText(this.courses.get(position).getContent());
        }
        return convertView;
    }
    /**
     * Holds both mirrored halves of a row so that either side can be shown without another lookup.
     */
    class CoursesViewHolder{
        ImageView leftPicture;
        LinearLayout leftLayout;
        TextView leftTitle;
        TextView leftContent;
        ImageView rightPicture;
        LinearLayout rightLayout;
        TextView rightTitle;
        TextView rightContent;
        CardView leftPictureCard;
        CardView rightPictureCard;
    }
}
