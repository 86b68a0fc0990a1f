/*
 * Builds and sends requests on one shared OkHttpClient: a Builder gathers the url, method and
 * ordered params, build wraps that Builder, and enqueue turns the params into a FormBody for POST
 * or query parameters for GET before handing the reply to a BaseCallBack. The client keeps the
 * Builder itself, so params added after build still go out on the next enqueue.
 */
package com.eldaria.quweiceshi.okhttp;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseOkHttpClient {
    /**
     * One client serves every request, so OkHttp's connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(BaseCallBack callBack) {
        Request.Builder r = new Request.Builder();
        if (builder.post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : builder.params.entrySet()) {
                // Each value is sent as String.valueOf, so a null value becomes the text null.
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            r.url(builder.url).post(form.build());
        } else {
            // HttpUrl.get throws when the url is not a well-formed http or https address.
            HttpUrl.Builder u = HttpUrl.get(builder.url).newBuilder();
            for (Map.Entry<String, Object> e : builder.params.entrySet()) {
                // Values are percent-encoded; for example a=1 then b=2 yields ?a=1&b=2, in the
                // insertion order the LinkedHashMap keeps.
                u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            r.url(u.build());
        }
        CLIENT.newCall(r.build()).enqueue(callBack.callback());
    }

    /**
     * POSTs json as the body.
     */
    public void enqueue(BaseCallBack callBack, String json) {
        // Ignores the params and the get/post flag: only the url and the JSON body make up this
        // request.
        Request r = new Request.Builder().url(builder.url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)).build();
        CLIENT.newCall(r).enqueue(callBack.callback());
    }

    public static String md5(String text) {
        // Hashes the UTF-8 bytes of the text and returns the digest as a hex string.
        return EncryptUtils.encryptMD5ToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static class Builder {
        private String url;
        /**
         * Defaults to false, so a builder on which neither get() nor post() was called sends a
         * GET.
         */
        private boolean post;
        /**
         * Insertion order is kept; adding a key again replaces its value but keeps its first
         * position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder get() {
            post = false;
            return this;
        }

        public Builder post() {
            post = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
