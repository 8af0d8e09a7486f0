/*
 * Shows one prize fetched by the "w_id" extra: cover image, name, room, catch time and status
 * text. The views are looked up once in onCreate and captured by the callback, which fills all of
 * them when the response arrives. A failure only shows the error message and leaves the views as
 * the layout defined them.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.bean.MyChildDetailBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 娃娃详情, for the "w_id" extra
 */
public class MyChildDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_child_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        final ImageView ivCover = findViewById(R.id.iv_cover);
        final TextView tvName = findViewById(R.id.tv_name);
        final TextView tvRoom = findViewById(R.id.tv_room);
        final TextView tvTime = findViewById(R.id.tv_time);
        final TextView tvStatus = findViewById(R.id.tv_status);

        // getStringExtra yields null when the extra is missing, and that null is passed on as it
        // is.
        MineNetWorkHttp.get().getChildDetail(getIntent().getStringExtra("w_id"), new HttpProtocol.Callback<MyChildDetailBean>() {
            @Override
            public void onSuccess(MyChildDetailBean bean) {
                MyChildDetailBean.DataBean data = bean.data;
                // The cover shows the placeholder until the image loads, with no fade and full
                // disk caching.
                GlideUtil.getRequestManager(getActivity()).load(data.gifticon)
                        .placeholder(R.drawable.default_cover)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivCover);
                tvName.setText(data.giftname);
                tvRoom.setText(data.room_name);
                // The value formatted is ctime times 1000, e.g. 1500000000 becomes 1500000000000.
                tvTime.setText(SystemWorkUtils.changeTimeFormat(data.ctime * 1000));
                String[] status = getResources().getStringArray(R.array.mine_child_status);
                // status indexes the mine_child_status array; a value below 0 or at or past its
                // length shows an empty string instead of throwing, e.g. with three entries status
                // 3 gives "".
                tvStatus.setText(data.status >= 0 && data.status < status.length ? status[data.status] : "");
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }
}
