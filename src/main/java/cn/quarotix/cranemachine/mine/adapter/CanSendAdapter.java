/*
 * Lists mailable prizes with a plus and minus counter per row. The chosen count is kept in each
 * item's checkCount, so it stays with the data item when a view is recycled. Each click changes
 * the count by one within 0 to total, updates the row text at once and notifies the listener if
 * one is set.
 */
package cn.quarotix.cranemachine.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.interfaces.ChangeCoinListener;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * <p>可邮寄的娃娃: 每行用 +/- 选择数量, 不超过该行的总数</p>
 */
public class CanSendAdapter extends BaseRecyclerAdapter<DialogExchangeGiftBean.DataBean.MsgBean> {
    /**
     * Used only to format the total text.
     */
    private final Context mContext;
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ChangeCoinListener mListener;

    /**
     * ui goes to GlideUtil.getRequestManager and is kept apart from context, which formats text.
     */
    public CanSendAdapter(Context context, Object ui) {
        mContext = context;
        mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Optional; without it clicks still change the counts.
     */
    public void setLsitener(ChangeCoinListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_can_send;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        final DialogExchangeGiftBean.DataBean.MsgBean item = getItem(position);
        mRequestBuilder.load(item.gifticon).into(holder.getImage(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.giftname);
        holder.setText(R.id.tv_total, mContext.getString(R.string.mine_total_x, item.total));
        // Shows the stored checkCount, so a recycled view shows this item's choice and not the
        // last one.
        holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
        final ImageView subtract = holder.getImage(R.id.iv_subtract);
        final ImageView add = holder.getImage(R.id.iv_add);
        // Click listeners are set again on every bind, replacing those left from the view's
        // previous item.
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 a minus click changes nothing and sends no callback.
                if (item.checkCount > 0) {
                    item.checkCount--;
                    holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
                    if (mListener != null) {
                        // The first argument is always 0 here; the second is the minus button
                        // itself.
                        mListener.subtract(0, subtract);
                    }
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At total a plus click does nothing, e.g. with total 2 a third plus leaves the
                // count at 2.
                if (item.checkCount < item.total) {
                    item.checkCount++;
                    holder.setText(R.id.tv_count, String.valueOf(item.checkCount));
                    if (mListener != null) {
                        // The first argument is always 0 here; the second is the plus button
                        // itself.
                        mListener.add(0, add);
                    }
                }
            }
        });
    }
}
