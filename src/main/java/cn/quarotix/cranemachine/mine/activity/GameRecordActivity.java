/*
 * Lists the user's game records in a vertical list. onCreate builds a local adapter and asks once
 * for records with arguments 1 and 100. Each row shows an image and a name, the room, a formatted
 * time and a status string chosen by item.status.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.bean.GameRecordListBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 游戏记录
 */
public class GameRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_game_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        RecyclerView rv = findViewById(R.id.rv);
        // final so the callback can reach it; the activity keeps no field for the adapter.
        final RecordAdapter adapter = new RecordAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        MineNetWorkHttp.get().getgamerecordlist(1, 100, new HttpProtocol.Callback<GameRecordListBean>() {
            @Override
            public void onSuccess(GameRecordListBean bean) {
                // The list is replaced before the empty check, so a null or empty reply clears it
                // and then shows the toast.
                adapter.setNewData(bean.data);
                if (bean.data == null || bean.data.isEmpty()) {
                    showToast(R.string.mine_no_record);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    private static class RecordAdapter extends BaseRecyclerAdapter<GameRecordListBean.DataBean> {
        private final DrawableRequestBuilder<String> mRequestBuilder;

        RecordAdapter(Object ui) {
            // One Glide builder is made for the adapter and reused by every row, tied to the ui
            // passed in.
            mRequestBuilder = GlideUtil.getRequestManager(ui).fromString()
                    .placeholder(R.drawable.default_cover)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_game_record;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            GameRecordListBean.DataBean item = getItem(position);
            mRequestBuilder.load(item.gifticon).into(holder.getImage(R.id.iv_cover));
            holder.setText(R.id.tv_name, item.giftname);
            holder.setText(R.id.tv_room, item.room_name);
            // ctime is multiplied by 1000, so it is read as seconds and changeTimeFormat gets
            // milliseconds; a ctime of 60 becomes 60000.
            holder.setText(R.id.tv_time, SystemWorkUtils.changeTimeFormat(item.ctime * 1000));
            // Only status 1 gives mine_caught; 0, 2 or any other value shows mine_missed.
            holder.getText(R.id.tv_status).setText(item.status == 1 ? R.string.mine_caught : R.string.mine_missed);
        }
    }
}
