/*
 * A single-request version of the lottery record list. It calls CommonProto.lotteryRecord with no
 * page argument and shows the whole response in the list. It uses the same layout as
 * Lottery_Record_Activity but binds only the title bar and the list view. There is no
 * pull-to-refresh or paging, and a new adapter is built for each successful response.
 */
package cn.quarotix.cranemachine.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Lottery_Record_Adapter;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.mine.activity.GameRecordActivity;

public class My_Lottery_Record_Activity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.lottery_listview)
    ListView lottery_listview;


    @Override
    protected int getLayoutID() {
        // The layout's refreshLayout is not bound here, so no refresh or load-more handling is
        // attached to it.
        return R.layout.activity_lottery_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到游戏记录
                startActivity(GameRecordActivity.class);
            }
        });

        loadLotteryRecords();
    }

    private void loadLotteryRecords() {
        CommonProto.get().lotteryRecord(new HttpProtocol.Callback<LimitTime>() {
            @Override
            public void onSuccess(LimitTime limitTime) {
                // The response's list goes straight to a fresh adapter; no list is kept in a field
                // between loads.
                Lottery_Record_Adapter lottery_record_adapter = new Lottery_Record_Adapter(My_Lottery_Record_Activity.this, limitTime.data);
                lottery_listview.setAdapter(lottery_record_adapter);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure only a toast is shown, and the list keeps whatever adapter it had.
                showToast(e.getMessage());
            }
        });


    }
}
