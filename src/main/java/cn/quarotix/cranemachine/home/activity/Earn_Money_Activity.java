/*
 * Shows the user's earnings from getting other people to join, and lets the user share a
 * promotional image to WeChat. onCreate binds the summary views and, through initTwo, builds the
 * share link and QR code from the user's getTwoNumber value. onResume refetches the earnings every
 * time the screen comes back, then refills the list and the two summary texts. Tapping
 * share_friend_tv opens a bottom sheet whose two entries call share with platform 1 or 2.
 * umShareListener closes that sheet when the share ends.
 */
package cn.quarotix.cranemachine.home.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Earn_Money_Adapter;
import cn.quarotix.cranemachine.home.bean.EarnBean;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.bean.UserCodeBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.mine.widget.QRCode;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Earn_Money_Activity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.earn_money_listview)
    ListView earn_money_listview;
    TextView weixin_share;
    private Earn_Money_Adapter earn_money_adapter;
    /**
     * Starts as an empty list, then each successful earn response replaces it with the server's
     * own list object.
     */
    private List<EarnBean.DataBean.SlideBean> earnBeanList = new ArrayList<>();
    private TextView juli_tv;
    private TextView give_money_tv;

    /**
     * Image URL sent with every share, built in initContr from the share path held by UserHelper.
     */
    private String sharePic;
    /**
     * Address of the QR-code page carrying the user's getTwoNumber value, set in initTwo.
     */
    private String url;
    /**
     * Holds the most recent share sheet; dismissShareDialog closes only this one.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private String titleString = "掌上夹娃娃";
    TextView pengyou_share;
    @BindView(R.id.share_friend_tv)
    TextView share_friend_tv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_earn_moeny_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initContr();

    }

    private void initContr() {

        juli_tv = ((TextView) findViewById(R.id.juli_tv));
        give_money_tv = ((TextView) findViewById(R.id.give_money_tv));
        sharePic = "http://203.0.113.1" + UserHelper.get().getSHARE();
        initTwo();
    }

    /**
     * Runs after onCreate and on every return to the screen, so the list and counts are refetched
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        earnReq();
    }

    private void initTwo() {
        // Both calls in this method do nothing on success; a failure only shows the server's
        // message as a toast.
        MineNetWorkHttp.get().getInfo(UserHelper.get().getId(), new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean getInfoBean) {
            }


            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });

        String twoNumber = UserHelper.get().getTwoNumber();
        url = "http://203.0.113.1/share/html/qr_code.html?code=" + twoNumber;
        QRCode.createQRCode(twoNumber);
        MineNetWorkHttp.get().getTwoNumberMsg(new HttpProtocol.Callback<UserCodeBean>() {
            @Override
            public void onSuccess(UserCodeBean userCodeBean) {
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Clears the visible rows at once so stale data is not shown while the request runs. On
     * success it swaps in the server's list.
     */
    private void earnReq() {
        // earnBeanList can become null after onSuccess assigns the server's list, hence the guard.
        // The shown list is the same object, so its adapter is told of the clear.
        if (earnBeanList != null) {
            earnBeanList.clear();
            if (earn_money_adapter != null) {
                earn_money_adapter.notifyDataSetChanged();
            }
        }
        CommonProto.get().earn(new HttpProtocol.Callback<EarnBean>() {
            @Override
            public void onSuccess(EarnBean earnBean) {
                earnBeanList = earnBean.data.list;
                // With give_coin 10 and number 3, this shows "距离领取10金币还差3人".
                juli_tv.setText("距离领取" + earnBean.data.give_coin + "金币还差" + earnBean.data.number + "人");
                give_money_tv.setText(earnBean.data.sum);
                // A new adapter is needed because earnBeanList now points to a different object
                // from the one the old adapter was built on.
                earn_money_adapter = new Earn_Money_Adapter(Earn_Money_Activity.this, earnBeanList);
                earn_money_listview.setAdapter(earn_money_adapter);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Platform 1 shares to a WeChat chat and 2 to WeChat Moments, both with umShareListener
     * attached so the sheet closes afterwards. Any other value calls share() on an action with no
     * platform and no callback.
     */
    private void share(int platform) {
        UMImage image = new UMImage(this, sharePic);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // This assignment replaces the one above, so QUALITY compression is the one that applies.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;


        ShareAction shareAction = new ShareAction(this).withText(titleString).withMedia(image);
        if (platform != 1 && platform != 2) {
            shareAction.share();
        }
        if (platform == 1) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withText(titleString).
                    withMedia(image).setCallback(umShareListener).share();
        } else if (platform == 2) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(titleString).
                    withMedia(image).setCallback(umShareListener).share();
        }
    }

    /**
     * Every outcome except onStart closes the share sheet, whether the share succeeds, fails or is
     * cancelled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogPlus.e("分享成功啦");
            dismissShareDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogPlus.e("分享失败啦", throwable);
            dismissShareDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogPlus.e("分享取消了");
            dismissShareDialog();
        }
    };


    /**
     * Each call creates a new sheet and overwrites mBottomSheetDialog. The buttons are looked up
     * after show() because they belong to the sheet's content layout. The "ready" toast is only a
     * one-second timer and does not wait on any image work.
     */
    private void showShareAction() {
        Toast.makeText(this, "正在生成推广图...", Toast.LENGTH_SHORT).show();
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(R.layout.share_friend_layout);
        mBottomSheetDialog.show();
        weixin_share = ((TextView) mBottomSheetDialog.findViewById(R.id.weixin_share));
        pengyou_share = ((TextView) mBottomSheetDialog.findViewById(R.id.pengyou_share));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Earn_Money_Activity.this, "推广图已生成,请分享！", Toast.LENGTH_SHORT).show();
            }
        }, 1000);

        weixin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });
        pengyou_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(2);
            }
        });

    }

    /**
     * Only share_friend_tv is bound here, so the switch has a single case.
     */
    @OnClick(R.id.share_friend_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_friend_tv:
                showShareAction();
                break;
        }
    }

    /**
     * Guards the case where no share sheet has been created yet.
     */
    private void dismissShareDialog() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    /**
     * Reads the whole resource at url into memory, then decodes it. Returns null on an I/O error,
     * and decodeByteArray also returns null when the bytes are not an image. The network read
     * blocks, so this must not run on the main thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Flushing pushes bytes still held in the 1024-byte buffer into dataStream; without
            // it, the tail of the image would be missing from toByteArray.
            out.flush();
            byte[] data = dataStream.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the stream also releases its connection.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at the end of the stream. It writes only
     * the count actually read, so a final 300-byte read writes 300 bytes, not 1024.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }
}
