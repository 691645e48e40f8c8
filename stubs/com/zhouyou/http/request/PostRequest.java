// A small stand-in for the EasyHttp library's POST request, written for this app. It sends the
// params as a form body with OkHttp on OkHttp's own threads, reads the reply with Gson into the
// type named by the CallBackProxy subclass and calls back on the main thread. When the system
// property stub.server is set (e.g. http://127.0.0.1:8090) the request goes to that scheme, host
// and port instead, path and query kept.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private static final java.util.concurrent.atomic.AtomicInteger PENDING = new java.util.concurrent.atomic.AtomicInteger();

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    /** Adds (or replaces) one form parameter. */
    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Sends the request; the proxy's callback gets onSuccess(data) or onError on the main thread. */
    public <T> void execute(final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        PENDING.incrementAndGet();
        final SimpleCallBack<T> callBack = proxy.getCallBack();
        Request request;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            request = new Request.Builder().url(target(url)).post(form.build()).build();
        } catch (RuntimeException e) {
            fail(callBack, -1, "bad request: " + e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, -1, "network error: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ApiResult<T> result;
                    try {
                        result = GSON.fromJson(r.body().string(), proxy.getType());
                    } catch (IOException | RuntimeException e) {
                        result = null;
                    }
                    if (result == null) {
                        int code = r.isSuccessful() ? -1 : r.code();
                        fail(callBack, code, r.isSuccessful() ? "unreadable reply" : "HTTP " + code);
                    } else if (!result.isOk()) {
                        fail(callBack, result.getCode(), result.getMsg());
                    } else {
                        final T data = result.getData();
                        post(() -> callBack.onSuccess(data));
                    }
                }
            }
        });
    }

    private static HttpUrl target(String url) {
        HttpUrl u = HttpUrl.get(url);
        String server = System.getProperty("stub.server");
        if (server == null || server.isEmpty()) {
            return u;
        }
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    private static void fail(SimpleCallBack<?> callBack, int code, String msg) {
        final ApiException e = new ApiException(msg, code);
        post(() -> callBack.onError(e));
    }

    /** Each request ends in exactly one post of its callback to the main looper. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
        PENDING.decrementAndGet();
    }

    /** Requests sent whose callback is not yet posted to the main looper (a tester waits for 0). */
    public static int pending() {
        return PENDING.get();
    }
}
