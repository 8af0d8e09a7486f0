/*
 * Application entry point that wires up process-wide services at startup. onCreate records the
 * instance and a main-thread Handler for static access. Then, only in the main process, it
 * initializes utility singletons, an OkGo HTTP client whose cookies persist in shared preferences,
 * the Tencent live and IM SDKs, the image picker and Umeng sharing. Push setup runs in every
 * process. IM status callbacks send the user back to login when the account is forced offline or a
 * signature refresh fails.
 */
package cn.quarotix.cranemachine.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.dlc.commonlibrary.utils.LogPlus;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.SystemUtil;
import cn.dlc.imsdk.TxImInitializer;
import cn.dlc.liteavsdk.LiteAVInitializer;
import cn.quarotix.cranemachine.Infomation;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.widget.PicassoImageLoader;
import cn.quarotix.cranemachine.login.activity.WelcomeActivity;
import cn.quarotix.cranemachine.txim.manager.TXLoginMgr;
import cn.quarotix.cranemachine.utils.FileUtil;
import cn.quarotix.cranemachine.utils.helper.BuglyWrapper;
import cn.quarotix.cranemachine.utils.helper.DimenUtil;
import cn.quarotix.cranemachine.utils.helper.LoginHelper;
import cn.quarotix.cranemachine.utils.helper.PushHelper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;

public class App extends Application {
    /**
     * Public action string that other components can use to broadcast or listen for push status
     * updates.
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    /**
     * Set in onCreate, so getInstance and getUiHandler return null or throw if called earlier.
     */
    private static App sInstance;

    /**
     * Built during onCreate on the main thread, so runnables posted to it run on the UI thread.
     */
    private Handler mUiHandler;
    public static Context _context;
    private Handler handler;
    /**
     * Shared picker singleton; initImgPicker configures it once, and any screen using
     * ImagePicker.getInstance sees these settings.
     */
    public ImagePicker imagePicker = ImagePicker.getInstance();

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        _context = this;
        sInstance = this;
        mUiHandler = new Handler();
        // Secondary processes skip HTTP, IM, picker and sharing setup, so code running there must
        // not rely on them.
        if (SystemUtil.isMainProcess(_context)) {
            ResUtil.init(_context);
            PrefUtil.init(_context);
            FileUtil.init(_context);
            DimenUtil.init(_context);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Cookies are saved in shared preferences, so a server session survives app restarts.
            builder.cookieJar(new CookieJarImpl(new SPCookieStore(_context)));
            OkGo.getInstance().init(this)
                    .setOkHttpClient(builder.build());

            initTx();
            initImgPicker();
            initShare();
        }
        // Runs outside the main-process check, so push registration happens in every process the
        // app starts.
        initPush();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static App getInstance() {
        return sInstance;
    }


    /**
     * Casts the application context, so it only works while this class is the manifest's
     * Application.
     */
    public static App getAppContext(Context context) {
        return (App) context.getApplicationContext();
    }


    public static Handler getUiHandler() {
        return App.getInstance().mUiHandler;
    }

    /**
     * Single-image selection with the camera option, cropped through an 800 by 800 rectangular
     * frame and saved at 1000 by 1000.
     */
    private void initImgPicker() {
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Registers app keys for WeChat, QQ Zone, Sina Weibo and Alipay sharing;
     * isNeedAuthOnGetUserInfo asks for authorization whenever user info is fetched.
     */
    private void initShare() {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        PlatformConfig.setWeixin(Infomation.WeChatAppkey, Infomation.WeChatAppSecret);
        Config.DEBUG = false;
        PlatformConfig.setQQZone(Infomation.QQAppkey, Infomation.QQAppSecret);
        Config.DEBUG = false;
        PlatformConfig.setSinaWeibo(Infomation.SinaAppkey, Infomation.SinaAppSecret, "http://sns.whalecloud.com");
        Config.DEBUG = false;
        PlatformConfig.setAlipay(cn.quarotix.cranemachine.Infomation.AlipayAppkey);
    }

    private void initPush() {
        // Clears the stored upload status before registering, so the push token is reported again
        // after each start.
        PushHelper.get().clearUploadStatus();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(true);
        // Adds the Huawei push channel alongside the default Umeng channel.
        HuaWeiRegister.register(getApplicationContext());
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.d("0099initPush", msg.toString());
                LogPlus.e("收到自定义推送=" + msg);
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setClass(context, WelcomeActivity.class);
                // NEW_TASK is required because startActivity is called on the Application, not an
                // Activity; RESET_TASK_IF_NEEDED brings back an existing task instead of stacking
                // a new one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(i);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        PushHelper.get().registerOnIO(this);
    }

    private void initTx() {
        String sdkver = TXLiveBase.getSDKVersionStr();
        Log.d("liteavsdk", "liteav sdk version is : " + sdkver);

        // Crash reporting is started before the SDKs below, so failures during their setup are
        // captured.
        BuglyWrapper.initCrashReport(this);
        LiteAVInitializer.init(this);

        TxImInitializer.initImsdk(this, Infomation.SDK_APPID);
        TxImInitializer.initUserConfig(this, new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LoginHelper.goLoginAgain(App.this, R.string.login_other_place);
            }

            @Override
            public void onUserSigExpired() {
                TXLoginMgr.getInstance().reLogin(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        LoginHelper.goLoginAgain(App.this, R.string.usersig_expired_login_again);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });

        // Initialized after the IM SDK and its user config, on which the login manager's re-login
        // path depends.
        TXLoginMgr.getInstance().initTLS(this);
    }

}
