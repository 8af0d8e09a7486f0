/*
 * Shows the exchangeable gifts in a two-column grid. onCreate sets up the adapter, asks once for
 * the list with arguments 1 and 100, and a tap opens GiftDetailsActivity with the tapped item as
 * an extra.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.bean.GetGiftListBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 礼物兑换列表
 */
public class ExchangeGitActivity extends BaseActivity {
    /**
     * Kept as a field so the click listener can read the tapped item from it.
     */
    private GiftAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exchange_git;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        RecyclerView rv = findViewById(R.id.rv);
        mAdapter = new GiftAdapter(this);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(ExchangeGitActivity.this, GiftDetailsActivity.class);
                // GiftDetailsActivity must read this exact key. Because putExtra takes the
                // DataBean directly, the bean must be Serializable or Parcelable.
                intent.putExtra("gift_deatile", mAdapter.getItem(position));
                startActivity(intent);
            }
        });

        // No later request is made, so the grid shows only what this single reply returns.
        MineNetWorkHttp.get().giftConverList(1, 100, new HttpProtocol.Callback<GetGiftListBean>() {
            @Override
            public void onSuccess(GetGiftListBean bean) {
                // setNewData is called before the empty check, so even a null or empty reply
                // replaces the list, and then the toast shows.
                mAdapter.setNewData(bean.data);
                if (bean.data == null || bean.data.isEmpty()) {
                    showToast(R.string.mine_no_gift);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * A static class, so it holds no implicit reference to the activity. Its only link is the ui
     * object given to Glide.
     */
    private static class GiftAdapter extends BaseRecyclerAdapter<GetGiftListBean.DataBean> {
        private final DrawableRequestBuilder<String> mRequestBuilder;

        GiftAdapter(Object ui) {
            // One request builder is made per adapter and reused for every row, tied to the
            // lifecycle of the ui passed in.
            mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                    .placeholder(R.drawable.default_cover)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_all_child;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            GetGiftListBean.DataBean item = getItem(position);
            // Each load() on the shared builder keeps its placeholder, no animation and full disk
            // caching.
            mRequestBuilder.load(item.img).into(holder.getImage(R.id.iv_cover));
            holder.setText(R.id.tv_name, item.name);
            // mine_need_x is formatted with convert_num; a convert_num of 50 puts 50 in the
            // string's placeholder.
            holder.setText(R.id.tv_status, holder.getResource().getString(R.string.mine_need_x, item.convert_num));
        }
    }
}
