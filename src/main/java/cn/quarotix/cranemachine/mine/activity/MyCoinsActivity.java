/*
 * Shows the coin balance and one list of coin packages to buy, and places an order when a package
 * is tapped. The server response carries the balance and two package lists; CoinAdapter merges the
 * charge packages followed by the presenter packages and remembers where the first group ends. A
 * tap comes back through MyCoinListener to moneyclick or presentclick, and both end in order with
 * the package id. order shows a waiting dialog for the length of the request and then reports the
 * outcome only with a toast.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.bean.WxPaybean;
import cn.quarotix.cranemachine.mine.bean.ChargeMoneyBean;
import cn.quarotix.cranemachine.mine.interfaces.MyCoinListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金币 / 充值
 */
public class MyCoinsActivity extends BaseActivity implements MyCoinListener {
    /**
     * Set once from the package response; an order does not update it.
     */
    private TextView mTvCoin;
    private CoinAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_coins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mTvCoin = findViewById(R.id.tv_coin);
        RecyclerView rv = findViewById(R.id.rv);
        // The activity is passed as the listener, so row taps come back to moneyclick and
        // presentclick below.
        mAdapter = new CoinAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        MineNetWorkHttp.get().getChargerMoneyList(new HttpProtocol.Callback<ChargeMoneyBean>() {
            @Override
            public void onSuccess(ChargeMoneyBean bean) {
                mTvCoin.setText(bean.data.coin);
                // charge goes first and presenter second; setPackages skips either list when it is
                // null.
                mAdapter.setPackages(bean.data.charge, bean.data.presenter);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void moneyclick(ChargeMoneyBean.DataBean.ChargeBean chargeBean, int position) {
        order(chargeBean.id);
    }

    @Override
    public void presentclick(ChargeMoneyBean.DataBean.PresenterBean presenterBean, int position) {
        // Charge and presenter packages are ordered the same way, by id alone.
        order(presenterBean.id);
    }

    /**
     * Places the order. No payment platform is present, so an accepted order stays unpaid.
     */
    private void order(String id) {
        // Shown before the request; each callback dismisses it first, so it closes on success and
        // on failure alike.
        showWaitingDialog(R.string.wait, false);
        MineNetWorkHttp.get().WXcharge(id, new HttpProtocol.Callback<WxPaybean>() {
            @Override
            public void onSuccess(WxPaybean wxPaybean) {
                dismissWaitingDialog();
                // A successful request only shows the mine_unpaid text; nothing else on screen
                // changes.
                showToast(R.string.mine_unpaid);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                dismissWaitingDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * The charge packages followed by the presenter packages; a tap goes to MyCoinListener with the
     * package's position in its own list.
     */
    private static class CoinAdapter extends BaseRecyclerAdapter<Object> {
        /**
         * The activity that receives the typed tap callbacks.
         */
        private final MyCoinListener mListener;
        /**
         * Count of charge packages at the front of the list; every position from this value on
         * holds a presenter package.
         */
        private int mChargeCount;

        CoinAdapter(MyCoinListener listener) {
            mListener = listener;
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                    Object item = getItem(position);
                    // Anything that is not a ChargeBean is cast to PresenterBean, which holds
                    // because setPackages adds only these two types.
                    if (item instanceof ChargeMoneyBean.DataBean.ChargeBean) {
                        mListener.moneyclick((ChargeMoneyBean.DataBean.ChargeBean) item, position);
                    } else {
                        // The position is shifted into the presenter list: with 3 charge packages,
                        // adapter position 4 arrives as 1.
                        mListener.presentclick((ChargeMoneyBean.DataBean.PresenterBean) item, position - mChargeCount);
                    }
                }
            });
        }

        void setPackages(List<ChargeMoneyBean.DataBean.ChargeBean> charge,
                         List<ChargeMoneyBean.DataBean.PresenterBean> presenter) {
            List<Object> all = new ArrayList<>();
            if (charge != null) {
                all.addAll(charge);
            }
            // Taken after adding only the charge list, so it is the charge count, or 0 when charge
            // is null.
            mChargeCount = all.size();
            if (presenter != null) {
                all.addAll(presenter);
            }
            // Replaces the whole list, so a repeated call does not append.
            setNewData(all);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_coin;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            Object item = getItem(position);
            String name, coin, give, money;
            if (item instanceof ChargeMoneyBean.DataBean.ChargeBean) {
                ChargeMoneyBean.DataBean.ChargeBean bean = (ChargeMoneyBean.DataBean.ChargeBean) item;
                // Charge packages carry no name, so their coin line starts straight with the
                // amount.
                name = "";
                coin = bean.coin;
                give = bean.give;
                money = bean.money;
            } else {
                ChargeMoneyBean.DataBean.PresenterBean bean = (ChargeMoneyBean.DataBean.PresenterBean) item;
                // The trailing space separates the package name from the coin text that follows
                // it.
                name = bean.name + " ";
                coin = bean.coin;
                give = bean.give;
                money = bean.money;
            }
            // The name prefix is joined to the formatted mine_coin_x text, e.g. "" plus the coin
            // text for a charge package.
            holder.setText(R.id.tv_coin, name + holder.getResource().getString(R.string.mine_coin_x, coin));
            holder.setText(R.id.tv_give, holder.getResource().getString(R.string.mine_give_x, give));
            holder.setText(R.id.tv_money, holder.getResource().getString(R.string.mine_money_x, money));
        }
    }
}
