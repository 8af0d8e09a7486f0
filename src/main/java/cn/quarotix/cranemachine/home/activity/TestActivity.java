/*
 * Bullet-comment test screen. It extends AppCompatActivity directly, sets its own layout and binds
 * views with ButterKnife itself. A DanmakuMgr is configured and attached to the DanmakuView, then
 * paused and resumed along with the activity. Each tap on the send button adds one comment.
 */
package cn.quarotix.cranemachine.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.game.danmaku.DanmakuMgr;

import master.flame.danmaku.ui.widget.DanmakuView;

public class TestActivity extends AppCompatActivity {
    @BindView(R.id.danmaku_view)
    DanmakuView mDanmakuView;

    private DanmakuMgr mDanmakuMgr;

    @BindView(R.id.btn_send)
    Button mBtnSend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        mDanmakuMgr = new DanmakuMgr(this);
        mDanmakuMgr.initConfig(2, R.dimen.normal_5dp, true);
        // The view is attached only after the manager has been configured.
        mDanmakuMgr.setDanmakuView(mDanmakuView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDanmakuMgr.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDanmakuMgr.resume();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Adding the current time in milliseconds makes each message's text different.
        mDanmakuMgr.addDanmaku("哈哈哈哈哈哈" + System.currentTimeMillis(), R.dimen.normal_28dp, true);
    }
}
