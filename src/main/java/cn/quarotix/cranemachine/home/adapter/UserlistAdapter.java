/*
 * Binds audience entries into rows of item_user_list, showing a nickname, a relative "ago" time, a
 * round avatar and a play icon that appears only when the entry has a non-empty video string. The
 * constructor builds one Glide request builder, and every row's avatar reuses it.
 * setChildViewListener attaches the play click handler once per holder. At click time the handler
 * looks up the item at the holder's current position and passes its video string to the listener
 * given through setOnClickPlayListener. That listener must be set before the icon can be clicked,
 * because onClick calls it directly.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.dlc.commonlibrary.utils.glide.transform.CircleTransform;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.AudienceListBean;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserlistAdapter extends BaseRecyclerAdapter<AudienceListBean.DataBean> {

    /**
     * Shared by all rows: a default avatar placeholder, a circle crop, no fade animation and full
     * disk caching, so binding only supplies the URL and target.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private OnClickPlayListener mOnClickPlayListener;

    public UserlistAdapter(Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(context)
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .transform(new CircleTransform(context))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, int viewType) {
        super.setChildViewListener(holder, viewType);
        ImageView mImgPlay = holder.getView(R.id.img_play);
        mImgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so a row
                // that moved since binding still reports its current item.
                mOnClickPlayListener.onClickPlay(getItem(holder.getAdapterPosition()).video);
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AudienceListBean.DataBean data = getItem(position);
        ImageView mImgPlay = holder.getView(R.id.img_play);
        holder.setText(R.id.item_title, data.user_nicename);
        // ctime is compared in seconds: current millis divided by 1000 minus ctime. Passing false
        // stops formatTime from dividing again.
        formatTime(holder, System.currentTimeMillis() / 1000 - data.ctime, false);
        mRequestBuilder.load(data.avatar).into(holder.getImage(R.id.img_head));
        // Both branches set visibility because holders are recycled. Without the VISIBLE branch, a
        // row that once hid the icon would keep it hidden for a later item that has a video.
        if (TextUtils.isEmpty(data.video)) {
            mImgPlay.setVisibility(View.GONE);
        } else {
            mImgPlay.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickPlayListener(OnClickPlayListener onClickPlayListener) {
        this.mOnClickPlayListener = onClickPlayListener;
    }

    public interface OnClickPlayListener {
        void onClickPlay(String videoUrl);
    }


    /**
     * Shows only the largest whole unit. For 5400 seconds, minute is 90, hour is 1 and day is 0,
     * so x_hour_ago gets 1. Anything under 60 seconds falls through to the seconds text.
     */
    private void formatTime(CommonHolder holder, long time, boolean isMillisSecond) {
        int second = (int) (isMillisSecond ? time / 1000 : time);
        int minute = second / 60;
        int hour = minute / 60;
        int day = hour / 24;
        Resources resources = holder.getResource();

        String timeText;

        if (day > 0) {
            timeText = resources.getString(R.string.x_day_ago, day);
        } else if (hour > 0) {
            timeText = resources.getString(R.string.x_hour_ago, hour);
        } else if (minute > 0) {
            timeText = resources.getString(R.string.x_minute_ago, minute);
        } else {
            timeText = resources.getString(R.string.x_second_ago, second);
        }
        holder.setText(R.id.item_time, timeText);

    }

}
