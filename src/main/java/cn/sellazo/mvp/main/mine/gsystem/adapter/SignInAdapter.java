/*
 * Binds sign-in reward rules to list cells, each showing "第N天" (day N) and "+points". The list is
 * passed in the constructor and is never replaced. A rule whose status is "1" is drawn gray and
 * dark; any other status, null included, is drawn red. Cells are recycled through a holder stored
 * in the view's tag.
 */
package cn.sellazo.mvp.main.mine.gsystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleBean;

import java.util.List;

public class SignInAdapter extends BaseAdapter {
    private List<TaskRuleBean> rules;
    private Context context;
    /**
     * This one holder field is shared by every getView call, and each call sets it from the
     * current view before using it.
     */
    private SignInHolder holder;
    public SignInAdapter(Context context,List<TaskRuleBean> rules) {
        this.context=context;
        this.rules=rules;
    }



    @Override
    public int getCount() {
        return null==rules?0:rules.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as items; getItem always returns null and getItemId always returns
        // 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed; otherwise its cached holder is
        // reused.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.activity_gsystem_jiandao_item,null);
            holder=new SignInHolder();
            holder.day=(TextView)convertView.findViewById(R.id.activity_gsystem_qiandao_day);
            holder.integral=(TextView)convertView.findViewById(R.id.activity_gsystem_qiandao_integral);
            convertView.setTag(holder);

        }else{
            holder=(SignInHolder)convertView.getTag();
        }

        // For a rule with getDays() of 3, the text is "第3天".
        holder.day.setText("第"+rules.get(position).getDays()+"天");
        holder.integral.setText("+"+rules.get(position).getIntegral());

        // The constant is on the left, so a null status is handled and falls into the red branch.
        if("1".equals(rules.get(position).getStatus())){
            holder.day.setBackgroundColor(context.getResources().getColor(R.color.integral_qiandao_gray_s));
            holder.integral.setTextColor(context.getResources().getColor(R.color.blank_1));
        }else{
            holder.day.setBackgroundColor(context.getResources().getColor(R.color.integral_qiandao_red));
            holder.integral.setTextColor(context.getResources().getColor(R.color.red_text_color));
        }

        return convertView;
    }

    private class SignInHolder{
        TextView day;
        TextView integral;
    }
}
