package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.cart.Model.CartConfirmOrderEntity;
import com.ch999.cart.Model.ProductOnSaleModel;
import com.ch999.cart.Model.StockStateTimeData;
import com.ch999.cart.Request.CartControl;
import com.ch999.cart.Request.CartOrderControl;
import com.ch999.cart.Request.ConfirmOrderControl;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ch999.app.UI.TestSupport;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 15-18: CartControl, CartOrderControl, ConfirmOrderControl, ProductOnSaleModel. */
@RunWith(RobolectricTestRunner.class)
public class CartRequestsTest {
    private final MockWebServer server = new MockWebServer();
    private Context ctx;
    private Object got;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.pointAt(server);
        BaseInfo.getInstance(ctx).update("userId", "42");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private class Cb<T> extends ResultCallback<T> {
        Cb() { super(ctx, new JsonGenericsSerializator()); }
        @Override public void onSucc(Object r, String raw, String msg, int id) { got = r; }
        @Override public void onError(Call c, Exception e, int id) { got = e; }
    }

    private RecordedRequest send(String data, Runnable call) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + data + ",\"userMsg\":\"\"}"));
        got = null;
        call.run();
        TestSupport.idleUntil(() -> got != null);
        return TestSupport.take(server);
    }

    /** A form field of the request's body. */
    private static String field(RecordedRequest r, String name) {
        return HttpUrl.parse("http://x/?" + r.getBody().clone().readUtf8()).queryParameter(name);
    }

    @Test
    public void cartControlRenamesSpecFieldsAndSendsEmptyOnes() throws Exception {
        RecordedRequest r = send("\"ok\"", () -> new CartControl().addCartByChangeSpec(ctx, "b1", "p1", "g1", "j1", "s1",
                new Cb<String>() {}));
        assertEquals("POST /web/api/tmpBasket/addCartByChangeSpec/v1", r.getMethod() + " " + r.getPath());
        assertEquals("basketId=b1&ppid=p1&ppidInGroup=g1&count=&jiujiServices=j1&diy=s1&gift=&supplementOption=",
                r.getBody().readUtf8());
        assertEquals("ok", got);
    }

    @Test
    public void cartOrderControlStockStateMapsTypeAndStoredUser() throws Exception {
        RecordedRequest r = send("{}", () -> new CartOrderControl(ctx).getStockState("p1", "1", "s1", "a1", "2", "c1", "t1",
                true, new Cb<StockStateTimeData>() {}));
        assertEquals("POST /web/api/order/confirm/asyncData/v2", r.getMethod() + " " + r.getPath());
        assertEquals("ppids=p1&type=shop&shopId=s1&addressId=a1&orderType=2&orderId=c1&userid=42"
                + "&appointArriveTime=t1&limitationArriveFlag=true", r.getBody().readUtf8());
        assertTrue(got instanceof StockStateTimeData);
    }

    @Test
    public void confirmOrderControlEditAddressFillsDefaults() throws Exception {
        RecordedRequest r = send("[{}]", () -> new ConfirmOrderControl().requestEditReceiveAddress(ctx, "Li", "138", "",
                999999, "Rd 1", "st", true, 5, 53, "102.71,25.04",
                new Cb<List<CartConfirmOrderEntity.AddressBean>>() {}));
        assertEquals("POST /web/api/member/editAddress", r.getMethod() + " " + r.getPath());
        assertEquals("5", field(r, "id"));
        assertEquals("Rd 1", field(r, "address"));
        assertEquals("0", field(r, "streetId"));
        assertEquals("自动匹配", field(r, "streetName"));
        assertEquals("25.04", field(r, "latitude"));
        assertEquals("102.71", field(r, "longitude"));
        assertEquals("1", field(r, "isDefault"));
        assertTrue(((List<?>) got).get(0) instanceof CartConfirmOrderEntity.AddressBean);
    }

    @Test
    public void productOnSaleSendsPhoneOnlyWithTypeZero() throws Exception {
        ProductOnSaleModel model = new ProductOnSaleModel(ctx);
        RecordedRequest r = send("\"ok\"", () -> model.notifyOnSale("p1", "99", "1", "138", 1, 2, new Cb<String>() {}));
        assertEquals("/web/api/products/priceReduction/v1", r.getPath());
        assertEquals("1", field(r, "type"));
        assertNull(field(r, "phone"));
        assertEquals("0", field(r, "register"));
        assertEquals("", field(r, "msgCode"));
        assertEquals("2", field(r, "dataId"));
        r = send("\"ok\"", () -> model.notifyOnSale("p1", "99", "0", "138", 1, 2, new Cb<String>() {}));
        assertEquals("138", field(r, "phone"));
        r = send("\"ok\"", () -> model.notifyStock("p1", "", 1, 2, new Cb<String>() {}));
        assertEquals("/web/api/products/cargoNotice/v1", r.getPath());
        assertEquals("2", field(r, "type"));
        assertNull(field(r, "phone"));
        r = send("\"ok\"", () -> model.notifyStock("p1", "138", 1, 2, new Cb<String>() {}));
        assertEquals("0 138", field(r, "type") + " " + field(r, "phone"));
        assertEquals("ok", got);
    }
}
