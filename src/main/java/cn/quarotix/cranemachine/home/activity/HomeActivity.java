/*
 * Runs the home screen of a claw-machine app. It shows a paged two-column grid of rooms below a
 * header that holds a banner, scrolling notices, a category strip and two limited-time countdowns.
 * onCreate builds the list and header, registers an instant-message observer and starts the
 * online-state service. onStart reloads page 1 of the selected category together with notices,
 * banner slides and the limited-time status. onResume loads user info, which then requests
 * categories and sign-in data; that data may open the sign-in popup. The fields mCurrentPage,
 * class_id, time and timeOpen are shared by the network callbacks and the two countdown handlers.
 */
package cn.quarotix.cranemachine.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.dlc.commonlibrary.utils.rv_tool.SpacesItemDecoration;
import cn.dlc.commonlibrary.utils.rx.SuccessFailureAction;
import cn.dlc.imsdk.event.MessageEvent;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.base.activity.OpenAutoStartUtil;
import cn.quarotix.cranemachine.game.GameProto;
import cn.quarotix.cranemachine.game.activity.GameActivity;
import cn.quarotix.cranemachine.game.bean.RoomInfoBean;
import cn.quarotix.cranemachine.game.dialog.CountDownDialog;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Baby_Category_Adapter;
import cn.quarotix.cranemachine.home.adapter.HomeAdapter;
import cn.quarotix.cranemachine.home.adapter.MarqueeAdapter;
import cn.quarotix.cranemachine.home.bean.CategoryBean;
import cn.quarotix.cranemachine.home.bean.HomeHotBean;
import cn.quarotix.cranemachine.home.bean.IndexListBean;
import cn.quarotix.cranemachine.home.bean.LimitStatusBean;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.home.bean.NewNotice;
import cn.quarotix.cranemachine.home.bean.NewNoticeBean;
import cn.quarotix.cranemachine.home.bean.SignInBean;
import cn.quarotix.cranemachine.home.bean.intfc.HomeItem;
import cn.quarotix.cranemachine.home.service.OnlineStateService;
import cn.quarotix.cranemachine.home.widget.MarqueeRecyclerView;
import cn.quarotix.cranemachine.mine.activity.ExchangeGitActivity;
import cn.quarotix.cranemachine.mine.activity.MineActivity;
import cn.quarotix.cranemachine.mine.activity.MyCoinsActivity;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.txim.manager.TXLoginMgr;
import cn.quarotix.cranemachine.txim.msgbean.TextMsg;
import cn.quarotix.cranemachine.txim.observer.TextMsgObserver;
import cn.quarotix.cranemachine.utils.EssenceHorizontalScrollview;
import cn.quarotix.cranemachine.utils.FrameAniUtil;
import cn.quarotix.cranemachine.utils.helper.ImeTagHelper;
import cn.quarotix.cranemachine.utils.helper.ThumbnailView;
import cn.quarotix.cranemachine.utils.helper.UserHelper;
import cn.quarotix.cranemachine.utils.helper.WordFilter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.tencent.imsdk.TIMMessage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.btn_mine)
    TextView mBtnMine;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_exchange)
    ImageView mBtnExchange;
    /**
     * Grid adapter for the rooms. Its header view sits at adapter position 0, which the span
     * lookup stretches across both columns.
     */
    private HomeAdapter<IndexListBean.DataBean> mHomeAdapter;
    private CountDownDialog mCountDownDialog;
    /**
     * Id of the logged-in user, read once in onCreate. A type 11 message opens the game countdown
     * only when its user_id equals this id.
     */
    private String mMyId;
    private TextMsgObserver mTextMsgObserver;
    private View mHeader;
    private MarqueeAdapter<NewNotice> mMarqueeAdapter;
    private MarqueeRecyclerView mRvMessage;
    private Banner mBanner;
    private View mMarqueeBg;

    /**
     * Kept so stopOnlineService stops the same service it started. It is nulled after stopping, so
     * exit() followed by onDestroy stops it only once.
     */
    private Intent mOnLineServiceIntent;

    /**
     * Set by a second back press in exit(). onDestroy then ends the whole process with
     * System.exit(0).
     */
    private boolean mForceExit;

    /**
     * Slides from the last homeHot answer. The banner shows them, and a banner click picks one by
     * position.
     */
    private List<HomeHotBean.DataBean.SlideBean> mSlide;
    /**
     * Glide request shared by every banner image: default_banner placeholder, no fade animation,
     * and disk caching of both source and result.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Page of the room list last requested. A pull-down sets it to 1, a load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    int mCurrentPage;//当前页码

    @BindView(R.id.rl_root_layout)
    RelativeLayout rl_root_layout;
    /**
     * Sign-in popup. Before a new one is built the old one is dismissed, and it is also dismissed
     * on a successful sign-in, a root tap or onDestroy.
     */
    private PopupWindow popup;
    @BindView(R.id.recharge_rl)
    LinearLayout recharge_rl;//充值
    @BindView(R.id.person_center_iv)
    ThumbnailView person_center_iv;//个人信息
    private EssenceHorizontalScrollview category_scrollView;
    private Baby_Category_Adapter baby_category_adapter;
    private TextView signWawabi_money;//娃娃币
    private TextView sign_day_tv;//签到次数
    private List<CategoryBean.DataBean.SlideBean> categoryBeans = new ArrayList<>();
    @BindView(R.id.earn_money_rl)
    RelativeLayout earn_money_rl;
    /**
     * Id of the selected category, "0" until the user picks one. Every room-list request sends it,
     * and categoryReq uses it to keep the same category selected.
     */
    private String class_id = "0";
    /**
     * bonus_day from the sign-in info, as text for the popup.
     */
    private String sign_day;
    /**
     * User id from getUserInfo, used by the popup's sign-in button.
     */
    private String uid;
    /**
     * Per-day bonus entries. initPopupWindow reads entries 0 to 6.
     */
    private List<SignInBean.DataBean.SignBean> signBeans = new ArrayList<>();
    private RelativeLayout limit_time_rl;
    private RelativeLayout limit_time_start_rl;
    private TextView tvtime1;
    private TextView tvtime2;
    private TextView tvtime3;
    /**
     * Seconds left in the running limited-time event. The 400 default is replaced by end_date
     * minus the server time in getLimitTimeInfo.
     */
    private long time = 400;
    private TextView tvtime11;
    private TextView tvtime22;
    private TextView tvtime33;
    /**
     * Seconds until the next limited-time event starts, computed as start_date minus the server
     * time.
     */
    private long timeOpen = 400;
    /**
     * True only while the running-event countdown is shown. Both countdown panels then open
     * Limit_Time_Activity; otherwise a tap shows a "not started" toast.
     */
    private boolean isOpenLimitAction = false;
    /**
     * Coin balance as text, shown in the sign-in popup.
     */
    private String user_money;
    @BindView(R.id.user_money_tv)
    TextView user_money_tv;
    RelativeLayout marqueeBgRl;

    /**
     * 通过秒获取到时分秒
     *
     * @param time
     * @return
     */
    public String formatLongToTimeStr(Long time) {
        // Splits a count of seconds with no zero padding. For example, 3725 gives minute 62 and
        // second 5, then hour 1 and minute 2, so the result is "1：2：5". intValue keeps only the
        // low 32 bits of the long.
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Parts are joined with the full-width colon "：", which both countdown runnables split on,
        // so the separator must stay the same in all three places.
        return hour + "：" + minute + "：" + second;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // horionzalScrollListener has to be assigned before initRecyclerView, because initHeader
        // passes it into the first Baby_Category_Adapter.
        super.onCreate(savedInstanceState);
        Log.d("000000001", "11000000");
        mForceExit = false;

        LogPlus.e("进入");

        //横向listview监听
        horionzalScrollListener = new Baby_Category_Adapter.HorionzalScrollListener() {
            @Override
            public void backposition(int position) {

                // Picking a category rebuilds the strip's adapter with that position highlighted,
                // stores the category id in class_id and reloads page 1 of rooms for it.
                baby_category_adapter = new Baby_Category_Adapter(HomeActivity.this, horionzalScrollListener, position,categoryBeans);
                category_scrollView.setAdapter(HomeActivity.this, baby_category_adapter);
                class_id = categoryBeans.get(position).id;
                getData(true, class_id);


            }
        };
        // Builds the grid and the header. Later lifecycle calls rely on the header views set here,
        // such as mRvMessage and mMarqueeBg.
        initRecyclerView();
        mCountDownDialog = new CountDownDialog(this);
        mMyId = UserHelper.get().getId();
        mTextMsgObserver = new TextMsgObserver() {
            @Override
            public void onNewTextMsg(TIMMessage message, TextMsg textMsg) {
                // Type 11 opens the five-second game countdown, but only while the activity is
                // started and the message is addressed to this user. Type 12 appends a notice to
                // the marquee. Type 15 passes the message to the adapter to update a room's
                // status. Any other type is ignored.
                switch (textMsg.type) {
                    case 11:
                        if (mActivityStarted && mMyId.equals(textMsg.user_id)) {
                            showMyGameDialog(textMsg.room_id);
                        }
                        break;
                    case 12:
                        LogPlus.e("收到新公告");
                        mMarqueeAdapter.addData(textMsg.new_notice);
                        break;
                    case 15:
                        mHomeAdapter.updateRoomStatus(textMsg);
                        break;
                }
            }
        };

        // The observer registered here is removed in onDestroy, so it stops updating this
        // activity's views once the activity is gone.
        MessageEvent.getInstance().addObserver(mTextMsgObserver);

        LogPlus.e("开始服务");
        //启动在线状态服务
        mOnLineServiceIntent = new Intent(this, OnlineStateService.class);
        // The service started here is stopped by stopOnlineService, from either exit() or
        // onDestroy.
        startService(mOnLineServiceIntent);

        // Built once here and reused by the banner's image loader for every slide.
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_banner)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        //  调用开机自启方法
        jumpStartInterface();
    }

    /**
     * 签到
     */
    private void initPopupWindow() {
        // Reads uid, user_money, sign_day and signBeans filled by getUserInfo() and
        // signInforReq(), so it is only called after the sign info request succeeds. signBeans
        // must hold at least 7 entries (indexes 0 to 6).
        // A popup still open from an earlier resume is closed first, so popups do not stack.
        if (popup != null) {
            // Clearing the old popup matters because onResume can lead here again while an earlier
            // popup is still on screen.
            popup.dismiss();
        }
        View v = getLayoutInflater().inflate(R.layout.activity_sign_in_layout, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        // The popup fills the window and takes focus, so touches and keys go to it while it is
        // shown.
        popup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setFocusable(true);
        // With a background drawable set, setOutsideTouchable lets a touch outside the content
        // dismiss the popup.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        // Anchored to the root layout so it appears centred over the whole screen.
        popup.showAtLocation(rl_root_layout, Gravity.CENTER, 0, 0);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }

            }
        });
        v.findViewById(R.id.signIn_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the uid stored by the last getUserInfo answer.
                signIn(uid);
            }
        });
        signWawabi_money = (TextView) v.findViewById(R.id.signWawabi_money);
        sign_day_tv = (TextView) v.findViewById(R.id.sign_day_tv);
        // Shows the balance and day count as they stood when the popup was built; signing in does
        // not refresh these texts.
        signWawabi_money.setText(user_money);
        sign_day_tv.setText(sign_day);
        TextView day_1_tv = (TextView) v.findViewById(R.id.day_1_tv);
        TextView day_2_tv = (TextView) v.findViewById(R.id.day_2_tv);
        TextView day_3_tv = (TextView) v.findViewById(R.id.day_3_tv);
        TextView day_4_tv = (TextView) v.findViewById(R.id.day_4_tv);
        TextView day_5_tv = (TextView) v.findViewById(R.id.day_5_tv);
        TextView day_6_tv = (TextView) v.findViewById(R.id.day_6_tv);
        TextView day_7_tv = (TextView) v.findViewById(R.id.day_7_tv);
        // Each day label reads "+" followed by that day's coin and 币; for example, coin 10 shows
        // "+10币".
        day_1_tv.setText("+" + signBeans.get(0).coin + "币");
        day_2_tv.setText("+" + signBeans.get(1).coin + "币");
        day_3_tv.setText("+" + signBeans.get(2).coin + "币");
        day_4_tv.setText("+" + signBeans.get(3).coin + "币");
        day_5_tv.setText("+" + signBeans.get(4).coin + "币");
        day_6_tv.setText("+" + signBeans.get(5).coin + "币");
        day_7_tv.setText("+" + signBeans.get(6).coin + "币");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible. It checks the IM login, restarts the
        // marquee, refreshes tags and the word filter, and reloads page 1 for class_id, so room
        // states are fresh after returning from a game.
        TXLoginMgr.getInstance().checkAutoLogin();
        mRvMessage.start();
        ImeTagHelper.get().update();
        WordFilter.get().updateWords();
        getData(true, class_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the marquee background's frame animation while paused; onResume starts it again.
        FrameAniUtil.switchAnime(mMarqueeBg.getBackground(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        FrameAniUtil.switchAnime(mMarqueeBg.getBackground(), true);
        // Called on every resume, so the category strip, the sign-in data and possibly the sign-in
        // popup are refreshed each time the screen comes back.
        getUserInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with mRvMessage.start() in onStart.
        mRvMessage.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(mTextMsgObserver);

        // Does nothing if exit() already stopped the service and cleared the intent.
        stopOnlineService();

        // When the user exits with a double back press, the process ends here, before the popup
        // and handler cleanup below run.
        if (mForceExit) {
            System.exit(0);
        }
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        // Removing pending ticks stops the countdowns from writing to header views after destroy.
        // handler is then nulled, and getLimitStatusInfo checks for that before using it.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (openHandler != null) {
            openHandler.removeCallbacks(openRunnable);
            openHandler = null;
        }
    }

    private void stopOnlineService() {
        if (mOnLineServiceIntent != null) {
            stopService(mOnLineServiceIntent);
            mOnLineServiceIntent = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled;

        // The back key always goes to exit() and is never passed to super.onKeyDown, so only
        // exit() decides whether the activity finishes. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exit();

            handled = false;

        } else {

            handled = super.onKeyDown(keyCode, event);
        }

        return handled;

    }

    private long exittime = 0;

    /**
     * 双击退出应用
     */
    private void exit() {
        // A second press within 2000 ms exits. For example, a first press at t shows a toast and
        // stores t; a press at t+1500 exits; a press at t+2500 shows the toast again and restarts
        // the window. Because exittime starts at 0, the first press always shows the toast.
        if ((System.currentTimeMillis() - exittime) > 2000) {
            showToast(getString(R.string.text49));
            exittime = System.currentTimeMillis();
        } else {
            // Sets the exit flag before finish() so onDestroy ends the process.
            stopOnlineService();
            mForceExit = true;
            finish();
        }

    }

    /**
     * Drives the running-event countdown. It is created when the activity is constructed, on the
     * main thread, so its ticks can touch views.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Decrements before drawing, so the first tick, one second after posting, already
            // shows one second less than the server value.
            time--;
            // Yields hour, minute and second strings; for example, 3599 becomes "0", "59", "59".
            String[] timeTv = formatLongToTimeStr(time).split("：");
            // All three fields are reset to 00 first, so a part missing from the split still shows
            // 00.
            tvtime1.setText("00"+ " :");
            tvtime2.setText("00"+ " :");
            tvtime3.setText("00");
            for(int i= 0; i <timeTv.length; i++) {
                if(i== 0) {
                    // One digit gets a leading zero, two digits show as they are, and any other
                    // length shows 00. For example, "1：2：5" shows as "01 :", "02 :", "05". An hour
                    // of 100 or more therefore shows as 00.
                    if(timeTv[0].length() == 2) {
                        tvtime1.setText(timeTv[0]+ " :");}
                    else if(timeTv[0].length() == 1) {
                        tvtime1.setText("0"+timeTv[0]+ " :");}
                    else {
                        tvtime1.setText("00"+ " :");}
                }

                if(i==1) {
                    if(timeTv[1].length() == 2) {
                        tvtime2.setText(timeTv[1]+ " :");}
                    else if(timeTv[1].length() == 1) {
                        tvtime2.setText("0"+timeTv[1]+ " :");}
                    else {
                        tvtime2.setText("00"+ " :");}
                }
                if(i== 2) {
                    if(timeTv[2].length() == 2) {
                        tvtime3.setText(timeTv[2]);}
                    else if(timeTv[2].length() == 1) {
                        tvtime3.setText("0"+timeTv[2]);}
                    else {
                        tvtime3.setText("00");}
                }
            }
            // Reposts itself once per second while time is positive. The tick that reaches 0 shows
            // 00 : 00 : 00 and does not repost.
            if(time >0) {
                handler.postDelayed(this, 1000); //每隔1s执行
            }
        }
    };


    /**
     * Drives the countdown to the next event's start, in the same way as handler and runnable but
     * on timeOpen and the tvtime11 to tvtime33 views.
     */
    Handler openHandler = new Handler();

    Runnable openRunnable = new Runnable() {

        @Override
        public void run() {
            // Same decrement, split and two-digit padding as the running countdown; it stops once
            // timeOpen reaches 0.
            timeOpen--;
            String[] timeTv = formatLongToTimeStr(timeOpen).split("：");
            tvtime11.setText("00" + " :");
            tvtime22.setText("00" + " :");
            tvtime33.setText("00");

            for (int j = 0; j < timeTv.length; j++) {
                if (j == 0) {
                    if (timeTv[0].length() == 2) {
                        tvtime11.setText(timeTv[0] + " :");
                    } else if (timeTv[0].length() == 1) {
                        tvtime11.setText("0" + timeTv[0] + " :");
                    } else {
                        tvtime11.setText("00" + " :");
                    }
                }

                if (j == 1) {
                    if (timeTv[1].length() == 2) {
                        tvtime22.setText(timeTv[1] + " :");
                    } else if (timeTv[1].length() == 1) {
                        tvtime22.setText("0" + timeTv[1] + " :");
                    } else {
                        tvtime22.setText("00" + " :");
                    }
                }
                if (j == 2) {
                    if (timeTv[2].length() == 2) {
                        tvtime33.setText(timeTv[2]);
                    } else if (timeTv[2].length() == 1) {
                        tvtime33.setText("0" + timeTv[2]);
                    } else {
                        tvtime33.setText("00");
                    }
                }

            }
            if (timeOpen > 0) {
                openHandler.postDelayed(this, 1000); //每隔1s执行
            }
        }

    };



    /**
     * Inflates the header against mRecyclerView without attaching it, so the header gets
     * RecyclerView layout params and the adapter can add it as its first item.
     */
    private void initHeader() {
        //背景图
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_home_banner, mRecyclerView, false);
        mBanner = (Banner) mHeader.findViewById(R.id.banner);
        // The banner advances every 4000 ms.
        mBanner.setDelayTime(4000);
        mBanner.setViewPagerIsScroll(true);

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner is fed the SlideBean list from homeHot, so each path is a SlideBean
                // and its slide_pic URL is loaded.
                HomeHotBean.DataBean.SlideBean item = (HomeHotBean.DataBean.SlideBean) path;
                mRequestBuilder.load(item.slide_pic).into(imageView);
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any exception, for example when mSlide is still null before homeHot answers, is
                // caught and the click does nothing.
                try {
                    HomeHotBean.DataBean.SlideBean slideBean = mSlide.get(position);
                    if (slideBean != null) {
                        startActivity(BannerDetailActivity.newIntent(getActivity(), slideBean));
                    }
                } catch (Exception ex) {
                }
            }
        });

        // Two countdown displays: tvtime1 to tvtime3 for a running event, tvtime11 to tvtime33 for
        // an event about to start.
        tvtime1 = (TextView) mHeader.findViewById(R.id.tvtime1);
        tvtime2 = (TextView) mHeader.findViewById(R.id.tvtime2);
        tvtime3 = (TextView) mHeader.findViewById(R.id.tvtime3);
        limit_time_rl = (RelativeLayout) mHeader.findViewById(R.id.limit_time_rl);
        limit_time_start_rl = (RelativeLayout) mHeader.findViewById(R.id.limit_time_start_rl);
        tvtime11 = (TextView) mHeader.findViewById(R.id.tvtime11);
        tvtime22 = (TextView) mHeader.findViewById(R.id.tvtime22);
        tvtime33 = (TextView) mHeader.findViewById(R.id.tvtime33);


        mMarqueeBg = mHeader.findViewById(R.id.marquee_bg);
        mRvMessage = (MarqueeRecyclerView) mHeader.findViewById(R.id.rv_message);
        marqueeBgRl = (RelativeLayout) mHeader.findViewById(R.id.marquee_bg_rl);
        closeMarqueeIv = (ImageView) mHeader.findViewById(R.id.close_marquee_iv);
        // The marquee's close button is always hidden here.
        closeMarqueeIv.setVisibility(View.GONE);
        // Notices scroll sideways in a horizontal list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvMessage.setLayoutManager(linearLayoutManager);

        mMarqueeAdapter = new MarqueeAdapter<>(this, mRvMessage);
        mRvMessage.setAdapter(mMarqueeAdapter);

        ImageView back_left_iv = (ImageView) mHeader.findViewById(R.id.back_left_iv);
        ImageView back_right_iv = (ImageView) mHeader.findViewById(R.id.back_right_iv);
        back_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        back_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        //广告
        limit_time_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both countdown panels behave alike: they open the activity page only when
                // isOpenLimitAction is true.
                if (isOpenLimitAction) {
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, Limit_Time_Activity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, "限时活动暂无开始,请稍等...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        limit_time_start_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenLimitAction) {
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, Limit_Time_Activity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, "限时活动暂无开始,请稍等...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //横向listview
        category_scrollView = (EssenceHorizontalScrollview) mHeader.findViewById(R.id.category_scrollView);
        // The first strip uses position 0 and the shared categoryBeans list, which stays empty
        // until categoryReq answers.
        baby_category_adapter = new Baby_Category_Adapter(HomeActivity.this, horionzalScrollListener, 0, categoryBeans);
        category_scrollView.setAdapter(HomeActivity.this, baby_category_adapter);


    }


    private void initRecyclerView() {
        // Two columns; the span lookup gives the header both columns and every room one.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(SpacesItemDecoration.newInstance(
                10, 5, layoutManager.getSpanCount()));
        // Must run before mHomeAdapter.setHeader, which needs mHeader.
        initHeader();

        mHomeAdapter = new HomeAdapter<>(this);
        mHomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Rooms under maintenance, in STATUS_ADD or offline each show their own toast and
                // are not entered. Any other status enters the room without starting a game.
                IndexListBean.DataBean item = mHomeAdapter.getItem(position);
                if (item != null) {
                    if (item.getStatus() == HomeItem.STATUS_MAINTENANCE) {//维修中
                        showOneToast(R.string.jiqi_weihu_zhong);
                        return;
                    }
                    if (item.getStatus() == HomeItem.STATUS_ADD) {
                        showOneToast(R.string.buhuozhong_wanqitajiqiba);
                        return;
                    }
                    if (item.getStatus() == HomeItem.STATUS_OFFLINE) {
                        showOneToast(getString(R.string.text41));
                        return;
                    }
                    goToRoom(item.room_id, false);
                }
            }
        });
        // Installs the header as the adapter's first item, which the span lookup treats as
        // full-width at position 0.
        mHomeAdapter.setHeader(mHeader);
        mRecyclerView.setAdapter(mHomeAdapter);

        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        //下拉刷新
        mRefreshLayout.setHeaderView(header);

        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Two seconds after a pull-down starts, the marquee row is hidden, whatever the
                // outcome of the reload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        marqueeBgRl.setVisibility(View.GONE);
                    }
                }, 2000);
                // Pull-down reloads page 1 of the current category and, through getData, also
                // notices, banner and limited-time status.
                getData(true, class_id);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the next page of the same category.
                getData(false, class_id);

            }
        });

        mRefreshLayout.setTargetView(mRecyclerView);
    }


    private void check(final String roomId) {
        // Enters the room only when the server accepts the capacity check; otherwise it toasts the
        // server's message.
        CommonProto.get().checkRoomPeopleMax(roomId, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                goToRoom(roomId, false);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showOneToast(e.getMessage());
            }
        });
    }

    private void goToRoom(String roomId, final boolean startGame) {
        showWaitingDialog(R.string.enter_room, false);
        // The room info is fetched on an IO thread and handled on the main thread. bindToLifecycle
        // ties the request to this activity's lifecycle. doFinally closes the waiting dialog after
        // success, failure or disposal.
        GameProto.get().rx_room_info(roomId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissWaitingDialog();
                    }
                })
                .subscribe(new SuccessFailureAction<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean roomInfoBean) {
                        // startGame is passed through, so GameActivity is told whether to begin
                        // play as soon as it opens.
                        Intent intent = GameActivity.newIntent(getActivity(), roomInfoBean.data, startGame);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        showOneToast(e.getMessage());
                    }
                });

    }

    public void showMyGameDialog(final String roomId) {
        // Five-second countdown. Cancelling tells the server to cancel this room's game, with the
        // answer ignored; starting enters the room with startGame set to true.
        mCountDownDialog.showCountDown(5, new CountDownDialog.CountDownListener() {
            @Override
            public void onCancel(CountDownDialog dialog) {
                GameProto.get().room_game_cancel(roomId,
                        new HttpProtocol.Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {

                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {

                            }
                        });

            }

            @Override
            public void onStart(CountDownDialog dialog) {
                goToRoom(roomId, true);
            }
        });
    }

    private void getData(final boolean pullDown, String classId) {
        // For example, a pull-down asks for page 1, a load-more then for page 2, and if that fails
        // the page goes back to 1, so the next load-more asks for page 2 again.
        mCurrentPage = pullDown ? 1 : mCurrentPage + 1;
        // Requests 10 rooms per page for the given category.
        CommonProto.get().indexList(classId, mCurrentPage, 10, new HttpProtocol.Callback<IndexListBean>() {
            @Override
            public void onSuccess(IndexListBean indexListBean) {
                // A pull-down replaces the list; a load-more appends to it and toasts when the
                // page came back null or empty.
                if (pullDown) {
                    mHomeAdapter.setNewData(indexListBean.data);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mHomeAdapter.appendData(indexListBean.data);
                    mRefreshLayout.finishLoadmore();
                    if (indexListBean.data == null || indexListBean.data.size() == 0) {
                        showOneToast(R.string.no_more_data);
                    }
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the matching refresh or load-more animation is stopped and the list
                // is left unchanged. A failed load-more steps the page back, so the next one asks
                // for the same page again.
                if (pullDown) {
                    mRefreshLayout.finishRefreshing();
                } else {
                    mRefreshLayout.finishLoadmore();
                    mCurrentPage--;
                }
            }
        });
        // Only a pull-down also reloads notices, banner slides and limited-time status; a
        // load-more fetches rooms only.
        if (pullDown) {
            CommonProto.get().get_new_notice(new HttpProtocol.Callback<NewNoticeBean>() {
                @Override
                public void onSuccess(NewNoticeBean newNoticeBean) {
                    mMarqueeAdapter.setNewData(newNoticeBean.data);
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {

                }
            });


            CommonProto.get().homeHot(new HttpProtocol.Callback<HomeHotBean>() {
                @Override
                public void onSuccess(HomeHotBean homeHotBean) {
                    // Stored for the banner click handler, which indexes this same list by
                    // position.
                    mSlide = homeHotBean.data.slide;
                    mBanner.update(mSlide);
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {

                }
            });


            // Rechecks the event switch on each pull-down; a switch of "1" restarts the countdowns
            // from fresh server times.
            getLimitStatusInfo();


        }

    }

    //横向listview监听
    private Baby_Category_Adapter.HorionzalScrollListener horionzalScrollListener;

    /**
     * 抓娃娃娃娃机团子分类请求
     */
    private void categoryReq(String uid) {
        CommonProto.get().homeCategory(uid, new HttpProtocol.Callback<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean categoryBean) {
                // Replaces the category list and rebuilds the strip with the category of class_id
                // selected (position 0 when it is not in the list), the one the room list shows.
                categoryBeans = categoryBean.data.giftlist;
                int selected = 0;
                // If several categories have the same id, the last one found is selected.
                for (int i = 0; i < categoryBeans.size(); i++) {
                    if (class_id.equals(categoryBeans.get(i).id)) {
                        selected = i;
                    }
                }
                baby_category_adapter = new Baby_Category_Adapter(HomeActivity.this, horionzalScrollListener, selected, categoryBeans);
                category_scrollView.setAdapter(HomeActivity.this, baby_category_adapter);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }

    /**
     * 签到数据初始化
     */
    private void signInforReq(String uid) {
        CommonProto.get().signInfor(uid, new HttpProtocol.Callback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean signInBean) {
                // Stored for initPopupWindow, which reads them when it runs.
                signBeans = signInBean.data.bonus_list;
                sign_day = String.valueOf(signInBean.data.bonus_day);
                int is_bonus = signInBean.data.is_bonus;
                // Only is_bonus 0 opens the popup, one second later; any other value leaves the
                // screen as it is.
                if (is_bonus == 0) {//0 今日未签到
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initPopupWindow();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }

    /**
     * 签到请求
     */
    private void signIn(String uid) {
        CommonProto.get().signIn(uid, new HttpProtocol.Callback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean signInBean) {
                // After a successful sign-in the popup closes and a toast confirms it.
                if (popup != null) {
                    popup.dismiss();
                }
                Toast.makeText(HomeActivity.this, "签到成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // Code 102 gets a fixed "already signed in today" toast; other failures show the
                // server's message.
                if (code == 102) {
                    Toast.makeText(HomeActivity.this, "今日已签到，请勿重复签到", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.earn_money_rl, R.id.rl_root_layout, R.id.btn_exchange, R.id.recharge_rl, R.id.person_center_iv, R.id.btn_mine})
    public void onViewClicked(View view) {
        // Each case opens a screen except the root layout tap, which only closes the sign-in
        // popup.
        switch (view.getId()) {
            case R.id.earn_money_rl:
                startActivity(Earn_Money_Activity.class);
                break;
            case R.id.rl_root_layout:
                if (popup != null) {
                    popup.dismiss();
                }

                break;
            case R.id.btn_exchange:
                startActivity(ExchangeGitActivity.class);
                break;
            case R.id.recharge_rl:
                //充值
                startActivity(MyCoinsActivity.class);
                break;
            case R.id.person_center_iv:
                //个人信息
                startActivity(MineActivity.class);
                break;
        }
    }


    ImageView closeMarqueeIv;

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Each answer saves the share data, shows and stores the coin balance and stores uid. It
        // then requests categories and sign-in info with the same id; both need it.
        MineNetWorkHttp.get().getInfo(UserHelper.get().getId(),
                new HttpProtocol.Callback<GetInfoBean>() {
                    @Override
                    public void onSuccess(GetInfoBean mGetInfoBean) {
                        GetInfoBean.DataBean data = mGetInfoBean.data;
                        UserHelper.get().saveShare(data.share);
                        LogPlus.e(data.avatar);

                        user_money_tv.setText(data.coin);
                        user_money=data.coin;
                        uid = data.id;
                        //抓娃娃娃娃机团子分类
                        categoryReq(data.id);
                        // 签到数据初始化
                        signInforReq(data.id);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
    }


    /**
     * 获取限时广告开关状态
     */
    private void getLimitStatusInfo() {
        CommonProto.get().limitStatus(new HttpProtocol.Callback<LimitStatusBean>() {
            @Override
            public void onSuccess(LimitStatusBean limitStatusBean) {
                String is_open = limitStatusBean.data.is_open_fix;
                // An empty or null switch, or any value other than "0" or "1", leaves both panels
                // as they are.
                if ("".equals(is_open) || is_open == null) {
                    return;
                }
                // "0" hides both countdown panels. "1" first removes pending ticks, so a second
                // refresh does not run two tick chains on one runnable and count down twice per
                // second, then fetches fresh times.
                if ("0".equals(is_open)) {
                    limit_time_rl.setVisibility(View.GONE);
                    limit_time_start_rl.setVisibility(View.GONE);
                } else if ("1".equals(is_open)) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (openHandler != null) {
                        openHandler.removeCallbacks(openRunnable);
                    }
                    getLimitTimeInfo();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }


    /**
     * 获取限时广告时间
     */
    private void getLimitTimeInfo() {
        // Recreated here in case handler was cleared; later code posts to it.
        if (handler == null) {
            handler = new Handler();
        }

        CommonProto.get().limitTime(new HttpProtocol.Callback<LimitTime>() {
            @Override
            public void onSuccess(LimitTime limitTime) {
                // An answer that arrives after onDestroy is dropped, so it starts no countdown.
                if (isDestroyed()) {
                    return;
                }
                // Both panels are hidden first, and at most one is shown again below.
                if (limitTime.data.size() > 0) {
                    limit_time_rl.setVisibility(View.GONE);
                    limit_time_start_rl.setVisibility(View.GONE);

                    // Uses the first of the first three entries whose status is "0". If the start
                    // is still ahead, it counts down to the start; otherwise it counts down to the
                    // end and enables the panel click. For example, start 1000 with server time
                    // 400 gives timeOpen 600, shown after the first tick as 00 : 09 : 59.
                    if (limitTime.data.get(0).getStatus().equals("0") == true) {
                        timeOpen = Long.valueOf(limitTime.data.get(0).getStart_date()) - Long.valueOf(limitTime.data.get(0).getTime());
                        if (timeOpen > 0) {
                            openHandler.postDelayed(openRunnable, 1000);
                            limit_time_start_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = false;
                        } else {
                            // For example, end 4000 with server time 400 gives 3600, which the
                            // first tick shows as 00 : 59 : 59.
                            time = Long.valueOf(limitTime.data.get(0).getEnd_date()) - Long.valueOf(limitTime.data.get(0).getTime());
                            handler.postDelayed(runnable, 1000);
                            limit_time_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = true;
                        }
                    } else if (limitTime.data.size() > 1 && limitTime.data.get(1).getStatus().equals("0") == true) {
                        // Second entry, used only when the first one's status is not "0"; same
                        // start-or-end choice.
                        timeOpen = Long.valueOf(limitTime.data.get(1).getStart_date()) - Long.valueOf(limitTime.data.get(1).getTime());
                        if (timeOpen > 0) {
                            openHandler.postDelayed(openRunnable, 1000);
                            limit_time_start_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = false;
                        } else {
                            time = Long.valueOf(limitTime.data.get(1).getEnd_date()) - Long.valueOf(limitTime.data.get(1).getTime());
                            handler.postDelayed(runnable, 1000);
                            limit_time_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = true;
                        }

                    } else if (limitTime.data.size() > 2 && limitTime.data.get(2).getStatus().equals("0") == true) {
                        // Third entry, tried last; if none of the three has status "0", both
                        // panels stay hidden.
                        timeOpen = Long.valueOf(limitTime.data.get(2).getStart_date()) - Long.valueOf(limitTime.data.get(2).getTime());
                        if (timeOpen > 0) {
                            openHandler.postDelayed(openRunnable, 1000);
                            limit_time_start_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = false;
                        } else {
                            time = Long.valueOf(limitTime.data.get(2).getEnd_date()) - Long.valueOf(limitTime.data.get(2).getTime());
                            handler.postDelayed(runnable, 1000);
                            limit_time_rl.setVisibility(View.VISIBLE);
                            isOpenLimitAction = true;
                        }
                    }

                } else {
                    // An empty list hides both panels and disables the panel click.
                    limit_time_rl.setVisibility(View.GONE);
                    limit_time_start_rl.setVisibility(View.GONE);
                    isOpenLimitAction = false;
                }


            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }


    /**
     * 开机自启动设置
     */
    private void jumpStartInterface() {
        try {
            // Shown on every onCreate of this activity. The positive button passes control to
            // OpenAutoStartUtil; the negative one only closes the dialog.
            android.support.v7.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("开机自启");
            builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    OpenAutoStartUtil.jumpStartInterface(HomeActivity.this);
                }
            });
            builder.setNegativeButton("暂时不设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Not cancelable, so back or an outside tap cannot close it; one of the two buttons
            // must be pressed.
            builder.setCancelable(false);

            android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {

        }

    }


}
