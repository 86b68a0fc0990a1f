package com.eldaria.quweiceshi;

import static org.junit.Assert.*;

import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.DataBean;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    private final List<Object> got = new ArrayList<>();
    private final RequestCallBack callBack = new RequestCallBack() {
        public void onSuccess(String tag, Object data) { got.add(data); }
        public void onFailure(int code, String msg) { }
    };

    @Test
    public void aWrongSignIsRefusedWithTheServersMessageAndTheRightOneAccepted() throws Exception {
        String key = Constants.gexihuaKEY;
        Constants.gexihuaKEY = "tampered";
        try {
            new BaseModel().getData(Constants.projectList, null, callBack);
            StandIn.await(() -> "签名错误".equals(LoginTest.toast()));
            assertTrue(got.isEmpty());
            TreeMap<String, Object> p = new TreeMap<>();
            p.put("reportId", 1);
            assertEquals(401, new OkHttpClient().newCall(new Request.Builder()
                    .url(Constants.reportHtml + "?" + BaseModel.getParamData(p)).build()).execute().code());
        } finally {
            Constants.gexihuaKEY = key;
        }
        new BaseModel().getData(Constants.projectList, null, callBack);
        StandIn.await(() -> !got.isEmpty());
        assertTrue(new Gson().toJson(got.get(0)).contains("情绪压力自评"));
    }

    @Test
    public void theEnvelopeAcceptsCodes200And0AndToastsAnyOther() {
        for (String code : new String[]{"200", "0", "500"}) {
            ShadowToast.reset();
            new BaseModel().setBaseCallBackBean("u", callBack).onSuccess(new Gson().fromJson(
                    "{\"code\":\"" + code + "\",\"msg\":\"m" + code + "\",\"data\":\"d" + code + "\"}", DataBean.class));
            ShadowLooper.idleMainLooper();
            assertEquals(code.equals("500") ? "m500" : null, LoginTest.toast());
        }
        assertEquals(Arrays.asList("d200", "d0"), got);
    }
}
