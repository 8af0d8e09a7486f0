/*
 * Dialog owned by MyJiangPinActivity that lists prizes and lets the user pick how many of each to
 * ship. The adapter reports each pick through add and subtract. Those move a running total and
 * redraw both the free-shipping button and the send button against a threshold set in updateView.
 * Sending joins the picked items into one id:count string, posts it through MineNetWorkHttp, and
 * on success closes and opens the address screen for a result.
 */
package cn.quarotix.cranemachine.home.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.ToastUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.MyJiangPinActivity;
import cn.quarotix.cranemachine.mine.activity.SendWawaAddressActivity;
import cn.quarotix.cranemachine.mine.adapter.CanSendAdapter;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.bean.SendChildBean;
import cn.quarotix.cranemachine.mine.interfaces.ChangeCoinListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import java.util.List;
import java.util.Objects;

public class CanSendDialog extends AlertDialog implements View.OnClickListener, ChangeCoinListener {
    private MyJiangPinActivity mContext;
    private RecyclerView mRecyclerView;
    private ImageView delete;
    private Button sure_send, baoyou_tv;
    private CanSendAdapter mAdapter;
    private TextView number;
    /**
     * Running total of picked items. add and subtract move it, and dismiss resets it to 0.
     */
    private int sandNumber = 0;
    /**
     * Count at which shipping becomes free; 0 means every count, including none, shows the
     * free-shipping label.
     */
    int shippe = 0;
    /**
     * Coin price shown on the send button while the total is below the threshold.
     */
    private String ship_price;

    /**
     * Kept as the concrete activity because it serves as context, is passed twice to the adapter,
     * and starts the address screen for a result.
     */
    public CanSendDialog(MyJiangPinActivity myChildActivity) {
        super(myChildActivity, R.style.MyDialog);
        mContext = myChildActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.can_send_dialog);
        mRecyclerView = findViewById(R.id.rv);
        sure_send = findViewById(R.id.sure_send);
        baoyou_tv = findViewById(R.id.baoyou_tv);
        number = findViewById(R.id.number);
        delete = findViewById(R.id.img_delect);
        // This text, not sandNumber, is what the send check in onClick reads, so every path that
        // moves the count also rewrites it.
        number.setText("0");
        sure_send.setOnClickListener(this);
        delete.setOnClickListener(this);
        baoyou_tv.setOnClickListener(this);
        mAdapter = new CanSendAdapter(mContext, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Wires the adapter's pick buttons to add and subtract below.
        mAdapter.setLsitener(this);
    }

    /**
     * With shippe 3 and ship_price "20" the labels become "差3个包邮" and "20金币邮寄". With shippe 0 only
     * the free-shipping button changes and the send button keeps its current text.
     */
    public void updateView(List<DialogExchangeGiftBean.DataBean.MsgBean> bean, int shippe, String ship_price) {
        mAdapter.setNewData(bean);
        this.shippe = shippe;
        this.ship_price = ship_price;
        if (shippe == 0) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
        } else {
            baoyou_tv.setText("差" + shippe + "个包邮");
            baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
            sure_send.setText(ship_price + "金币邮寄");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delect:
                dismiss();
                break;
            case R.id.sure_send:
                // Blocks sending while nothing is picked and shows a prompt instead.
                if (Objects.equals(number.getText().toString(), "0")) {
                    ToastUtil.show(mContext, mContext.getString(R.string.text77));
                } else {
                    sendSelected();
                }
                break;
        }

    }

    @Override
    public void subtract(int needcoin, ImageView subtract) {
        // Mirrors add, one step down; the same threshold rules redraw the buttons.
        sandNumber--;
        number.setText(String.valueOf(sandNumber));
        //判断添加的数量是否超过了限制
        if (sandNumber > shippe || sandNumber == shippe) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
            sure_send.setText("确定邮寄");
        } else {
            Integer num = Integer.valueOf(shippe - sandNumber);
            if (num == 0) {
                baoyou_tv.setText("差" + shippe + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price + "金币邮寄");
            } else {
                // Shows the remaining gap, e.g. shippe 3 and total 1 gives "差2个包邮".
                baoyou_tv.setText("差" + num + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price + "金币邮寄");
            }

        }
    }

    @Override
    public void add(int needcoin, ImageView add) {
        sandNumber++;
        number.setText(String.valueOf(sandNumber));
        //判断添加的数量是否超过了限制
        if (sandNumber > shippe || sandNumber == shippe) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
            sure_send.setText("确定邮寄");
        } else {
            Integer num = Integer.valueOf(shippe - sandNumber);
            if (num == 0) {
                baoyou_tv.setText("差" + shippe + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price + "金币邮寄");
            } else {
                baoyou_tv.setText("差" + num + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price + "金币邮寄");
            }
        }
    }

    /**
     * Every item with checkCount above 0 adds "id:count,". Items 5 ×2 and 9 ×1 give "5:2,9:1,".
     */
    private void sendSelected() {
        List<DialogExchangeGiftBean.DataBean.MsgBean> data = mAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (DialogExchangeGiftBean.DataBean.MsgBean bean : data) {
            if (bean.checkCount > 0) {
                builder.append(bean.wawa_id + ":" + bean.checkCount + ",");
            }
        }
        // Cuts the trailing comma, so "5:2,9:1," becomes "5:2,9:1"; this relies on onClick having
        // refused a zero count.
        String sendWawa = builder.substring(0, builder.length() - 1);
        MineNetWorkHttp.get().sendChild(sendWawa, new HttpProtocol.Callback<SendChildBean>() {
            @Override
            public void onSuccess(SendChildBean sendChildBean) {
                // Closed before the address screen opens; its result comes back to
                // MyJiangPinActivity under its request code SELECT_SUCESS.
                dismiss();
                Intent intent = new Intent(mContext, SendWawaAddressActivity.class);
                // Passes the server's data to the address screen under "sendNumber".
                intent.putExtra("sendNumber", sendChildBean.data);
                mContext.startActivityForResult(intent, MyJiangPinActivity.SELECT_SUCESS);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the message is shown and the dialog closes, which also clears the
                // picks through dismiss.
                ToastUtil.show(mContext, e.getMessage());
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Emptied on every close, count included, so updateView must supply the list again before the next show.
        mAdapter.clear();
        sandNumber = 0;
        number.setText("0");
    }

    @Override
    public void show() {
        super.show();
    }
}
