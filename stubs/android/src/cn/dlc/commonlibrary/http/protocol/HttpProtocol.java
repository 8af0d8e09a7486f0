/**
 * Stand-in for the maker's common library (not served): posts OkGo HttpParams as a form (multipart
 * when a file is present) through OkGo's OkHttp client and parses the body with Gson.
 */
package cn.dlc.commonlibrary.http.protocol;

import android.os.Handler;
import android.os.Looper;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpProtocol {

    public interface Callback<T> {
        void onSuccess(T t);

        void onFailed(int code, ErrorMsgException e);
    }

    /** Runs the request on an io thread; the result reaches the callback on the main thread. */
    public <T> void post(final String url, final HttpParams params, final Class<T> clazz, final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            try {
                final T t = execute(url, params, clazz);
                main.post(() -> callback.onSuccess(t));
            } catch (final ErrorMsgException e) {
                main.post(() -> callback.onFailed(e.getCode(), e));
            }
        });
    }

    /** Does the request on the subscribing thread; failures arrive as ErrorMsgException. */
    public <T> Observable<T> rxPost(final String url, final HttpParams params, final Class<T> clazz) {
        return Observable.fromCallable(() -> execute(url, params, clazz));
    }

    protected <T> T convert(String body, Class<T> clazz) throws ErrorMsgException {
        try {
            T t = new Gson().fromJson(body, clazz);
            if (t == null) {
                throw new ErrorMsgException(-2, "数据解析失败");
            }
            return t;
        } catch (JsonParseException e) {
            throw new ErrorMsgException(-2, "数据解析失败");
        }
    }

    private <T> T execute(String url, HttpParams params, Class<T> clazz) throws ErrorMsgException {
        Request request = new Request.Builder().url(url).post(buildBody(params)).build();
        String body;
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new ErrorMsgException(response.code(), "网络请求失败(" + response.code() + ")");
            }
            body = response.body().string();
        } catch (IOException e) {
            throw new ErrorMsgException(-1, "网络连接失败");
        }
        return convert(body, clazz);
    }

    private static RequestBody buildBody(HttpParams params) {
        if (params == null || params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            multi.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            multi.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multi.build();
    }
}
