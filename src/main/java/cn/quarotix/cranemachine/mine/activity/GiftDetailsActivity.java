/*
 * Shows one gift's details screen. The gift id comes from the launching intent and the details are
 * fetched from the server; a successful reply fills the header views, stores the data for
 * getGiftBean, shows the details fragment and attaches the tab and exchange-button listeners. The
 * two tabs swap two fragments kept in the container by tag, hiding whichever is visible before
 * showing or adding the chosen one. The exchange button first fetches a body-number list and then
 * opens the exchange dialog with it, and a completed exchange reloads the details through the same
 * path. Listeners are attached only after a successful load, so before then the tabs and button do
 * nothing.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.mine.bean.BodyNumListBean;
import cn.quarotix.cranemachine.mine.bean.GetGiftListBean;
import cn.quarotix.cranemachine.mine.bean.GiftDetailsBean;
import cn.quarotix.cranemachine.mine.fragment.ExchangeGiftFragment;
import cn.quarotix.cranemachine.mine.fragment.GiftDetailsFragment;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.mine.interfaces.ExchangeScuessListener;
import cn.quarotix.cranemachine.mine.widget.DialogExchangeGift;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.licheedev.rateview.RateImageView;

/**
 * 礼物兑换介绍界面
 */

public class GiftDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_gift)
    RateImageView mImgGift;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.numble)
    TextView mNumble;
    @BindView(R.id.describe)
    TextView mDescribe;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.btn_now)
    Button mBtnNow;
    /**
     * Glide request built once in onCreate with a placeholder, no animation and full disk caching;
     * each details load reuses it for the gift image.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Parcelable gift read from the intent under "gift_deatile"; when present, its id overrides
     * the plain id extra.
     */
    private GetGiftListBean.DataBean mItem;

    /**
     * Stays null until the first successful details load, so getGiftBean returns null before then.
     */
    private GiftDetailsBean.DataBean mGiftDetailsBean = null; //礼物详情数据

    /**
     * Holds the same value as the literal key that getData reads for the plain id extra.
     */
    public static final String ID="id";
    /**
     * Id sent with both the details request and the body-number request; showDialog reads it at
     * click time.
     */
    private String mGiftId;
    /**
     * Set only when selectFragment creates a new instance, so a fragment found by tag after
     * recreation leaves this field null.
     */
    GiftDetailsFragment mGiftDetailsFragment;
    ExchangeGiftFragment mExchangeGiftFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gift_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Must follow the builder setup, because the success callback loads the image through
        // mRequestBuilder.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Example: an intent with only id "7" queries gift 7, and one that also carries a gift
        // whose id is "9" queries 9. The intent is re-read on every call, so a reload after an
        // exchange uses the same id.
        mItem = getIntent().getParcelableExtra("gift_deatile");
        mGiftId = getIntent().getStringExtra("id");
        if (mItem != null) {
            mGiftId = mItem.id;
        }
        MineNetWorkHttp.get().getGiftDetails(mGiftId, new HttpProtocol.Callback<GiftDetailsBean>() {
            @Override
            public void onSuccess(GiftDetailsBean bean) {
                // An empty image list skips the load and leaves the image view unchanged.
                if(bean.data.gift_img.size()!=0){
                    mRequestBuilder.load(bean.data.gift_img.get(0)).into(mImgGift);
                }
                mName.setText(bean.data.name);
                mNumble.setText(bean.data.convert_num);
                mDescribe.setText(getResources().getString(R.string.text36)+bean.data.body_name);
                // Stored before selectFragment so that getGiftBean already returns the new data
                // when the fragment transaction runs.
                mGiftDetailsBean = bean.data;
                selectFragment(1);
                // Runs on every successful load, including reloads after an exchange; the
                // set-listener calls replace the earlier listeners rather than adding more.
                initEvent();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    public void initEvent(){
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // rb1 maps to the details fragment (1) and rb2 to the exchange fragment (0); any
                // other id is ignored.
                switch (checkedId){
                    case R.id.rb1:
                        selectFragment(1);
                        break;
                    case R.id.rb2:
                        selectFragment(0);
                        break;
                }
            }
        });

        mBtnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public GiftDetailsBean.DataBean getGiftBean(){
        return mGiftDetailsBean;
    }

    /**
     * Looks fragments up by the tags that selectFragment assigns, so existing instances are found
     * even when the fields are unset.
     */
    private Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Hides every added fragment, then shows the chosen one or adds it under its tag on first use,
     * all in one commit, so at most one is visible. 0 selects the exchange fragment and 1 the
     * details fragment; any other value just hides both.
     */
    private void selectFragment(int select) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (select) {
            case 0:
                if(getFragment("mExchangeGiftFragment")==null){
                    mExchangeGiftFragment = new ExchangeGiftFragment();
                    transaction.add(R.id.container, mExchangeGiftFragment, "mExchangeGiftFragment");
                }else{
                    transaction.show(getFragment("mExchangeGiftFragment"));
                }
                break;
            case 1:
                if(getFragment("mGiftDetailsFragment")==null){
                    mGiftDetailsFragment = new GiftDetailsFragment();
                    transaction.add(R.id.container, mGiftDetailsFragment, "mGiftDetailsFragment");
                }else{
                    transaction.show(getFragment("mGiftDetailsFragment"));
                }
                break;
        }
        // commit is asynchronous, so getFragment does not see a just-added fragment until the
        // transaction executes.
        transaction.commit();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (getFragment("mExchangeGiftFragment") != null) {
            transaction.hide(getFragment("mExchangeGiftFragment"));
        }
        if (getFragment("mGiftDetailsFragment") != null) {
            transaction.hide(getFragment("mGiftDetailsFragment"));
        }
    }

    /**
     * The dialog is created up front but shown only after the body-number request succeeds, and
     * then filled with the reply; a failure shows only a toast.
     */
    public void showDialog(){
        String giftId  = mGiftId;
        DialogExchangeGift dialogExchangeGift = new DialogExchangeGift(this);
        // A completed exchange reloads the gift details through getData, which refreshes the views
        // and reattaches the listeners.
        dialogExchangeGift.setExchangeListener(new ExchangeScuessListener() {
            @Override
            public void ExchangeScuess() {
                getData();
            }
        });
        MineNetWorkHttp.get().getBodyNum(giftId,new HttpProtocol.Callback<BodyNumListBean>() {
            @Override
            public void onSuccess(BodyNumListBean bodyNumListBean) {
                dialogExchangeGift.show();
                dialogExchangeGift.updateView(bodyNumListBean);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }
}
