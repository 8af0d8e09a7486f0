/*
 * Shows the user's own invitation code and lets them share a promotion image or redeem someone
 * else's code. onCreate builds the share image address from a path stored by UserHelper. initTwo
 * then shows the code text and a QR bitmap drawn on the device, and starts two requests: one shows
 * or hides the redeem area by the is_code flag, and one fills the message text. A delayed task
 * later replaces the QR bitmap with the share image. Clicks on the three bound text views go to
 * onClick, which either redeems the typed code or shares to one of two platforms.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.activity.BaseShareActivity;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.bean.UserCodeBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.mine.widget.QRCode;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 邀请码
 */

public class InvitationCodeActivity extends BaseShareActivity implements View.OnClickListener {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ly_1)
    LinearLayout mLy1;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.weixin_share)
    TextView mWeixinShare;
    @BindView(R.id.pengyou_share)
    TextView mPengyouShare;
    @BindView(R.id.edit_exchange)
    EditText mEditExchange;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.isCode)
    LinearLayout mIsCode;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_invitation_code;
    }

    private String url;
    /**
     * Text sent with every share.
     */
    private String titleString = "掌上夹娃娃";
    private String contentString = "一款好玩懂你的游戏";
    private String stringStr = "一款好玩懂你的游戏";
    /**
     * Address of the share image, used both for the delayed load into mImg and as the shared
     * media.
     */
    private String sharePic;
    private Handler mShareImageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        sharePic ="http://203.0.113.10"+ UserHelper.get().getSHARE();

        initTwo();
        initEvent();

        // After one second the share image is loaded into mImg, replacing the QR bitmap that
        // initTwo set, unless the screen is closed first. The "generated" toast fires when the load
        // starts, not when it finishes.
        Toast.makeText(this,"正在生成推广图...",Toast.LENGTH_SHORT).show();
        mShareImageHandler = new Handler();
        mShareImageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Casting to Activity makes Glide tie the request to this activity's lifecycle.
                Glide.with((Activity) getActivity())
                        .load(sharePic)
                        .placeholder(R.drawable.default_avatar)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new ImageViewTarget<GlideDrawable>(mImg) {
                            @Override
                            protected void setResource(GlideDrawable resource) {
                                mImg.setImageDrawable(resource);
                            }
                        });
                Toast.makeText(InvitationCodeActivity.this,"推广图已生成,请分享！",Toast.LENGTH_SHORT).show();

            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        mShareImageHandler.removeCallbacksAndMessages(null);
    }

    private void initTwo(){
        MineNetWorkHttp.get().getInfo(UserHelper.get().getId(), new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean getInfoBean) {
                // Only "0" shows the redeem area; any other value hides it with INVISIBLE, which
                // keeps its space in the layout.
                if(getInfoBean.data.is_code.equals("0")){
                    mIsCode.setVisibility(View.VISIBLE);
                }else {
                    mIsCode.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
        String mCode = UserHelper.get().getTwoNumber();
        url = "http://203.0.113.10/share/html/qr_code.html?code=" + mCode;
        // The QR bitmap is drawn from the code alone, on the main thread, before either request
        // returns.
        Bitmap bitmap = QRCode.createQRCode(mCode);
        mImg.setImageBitmap(bitmap);
        mTvCode.setText(mCode);
        MineNetWorkHttp.get().getTwoNumberMsg(new HttpProtocol.Callback<UserCodeBean>() {
            @Override
            public void onSuccess(UserCodeBean userCodeBean) {
                mMsg.setText(userCodeBean.data.str);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * flag 1 targets WeChat and flag 2 WeChat Moments. Any other flag triggers only the share
     * without a platform.
     */
    private void share(int flag) {
        // Both sharing paths send the same remote image with titleString. The later compressStyle
        // assignment wins, so QUALITY compression with PNG format is used.
        UMImage image = new UMImage(InvitationCodeActivity.this, sharePic);
        //图片压缩格式
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        image.compressFormat = Bitmap.CompressFormat.PNG;
        // With no platform set, this share runs without umShareListener, so its outcome is not
        // logged.
        if (flag != 1 && flag != 2) {
            new ShareAction(InvitationCodeActivity.this)
                    .withText(titleString)
                    .withMedia(image).share();
        }
        //分享
        if (flag == 1) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withText(titleString).withMedia(image)
                    .setCallback(umShareListener).share();

        } else if (flag == 2) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText(titleString).withMedia(image)
                    .setCallback(umShareListener).share();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only an empty field is rejected locally; the server decides whether the code is
            // valid, and success closes the screen.
            case R.id.tv_exchange: //兑换
                String two = mEditExchange.getText().toString();
                if(two.isEmpty()){
                    showToast("请输入邀请码");
                    return;
                }
                MineNetWorkHttp.get().exchangeTwoNumber(two, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        showToast("兑换成功");
                        finish();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
            case R.id.weixin_share:
                share(1);
                break;
            case R.id.pengyou_share:
                share(2);
                break;
        }

    }

    /**
     * Only logs the share outcome; it changes no state and shows nothing to the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogPlus.e("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogPlus.e("分享失败啦", throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogPlus.e("分享取消了");

        }
    };

    /**
     * Routes all three views to this activity's onClick, because the activity is itself the
     * listener.
     */
    public void initEvent() {
        mTvExchange.setOnClickListener(this);
        mWeixinShare.setOnClickListener(this);
        mPengyouShare.setOnClickListener(this);
    }
}
