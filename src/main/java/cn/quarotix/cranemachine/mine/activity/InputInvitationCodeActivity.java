/*
 * Lets the user enter an invitation code once. checkStatus reads the stored flag and either locks
 * the screen showing the saved code or leaves the input and button enabled. Pressing submit with
 * text sends it to the server; on success the code and the flag "1" are stored and checkStatus
 * runs again, which locks the screen.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.login.LoginNetWorkHttp;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

/**
 * 输入邀请码
 */

public class InputInvitationCodeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_invitation)
    EditText mEtInvitation;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Text of the latest submit, which the success callback saves as the input code.
     */
    private String invitation;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_input_invitation_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        checkStatus();
    }
    //检查状态
    private void checkStatus(){
       // Only the exact string "1" locks the screen; any other value, null included, leaves it
       // editable.
       if("1".equals(UserHelper.get().getIsCode())){
           mBtnSubmit.setText(getString(R.string.input_txt_5));
           mBtnSubmit.setEnabled(false);
           mEtInvitation.setText(UserHelper.get().getInputCode());
           mEtInvitation.setEnabled(false);
       }else{
           mBtnSubmit.setEnabled(true);
           mEtInvitation.setEnabled(true);
       }
    }

    /**
     * Reached through the view binding, which wraps this handler in a debouncing click listener.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }
    //确定按钮
    private void submit() {
        invitation = mEtInvitation.getText().toString();
        // Only an empty string is rejected locally; whitespace-only text is sent as it is.
        if(TextUtils.isEmpty(invitation)){
            showOneToast(R.string.input_txt_4);
        }else{
            LoginNetWorkHttp.get().exchangeTwoNumber(invitation, new HttpProtocol.Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Both values must be saved before checkStatus, which reads them to lock the
                    // screen and show the code.
                    UserHelper.get().saveInputCode(invitation);
                    UserHelper.get().saveIsCode("1");
                    checkStatus();
                    showToast(baseBean.msg);
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                   // On failure nothing is stored, so the screen stays editable for another try.
                   showToast(e.getMessage());
                }
            });
        }
    }
}
