/*
 * Reuses the recharge record rows with the rank layout and adds each row's place, counted from 1.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.LimitTimeRechargeRecord;

import java.util.List;

/**
 * Recharge ranking rows: place (from 1), then the recharge record row's avatar, name and amount.
 */
public class Rank_Recharge_Record_Adapter extends Recharge_Record_Adapter {

    public Rank_Recharge_Record_Adapter(Context context, List<LimitTimeRechargeRecord.DataBean> groups) {
        // The rank layout must hold rank_tv as well as the views the parent looks up.
        super(context, groups, R.layout.rank_recharge_record_adapter_layout);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The place is set on every call because a recycled row still shows its old one; for
        // example, position 0 shows 1.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.rank_tv)).setText(String.valueOf(position + 1));
        return view;
    }
}
