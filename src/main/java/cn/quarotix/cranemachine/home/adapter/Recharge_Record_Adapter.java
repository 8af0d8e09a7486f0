/*
 * List adapter over recharge records. getView builds a row from mLayoutId once, caches its three
 * views in a ViewHolder tag, and on reuse only refills the avatar, name and amount from the record
 * at that position. The list is used as given, so the caller must keep it non-null and call
 * notifyDataSetChanged after changing it. Subclasses choose a different row layout through the
 * protected constructor.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.LimitTimeRechargeRecord;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Recharge records of the current limited-time period: avatar, name and amount.
 */
public class Recharge_Record_Adapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<LimitTimeRechargeRecord.DataBean> groups;
    /**
     * Row layout; it must contain user_pic as a CircleImageView and user_name and money_tv as
     * TextViews.
     */
    private final int mLayoutId;

    public Recharge_Record_Adapter(Context context, List<LimitTimeRechargeRecord.DataBean> groups) {
        this(context, groups, R.layout.recharge_record_adapter_layout);
    }

    protected Recharge_Record_Adapter(Context context, List<LimitTimeRechargeRecord.DataBean> groups, int layoutId) {
        this.mContext = context;
        // Kept by reference, not copied.
        this.groups = groups;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mLayoutId = layoutId;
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
        // Ids are positions, so they do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout parameters of the XML root are dropped.
            convertView = mLayoutInflater.inflate(mLayoutId, null);
            viewHolder.user_pic = (CircleImageView) convertView.findViewById(R.id.user_pic);
            viewHolder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LimitTimeRechargeRecord.DataBean item = groups.get(position);
        // The placeholder shows until the avatar loads; dontAnimate turns off the fade-in.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.default_avatar).dontAnimate().into(viewHolder.user_pic);
        viewHolder.user_name.setText(item.getUsername());
        // The amount is passed as the format argument of recharge_x_yuan.
        viewHolder.money_tv.setText(mContext.getString(R.string.recharge_x_yuan, item.getMoney()));
        return convertView;
    }

    static class ViewHolder {
        CircleImageView user_pic;
        TextView user_name, money_tv;
    }
}
