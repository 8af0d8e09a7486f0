/*
 * Binds the user's prizes into grid cells with a cover, name, catch time and status text, and
 * forwards a tapped cell's prize and position to a listener set later. The image request builder
 * is configured once in the constructor and reused for each cell, with only the URL changing per
 * bind.
 */
package cn.quarotix.cranemachine.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.mine.bean.MyChildItemBean;
import cn.quarotix.cranemachine.mine.interfaces.MyChildListener;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * <p>我的娃娃列表</p>
 */
public class AllChildAdapter extends BaseRecyclerAdapter<MyChildItemBean.DataBean> {
    /**
     * Set up once with the placeholder, no animation and full disk caching; each bind only
     * supplies a new URL.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private MyChildListener mListener;

    public AllChildAdapter(Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(context).fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                // Taps that come before setListener is called are ignored.
                if (mListener != null) {
                    mListener.MyChildItemClick(getItem(position), position);
                }
            }
        });
    }

    public void setListener(MyChildListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_all_child;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        MyChildItemBean.DataBean item = getItem(position);
        mRequestBuilder.load(item.gifticon).into(holder.getImage(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.giftname);
        // The value formatted is ctime times 1000, e.g. 1500000000 becomes 1500000000000.
        holder.setText(R.id.tv_time, SystemWorkUtils.changeTimeFormat(item.ctime * 1000));
        String[] status = holder.getResource().getStringArray(R.array.mine_child_status);
        // An out-of-range status shows an empty string rather than throwing.
        holder.setText(R.id.tv_status, item.status >= 0 && item.status < status.length ? status[item.status] : "");
    }
}
