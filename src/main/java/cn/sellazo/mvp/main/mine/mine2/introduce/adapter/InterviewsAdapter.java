/*
 * Binds the question and result text of each IntroduceInterviews entry to a row, and every row
 * shows the same header image given at construction. The list is set, appended to or cleared
 * through the public methods, and each of these refreshes the view.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceInterviews;

import java.util.ArrayList;
import java.util.List;

public class InterviewsAdapter extends BaseAdapter {
    private Context context;
    private List<IntroduceInterviews> interviews;
    /**
     * One image URL shared by every row; it is fixed at construction and has no setter.
     */
    private String headerUrl;

    public List<IntroduceInterviews> getInterviews() {
        return interviews;
    }

    public void setInterviews(List<IntroduceInterviews> interviews) {
        this.interviews = interviews;
        notifyDataSetChanged();
    }
    /**
     * Adopts the list when none is held; otherwise its items are added to the end of the held
     * list.
     */
    public void appendInterviews(List<IntroduceInterviews> interviews){
        if(this.interviews==null){
            this.interviews=interviews;
        }else{
            this.interviews.addAll(interviews);
        }
        notifyDataSetChanged();
    }
    /**
     * Guarantees a non-null list afterwards, either by emptying the list in place or by replacing
     * a null or empty list with a new ArrayList.
     */
    public void clearInterviews(){
        if(this.interviews!=null&&this.interviews.size()>0){
            this.interviews.clear();
        }else{
            this.interviews=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public InterviewsAdapter(Context context,String headerUrl) {
        this.context = context;
        this.headerUrl = headerUrl;
    }

    @Override
    public int getCount() {
        // Returns zero while no list is held, which keeps getView from running against a null
        // list.
        return interviews==null?0:interviews.size();
    }

    @Override
    public Object getItem(int position) {
        return interviews==null?null:interviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return interviews==null?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InterviewsViewHolder interviewsViewHolder;
        // Inflates the row and caches its three child views on first use; recycled rows take the
        // holder from the tag.
        if(convertView==null){
            interviewsViewHolder=new InterviewsViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_intrduce_top_interviews_item,null);
            interviewsViewHolder.question=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_item_question);
            interviewsViewHolder.result=(TextView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_item_result);
            interviewsViewHolder.header=(ImageView)convertView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_item_header);
            convertView.setTag(interviewsViewHolder);
        }else{
            interviewsViewHolder=(InterviewsViewHolder)convertView.getTag();
        }
        interviewsViewHolder.question.setText(interviews.get(position).getQuestion());
        interviewsViewHolder.result.setText(interviews.get(position).getResult());
        // Every row loads the same headerUrl, with ic_default_header passed as the default image.
        ImageLoader.loadImage(headerUrl,interviewsViewHolder.header, R.mipmap.ic_default_header);
        return convertView;
    }
    class InterviewsViewHolder{
        TextView question;
        TextView result;
        ImageView header;
    }
}
