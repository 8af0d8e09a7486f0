/*
 * Feeds a RecyclerView whose first row is a header view supplied by the caller and whose remaining
 * rows are rooms. Each room row shows a cover, a name, a price, a queue size and a coloured status
 * badge. Every position above zero maps to data index position - 1, and getItem returns null for
 * the header, so binding skips that row. setHeader must run before the header holder is created,
 * because that holder wraps whatever view is stored at that moment. updateRoomStatus applies a
 * pushed status change to the matching rooms and redraws only when at least one matched.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.intfc.HomeItem;
import cn.quarotix.cranemachine.txim.msgbean.TextMsg;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.List;

public class HomeAdapter<T extends HomeItem> extends BaseRecyclerAdapter<T> {
    /**
     * One Glide builder with a placeholder cover and full disk caching, reused for every room
     * cover.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private View mHeader;

    public HomeAdapter(Object ui) {
        mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                .placeholder(R.drawable.default_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_HEADER;
            default:
                return TYPE_ITEM;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_room;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so 4 rooms give 5 rows.
        return super.getItemCount() + 1;
    }

    @Override
    public T getItem(int position) {
        // Shifts past the header: position 1 returns data index 0, and position 4 returns index 3.
        if (position > 0) {
            return super.getItem(position - 1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        T item = getItem(position);
        if (item != null) {
            mRequestBuilder.load(item.getCover())
                    .into(holder.getImage(R.id.iv_cover));
            setStatus(item.getStatus(), holder);
            holder.setText(R.id.tv_name, item.getName());
            Resources resources = holder.itemView.getResources();
            TextView tvPrice = holder.getText(R.id.tv_price);
            tvPrice.setText(resources.getString(R.string.x_coin_per, item.getPrice()));

            TextView tvQueue = holder.getText(R.id.tv_queue);
            // The queue line shows only when someone is waiting. A count of 0 hides it, so a
            // recycled row does not keep an old number.
            if (item.getQueue() > 0) {
                tvQueue.setText(resources.getString(R.string.queue_x_man, item.getQueue()));
                tvQueue.setVisibility(View.VISIBLE);
            } else {
                tvQueue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the background, dot and label for one status. Maintenance and offline share the same
     * look, and a value outside the listed cases leaves the views as they were.
     */
    private void setStatus(int status, CommonHolder holder) {
        ImageView ivDot = (ImageView) holder.getView(R.id.iv_dot);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        RelativeLayout state_bg_rl = (RelativeLayout) holder.getView(R.id.state_bg_rl);
        switch (status) {
            case HomeItem.STATUS_ONLINE: //空闲
                state_bg_rl.setBackgroundResource(R.drawable.kongxian_circle_bg);
                ivDot.setBackgroundResource(R.drawable.shape_dot_green);
                tvStatus.setText(R.string.status_idle);
                break;
            case HomeItem.STATUS_ADD: //加币
                state_bg_rl.setBackgroundResource(R.drawable.red_circle_bg);
                ivDot.setBackgroundResource(R.drawable.shape_dot_grey);
                tvStatus.setText(R.string.status_add);
                break;
            case HomeItem.STATUS_MAINTENANCE: //报错|维护
            case HomeItem.STATUS_OFFLINE:
                state_bg_rl.setBackgroundResource(R.drawable.red_circle_bg);
                ivDot.setBackgroundResource(R.drawable.shape_dot_grey);
                tvStatus.setText(R.string.status_maintenance);
                break;
            case HomeItem.STATUS_GAMING: //游戏中
                state_bg_rl.setBackgroundResource(R.drawable.gameing_circle_bg);
                ivDot.setBackgroundResource(R.drawable.shape_dot_red);
                tvStatus.setText(R.string.status_gaming);
                break;
        }
    }

    @Override
    public CommonHolder createCommonHolder(ViewGroup parent, int viewType) {
        CommonHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                // The header holder wraps the stored view instead of inflating a layout, so
                // mHeader must already be set.
                holder = new CommonHolder(mHeader);
                break;
            default:
                holder = super.createCommonHolder(parent, viewType);
                break;
        }
        return holder;
    }

    public void setHeader(View header) {
        mHeader = header;
    }

    /**
     * Expects room_ids as a comma-separated list and status as an integer string; for example,
     * "12,15" with "2" sets status 2 on rooms "12" and "15". If parsing throws, newStatus stays -1
     * and the method returns without touching the data.
     */
    public void updateRoomStatus(TextMsg textMsg) {
        int newStatus = -1;
        List<String> roomIds = null;
        try {
            roomIds = Arrays.asList(textMsg.room_ids.split(","));
            newStatus = Integer.parseInt(textMsg.status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (newStatus == -1) {
            return;
        }

        boolean changed = false;
        for (T data : mData) {
            if (roomIds.contains(data.getRoomId())) {
                data.setStatus(newStatus);
                changed = true;
            }
        }

        // Redraws only when at least one listed room is present in this adapter.
        if (changed) {
            notifyDataSetChanged();
        }
    }
}
