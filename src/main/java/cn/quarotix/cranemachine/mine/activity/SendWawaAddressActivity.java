/*
 * Lets the user pick one saved address from a single-choice list, add a remark, and submit the
 * mailing identified by the "sendNumber" extra. mAddresses holds the fetched addresses in the same
 * order as the list rows, so a checked row position indexes straight into it. On a successful
 * submit the screen sets RESULT_OK and closes; on failure it stays open with an error toast.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.bean.AddListBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址并提交邮寄; the "sendNumber" extra is the mailing number from sendChild.
 */
public class SendWawaAddressActivity extends BaseActivity {
    private ListView mLvAddress;
    private EditText mEtRemark;
    /**
     * Final and only cleared and refilled, so it stays aligned with the rows built from it on each
     * load.
     */
    private final List<AddListBean.DataBean> mAddresses = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_wawa_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mLvAddress = findViewById(R.id.lv_address);
        mEtRemark = findViewById(R.id.et_remark);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        MineNetWorkHttp.get().getAddList(new HttpProtocol.Callback<AddListBean>() {
            @Override
            public void onSuccess(AddListBean bean) {
                // Cleared first so a repeated response does not duplicate entries; a null data
                // leaves it empty.
                mAddresses.clear();
                if (bean.data != null) {
                    mAddresses.addAll(bean.data);
                }
                List<String> texts = new ArrayList<>();
                for (AddListBean.DataBean address : mAddresses) {
                    // Row text is the name, two spaces and the mobile, then a line break and addr
                    // followed directly by addr_info.
                    texts.add(address.username + "  " + address.mobile + "\n" + address.addr + address.addr_info);
                }
                mLvAddress.setAdapter(new ArrayAdapter<>(SendWawaAddressActivity.this,
                        android.R.layout.simple_list_item_single_choice, texts));
                if (mAddresses.isEmpty()) {
                    showToast(R.string.mine_no_address);
                } else {
                    // Pre-checks the first address, so submit works without a tap whenever at
                    // least one address exists.
                    mLvAddress.setItemChecked(0, true);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    private void submit() {
        // INVALID_POSITION means no row is checked.
        int checked = mLvAddress.getCheckedItemPosition();
        // The size check keeps a checked position that has no matching entry in mAddresses from
        // reaching get().
        if (checked == ListView.INVALID_POSITION || checked >= mAddresses.size()) {
            showToast(R.string.mine_select_address);
            return;
        }
        // getStringExtra yields null when the extra is missing, and that value is sent as it is.
        String sendNumber = getIntent().getStringExtra("sendNumber");
        showWaitingDialog(R.string.wait, false);
        // Sends the checked row's addr_id and the remark exactly as typed, which may be empty.
        MineNetWorkHttp.get().SendWawaAdress(sendNumber, mAddresses.get(checked).addr_id,
                mEtRemark.getText().toString(), new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        dismissWaitingDialog();
                        showToast(baseBean.msg);
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        dismissWaitingDialog();
                        showToast(e.getMessage());
                    }
                });
    }
}
