/*
 * Checks how BaseModel handles the reply envelope. A DataBean is parsed from JSON for each code
 * "200", "0" and "500" and passed to the callback from setBaseCallBackBean. Only the first two
 * reach RequestCallBack.onSuccess with their data field, while "500" shows its msg as a toast.
 */
package com.eldaria.quweiceshi;

import static org.junit.Assert.*;

import com.eldaria.quweiceshi.base.BaseModel;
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

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Collects delivered data in arrival order; onFailure records nothing because only successes
     * and toasts are checked.
     */
    private final List<Object> got = new ArrayList<>();
    private final RequestCallBack callBack = new RequestCallBack() {
        public void onSuccess(String tag, Object data) { got.add(data); }
        public void onFailure(int code, String msg) { }
    };

    @Test
    public void theEnvelopeAcceptsCodes200And0AndToastsAnyOther() {
        for (String code : new String[]{"200", "0", "500"}) {
            ShadowToast.reset();
            new BaseModel().setBaseCallBackBean("u", callBack).onSuccess(new Gson().fromJson(
                    "{\"code\":\"" + code + "\",\"msg\":\"m" + code + "\",\"data\":\"d" + code + "\"}", DataBean.class));
            // Toasts are posted to the main looper, so it is run before the last toast is read;
            // toasts are reset per code so a stale one cannot match.
            ShadowLooper.idleMainLooper();
            assertEquals(code.equals("500") ? "m500" : null, StandIn.toast());
        }
        assertEquals(Arrays.asList("d200", "d0"), got);
    }
}
