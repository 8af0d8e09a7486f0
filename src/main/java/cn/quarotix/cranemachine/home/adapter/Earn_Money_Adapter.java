/*
 * Lists reward tasks; each row shows a coin amount, a friend count, progress as current/target,
 * and a state button. The button's state depends on whether the current and target strings match
 * and on the record flag. When they match, record 0 shows the claimable state and record 1 shows
 * the done state, both with the yellow background; any mismatch shows the unfinished state in
 * grey. Tapping a claimable button sends the claim through CommonProto, and a successful claim
 * updates both the bean and that button.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.bean.EarnBean;

import java.util.List;

public class Earn_Money_Adapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list by reference, and getCount and getView read it directly, so it must
     * not be null.
     */
    private  List<EarnBean.DataBean.SlideBean> groups ;
    public Earn_Money_Adapter(Context context, List<EarnBean.DataBean.SlideBean> groups ){
        this.mContext = context;
        this.groups = groups;
        this.mLayoutInflater = LayoutInflater.from(mContext);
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
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.earn_money_adapter_layout,null);
            viewHolder.jinbi_tv =(TextView) convertView.findViewById(R.id.jinbi_tv);
            viewHolder.friend_num_tv =(TextView) convertView.findViewById(R.id.friend_num_tv);
            viewHolder.now_friend_tv = (TextView) convertView.findViewById(R.id.now_friend_tv);
            viewHolder.state_tv = (TextView) convertView.findViewById(R.id.state_tv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.jinbi_tv.setText(groups.get(i).give_coin);
        viewHolder.friend_num_tv.setText(groups.get(i).number1);
        // Progress text is built from the raw strings; for example, number2 "3" and number3 "5"
        // give "3/5".
        viewHolder.now_friend_tv.setText(groups.get(i).number2+"/"+groups.get(i).number3);
       String now_number = groups.get(i).number2;
       String target_number = groups.get(i).number3;
       // These are compared as strings, not numbers, so "5" and "05" count as different; the done
       // state needs an exact text match.
       if (now_number.equals(target_number)){
           if (groups.get(i).record==0){//未领取
               viewHolder.state_tv.setText("待领取");
               viewHolder.state_tv.setBackgroundResource(R.drawable.yellow_white_circle_bg);
           }else if (groups.get(i).record==1){//已领取
               viewHolder.state_tv.setText("已完成");
               viewHolder.state_tv.setBackgroundResource(R.drawable.yellow_white_circle_bg);
           }
       }else {
           viewHolder.state_tv.setText("未完成");
           viewHolder.state_tv.setBackgroundResource(R.drawable.gray_white_circle_bg);
       }
        // Rebound on every bind so the handler reads the bean at this row's current index i.
        viewHolder.state_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at tap time because the bean can change after bind. For example, a
                // successful claim sets record to 1, so a second tap sends no request.
                if (groups.get(i).number2.equals(groups.get(i).number3)&&groups.get(i).record==0){
                    //调用修改领取任务的接口
                    toReceiverMoneyReq(groups.get(i),viewHolder.state_tv);
                }
            }
        });
        return convertView;
    }
    /**
     * Sends the claim for one rule. On success the rule is marked claimed (record 1), so the row
     * keeps the claimed look and takes no more taps; a failure shows the server's message.
     */
    private void toReceiverMoneyReq(final EarnBean.DataBean.SlideBean rule,final TextView textView) {
        CommonProto.get().ToreceiveMoney(rule.id, new HttpProtocol.Callback<EarnBean>(){

            @Override
            public void onSuccess(EarnBean model) {
                rule.record = 1;
                Toast.makeText(mContext,"领取成功",Toast.LENGTH_SHORT).show();
                textView.setText("已完成");
                textView.setBackgroundResource(R.drawable.yellow_white_circle_bg);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Toast.makeText(mContext,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Caches the four text views of one row so a recycled row skips repeated findViewById calls.
     */
    static class ViewHolder{
        TextView jinbi_tv,friend_num_tv,now_friend_tv,state_tv;
    }
}
