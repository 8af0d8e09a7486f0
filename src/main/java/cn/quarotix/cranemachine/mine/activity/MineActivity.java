/*
 * Profile screen. onCreate finds the header views, routes taps on five entry views to onClick, and
 * fetches a code that it only stores through UserHelper.saveTwoNumber. onResume reloads the user's
 * info by the saved id and fills in the name, id, coin count and a round avatar. onClick maps each
 * entry id to the activity it opens.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.dlc.commonlibrary.utils.glide.transform.CircleTransform;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.activity.My_Lottery_Record_Activity;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.bean.UserCodeBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up in onCreate and written only by the getInfo callback in onResume.
     */
    private ImageView mImgAvatar;
    private TextView mTvName;
    private TextView mTvId;
    private TextView mTvCoin;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mImgAvatar = findViewById(R.id.img_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvId = findViewById(R.id.tv_id);
        mTvCoin = findViewById(R.id.tv_coin);
        // All five ids must exist in activity_mine; otherwise findViewById returns null and
        // setOnClickListener throws.
        int[] entries = {R.id.tv_invitation_code, R.id.tv_input_code, R.id.tv_my_child,
                R.id.tv_game_record, R.id.tv_lottery_record};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        MineNetWorkHttp.get().getTwoNumber(new HttpProtocol.Callback<UserCodeBean>() {
            @Override
            public void onSuccess(UserCodeBean userCodeBean) {
                // Only the code is kept; nothing from this reply is shown on the screen.
                UserHelper.get().saveTwoNumber(userCodeBean.data.code);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so the coins stay current after a game or an exchange.
        MineNetWorkHttp.get().getInfo(UserHelper.get().getId(), new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean getInfoBean) {
                // data is read without a null check, so the reply must carry data whenever
                // onSuccess is called.
                GetInfoBean.DataBean data = getInfoBean.data;
                mTvName.setText(data.user_nicename);
                // mine_id_x is formatted with data.id; an id of 1024 puts 1024 in the string's
                // placeholder.
                mTvId.setText(getString(R.string.mine_id_x, data.id));
                // The coin count is shown as the raw string from the server, with no formatting.
                mTvCoin.setText(data.coin);
                // CircleTransform crops the avatar to a circle, and the placeholder stays until
                // the image loads. The request is tied to this activity's lifecycle through
                // GlideUtil.
                GlideUtil.getRequestManager(getActivity())
                        .load(data.avatar)
                        .placeholder(R.drawable.default_avatar)
                        .dontAnimate()
                        .transform(new CircleTransform(getActivity()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImgAvatar);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the values from the last successful load stay on screen.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // An id outside the five entries matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_invitation_code:
                startActivity(InvitationCodeActivity.class);
                break;
            case R.id.tv_input_code:
                startActivity(InputInvitationCodeActivity.class);
                break;
            case R.id.tv_my_child:
                startActivity(MyChildActivity.class);
                break;
            case R.id.tv_game_record:
                startActivity(GameRecordActivity.class);
                break;
            // The lottery record screen is opened from the home package, not from mine.
            case R.id.tv_lottery_record:
                startActivity(My_Lottery_Record_Activity.class);
                break;
        }
    }
}
