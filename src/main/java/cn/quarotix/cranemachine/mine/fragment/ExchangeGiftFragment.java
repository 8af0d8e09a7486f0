/*
 * Fills the exchange tab from the gift details that the host activity holds. The need line is the
 * mine_need_x_body string with convert_num and body_name as its two format arguments, and the rule
 * is shown as given. Casting getActivity() ties this fragment to GiftDetailsActivity.
 */
package cn.quarotix.cranemachine.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.fragment.BaseFragment;
import cn.quarotix.cranemachine.mine.activity.GiftDetailsActivity;
import cn.quarotix.cranemachine.mine.bean.GiftDetailsBean;

/**
 * 兑换说明 tab: what the gift takes and the exchange rule.
 */
public class ExchangeGiftFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gift;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GiftDetailsBean.DataBean bean = ((GiftDetailsActivity) getActivity()).getGiftBean();
        // With no details yet, both text views keep whatever the layout gives them.
        if (bean == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_need)).setText(
                getString(R.string.mine_need_x_body, bean.convert_num, bean.body_name));
        ((TextView) view.findViewById(R.id.tv_rule)).setText(bean.rule);
    }
}
