/*
 * Lists records, each with a user's avatar and name, an item image and name, a link that opens a
 * Rank_Dialog for that record, and a start-end time range. setData can replace the list reference,
 * after which the caller must notify the adapter before the rows redraw.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.home.dialog.Rank_Dialog;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Lottery_Record_Adapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<LimitTime.DataBean> groups ;
    public Lottery_Record_Adapter(Context context, List<LimitTime.DataBean> groups ){
        this.mContext = context;
        this.groups = groups;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }
    public void setData(List<LimitTime.DataBean> groups){
        this.groups = groups;
    }
    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.activity_lottery_record_adapter_layout,null);
            viewHolder.user_pic = (CircleImageView) convertView.findViewById(R.id.user_pic);
            viewHolder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.lottery_pic =(ImageView) convertView.findViewById(R.id.lottery_pic);
            viewHolder.lottery_name =(TextView) convertView.findViewById(R.id.lottery_name);
            viewHolder.chakan_tv =(TextView) convertView.findViewById(R.id.chakan_tv);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The avatar loads only for a non-empty URL. The empty-string test comes first and does
        // not throw on null, because "".equals(null) is false.
        if (!"".equals(groups.get(position).getUser_pic())&&groups.get(position).getUser_pic()!=null){
            Glide.with(mContext).load(groups.get(position).getUser_pic()).into(viewHolder.user_pic);
        }
        Glide.with(mContext).load(groups.get(position).getWin_pic()).into(viewHolder.lottery_pic);
        String userName = groups.get(position).getUser_name();
        // A missing or empty name falls back to a fixed prefix plus the user id, so every row
        // shows a label.
        if ("".equals(userName) || userName == null){
            userName = "用户"+groups.get(position).getUserid();
        }
        viewHolder.user_name.setText(userName);
        viewHolder.lottery_name.setText(groups.get(position).getWin_name());
        // The dialog receives the record id at this row's position, captured at bind time.
        viewHolder.chakan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rank_Dialog rank_dialog = new Rank_Dialog(mContext,R.style.Dialog,groups.get(position).getId());
                rank_dialog.show();
            }
        });
        // Underline and anti-aliasing are set on the text paint. setFlags replaces all paint
        // flags, which is why anti-aliasing is set again after it.
        viewHolder.chakan_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.chakan_tv.getPaint().setAntiAlias(true);
        // Dates arrive as second counts in strings. Integer.valueOf parses them and multiplying by
        // 1000L widens the result to long milliseconds, so "1500000000" becomes 1500000000000. A
        // value that is not an integer within int range makes Integer.valueOf throw.
        String star_time = SystemWorkUtils.getDate(String.valueOf(Integer.valueOf(groups.get(position).getStart_date())*1000L));
        String end_time = SystemWorkUtils.getDate(String.valueOf(Integer.valueOf(groups.get(position).getEnd_date())*1000L));
        viewHolder.time.setText(star_time+"-"+end_time);
        return convertView;
    }
    /**
     * Holds the row's six views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder{
        CircleImageView user_pic;
        TextView user_name,lottery_name,chakan_tv,time;
        ImageView lottery_pic;
    }
}
