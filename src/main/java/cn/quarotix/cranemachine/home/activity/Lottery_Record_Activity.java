/*
 * Shows the user's lottery records page by page in a pull-to-refresh list, asking
 * CommonProto.lotteryRecord2 for one page at a time. The fields page, data and
 * lottery_record_adapter are shared between the refresh listener and the network callback. A
 * pull-down sets page back to 1 and reloads. A pull-up advances page and appends what comes back.
 * A response code of "-1" raises a short toast after the list has been updated.
 */
package cn.quarotix.cranemachine.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Lottery_Record_Adapter;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.mine.activity.GameRecordActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class Lottery_Record_Activity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.lottery_listview)
    ListView lottery_listview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * All records loaded so far across pages. It becomes the response's own list object when page
     * 1 arrives, and later pages are added to that same list.
     */
    public List<LimitTime.DataBean> data;
    Lottery_Record_Adapter lottery_record_adapter;
    /**
     * 1-based page number sent with the next request. onRefresh resets it, onLoadMore advances it
     * and onFailed steps it back, so it never drops below 1.
     */
    private int page = 1;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_lottery_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到游戏记录
                startActivity(GameRecordActivity.class);
            }
        });

        // The first load runs with page still at 1, before the refresh listener exists.
        loadLotteryRecords();

        final ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mRefreshLayout.setHeaderView(headerView);
        //开启悬浮刷新
        mRefreshLayout.setFloatRefresh(true);
        //不允许越界回弹
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The spinner is closed as soon as the gesture fires, not when the response
                // arrives.
                mRefreshLayout.finishRefreshing();
                page = 1;
                if (data != null && data.size() > 0) {
                    data.clear();
                }
                loadLotteryRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
                // For example, page goes from 2 to 3 here; if that request fails, onFailed takes
                // it back to 2.
                page++;
                loadLotteryRecords();
            }
        });
    }

    private void loadLotteryRecords() {
        // page is sent as a decimal string. onSuccess reads the page field when the answer
        // arrives, not the value it had when the request was sent.
        CommonProto.get().lotteryRecord2(String.valueOf(page), new HttpProtocol.Callback<LimitTime>() {
            @Override
            public void onSuccess(LimitTime limitTime) {
                // Page 1 replaces data with this response's list; a later page is appended to it.
                if (data == null || page == 1) {
                    data = limitTime.data;
                } else {
                    data.addAll(limitTime.data);
                }
                // The adapter is built on the first success and reused after that; later answers
                // only hand it the list.
                if (lottery_record_adapter == null) {
                    lottery_record_adapter = new Lottery_Record_Adapter(Lottery_Record_Activity.this, data);
                    lottery_listview.setAdapter(lottery_record_adapter);
                } else {
                    //加数据
                    lottery_record_adapter.setData(data);
                    lottery_record_adapter.notifyDataSetChanged();
                }
                if ("-1".equals(limitTime.code)) {
                    Toast.makeText(Lottery_Record_Activity.this, "没有记录了", Toast.LENGTH_SHORT).show();
                }
            }

            // A failed load-more steps the page back, so the next one asks for the same page.
            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failed first page keeps page at 1.
                if (page > 1) {
                    page--;
                }
                showToast(e.getMessage());
            }
        });


    }
}
