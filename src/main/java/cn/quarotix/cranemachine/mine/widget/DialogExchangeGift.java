/*
 * Dialog that exchanges a gift for a set number of dolls. updateView fills the gift header and
 * adapter rows, and sets both the remaining counter and the adapter's needed count to convert_num.
 * Each row tap comes back through selectWaWa, which moves that counter by one. The exchange button
 * becomes usable only when the counter reaches exactly zero. Pressing it then posts a
 * "body_id:count" list with the gift id. On success it closes, shows a picture dialog of the gift
 * and calls the registered ExchangeScuessListener. Call updateView after the dialog is shown so
 * the views from onCreate exist, and register the listener before exchanging.
 */
package cn.quarotix.cranemachine.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.dialog.WaitingDialog;
import cn.dlc.commonlibrary.utils.ToastUtil;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.mine.adapter.DialogExchangeGitAdapter;
import cn.quarotix.cranemachine.mine.bean.BodyNumListBean;
import cn.quarotix.cranemachine.mine.interfaces.ExchangeScuessListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import java.util.List;

/**
 * <p>兑换礼物</p>
 */

public class DialogExchangeGift extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView mHeading;
    private TextView mName;
    private TextView mNums;
    private RecyclerView mRv;
    private DialogExchangeGitAdapter mAdapter;
    private TextView mTvExchange;
    private String mGfitId;
    private TextView remainnumber;

    private ExchangeScuessListener listener;
    /**
     * Kept from updateView so the success dialog can load the gift image after an exchange.
     */
    private BodyNumListBean data;

    public DialogExchangeGift(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_gift);
        bindViews();
        initEvent();

    }


    public void bindViews() {
        ImageView img_delect = findViewById(R.id.img_delect);
        mHeading = findViewById(R.id.heading);
        mName = findViewById(R.id.name);
        mNums = findViewById(R.id.nums);
        mRv = findViewById(R.id.rv);
        mTvExchange = findViewById(R.id.tv_exchange);
        remainnumber = findViewById(R.id.remain_number);
        img_delect.setOnClickListener(this);
        mAdapter = new DialogExchangeGitAdapter(mContext, mContext);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);

    }

    public void initEvent() {
        // flage 1 raises the remaining counter and any other value lowers it. The new value is
        // also pushed into the adapter. Starting from "3", three lowering taps reach 0 and enable
        // the button.
        mAdapter.setExchangeWaWatLsitener(new DialogExchangeGitAdapter.ExchangeWaWaListener() {
            @Override
            public void selectWaWa(int flage) {
                String s = remainnumber.getText().toString();
                int count = Integer.parseInt(s);

                if (flage == 1) {
                    count += 1;
                    mAdapter.setNeedCout(count);

                } else {
                    count -= 1;
                    mAdapter.setNeedCout(count);
                }
                remainnumber.setText(count + "");
                // Only exactly zero enables exchanging. Every other value disables the button and
                // shows the text76 prompt, so each non-zero step triggers a toast.
                if (count == 0) {
                    setBtnStatus(true);
                } else {
                    setBtnStatus(false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void updateView(BodyNumListBean bean) {
        // Needs the views bound in onCreate, and convert_num must parse as an integer, because the
        // adapter's needed count and later taps read it as a number.
        mName.setText(bean.data.gfit_name);
        mNums.setText(bean.data.convert_num + mContext.getString(R.string.tv_my_gift_8));
        remainnumber.setText(bean.data.convert_num);

        GlideUtil.loadImg(mContext, bean.data.gfit_img, mHeading);
        data = bean;
        mAdapter.setNewData(bean.data.body);
        mAdapter.setNeedCout(Integer.parseInt(bean.data.convert_num));
        mGfitId = bean.data.gfit_id;
    }

    private void setBtnStatus(boolean flage) {
        if (flage) {
            mTvExchange.setClickable(true);
            mTvExchange.setBackgroundResource(R.drawable.shape_txt_30_pink);
            // The click listener is attached only when the counter first reaches zero. Before
            // that, the button has no exchange action.
            mTvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExchangeGift();
                }
            });
        } else {
            ToastUtil.show(mContext,mContext.getString(R.string.text76));
            mTvExchange.setClickable(false);
            mTvExchange.setBackgroundResource(R.drawable.shape_txt_30_grey);
        }
    }

    private void ExchangeGift() {
        List<BodyNumListBean.DataBean.BodyBean> data = mAdapter.getData();
        StringBuilder send = new StringBuilder();

        // Rows with a positive checkCount become "body_id:count,". For example, body 5 with 2 and
        // body 8 with 1 give "5:2,8:1" once the final comma is removed.
        for (BodyNumListBean.DataBean.BodyBean bean : data) {
            if (bean.checkCount > 0) {
                String s = bean.body_id + ":" + bean.checkCount + ",";
                send.append(s);
            }
        }
        String selectGift = send.substring(0, send.length() - 1);
        //执行兑换礼物的接口
        WaitingDialog waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setMessage(getContext().getResources().getString(R.string.wait));
        waitingDialog.show();
        MineNetWorkHttp.get().exchangeGift(mGfitId, selectGift, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                waitingDialog.dismiss();
                // Closing this dialog first leaves the success picture dialog on screen alone
                // before the listener is told.
                DialogExchangeGift.this.dismiss();
                showSuceessDialog();
                listener.ExchangeScuess();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                ToastUtil.show(mContext, e.getMessage());
                waitingDialog.dismiss();
                DialogExchangeGift.this.dismiss();
            }
        });
    }


    public void setExchangeListener(ExchangeScuessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delect:
                dismiss();
                break;
        }
    }

    /**
     * Builds a separate dialog from the exchange_success layout showing the gift image. It can
     * only be closed by its candle icon, and it relies on data set by updateView.
     */
    private void showSuceessDialog() {
        View view = getLayoutInflater().inflate(R.layout.exchange_success, null);
        ImageView dewlete = view.findViewById(R.id.candle);
        ImageView img = view.findViewById(R.id.img);
        GlideUtil.loadImg(mContext, data.data.gfit_img, img);
        Dialog dialog = new Dialog(mContext, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        dewlete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
