/*
 * Shows the user's won prizes in a two-column grid with pull-to-refresh and load-more paging. The
 * first load starts the refresh animation and fetches the page held in loadmore. Refresh asks for
 * page 1 again and replaces the list, while load-more asks for the next page and appends it.
 * loadmore is the page cursor these requests share, and each callback ends its own refresh or
 * load-more animation. Tapping an item opens MyChildDetailActivity with its w_id.
 */
package cn.quarotix.cranemachine.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.fragment.BaseFragment;
import cn.quarotix.cranemachine.mine.activity.MyChildDetailActivity;
import cn.quarotix.cranemachine.mine.adapter.AllChildAdapter;
import cn.quarotix.cranemachine.mine.bean.MyChildItemBean;
import cn.quarotix.cranemachine.mine.interfaces.MyChildListener;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class JiangPinFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    /**
     * The page the next list request sends. Starts at 1. It becomes 2 after the first load or
     * any refresh, and grows by one per non-empty extra page.
     */
    private int loadmore = 1;
    private AllChildAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData issues the first request before initrefresh attaches the pull listeners.
        initData();
        initrefresh();
    }

    public void initData() {
        mAdapter = new AllChildAdapter(getActivity());
        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRv.setAdapter(mAdapter);
        ProgressLayout header = new ProgressLayout(mActivity);
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        refreshLayout.setHeaderView(header);//下拉刷新
        refreshLayout.setFloatRefresh(true);//浮动刷新
        refreshLayout.setEnableOverScroll(false);
        // Shows the header animation for the first load; both callbacks below end it with
        // finishRefreshing.
        refreshLayout.startRefresh();
        //获奖列表
        MineNetWorkHttp.get().getJiangPinList(loadmore, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                // An empty result still replaces the list, then the "no prizes yet" toast follows.
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = loadmore + 1;
                if (myChildItemBean.data.size() == 0) {
                    showToast("还没有娃娃呢,赶紧去夹娃娃吧");
                }
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
                refreshLayout.finishRefreshing();
            }
        });


        mAdapter.setListener(new MyChildListener() {
            @Override
            public void MyChildItemClick(MyChildItemBean.DataBean data, int position) {
                Intent intent = new Intent(getActivity(), MyChildDetailActivity.class);
                intent.putExtra("w_id", data.w_id);
                startActivity(intent);
            }
        });

    }

    private void refresh() {
        // Always page 1. Success sets the cursor to 2, so the next load-more continues right after
        // it; failure leaves the cursor and the list unchanged.
        MineNetWorkHttp.get().getJiangPinList(1, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = 2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });

    }

    private void loadMore() {
        MineNetWorkHttp.get().getJiangPinList(loadmore, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                // An empty page leaves the cursor as is, so the next load-more asks for the same
                // page again.
                if (myChildItemBean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                } else {
                    mAdapter.appendData(myChildItemBean.data);
                    // After pages 1 and 2 are shown the cursor is 3.
                    loadmore = loadmore + 1;
                    refreshLayout.finishLoadmore();
                }


            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // Failure also leaves the cursor unchanged, so a retry asks for the same page.
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());
            }
        });
    }


    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // Waits 500 ms on a Handler tied to the current thread before reloading page 1.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Uses the callback's layout parameter, which shadows the field, to show
                        // the load-more animation before the request starts.
                        refreshLayout.startLoadMore();
                        loadMore();
                    }
                }, 500);
            }

        });
    }


}
