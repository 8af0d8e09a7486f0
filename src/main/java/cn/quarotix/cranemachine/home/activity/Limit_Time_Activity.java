/*
 * Runs a limited-time event screen. On creation, and again on every pull-to-refresh or load-more,
 * it stops any running countdown, then asks the server for the event periods and for the
 * background picture and shows them. From the period answer it takes the first of up to three
 * entries whose status is "0". It starts a once-a-second countdown from that entry's remaining
 * seconds and requests the entry's recharge records by id. The countdown runnable, posted on the
 * shared handler, changes the shared time field; at zero it repeats both requests, so the cycle
 * starts again.
 */
package cn.quarotix.cranemachine.home.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Recharge_Record_Adapter;
import cn.quarotix.cranemachine.home.bean.LimitBg;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.home.bean.LimitTimeRechargeRecord;
import cn.quarotix.cranemachine.mine.activity.MyCoinsActivity;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Limit_Time_Activity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.lottery_pic)
    ImageView lottery_pic;
    @BindView(R.id.limit_pic)
    ImageView limit_pic;
    @BindView(R.id.recharge_listview)
    ListView recharge_listview;
    @BindView(R.id.lottery_record_tv)
    TextView lottery_record_tv;
    @BindView(R.id.recharge_btn)
    Button recharge_btn;
    @BindView(R.id.tvtime1)
    TextView tvtime1;
    @BindView(R.id.tvtime2)
    TextView tvtime2;
    @BindView(R.id.tvtime3)
    TextView tvtime3;
    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    /**
     * Seconds left in the current period. The runnable decrements it, and each answer that selects
     * a period overwrites it from that entry before the runnable is posted.
     */
    private long time = 400;
    @BindView(R.id.charge_money_tv)
    TextView charge_money_tv;
    @BindView(R.id.recharge_listview_tv)
    TextView recharge_listview_tv;
    /**
     * Periods from the last answer. The list is cleared before each request and replaced by the
     * server list on success, then read by index for the winning picture, the record id and the
     * extra time.
     */
    private List<LimitTime.DataBean> data = new ArrayList<>();
    @BindView(R.id.add_time_tv)
    TextView add_time_tv;
    @BindView(R.id.hd_end_time_tv)
    TextView hd_end_time_tv;
    @BindView(R.id.hd_ing_time_tv)
    TextView hd_ing_time_tv;
    @BindView(R.id.hd_weikaishi_time_tv)
    TextView hd_weikaishi_time_tv;

    /**
     * Splits a second count into hours, minutes and seconds joined by the full-width colon "：",
     * with no padding; the runnable splits on that same character, so the two must change
     * together. Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so
     * "1：2：5".
     */
    public String formatLongToTimeStr(Long seconds) {
        int hour = 0;
        int minute = 0;
        int second = seconds.intValue();
        if (second >= 60) {//如果秒钟大于60，将秒钟转换成分和秒
            minute = second / 60;
            second = second % 60;
        }
        // Runs only after the first step has produced minutes; under 60 seconds both hour and
        // minute stay 0.
        if (minute >= 60) {//如果分钟大于60,将分钟转换成小时和分
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_limit_time;
    }

    /**
     * Created with no looper argument while the activity is being constructed, so the countdown
     * and its view updates run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * One countdown tick: decrements time, redraws the three digit boxes and posts itself again
     * after one second while time is still positive.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String arry[] = formatLongToTimeStr(time).split("：");
            // Sets all three boxes to zero first, so a part missing from the split still shows
            // zeros.
            tvtime1.setText("00 :");
            tvtime2.setText("00 :");
            tvtime3.setText("00");
            // Pads each part to two digits. Example: time 400 becomes 399 after the decrement,
            // formats as "0：6：39" and shows "00 :", "06 :", "39". A part with more than two digits
            // falls back to "00".
            for (int i = 0; i < arry.length; i++) {
                if (i == 0) {
                    if (arry[0].length() == 2) {
                        tvtime1.setText(arry[0] + " :");
                    } else if (arry[0].length() == 1) {
                        tvtime1.setText("0" + arry[0] + " :");
                    } else {
                        tvtime1.setText("00 :");
                    }
                }
                if (i == 1) {
                    if (arry[1].length() == 2) {
                        tvtime2.setText(arry[1] + " :");
                    } else if (arry[1].length() == 1) {
                        tvtime2.setText("0" + arry[1] + " :");
                    } else {
                        tvtime2.setText("00 :");
                    }
                }
                if (i == 2) {
                    if (arry[2].length() == 2) {
                        tvtime3.setText(arry[2]);
                    } else if (arry[2].length() == 1) {
                        tvtime3.setText("0" + arry[2]);
                    } else {
                        tvtime3.setText("00");
                    }
                }
            }
            if (time > 0) {
                //递归调用本runnable对象,延迟1秒，1000为毫秒，即一秒
                handler.postDelayed(this, 1000);
            } else {
                // At zero the period is over: drop any pending tick and fetch periods and
                // background again, which may start the next period's countdown.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getLimitTimeInfo();
                initLimitBg();
            }
        }
    };
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The title bar's right text opens the prize screen.
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyJiangPinActivity.class);
            }
        });
        getLimitTimeInfo();
        initLimitBg();
        // Pull-to-refresh header using the two pink colours; over-scroll is turned off and the
        // header floats over the content.
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Closes the refresh indicator at once, not when the requests answer.
                mRefreshLayout.finishRefreshing();
                // The pending tick must be removed before refetching. A successful answer posts
                // the runnable again, and two queued copies would decrement time twice per second.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getLimitTimeInfo();
                initLimitBg();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more does the same as refresh: close the indicator, stop the countdown,
                // fetch both again.
                mRefreshLayout.finishLoadmore();
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getLimitTimeInfo();
                initLimitBg();
            }
        });

        // Underlines the lottery record link and turns on anti-aliasing for its text.
        lottery_record_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lottery_record_tv.getPaint().setAntiAlias(true);
    }

    /**
     * 限时活动背景
     */
    private void initLimitBg() {
        // Fetches the background picture URL and loads it into limit_pic with full disk caching.
        // The custom target sets the drawable directly, with no animation.
        CommonProto.get().limitTimePic(new HttpProtocol.Callback<LimitBg>() {
            @Override
            public void onSuccess(LimitBg limitBg) {
                // An answer that arrives after destruction is dropped before Glide or any bound
                // view is touched.
                if (isDestroyed()) {
                    return;
                }
                Glide.with((Activity) getActivity()).load(limitBg.data).placeholder(R.drawable.default_avatar).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageViewTarget<GlideDrawable>(limit_pic) {

                    @Override
                    protected void setResource(GlideDrawable resource) {
                        limit_pic.setImageDrawable(resource);
                    }
                });
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {


            }
        });
    }

    /**
     * 充值记录
     */
    private void initRechargeRecord(String id) {
        // Fills the list with recharge entries for the given period id. An empty result hides the
        // list, shows its placeholder text and puts a grey no-recharge message in the name field.
        CommonProto.get().limitTimeRechargeRecord(id, new HttpProtocol.Callback<LimitTimeRechargeRecord>() {
            @Override
            public void onSuccess(LimitTimeRechargeRecord limitTimeRechargeRecord) {
                if (isDestroyed()) {
                    return;
                }
                Recharge_Record_Adapter recharge_record_adapter = new Recharge_Record_Adapter(Limit_Time_Activity.this, limitTimeRechargeRecord.data);
                recharge_listview.setAdapter(recharge_record_adapter);
                if (limitTimeRechargeRecord.data.size() > 0) {
                    recharge_listview.setVisibility(View.VISIBLE);
                    recharge_listview_tv.setVisibility(View.GONE);
                } else {
                    recharge_listview.setVisibility(View.GONE);
                    recharge_listview_tv.setVisibility(View.VISIBLE);
                    name_tv.setText("活动时间暂无充值");
                    name_tv.setTextSize(16);
                    name_tv.setTextColor(getResources().getColor(R.color.gray_hold));
                }
                // With two or more entries, the header row shows the entry at index 1: its avatar,
                // user name, and money in both money fields.
                if (limitTimeRechargeRecord.data.size() > 1) {
                    Glide.with((Activity) getActivity()).load(limitTimeRechargeRecord.data.get(1).getAvatar()).into(img_head);
                    name_tv.setText(limitTimeRechargeRecord.data.get(1).getUsername());
                    money_tv.setText(limitTimeRechargeRecord.data.get(1).getMoney());
                    charge_money_tv.setText(limitTimeRechargeRecord.data.get(1).getMoney());
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {


            }
        });


    }

    /**
     * 限时活动期
     */
    private void getLimitTimeInfo() {
        if (data.size() > 0) {
            data.clear();
        }
        CommonProto.get().limitTime(new HttpProtocol.Callback<LimitTime>() {
            @Override
            public void onSuccess(LimitTime limitTime) {
                // An answer that arrives after the screen is destroyed is dropped, so it neither
                // posts the countdown again nor loads into the destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                data = limitTime.data;

                // The three date labels are filled only when at least three periods come back,
                // from entries 0, 1 and 2. Start and end are in seconds and are multiplied by 1000
                // for the millisecond formatter.
                if (limitTime.data.size() > 2) {
                    hd_end_time_tv.setText(SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(0).getStart_date()) * 1000) + "-" + SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(0).getEnd_date()) * 1000));
                    hd_ing_time_tv.setText(SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(1).getStart_date()) * 1000) + "-" + SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(1).getEnd_date()) * 1000));
                    hd_weikaishi_time_tv.setText(SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(2).getStart_date()) * 1000) + "-" + SystemWorkUtils.changeTimeFormat(Long.valueOf(limitTime.data.get(2).getEnd_date()) * 1000));
                }
                // Only the first entry with status "0", checked in order 0, 1, 2, drives the
                // countdown. If none of the first three has that status, no countdown is posted
                // and the views keep their earlier contents.
                if (limitTime.data.size() > 0) {
                    if (limitTime.data.get(0).getStatus().equals("0")) {
                        // Remaining seconds are end_date minus the entry's time value. Example:
                        // end 1000 and time 600 give 400, and the first tick shows 00 : 06 : 39.
                        time = Long.valueOf(limitTime.data.get(0).getEnd_date()) - Long.valueOf(limitTime.data.get(0).getTime());
                        handler.postDelayed(runnable, 1000);
                        Glide.with((Activity) Limit_Time_Activity.this.getActivity()).load(data.get(0).getWin_pic()).into(lottery_pic);
                        initRechargeRecord(data.get(0).getId());
                        String addTime = data.get(0).getAdd();
                        // An extra-time value of "0" hides the label; any other value is shown as
                        // extra minutes.
                        if ("0".equals(addTime)) {
                            add_time_tv.setVisibility(View.GONE);
                        } else {
                            add_time_tv.setVisibility(View.VISIBLE);
                            add_time_tv.setText("(加时" + addTime + "分钟)");
                        }

                    } else if (limitTime.data.size() > 1 && limitTime.data.get(1).getStatus().equals("0")) {
                        // Same handling as entry 0, applied to entry 1.
                        time = Long.valueOf(limitTime.data.get(1).getEnd_date()) - Long.valueOf(limitTime.data.get(1).getTime());
                        handler.postDelayed(runnable, 1000);
                        Glide.with((Activity) Limit_Time_Activity.this.getActivity()).load(data.get(1).getWin_pic()).into(lottery_pic);
                        initRechargeRecord(data.get(1).getId());
                        String addTime = data.get(1).getAdd();
                        if ("0".equals(addTime)) {
                            add_time_tv.setVisibility(View.GONE);
                        } else {
                            add_time_tv.setVisibility(View.VISIBLE);
                            add_time_tv.setText("(加时" + addTime + "分钟)");
                        }

                    } else if (limitTime.data.size() > 2 && limitTime.data.get(2).getStatus().equals("0")) {
                        // Same handling again, for entry 2.
                        time = Long.valueOf(limitTime.data.get(2).getEnd_date()) - Long.valueOf(limitTime.data.get(2).getTime());
                        handler.postDelayed(runnable, 1000);
                        Glide.with((Activity) Limit_Time_Activity.this.getActivity()).load(data.get(2).getWin_pic()).into(lottery_pic);
                        initRechargeRecord(data.get(2).getId());
                        String addTime = data.get(2).getAdd();
                        if ("0".equals(addTime)) {
                            add_time_tv.setVisibility(View.GONE);
                        } else {
                            add_time_tv.setVisibility(View.VISIBLE);
                            add_time_tv.setText("(加时" + addTime + "分钟)");
                        }

                    }
                } else {
                    // An empty period list shows the no-recharge placeholder in place of the list.
                    recharge_listview.setVisibility(View.GONE);
                    recharge_listview_tv.setVisibility(View.VISIBLE);
                    name_tv.setText("活动时间暂无充值");
                    name_tv.setTextColor(getResources().getColor(R.color.gray_hold));
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                // On failure the server's message is shown and no countdown is posted.
                showToast(error.getMessage());
            }
        });
    }


    /**
     * Called from the view binding's debounced listeners: the recharge button opens the coins
     * screen and the record link opens the lottery record screen.
     */
    @OnClick({R.id.recharge_btn, R.id.lottery_record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn:
                startActivity(MyCoinsActivity.class);
                break;
            case R.id.lottery_record_tv:
                startActivity(Lottery_Record_Activity.class);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the runnable from updating views or fetching again after
        // the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
