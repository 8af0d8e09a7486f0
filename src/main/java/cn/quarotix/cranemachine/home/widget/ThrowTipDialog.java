/*
 * Shows a modal tip that states how much a grab needs, using a string formatted with the given
 * count, and reports which button the user picked. A caller builds the dialog once, then calls
 * showTip with a count and a listener. Each button handler calls the listener first and dismisses
 * second. Dismiss drops the listener, so every showTip must supply it again.
 */
package cn.quarotix.cranemachine.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.utils.DialogUtil;
import cn.quarotix.cranemachine.R;

public class ThrowTipDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.btn_i_know)
    Button mBtnIKnow;
    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;
    private ThrowTipDialogListener mThrowTipDialogListener;

    public ThrowTipDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.throw_tip_dialog);
        DialogUtil.adjustDialogLayout(this, true, false);
        // Binding must follow setContentView so the annotated views already exist in the inflated
        // layout when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    public void showTip(int needMoneyCount, ThrowTipDialogListener throwTipDialogListener) {
        // The count fills the placeholder of the shuazhua_xuyao_x_wawabi string resource, so 30
        // yields that text with 30 in it.
        mTvText.setText(getContext().getString(R.string.shuazhua_xuyao_x_wawabi, needMoneyCount));
        mThrowTipDialogListener = throwTipDialogListener;
        show();
    }

    @OnClick({R.id.iv_close, R.id.tv_text, R.id.btn_recharge, R.id.btn_i_know, R.id.layout_parent})
    public void onViewClicked(View view) {
        // Clicks on tv_text match no case and do nothing. The close icon and the parent layout
        // only dismiss, without telling the listener.
        switch (view.getId()) {
            case R.id.layout_parent:
                dismiss();
                break;
            case R.id.btn_i_know:
                if (mThrowTipDialogListener != null) {
                    mThrowTipDialogListener.onClickIKnow(this);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_recharge:
                if (mThrowTipDialogListener != null) {
                    mThrowTipDialogListener.onClickRecharge(this);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the listener here means that any path through dismiss releases it, not only the
        // button cases.
        mThrowTipDialogListener = null;
    }

    public interface ThrowTipDialogListener {
        void onClickRecharge(ThrowTipDialog throwTipDialog);

        void onClickIKnow(ThrowTipDialog throwTipDialog);
    }
}
