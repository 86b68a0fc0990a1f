/*
 * Wraps BaseOkHttpClient requests for callers. Each public entry builds a request from a URL plus
 * form parameters, a JSON body or a signed parameter set, enqueues it, and adapts the client's
 * BaseCallBack results to a RequestCallBack. Two adapters are shared: setBaseCallBackBean unwraps
 * a DataBean and forwards its data only on code "200" or "0", while setBaseCallBackBeanObj
 * forwards the parsed object as is. GET and POST calls that take a TreeMap go through
 * addSignedParams, which adds appid, gender and an uppercase MD5 sign. The static helpers convert
 * between objects and maps by reflection.
 */
package com.eldaria.quweiceshi.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.eldaria.quweiceshi.okhttp.BaseCallBack;
import com.eldaria.quweiceshi.okhttp.BaseOkHttpClient;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.DataBean;
import com.eldaria.quweiceshi.okhttp.LoginBean;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import languagelib.MultiLanguageUtil;

import okhttp3.Call;

public class BaseModel {
    public BaseModel() {
    }

    /**
     * Sends a parameterless POST to url through the DataBean adapter, so callBack hears only
     * success codes or errors.
     */
    public void getDataList(String url, RequestCallBack callBack) {
        setBaseOkHttpClientObject(url, callBack);
    }
    /**
     * Sends a signed GET. A non-null map passed in gains appid and gender through addSignedParams,
     * so the caller sees those entries in its own map afterwards.
     */
    public void getData(String url,TreeMap<String, Object> stringObjectMap, RequestCallBack callBack) {
        setBaseOkHttpClientGet(url,stringObjectMap, callBack);
    }

    /**
     * Signed POST counterpart of getData, with the same side effect on the caller's map.
     */
    public void postData(String url,TreeMap<String, Object> stringObjectMap, RequestCallBack callBack) {
        setBaseOkHttpClientPost(url,stringObjectMap, callBack);
    }

    /**
     * Hands value to the client's two-argument enqueue and reports through the DataBean adapter.
     */
    public void setBaseOkHttpClient(final String url, String value, final RequestCallBack callBack) {
        BaseOkHttpClient build = BaseOkHttpClient.newBuilder().url(url).post().build();
        build.enqueue(setBaseCallBackBean(url, callBack), value);
    }
    /**
     * Same request as the String overload above, but uses the pass-through adapter, so callBack
     * receives whatever object the client parsed, with no code check.
     */
    public void setBaseOkHttpClientObj(final String url, String value, final RequestCallBack callBack) {
        BaseOkHttpClient build = BaseOkHttpClient.newBuilder().url(url).post().build();
        build.enqueue(setBaseCallBackBeanObj(url, callBack), value);
    }

    /**
     * Each map value is sent as its toString(), so a null value throws before any request is
     * built. The language parameter is always added after the caller's entries.
     */
    public void setBaseOkHttpClient(String url, Map<String, Object> map, RequestCallBack callBack) {
        BaseOkHttpClient.Builder build= BaseOkHttpClient.newBuilder().url(url);
        for (String key : map.keySet()) {
            String value = map.get(key).toString();
            System.out.println("key:" + key + " vlaue:" + value);
            build.addParam(key, value);

        }
        build.addParam("language", MultiLanguageUtil.getInstance().getLanguage()).post().build().enqueue(new BaseCallBack<DataBean<LoginBean>>() {
            @Override
            public void onSuccess(DataBean<LoginBean> o) {
                ToastUtils.showLong(o.getMsg());
                // Only "200" forwards the data here; unlike setBaseCallBackBean, "0" is not a
                // success code, and the server message is toasted on every parsed reply.
                if ("200".equals(o.getCode())){
                    callBack.onSuccess(url,o.getData());
                }
            }

            @Override
            public void onError(int e) {
                callBack.onFailure(e, "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });
    }
    /**
     * Builds the same form POST as the overload above, but routes the reply through the shared
     * DataBean adapter instead of the LoginBean one.
     */
    public void setBaseOkHttpClientObject(String url, Map<String, Object> map, RequestCallBack callBack) {
        BaseOkHttpClient.Builder build= BaseOkHttpClient.newBuilder().url(url);
        for (String key : map.keySet()) {
            String value = map.get(key).toString();
            System.out.println("key:" + key + " vlaue:" + value);
            build.addParam(key, value);

        }
        build.addParam("language", MultiLanguageUtil.getInstance().getLanguage()).post().build().enqueue(setBaseCallBackBean(url, callBack));
    }

    /**
     * Serialises value with Gson and posts the JSON through the pass-through adapter.
     */
    public void setBaseOkHttpClientObject(String url, Object value, RequestCallBack callBack) {
        try {
            getObjectToMap(value);
            Gson gson = new Gson();
            BaseOkHttpClient build = BaseOkHttpClient.newBuilder().url(url).post().build();
            build.enqueue(setBaseCallBackBeanObj(url, callBack), gson.toJson(value));

        } catch (Exception e) {

        }
    }

    /**
     * A fresh adapter is built per request. url is echoed back as the first argument of
     * callBack.onSuccess, so one callBack can tell its requests apart.
     */
    public BaseCallBack<DataBean<Object>> setBaseCallBackBean(String url, RequestCallBack callBack) {
        return new BaseCallBack<DataBean<Object>>() {

            @Override
            public void onSuccess(DataBean<Object> o) {
                // Both "200" and "0" count as success. Any other code only shows the message, and
                // callBack is not called. HTTP and transport errors reach callBack.onFailure below.
                if ("200".equals(o.getCode())||"0".equals(o.getCode())) {
                    callBack.onSuccess(url, o.getData());
                } else{
                    ToastUtils.showLong(o.getMsg());
                }
            }


            // onError passes the client's int code on with an empty message. Transport failures
            // use -1 plus the exception text instead.
            @Override
            public void onError(int e) {
                callBack.onFailure(e, "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        };
    }
    /**
     * No code check: any successful parse reaches callBack.onSuccess with the object unchanged.
     */
    public BaseCallBack<Object> setBaseCallBackBeanObj(String url, RequestCallBack callBack) {
        return new BaseCallBack<Object>() {

            @Override
            public void onSuccess(Object o) {
                callBack.onSuccess(url, o);
            }

            @Override
            public void onError(int e) {
                callBack.onFailure(e, "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        };
    }

    public void setBaseOkHttpClientObject(final String url, final RequestCallBack callBack) {
        BaseOkHttpClient build = BaseOkHttpClient.newBuilder().url(url).post().build();

        build.enqueue(setBaseCallBackBean(url, callBack));

    }

    /**
     * Signed params go onto the builder before get() selects the method; the POST variant below
     * follows the same order.
     */
    public void setBaseOkHttpClientGet(final String url, TreeMap<String, Object> map, RequestCallBack callBack) {
        BaseOkHttpClient.Builder newBuilder = BaseOkHttpClient.newBuilder().url(url);
        addSignedParams(newBuilder,map);
        BaseOkHttpClient build = newBuilder.get().build();
        build.enqueue(setBaseCallBackBean(url, callBack));

    }

    public void setBaseOkHttpClientPost(final String url, TreeMap<String, Object> map, RequestCallBack callBack) {
        BaseOkHttpClient.Builder newBuilder = BaseOkHttpClient.newBuilder().url(url);
        addSignedParams(newBuilder,map);
        BaseOkHttpClient build = newBuilder.post().build();
        build.enqueue(setBaseCallBackBean(url, callBack));

    }

    /**
     * Because map is a TreeMap, keys iterate in ascending order, so the signed string is stable.
     * For example, {b=2, a=1} plus the added entries gives "a=1&appid=…&b=2&gender=1&" before the
     * key is appended.
     */
    public void addSignedParams(BaseOkHttpClient.Builder newBuilder, TreeMap<String, Object> map) {
        // A null map is replaced locally, so the request still carries appid, gender and sign.
        if (map == null) {
            map = new TreeMap<>();
        }
        map.put("appid", Constants.gexihuaAppid);
        map.put("gender", 1);
        StringBuilder builder = new StringBuilder();
        newBuilder.addParam("appid", Constants.gexihuaAppid);
        newBuilder.addParam("gender", 1);
        for (String key : map.keySet()) {
            String value = map.get(key).toString();
            // answers is sent as its raw object and left out of the signature string; every other
            // value is both sent and signed as its toString().
            if (key.equals("answers")){
                newBuilder.addParam(key, map.get(key));
            }else{
                builder.append(key + "=" + value + "&");
                newBuilder.addParam(key, value);
            }
        }
        // 签名原文在拼接密钥之前记录，避免密钥进入日志
        LogUtils.v(builder.toString());
        // The key joins only the string that is hashed. It is never added as a request parameter.
        builder.append("key=" + Constants.gexihuaKEY);
        newBuilder.addParam("sign", BaseOkHttpClient.md5(builder.toString()).toUpperCase());
    }
    /**
     * Uses the same signing as addSignedParams, but returns "k=v&...&sign=HEX" instead of adding params.
     * "answers" is dropped from the output entirely. The passed map gains appid and gender.
     */
    public static String getParamData(TreeMap<String, Object> map) {
        map.put("appid", Constants.gexihuaAppid);
        map.put("gender", 1);
        StringBuilder builder = new StringBuilder();
        for (String key : map.keySet()) {
            String value = map.get(key).toString();
            if (key.equals("answers")){

            }else{
                builder.append(key + "=" + value + "&");
            }
        }

        LogUtils.v("=======",builder.toString());

        // The trailing '&' of the last pair stays before "sign=". The key is concatenated only
        // inside the hashed argument, so the returned text never contains it.
        builder.append("sign="+BaseOkHttpClient.md5(builder.toString()+"key=" + Constants.gexihuaKEY).toUpperCase());
        return builder.toString();
    }


    /**
     * description: 把一个Object对象解析成Map<String,Object>
     *
     * @throws IllegalAccessException
     */
    public static Map<String, Object> getObjectToMap(Object obj) throws IllegalAccessException {
        // LinkedHashMap keeps the order getDeclaredFields returns. Only fields declared on obj's
        // own class are read, not inherited ones, and null field values become empty strings.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Class<?> cla = obj.getClass();

        System.out.println(cla);

        for (Field f : cla.getDeclaredFields()) {

            f.setAccessible(true);

            String name = f.getName();

            Object o = f.get(obj);

            if (o == null) {
                o = "";
            }
            map.put(name, o);
        }
        return map;
    }

    /**
     * map 转对象
     *
     * @param map
     * @param beanClass
     * @return
     * @throws Exception
     */
    public static Object mapToObject(Map<Object, Object> map, Class<?> beanClass) throws Exception {
        if (map == null)
            return null;

        // newInstance needs an accessible no-argument constructor. Static and final fields are
        // skipped, map keys with no matching field are ignored, and a value whose type does not
        // fit its field makes field.set throw.
        Object obj = beanClass.newInstance();

        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                continue;
            }

            field.setAccessible(true);
            if (map.containsKey(field.getName())) {
                field.set(obj, map.get(field.getName()));
            }
        }

        return obj;
    }
}
