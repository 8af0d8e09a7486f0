/*
 * Dialog where the user picks how many of each doll to mail. The adapter reports each plus or
 * minus tap through add and subtract, which keep a running total in sandNumber and the number
 * label. That total is compared with shippe, the count still needed for free shipping, to choose
 * between the free-shipping label and the paid label built from ship_price. Confirming builds a
 * "wawa_id:count" list, posts it through sendChild, and on success opens the address screen for a
 * result on the hosting MyChildActivity. Call updateView after show, because the views exist only
 * once onCreate has run; dismiss clears the list and the total again.
 */
package cn.quarotix.cranemachine.mine.widget;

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
import cn.quarotix.cranemachine.mine.activity.MyChildActivity;
import cn.quarotix.cranemachine.mine.activity.SendWawaAddressActivity;
import cn.quarotix.cranemachine.mine.adapter.CanSendAdapter;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.bean.SendChildBean;
import cn.quarotix.cranemachine.mine.interfaces.ChangeCoinListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import java.util.List;
import java.util.Objects;

/**
 * <p>可以邮寄的娃娃dialog</p>
 */

public class CanSendDialog extends AlertDialog implements View.OnClickListener, ChangeCoinListener {
    private RecyclerView mRecyclerView;
    private Button sure_send;
    private Button baoyou_tv;
    private ImageView delete;
    private TextView number;
    private MyChildActivity mContext;
    private CanSendAdapter mAdapter;
    /**
     * Total pieces picked across all rows. add and subtract change it by one, and the number label
     * always shows its value.
     */
    private int sandNumber = 0;
    int shippe = 0;//免邮次数
    private String ship_price;//付费价格

    /**
     * Takes the MyChildActivity itself because it hosts the adapter and must receive the address
     * screen's result through startActivityForResult.
     */
    public CanSendDialog(MyChildActivity context) {
        super(context, R.style.MyDialog);
        mContext = context;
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
        number.setText("0");
        sure_send.setOnClickListener(this);
        delete.setOnClickListener(this);
        baoyou_tv.setOnClickListener(this);

        mAdapter = new CanSendAdapter(mContext, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Registers this dialog as the adapter's ChangeCoinListener, so row taps come back to add
        // and subtract.
        mAdapter.setLsitener(this);
    }


    //刷新
    public void updateView(List<DialogExchangeGiftBean.DataBean.MsgBean> bean, int shippe, String ship_price) {
        // Uses the adapter and buttons created in onCreate, so this must run after the dialog has
        // been created or shown.
        mAdapter.setNewData(bean);
        this.shippe = shippe;
        this.ship_price = ship_price;
        // With no pieces needed for free shipping, only the shipping label is switched to the
        // free-shipping state. The confirm button keeps whatever text it already had.
        if (shippe == 0) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
        } else {
            baoyou_tv.setText("差" + shippe + "个包邮");
            baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
            sure_send.setText(ship_price+"金币邮寄");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sure_send:
                // The number label mirrors sandNumber, so "0" means nothing is picked yet and a
                // prompt is shown instead of sending.
                if (Objects.equals(number.getText().toString(), "0")) {
                    ToastUtil.show(mContext,mContext.getString(R.string.text77));
                } else {
                    sendSelected();
                }

                break;
            case R.id.img_delect:
                dismiss();
                break;
        }
    }

    @Override
    public void subtract(int needcoin, ImageView subtract) {
        sandNumber--;
        number.setText(String.valueOf(sandNumber));
        // This test is sandNumber >= shippe. For example, with shippe 3 and sandNumber dropping
        // from 3 to 2, num becomes 1 and the labels read one short of free shipping, with the paid
        // price on the button.
        if (sandNumber > shippe || sandNumber == shippe) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
            sure_send.setText("确定邮寄");
        }else {
            Integer num= Integer.valueOf(shippe-sandNumber);

            if (num==0){
                baoyou_tv.setText("差" + shippe + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price+"金币邮寄");
            }
            else {
                baoyou_tv.setText("差" + num + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price+"金币邮寄");
            }
        }
    }

    @Override
    public void add(int needcoin, ImageView add) {
        sandNumber++;
        number.setText(String.valueOf(sandNumber));
        // Mirrors subtract. With shippe 3, the first tap gives sandNumber 1 and num 2, so the
        // labels show two more needed. The third tap reaches 3 and switches to the free-shipping
        // state with the plain confirm text.
        if (sandNumber > shippe || sandNumber == shippe) {
            baoyou_tv.setText("包邮发货");
            baoyou_tv.setBackgroundResource(R.drawable.ye_shi_circle_bg);
            sure_send.setText("确定邮寄");
        } else {
            Integer num= Integer.valueOf(shippe-sandNumber);
            if (num==0){
                baoyou_tv.setText("差" + shippe + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price+"金币邮寄");
            } else {
                baoyou_tv.setText("差" + num + "个包邮");
                baoyou_tv.setBackgroundResource(R.drawable.gray_shi_circle_bg);
                sure_send.setText(ship_price+"金币邮寄");

            }
        }
    }

    private void sendSelected() {
        List<DialogExchangeGiftBean.DataBean.MsgBean> data = mAdapter.getData();
        StringBuilder send = new StringBuilder();
        // Only rows with a positive checkCount are sent. For example, doll 12 with count 2 and
        // doll 7 with count 1 give "12:2,7:1," before the trailing comma is cut off.
        for (DialogExchangeGiftBean.DataBean.MsgBean bean : data) {
            if (bean.checkCount > 0) {
                send.append(bean.wawa_id + ":" + bean.checkCount + ",");
            }
        }
        String sendWawa = send.substring(0, send.length() - 1);
        // A failure shows the server message and closes the dialog, which also resets the picked
        // total.
        MineNetWorkHttp.get().sendChild(sendWawa, new HttpProtocol.Callback<SendChildBean>() {
            @Override
            public void onSuccess(SendChildBean data) {
                dismiss();
                Intent intent = new Intent(mContext, SendWawaAddressActivity.class);
                // data.data, the value returned by sendChild, is handed to the address screen
                // under the key "sendNumber".
                intent.putExtra("sendNumber", data.data);
                // Request code SELECT_SUCESS returns the address screen's result to mContext.
                mContext.startActivityForResult(intent, MyChildActivity.SELECT_SUCESS);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                ToastUtil.show(mContext, e.getMessage());
                dismiss();
            }
        });


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing empties the list and the count, so updateView must supply the data again before the next show.
        mAdapter.clear();
        sandNumber = 0;
        number.setText("0");
    }

    @Override
    public void show() {
        super.show();

    }
}
