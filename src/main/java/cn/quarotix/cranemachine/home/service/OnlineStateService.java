/*
 * Sends LoginNetWorkHttp.rxOnline posts from an RxJava interval that onCreate subscribes. The
 * Disposable is the only state the service keeps, and onDestroy disposes it to stop the posts.
 */
package cn.quarotix.cranemachine.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.login.LoginNetWorkHttp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * While it runs, tells the server every 30 seconds that the user is online. A failed post is
 * ignored and the next one goes out on time.
 */
public class OnlineStateService extends Service {
    private static final long INTERVAL_SECONDS = 30;

    private Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initial delay 0 makes the first post go out as soon as the service is created. Ticks run
        // on the io scheduler, so no post touches the main thread.
        mDisposable = Observable.interval(0, INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(Long tick) {
                        // onErrorResumeNext turns a failed post into an empty stream inside
                        // flatMap, so the error never reaches the interval and does not end it.
                        // flatMap subscribes to each post on its own, so a post slower than the
                        // interval overlaps the next one instead of delaying it.
                        return LoginNetWorkHttp.get().rxOnline()
                                .onErrorResumeNext(Observable.<BaseBean>empty());
                    }
                })
                .subscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service only does work when it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after dispose leaves nothing to dispose a second time.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
