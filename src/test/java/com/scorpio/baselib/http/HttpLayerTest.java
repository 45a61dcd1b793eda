/*
 * Drives the app's request classes against a mock HTTP server and checks both what goes out on the
 * wire and what reaches the callbacks. Each test gives send a canned reply and a Runnable that
 * makes one request. It then reads the recorded request and the field got, which the callbacks
 * fill. Preferences, login state in BaseInfo and the shared OkHttp client are changed in place, so
 * the steps inside a test depend on their order.
 */
package com.scorpio.baselib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.cart.Model.CartListData;
import com.ch999.cart.Request.CartControl;
import com.ch999.cart.Request.CartOrderControl;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.news.request.NewsControl;
import com.ch999.order.Model.Request.OrderBtnControl;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Model.ProductDetailModel;
import com.scorpio.baselib.http.callback.GenericsCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.http.MyHttp;
import com.scorpio.mylib.http.RequestParams;
import com.scorpio.mylib.http.iface.TextHandler;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ch999.app.UI.RequestTest;
import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The HTTP layer as the request classes use it, through the app's own client. */
public class HttpLayerTest extends RequestTest {
    /**
     * Canned success reply whose data is the JSON string "ok"; String callbacks then receive the
     * plain text ok.
     */
    private static final String OK = ok("\"ok\"");

    @Test
    public void paramsMapMergesInCallOrderAndOptionalParamsAreLeftOut() throws Exception {
        Runnable news = () -> NewsControl.getDetailNews(ctx, "7", 2, 20, new Cb<String>());
        // 600_000 ms puts the last news comment ten minutes back, and the request then carries no
        // t parameter.
        ctx.getSharedPreferences("ch999_pre", Context.MODE_PRIVATE).edit()
                .putLong("TimeLastCommentNews", System.currentTimeMillis() - 600_000).commit();
        assertEquals("/web/api/NewsComment/getComments/v2?id=7&newsId=7&page=2&size=20", send(OK, news).getPath());
        // With the last comment stamped now, the same call gains a trailing t made of digits, as
        // the regex checks.
        ctx.getSharedPreferences("ch999_pre", Context.MODE_PRIVATE).edit()
                .putLong("TimeLastCommentNews", System.currentTimeMillis()).commit();
        assertTrue(send(OK, news).getPath().matches(".*\\?id=7&newsId=7&page=2&size=20&t=\\d+"));
        OrderBtnControl btn = new OrderBtnControl();
        // An empty repair type is left out of the form body, not sent as an empty value.
        assertEquals("orderId=9&business=1",
                send(OK, () -> btn.deleteOrder(ctx, "9", "1", "", new Cb<String>())).getBody().readUtf8());
        // A given repair type is sent, and it comes ahead of orderId and business.
        assertEquals("repairType=2&orderId=9&business=1",
                send(OK, () -> btn.deleteOrder(ctx, "9", "1", "2", new Cb<String>())).getBody().readUtf8());
    }

    @Test
    public void queryInUrlKeptAndPostStringSendsJson() throws Exception {
        // The reply is the bare text raw, not a JSON envelope, and the String callback still
        // receives it unchanged.
        RecordedRequest r = send("raw", () -> new ProductDetailModel(ctx).getRushBuyRecordId("Q", 5,
                new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override public void onResponse(String s, int id) { got = s; }
                    @Override public void onError(Call c, Exception e, int id) { got = e; }
                }));
        // On this POST, the qid and act written into the URL survive, and t comes from the int
        // argument 5.
        assertEquals("POST /rush.aspx", r.getMethod() + " " + r.getRequestUrl().encodedPath());
        assertEquals("Q", r.getRequestUrl().queryParameter("qid"));
        assertEquals("getRushResult", r.getRequestUrl().queryParameter("act"));
        assertEquals("5", r.getRequestUrl().queryParameter("t"));
        assertEquals("raw", got);

        // confirmOrderCache posts its arguments as a JSON object, not a form.
        r = send(OK, () -> new CartOrderControl(ctx).confirmOrderCache("1", "5,6", "2", 3, "138", "Li", "a1", "s1",
                new Cb<String>()));
        assertEquals("/web/api/order/confirmOrderCache/v1", r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));
        JSONObject json = JSON.parseObject(r.getBody().readUtf8());
        assertEquals("5,6", json.getString("id"));
        assertEquals("2", json.getString("distribution"));
        // pay is passed as the int 3 and stays a number in the JSON.
        assertEquals(3, json.getIntValue("pay"));
        assertEquals("ok", got);
    }

    @Test
    public void envelopeErrorAndFailuresGiveUserMsgOrTheAppsHints() throws Exception {
        Runnable list = () -> new CartControl().getCartList(ctx, new Cb<CartListData>());
        // An envelope with code 5 and null data ends with its userMsg text in got.
        send("{\"code\":5,\"data\":null,\"userMsg\":\"库存不足\"}", list);
        assertEquals("库存不足", got);
        // A body that is not JSON gives the app's fixed parse-error hint; status 500 below gives
        // the server hint.
        send("<html>", list);
        assertEquals("数据解析出错，请稍后再试", got);
        send(new MockResponse().setResponseCode(500), list);
        assertEquals("服务器开小差，请稍后再试", got);
        // Replaces the shared client with one whose read timeout is 300 ms, so the reply that
        // never comes ends the call quickly.
        new OkHttpUtils().initClient(OkHttpUtils.getClient().newBuilder()
                .readTimeout(300, TimeUnit.MILLISECONDS).build(), ctx, false);
        send(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE), list);
        assertEquals("请求超时，请稍后再试", got);
        // Once the server is down no request is recorded, so await only runs the call; the failed
        // connect gives the network hint.
        server.shutdown();
        await(list);
        assertEquals("网络连接失败，请检查您的网络连接", got);
    }

    @Test
    public void commonHeadersCarryAuthorizationOnlyWhenLoggedInAndCookiesGoBothWays() throws Exception {
        ModelCommon common = new ModelCommon();
        assertFalse(common.initHeaderMap(ctx).containsKey("Authorization"));
        // After a user id and a token are stored in BaseInfo, the token becomes the Authorization
        // header.
        BaseInfo.getInstance(ctx).update("userId", "42");
        BaseInfo.getInstance(ctx).update("authorization", "tok42");
        Map<String, String> headers = common.initHeaderMap(ctx);
        assertEquals("tok42", headers.get("Authorization"));

        Tools.setCookie(ctx, ".shop.example", "sid=abc");
        Runnable list = () -> new CartControl().getCartList(ctx, new Cb<CartListData>());
        // This reply's Set-Cookie is not on the request that received it, only on the next one.
        RecordedRequest r = send(new MockResponse().setBody(OK).addHeader("Set-Cookie", "token=t1; Path=/"), list);
        // Every common header built after login must reach the wire unchanged; the key is the
        // failure message.
        for (Map.Entry<String, String> e : headers.entrySet()) {
            assertEquals(e.getKey(), e.getValue(), r.getHeader(e.getKey()));
        }
        assertTrue(r.getHeader("Cookie").contains("sid=abc"));
        assertFalse(r.getHeader("Cookie").contains("token="));
        assertTrue(send(OK, list).getHeader("Cookie").contains("token=t1"));

        // MyHttp takes the common headers as RequestParams, and a header added for one call also
        // reaches the request.
        RequestParams p = common.initHeader(ctx);
        p.addHeader("X-Bar", "bar-1");
        p.put("act", "probe");
        r = send("done", () -> MyHttp.post(server.url("/probe").toString(), p, new TextHandler() {
            @Override public void onFailure(Throwable t) { got = t; }
            @Override public void onSuccess(int code, String text) { got = text; }
        }));
        assertEquals("bar-1", r.getHeader("X-Bar"));
        assertEquals("done", got);
    }
}
