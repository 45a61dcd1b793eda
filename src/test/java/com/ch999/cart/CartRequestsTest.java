/*
 * Checks the paths and form bodies that the cart's request classes send: field names, parameters
 * renamed or reordered from the method arguments, fields sent empty, fixed defaults, and fields
 * present only for certain types. A user id of 42 is stored before each test, and every call is
 * served an ok reply through RequestTest.send, so the callback's parsed type is checked too.
 */
package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ch999.cart.Model.CartConfirmOrderEntity;
import com.ch999.cart.Model.ProductOnSaleModel;
import com.ch999.cart.Model.StockStateTimeData;
import com.ch999.cart.Request.CartControl;
import com.ch999.cart.Request.CartOrderControl;
import com.ch999.cart.Request.ConfirmOrderControl;
import com.ch999.jiujibase.data.BaseInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import ch999.app.UI.RequestTest;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** CartControl, CartOrderControl, ConfirmOrderControl, ProductOnSaleModel. */
public class CartRequestsTest extends RequestTest {
    @Before
    public void storeUser() {
        // Shows up as userid=42 in the stock-state body.
        BaseInfo.getInstance(ctx).update("userId", "42");
    }

    /** A form field of the request's body. */
    private static String field(RecordedRequest r, String name) {
        // Reads a clone so the body buffer is not consumed and later field or readUtf8 calls still
        // see all of it; parsing it as a query decodes escapes and gives null for an absent field
        // and "" for an empty one.
        return HttpUrl.parse("http://x/?" + r.getBody().clone().readUtf8()).queryParameter(name);
    }

    @Test
    public void cartControlRenamesSpecFieldsAndSendsEmptyOnes() throws Exception {
        // Arguments b1, p1, g1, j1, s1 go out as basketId, ppid, ppidInGroup, jiujiServices and
        // diy; count, gift and supplementOption are sent empty.
        RecordedRequest r = send(ok("\"ok\""), () -> new CartControl().addCartByChangeSpec(ctx, "b1", "p1", "g1", "j1", "s1",
                new Cb<String>() {}));
        assertEquals("POST /web/api/tmpBasket/addCartByChangeSpec/v1", r.getMethod() + " " + r.getPath());
        assertEquals("basketId=b1&ppid=p1&ppidInGroup=g1&count=&jiujiServices=j1&diy=s1&gift=&supplementOption=",
                r.getBody().readUtf8());
        // The data "ok" is parsed into the String callback.
        assertEquals("ok", got);
    }

    @Test
    public void cartOrderControlMapsStockStateAndAppointmentFields() throws Exception {
        // The expected body has type=shop where the second argument was "1", orderId=c1 and
        // appointArriveTime=t1, plus userid taken from BaseInfo.
        RecordedRequest r = send(ok("{}"), () -> new CartOrderControl(ctx).getStockState("p1", "1", "s1", "a1", "2", "c1", "t1",
                true, new Cb<StockStateTimeData>() {}));
        assertEquals("POST /web/api/order/confirm/asyncData/v2", r.getMethod() + " " + r.getPath());
        assertEquals("ppids=p1&type=shop&shopId=s1&addressId=a1&orderType=2&orderId=c1&userid=42"
                + "&appointArriveTime=t1&limitationArriveFlag=true", r.getBody().readUtf8());
        assertTrue(got instanceof StockStateTimeData);
        // productAppointment("p1", 3, 4) must send deliveryType=4 before deliveryId=3.
        r = send(ok("\"ok\""), () -> new CartOrderControl(ctx).productAppointment("p1", 3, 4, new Cb<String>() {}));
        assertEquals("POST /web/api/products/yuYueProduct/v2", r.getMethod() + " " + r.getPath());
        assertEquals("ppid=p1&deliveryType=4&deliveryId=3", r.getBody().readUtf8());
    }

    @Test
    public void confirmOrderControlEditAddressFillsDefaults() throws Exception {
        // The last argument is read as longitude then latitude: "102.71,25.04" gives longitude
        // 102.71 and latitude 25.04.
        RecordedRequest r = send(ok("[{}]"), () -> new ConfirmOrderControl().requestEditReceiveAddress(ctx, "Li", "138", "",
                999999, "Rd 1", "st", true, 5, 53, "102.71,25.04",
                new Cb<List<CartConfirmOrderEntity.AddressBean>>() {}));
        assertEquals("POST /web/api/member/editAddress", r.getMethod() + " " + r.getPath());
        assertEquals("5", field(r, "id"));
        assertEquals("Rd 1", field(r, "address"));
        // streetId and streetName are fixed expected values, not the "st" argument.
        assertEquals("0", field(r, "streetId"));
        assertEquals("自动匹配", field(r, "streetName"));
        assertEquals("25.04", field(r, "latitude"));
        assertEquals("102.71", field(r, "longitude"));
        // true is sent as isDefault=1.
        assertEquals("1", field(r, "isDefault"));
        assertTrue(((List<?>) got).get(0) instanceof CartConfirmOrderEntity.AddressBean);
    }

    @Test
    public void productOnSaleSendsPhoneOnlyWithTypeZero() throws Exception {
        ProductOnSaleModel model = new ProductOnSaleModel(ctx);
        RecordedRequest r = send(ok("\"ok\""), () -> model.notifyOnSale("p1", "99", "1", "138", 1, 2, new Cb<String>() {}));
        assertEquals("/web/api/products/priceReduction/v1", r.getPath());
        // With type "1", phone is left out, register is "0", msgCode is empty and dataId is the
        // last int, 2.
        assertEquals("1", field(r, "type"));
        assertNull(field(r, "phone"));
        assertEquals("0", field(r, "register"));
        assertEquals("", field(r, "msgCode"));
        assertEquals("2", field(r, "dataId"));
        // With type "0", the phone 138 is sent.
        r = send(ok("\"ok\""), () -> model.notifyOnSale("p1", "99", "0", "138", 1, 2, new Cb<String>() {}));
        assertEquals("138", field(r, "phone"));
        // An empty phone gives type 2 and no phone field; a phone gives type 0 together with the
        // phone.
        r = send(ok("\"ok\""), () -> model.notifyStock("p1", "", 1, 2, new Cb<String>() {}));
        assertEquals("/web/api/products/cargoNotice/v1", r.getPath());
        assertEquals("2", field(r, "type"));
        assertNull(field(r, "phone"));
        r = send(ok("\"ok\""), () -> model.notifyStock("p1", "138", 1, 2, new Cb<String>() {}));
        assertEquals("0 138", field(r, "type") + " " + field(r, "phone"));
        // got holds the result of the last call only, since await clears it before each one.
        assertEquals("ok", got);
    }
}
