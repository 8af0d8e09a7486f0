/*
 * Prize screen: a ViewPager holding a single JiangPinFragment, a title bar whose right text opens
 * the game record screen, and a ship button. The ship button fetches a list through
 * MineNetWorkHttp.getWawaList and opens CanSendDialog with it, or shows a toast when the list is
 * empty. The first flag links the title bar and onResume: once the user has left for game records,
 * every later resume restarts the fragment's pull-to-refresh. initPeriodIndicator builds a tab
 * strip from a string array and ties it to the pager.
 */
package cn.quarotix.cranemachine.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.dlc.commonlibrary.utils.glide.transform.CircleTransform;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.dialog.CanSendDialog;
import cn.quarotix.cranemachine.home.fragment.JiangPinFragment;
import cn.quarotix.cranemachine.mine.activity.GameRecordActivity;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @function: 我的奖品Activity
 */

public class MyJiangPinActivity extends BaseActivity {

    public static final int SELECT_SUCESS = 10;


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.ID)
    TextView mID;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.catch_number)
    TextView mCatchNumber;
    @BindView(R.id.get_number)
    TextView mGetNumber;
    @BindView(R.id.give_number)
    TextView mGiveNumber;
    @BindView(R.id.huan_gift)
    TextView mHuanGift;
    @BindView(R.id.exchange_coin)
    TextView mHuanMoney;
    @BindView(R.id.fragment)
    FrameLayout mFragment;
    @BindView(R.id.fahuo_btn)
    TextView fahuo_btn;
    private InnerFragmentAdapter mAdapter;
    private JiangPinFragment mJiangPinFragment;
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Starts true and is set false only by the title bar's right-text click.
     */
    private boolean first = true;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_jiangpin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            // Besides opening game records, this clears first, so coming back through onResume
            // reloads the fragment's list.
            @Override
            public void onClick(View v) {
                //跳转到游戏记录
                first = false;
                startActivity(GameRecordActivity.class);
            }
        });
        // Built once and kept: string URLs, a default_avatar placeholder, no fade animation, a
        // circle crop and caching of every disk variant.
        mRequestBuilder = GlideUtil
                .getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .transform(new CircleTransform(getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        initViewPager();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already run by now, so initViewPager has set mJiangPinFragment.
        refresh();
    }

    /**
     * Runs on every resume but does nothing while first is true. mJiangPinFragment is set in onCreate,
     * which comes before any onResume.
     */
    private void refresh() {
        if (!first) {
            // Reaches into the fragment's public refreshLayout field, so this depends on that
            // field being set whenever first is false.
            mJiangPinFragment.refreshLayout.startRefresh();
        }

    }

    /**
     * Four ids route here, but only fahuo_btn has a case; clicks on the other three leave the
     * switch without doing anything.
     */
    @OnClick({R.id.send, R.id.huan_gift, R.id.exchange_coin, R.id.fahuo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fahuo_btn:
                // A new dialog is made on each click, before the request, so the callback can
                // capture it.
                CanSendDialog canSendDialog = new CanSendDialog(this);
                MineNetWorkHttp.get().getWawaList("2", new HttpProtocol.Callback<DialogExchangeGiftBean>() {
                    @Override
                    public void onSuccess(DialogExchangeGiftBean dialogExchangeGiftBean) {
                        // With a non-empty list, the dialog is shown first and then filled with
                        // the list and the data's shippe and ship_price values. With an empty
                        // list, toast_txt_12 is shown instead.
                        if (dialogExchangeGiftBean.data.list.size() != 0) {
                            canSendDialog.show();
                            canSendDialog.updateView(dialogExchangeGiftBean.data.list, dialogExchangeGiftBean.data.shippe, dialogExchangeGiftBean.data.ship_price);
                        } else {
                            showToast(R.string.toast_txt_12);
                        }
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * The pager holds a single JiangPinFragment. It is kept in mJiangPinFragment so refresh() can reach
     * its refreshLayout.
     */
    private void initViewPager() {
        mJiangPinFragment = new JiangPinFragment();

        mAdapter = new InnerFragmentAdapter(getSupportFragmentManager(), mJiangPinFragment);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Serves a fixed array of fragments: position n returns element n, and the page count is the
     * array length, which is 1 as used here.
     */
    private static class InnerFragmentAdapter extends FragmentPagerAdapter {
        private Fragment[] mFragments;

        /**
         * The varargs array is stored as passed and becomes the pager's pages.
         */
        public InnerFragmentAdapter(FragmentManager fm, Fragment... fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    /**
     * Tab titles come from R.array.myChild_status, one per string. Tapping a title moves the pager
     * to that index. Adjust mode with a weight of 1 per title splits the width evenly.
     */
    private void initPeriodIndicator() {
        final String[] periods = getResources().getStringArray(R.array.myChild_status);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return periods.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(periods[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#54c3f1"));
                // The dimension is read as whole pixels and applied in pixel units, so the
                // resource's density scaling is kept as is.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_24dp));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // In MODE_EXACTLY the underline is a fixed 40dp by 2dp, whatever the width of the
                // title.
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#54c3f1"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Keeps up to five pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(5);
        // Keeps the indicator in step with the pager's scrolling and selected page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
