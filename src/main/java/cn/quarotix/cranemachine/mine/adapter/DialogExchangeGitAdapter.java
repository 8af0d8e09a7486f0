/*
 * Lists prizes to spend on a gift exchange, with a plus and minus counter per row. Each row's
 * count is kept in the item's checkCount and bounded by the row's total and by mNeedCount, a quota
 * shared by all rows. Every successful plus moves one unit from mNeedCount into a row and every
 * successful minus moves one back, so picks plus mNeedCount stay equal between setNeedCout calls.
 * Each change is reported with selectWaWa.
 */
package cn.quarotix.cranemachine.mine.adapter;

import android.content.Context;
import android.view.View;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.mine.bean.BodyNumListBean;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * <p>兑换礼物时选择娃娃: 选中的总数不超过还需要的数量, 每行不超过该行的总数</p>
 */
public class DialogExchangeGitAdapter extends BaseRecyclerAdapter<BodyNumListBean.DataBean.BodyBean> {

    /**
     * flage 1: one pick taken back (one more needed); 0: one picked (one fewer needed).
     */
    public interface ExchangeWaWaListener {
        void selectWaWa(int flage);
    }

    private final Context mContext;
    private final DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Optional; without it the counts and the quota still change.
     */
    private ExchangeWaWaListener mListener;
    /** How many more may still be picked. */
    private int mNeedCount;

    public DialogExchangeGitAdapter(Context context, Object ui) {
        mContext = context;
        mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setExchangeWaWatLsitener(ExchangeWaWaListener listener) {
        mListener = listener;
    }

    /**
     * Overwrites the quota; picks already counted in the rows are not deducted from the new value.
     */
    public void setNeedCout(int needCount) {
        mNeedCount = needCount;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Reuses the row layout of CanSendAdapter.
        return R.layout.item_can_send;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        final BodyNumListBean.DataBean.BodyBean item = getItem(position);
        mRequestBuilder.load(item.gifticon).into(holder.getImage(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.giftname);
        holder.setText(R.id.tv_total, mContext.getString(R.string.mine_total_x, item.total));
        holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
        // Set again on every bind, replacing the listener left from the view's previous item.
        holder.getImage(R.id.iv_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.checkCount > 0) {
                    item.checkCount--;
                    // Taking one back frees one slot in the shared quota.
                    mNeedCount++;
                    holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
                    if (mListener != null) {
                        mListener.selectWaWa(1);
                    }
                }
            }
        });
        holder.getImage(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both limits must allow it: with mNeedCount 1 and two rows of total 3, the first
                // plus in either row succeeds and every later plus does nothing until a minus.
                if (mNeedCount > 0 && item.checkCount < item.total) {
                    item.checkCount++;
                    mNeedCount--;
                    holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
                    if (mListener != null) {
                        mListener.selectWaWa(0);
                    }
                }
            }
        });
    }
}
