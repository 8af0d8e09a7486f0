/*
 * Fills the details tab from the gift details that the host activity holds: the content text, then
 * one full-width ImageView per entry of gift_img, appended to ll_imgs in list order, each loaded
 * through Glide. Casting getActivity() ties this fragment to GiftDetailsActivity.
 */
package cn.quarotix.cranemachine.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.fragment.BaseFragment;
import cn.quarotix.cranemachine.mine.activity.GiftDetailsActivity;
import cn.quarotix.cranemachine.mine.bean.GiftDetailsBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 礼物详情 tab: the gift's description and all its pictures.
 */
public class GiftDetailsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GiftDetailsActivity adds this tab only after the details arrived.
        GiftDetailsBean.DataBean bean = ((GiftDetailsActivity) getActivity()).getGiftBean();
        // Without details, both the text and the picture column stay as the layout defines them.
        if (bean == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.content);
        LinearLayout imgs = view.findViewById(R.id.ll_imgs);
        // A null picture list adds no images; an empty list adds none either.
        if (bean.gift_img != null) {
            for (String url : bean.gift_img) {
                ImageView iv = new ImageView(mActivity);
                // With adjustViewBounds and a WRAP_CONTENT height, each picture keeps its aspect
                // ratio at full width, so its height follows the loaded image.
                iv.setAdjustViewBounds(true);
                imgs.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // default_cover shows until the picture loads; dontAnimate skips the fade-in, and
                // DiskCacheStrategy.ALL keeps the picture in Glide's disk cache for later views.
                GlideUtil.getRequestManager(this).load(url)
                        .placeholder(R.drawable.default_cover)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv);
            }
        }
    }
}
