/*
 * Drives a ticker of messages in a MarqueeRecyclerView that scrolls without end. A non-empty list
 * reports Integer.MAX_VALUE rows, and each position wraps onto the data by modulo, so the view can
 * scroll a very long way without reaching an end. Whenever data is replaced or added, scrolling
 * stops, the data changes, the view jumps to a middle row aligned to index 0, and scrolling
 * restarts. Type "1" rows show one user and a message, and type "3" rows show a message with two
 * avatars.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.dlc.commonlibrary.utils.glide.transform.CircleTransform;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.intfc.MarqueeItem;
import cn.quarotix.cranemachine.home.widget.MarqueeRecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MarqueeAdapter<T extends MarqueeItem> extends BaseRecyclerAdapter<T> {
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private final MarqueeRecyclerView mRecyclerView;
    /**
     * True when the next checkGoMiddle should recentre. It is set by the constructor, by addData,
     * and whenever getItemCount finds the list empty.
     */
    private boolean mInit;

    public MarqueeAdapter(Context context, MarqueeRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mInit = true;

        mRequestBuilder = GlideUtil.getRequestManager(context).fromString()
                .transform(new CircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        T data = getItem(position);
        switch (data.getType()) {
            case "1":
                holder.setText(R.id.user1, data.getUer());
                holder.getText(R.id.user1).setVisibility(View.VISIBLE);
                mRequestBuilder.load(data.getAvatar()).into(holder.getImage(R.id.iv_avatar));
                holder.setText(R.id.content, data.getMessage() + "  ");
                holder.getText(R.id.user2).setVisibility(View.GONE);
                holder.getView(R.id.layout_avatar2).setVisibility(View.GONE);
                break;
            case "3":
                mRequestBuilder.load(data.getAvatar()).into(holder.getImage(R.id.iv_avatar));

                String content = data.getMessage();
                if (!TextUtils.isEmpty(content)) {
                    // Collapses every run of whitespace, including line breaks, into a single
                    // space, so the text has no line breaks or long gaps.
                    content = content.replaceAll("\\s+", " ");
                }

                holder.setText(R.id.content, content);

                mRequestBuilder.load(data.getAvatar2()).into(holder.getImage(R.id.iv_avatar2));
                holder.setText(R.id.user2, data.getUser2() + "   ");
                holder.getText(R.id.user2).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_avatar2).setVisibility(View.VISIBLE);
                holder.getText(R.id.user1).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            // Reports a count that is endless in practice; getItem maps any position back into the
            // list.
            return Integer.MAX_VALUE;
        } else {
            mInit = true;
        }

        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_marque;
    }

    @Override
    public T getItem(int position) {
        // With 5 items, position 12 returns index 2.
        return super.getItem(position % mData.size());
    }

    @Override
    public void setNewData(List<? extends T> data) {
        mRecyclerView.stop();
        super.setNewData(data);
        checkGoMiddle();
        mRecyclerView.start();
    }

    @Override
    public void addData(T data) {
        if (data != null) {
            mRecyclerView.stop();
            // The new entry is added at the end. Once the list holds 5 or more, the oldest is
            // dropped for it, so the size stays the same.
            if (mData.size() >= 5) {
                mData.remove(0);
            }
            mData.add(data);
            notifyDataSetChanged();
            mInit = true;
            checkGoMiddle();
            mRecyclerView.start();

        }
    }

    private void checkGoMiddle() {
        int size = mData.size();

        if (mInit && size > 0) {
            int half = Integer.MAX_VALUE >> 1;
            // Rounds the midpoint down to a multiple of size so it maps to index 0. With 5 items,
            // half is 1073741823 and half % 5 is 3, so middle is 1073741820.
            int middle = half - half % size;
            mRecyclerView.scrollToPosition(middle);
            mInit = false;
        }
    }
}
