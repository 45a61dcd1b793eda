/*
 * Checks PayControl's JSON flattening, its device model text and its Alipay request. The shared
 * callback stores the result in got and records the looper it ran on. That lets the tests assert
 * that both success and failure of parsePayJsom are delivered on the main thread.
 */
package com.ch999.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ch999.payment.Model.PayControl;
import com.scorpio.mylib.http.iface.DataResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

import ch999.app.UI.RequestTest;
import okhttp3.HttpUrl;

/** PayControl: parsePayJsom, getModel and its requests. */
public class PayControlTest extends RequestTest {
    private final PayControl pay = new PayControl();
    private Looper looper;

    private final DataResponse response = new DataResponse() {
        @Override public void onSucc(Object data) { got = data; looper = Looper.myLooper(); }
        @Override public void onFail(String msg) { got = "fail: " + msg; looper = Looper.myLooper(); }
    };

    @Test
    public void parsePayJsomFlattensTopLevelOnMainThreadAndGetModelStripsSpaces() throws Exception {
        // Top-level values become strings: the number 1 becomes "1" and the nested object stays as
        // its JSON text, so only the first level is flattened.
        await(() -> pay.parsePayJsom("{\"a\":1,\"b\":{\"c\":[2]}}", response));
        Map<?, ?> map = (Map<?, ?>) got;
        assertEquals("1", map.get("a"));
        assertEquals("{\"c\":[2]}", map.get("b"));
        assertSame(Looper.getMainLooper(), looper);
        // Truncated JSON goes to onFail, still on the main looper.
        await(() -> pay.parsePayJsom("{\"a\":", response));
        assertTrue(((String) got).startsWith("fail: "));
        assertSame(Looper.getMainLooper(), looper);
        // getModel removes every whitespace character, spaces and tabs alike, and turns a null
        // model into an empty string.
        ShadowBuild.setModel(" Mi 9\tSE ");
        assertEquals("Mi9SE", pay.getModel());
        ShadowBuild.setModel(null);
        assertEquals("", pay.getModel());
    }

    @Test
    public void aliPaySendsCrowdIdAndOtherDscOnlyWhenGivenAndFlattensTheReply() throws Exception {
        String reply = "{\"code\":0,\"data\":\"x\",\"userMsg\":\"\",\"sign\":\"s1\"}";
        // With crowd id 0, neither crowducid nor otherDsc is sent even though d is passed. The
        // flattened reply reaches the callback as a map.
        HttpUrl url = send(reply, () -> pay.aliPay(ctx, "S1", 2999.0, 1, "d", 0, response)).getRequestUrl();
        assertEquals("/app/3_0/AlipayHandler.ashx", url.encodedPath());
        // The price goes out as 2999.0, the double's default text.
        assertEquals("GetMyOrderDetail S1 1 2999.0", url.queryParameter("act") + " " + url.queryParameter("sub_id")
                + " " + url.queryParameter("payType") + " " + url.queryParameter("price"));
        assertNull(url.queryParameter("crowducid"));
        assertNull(url.queryParameter("otherDsc"));
        assertEquals("s1", ((Map<?, ?>) got).get("sign"));
        // With crowd id 7 both parameters are sent, so sending the description depends on the
        // crowd id.
        url = send(reply, () -> pay.aliPay(ctx, "S1", 2999.0, 5, "d", 7, response)).getRequestUrl();
        assertEquals("7 d", url.queryParameter("crowducid") + " " + url.queryParameter("otherDsc"));
    }
}
