/*
 * Adapts a list of growth-system tasks to rows in a list view, each showing a picture, a task
 * name, a points bonus and a status line. Callers feed data through setTasks or appendTasks, and
 * both call notifyDataSetChanged. getView inflates a row once per recycled view and caches its
 * child views in a TaskHolder stored as the view's tag. The status line depends on the task id:
 * for ids "11" and "12" it shows a count, and for any other id it shows completed or not
 * completed.
 */
package cn.sellazo.mvp.main.mine.gsystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.gsystem.model.GrowthSystemQueryAllTaskArry;

import java.util.List;

public class GsysAdapter extends BaseAdapter {
    private List<GrowthSystemQueryAllTaskArry> tasks;
    private Context context;
    public GsysAdapter(Context context) {
        this.context=context;
    }

    public void setTasks(List<GrowthSystemQueryAllTaskArry> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }
    /**
     * If no list is held yet, the passed list itself becomes the backing list, so later appends
     * add to that same list object. Otherwise its items are added to the end of the current list.
     */
    public void appendTasks(List<GrowthSystemQueryAllTaskArry> tasks) {
        if(this.tasks==null){
            this.tasks=tasks;
        }else{
            this.tasks.addAll(tasks);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows before the first setTasks
        // or appendTasks call.
        return null==tasks?0:tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return null==tasks?null:tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id.
        return null==tasks?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskHolder holder=null;
        // A new row is inflated and its child views are looked up only when no recycled view is
        // given. A recycled view gets its holder back from the tag, which avoids findViewById on
        // every bind.
        if(convertView==null){
            holder=new TaskHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_gsystem_item,null);
            holder.picture=(ImageView)convertView.findViewById(R.id.activity_gsystem_item_picture);
            holder.taskName=(TextView)convertView.findViewById(R.id.activity_gsystem_item_taskName);
            holder.integral=(TextView)convertView.findViewById(R.id.activity_gsystem_item_integral);
            holder.success=(TextView)convertView.findViewById(R.id.activity_gsystem_item_success);
            convertView.setTag(holder);
        }else{
            holder=(TaskHolder)convertView.getTag();
        }

        // The list is read without a null check here, which relies on getCount returning 0 while
        // the list is null.
        ImageLoader.display(tasks.get(position).getPicture(),holder.picture);
        holder.taskName.setText(tasks.get(position).getTaskName());
        // Shows the task's points with the prefix "积分+", for example "积分+5".
        holder.integral.setText("积分+"+tasks.get(position).getIntegral());
        // getId() must not be null, because equals is called on it. Ids "11" and "12" show
        // getTopTimes followed by "次", for example "3次".
        if(tasks.get(position).getId().equals("11")){
            holder.success.setTextColor(context.getResources().getColor(R.color.blank_2));
            holder.success.setText(tasks.get(position).getTopTimes()+"次");
        }else if(tasks.get(position).getId().equals("12")){
            holder.success.setTextColor(context.getResources().getColor(R.color.blank_2));
            holder.success.setText(tasks.get(position).getTopTimes()+"次");
        }else{
            // The constant is on the left, so a null success value goes to the red "未完成" (not
            // completed) branch. Only "1" shows "已完成" (completed).
            if("1".equals(tasks.get(position).getSuccess())){
                holder.success.setTextColor(context.getResources().getColor(R.color.blank_2));
                holder.success.setText("已完成");
            }else{
                holder.success.setTextColor(context.getResources().getColor(R.color.red_text_color));
                holder.success.setText("未完成");
            }
        }


        return convertView;
    }
    class TaskHolder{
        ImageView picture;
        TextView taskName;
        TextView integral;
        TextView success;
    }
}
