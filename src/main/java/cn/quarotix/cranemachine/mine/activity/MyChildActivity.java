/*
 * Shows the user's caught prizes in a two-column grid, opens a detail screen for a tapped prize,
 * and offers a mail button. onCreate wires the adapter, its tap listener and the button, and only
 * then calls getData for the first load. getData hands the whole response to the adapter each
 * time, so the later reload in onActivityResult simply redraws the grid. showSendDialog first asks
 * the server for the mailable prizes and opens CanSendDialog only when that list has entries.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.adapter.AllChildAdapter;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.bean.MyChildItemBean;
import cn.quarotix.cranemachine.mine.interfaces.MyChildListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.mine.widget.CanSendDialog;

/**
 * 我的娃娃
 */
public class MyChildActivity extends BaseActivity {
    /** CanSendDialog starts the address screen with this request code. */
    public static final int SELECT_SUCESS = 10;

    /**
     * Set in onCreate before the first getData call, so the request callbacks always find it ready
     * to fill.
     */
    private AllChildAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_child;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        RecyclerView rv = findViewById(R.id.rv);
        mAdapter = new AllChildAdapter(this);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(mAdapter);
        mAdapter.setListener(new MyChildListener() {
            @Override
            public void MyChildItemClick(MyChildItemBean.DataBean bean, int position) {
                Intent intent = new Intent(MyChildActivity.this, MyChildDetailActivity.class);
                // MyChildDetailActivity reads this same "w_id" extra to fetch the single prize.
                intent.putExtra("w_id", bean.w_id);
                startActivity(intent);
            }
        });
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendDialog();
            }
        });
        // Runs after the adapter and listeners are in place, so the first response lands in a
        // fully wired grid.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result is RESULT_OK for SELECT_SUCESS; a cancelled or unrelated
        // result keeps the current list.
        if (requestCode == SELECT_SUCESS && resultCode == RESULT_OK) {
            getData();
        }
    }

    private void getData() {
        // status "0": the first tab of myChild_status, all prizes.
        MineNetWorkHttp.get().getChildList("0", 1, 100, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean bean) {
                // The data goes to the adapter even when it is null or empty, and only then is the
                // empty case reported with a toast.
                mAdapter.setNewData(bean.data);
                if (bean.data == null || bean.data.isEmpty()) {
                    showToast("还没有娃娃呢,赶紧去夹娃娃吧");
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Same as MyJiangPinActivity's mail button: the dialog shows only when there is something to
     * mail.
     */
    private void showSendDialog() {
        // Built before the request so the callback can show and fill this same instance.
        final CanSendDialog canSendDialog = new CanSendDialog(this);
        MineNetWorkHttp.get().getWawaList("2", new HttpProtocol.Callback<DialogExchangeGiftBean>() {
            @Override
            public void onSuccess(DialogExchangeGiftBean bean) {
                // A null or empty list gives the toast instead of opening an empty dialog.
                if (bean.data.list != null && bean.data.list.size() != 0) {
                    canSendDialog.show();
                    // show() is called before updateView, which receives the list, the shippe
                    // count and ship_price.
                    canSendDialog.updateView(bean.data.list, bean.data.shippe, bean.data.ship_price);
                } else {
                    showToast(R.string.toast_txt_12);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }
}
