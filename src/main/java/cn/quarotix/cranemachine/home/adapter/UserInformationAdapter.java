/*
 * Lists received items; each row shows a name, a formatted time, an icon, a mark that appears when
 * is_receive is not 0, and a play button that appears only when the item has a video URL. Taps on
 * the play button are passed, with the holder's position, to a listener set through
 * setOnClickChildButtonListener.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.TimeFormats;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.AudienceWawaBean;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserInformationAdapter extends BaseRecyclerAdapter<AudienceWawaBean.DataBean> {

    private OnClickChildButtonListener mOnClickChildButtonListener;
    private final DrawableRequestBuilder<String> mRequestBuilder;

    public UserInformationAdapter(Object ui) {
        mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_information;
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, int viewType) {
        ImageView imageView = holder.getImage(R.id.img_play);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (mOnClickChildButtonListener != null) {
                    mOnClickChildButtonListener.onClickPlay(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AudienceWawaBean.DataBean dataBean = getItem(position);
        holder.setText(R.id.item_name, dataBean.giftname);
        // ctime is in seconds, and multiplying by 1000L gives milliseconds as a long; for example,
        // 1500000000 becomes 1500000000000.
        holder.setText(R.id.item_time, TimeFormats.FORMAT_5.format(dataBean.ctime * 1000L));
        mRequestBuilder.load(dataBean.gifticon)
                .into(holder.getImage(R.id.img_show));

        ImageView give = (ImageView) holder.getView(R.id.is_give);
        if (dataBean.is_receive == 0) {
            give.setVisibility(View.GONE);
        } else {
            give.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility explicitly, so a recycled holder never keeps the previous
        // row's play button state.
        if(!TextUtils.isEmpty(dataBean.video)){
            holder.getImage(R.id.img_play).setVisibility(View.VISIBLE);
        }else {
            holder.getImage(R.id.img_play).setVisibility(View.GONE);
        }
    }

    public interface OnClickChildButtonListener {
        void onClickPlay(int adapterPosition);
    }

    public void setOnClickChildButtonListener(OnClickChildButtonListener onClickChildButtonListener) {
        mOnClickChildButtonListener = onClickChildButtonListener;
    }
}
