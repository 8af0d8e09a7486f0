package cn.quarotix.cranemachine.base.activity;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

/** Hands activity results to the share service, which waits for the share app's answer. */
public abstract class BaseShareActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
