/*
 * Adapts a typed callback to an OkHttp Callback: a non-2xx status goes to onError with the code, a
 * network failure or an unparsable body goes to onFailure, and a parsed body goes to onSuccess.
 */
package com.eldaria.quweiceshi.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the reply body with Gson into T (the type argument of the subclass) and calls back on
 * the main thread.
 */
public abstract class BaseCallBack<T> {
    private final Type type;

    public BaseCallBack() {
        // The type argument is read from the generic superclass, so only a subclass that names T,
        // such as an anonymous BaseCallBack of DataBean of some type, gets a typed parse; a raw
        // subclass falls back to Object and Gson yields plain maps and lists.
        Type s = getClass().getGenericSuperclass();
        type = s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code);

    public abstract void onFailure(Call call, IOException e);

    private static void postToMainThread(Runnable r) {
        // OkHttp calls back on its own worker threads, so each result is posted through a new
        // Handler on the main looper.
        new Handler(Looper.getMainLooper()).post(r);
    }

    Callback callback() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postToMainThread(() -> BaseCallBack.this.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body of a failed reply is never read, so the response is closed here and
                // only the status code reaches onError.
                if (!response.isSuccessful()) {
                    response.close();
                    postToMainThread(() -> onError(code));
                    return;
                }
                T t;
                try {
                    // Gson parse errors are RuntimeExceptions; they are wrapped in an IOException
                    // and passed to onFailure.
                    t = new Gson().fromJson(response.body().string(), type);
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                postToMainThread(() -> onSuccess(t));
            }
        };
    }
}
