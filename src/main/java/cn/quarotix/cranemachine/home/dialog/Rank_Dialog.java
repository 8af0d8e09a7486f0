/*
 * Dialog that asks for one limit-time activity's recharge records, by the id given at
 * construction, and lists them. The request runs in onCreate, once the list and close button are
 * found. Records after the first are copied into groups and bound to a
 * Rank_Recharge_Record_Adapter. An empty result or a failure shows a toast and closes the dialog.
 */
package cn.quarotix.cranemachine.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.adapter.Rank_Recharge_Record_Adapter;
import cn.quarotix.cranemachine.home.bean.LimitTimeRechargeRecord;

import java.util.ArrayList;
import java.util.List;

public class Rank_Dialog extends Dialog {

    private ImageView iv_close;  //关闭dialog按钮
    /**
     * Only ever added to; onCreate, which makes the request, runs once per dialog instance.
     */
    private List<LimitTimeRechargeRecord.DataBean> groups = new ArrayList<LimitTimeRechargeRecord.DataBean>();  //初始化请求充值记录所用list
    private ListView rank_listview;  //充值信息显示listview
    private Context mContext;
    /**
     * Activity id passed unchanged to the recharge-record request.
     */
    private String id;

    public Rank_Dialog(@NonNull Context context,int themeResId,String id) {
        super(context, themeResId);
        mContext = context;
        this.id=id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_dialog_layout);
        rank_listview = findViewById(R.id.rank_listview);
        iv_close = findViewById(R.id.iv_close);

        //做网络请求
        initRechargeRecord(id);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rank_Dialog.this.dismiss();
            }
        });


    }
    /**
     * 限时活动充值记录数据绑定
     */
    private void initRechargeRecord(String id) {
        CommonProto.get().limitTimeRechargeRecord(id, new HttpProtocol.Callback<LimitTimeRechargeRecord>() {
            @Override
            public void onSuccess(LimitTimeRechargeRecord limitTimeRechargeRecord) {
                // After dismissing, execution still reaches the size check below, which does
                // nothing for zero records.
                if (limitTimeRechargeRecord.data.size() == 0) {
                    Toast.makeText(mContext, "还没有排行记录", Toast.LENGTH_SHORT).show();
                    Rank_Dialog.this.dismiss();
                }

                //多于一条记录时，从第二条起加入列表
                if (limitTimeRechargeRecord.data.size() > 1) {
                    for (int i = 1; i < limitTimeRechargeRecord.data.size(); i++) {
                        // Copies six fields into a fresh bean rather than adding the response
                        // object itself.
                        LimitTimeRechargeRecord.DataBean dataBean = new LimitTimeRechargeRecord.DataBean();
                        dataBean.setAvatar(limitTimeRechargeRecord.data.get(i).getAvatar());
                        dataBean.setFixuser_id(limitTimeRechargeRecord.data.get(i).getFixuser_id());
                        dataBean.setMoney(limitTimeRechargeRecord.data.get(i).getMoney());
                        dataBean.setPaytime(limitTimeRechargeRecord.data.get(i).getPaytime());
                        dataBean.setUsername(limitTimeRechargeRecord.data.get(i).getUsername());
                        dataBean.setUser_id(limitTimeRechargeRecord.data.get(i).getUser_id());
                        groups.add(dataBean);
                    }
                    // A new adapter is built once per response, after all rows are in groups.
                    Rank_Recharge_Record_Adapter recharge_record_adapter = new Rank_Recharge_Record_Adapter(mContext, groups);
                    rank_listview.setAdapter(recharge_record_adapter);
                }
            }

            // A failure shows the server's message and closes the dialog, as an empty result does.
            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                Rank_Dialog.this.dismiss();
            }
        });
    }
}
