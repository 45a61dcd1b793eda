/*
 * Covers three order request paths: an image upload posted as multipart form data, a paged order
 * list read with the stored user id, and a reorder posted as a form. userId 42 is stored before
 * each test because the list request sends it as userid. The upload tests check the success body
 * and the failure text through one callback that writes both into got.
 */
package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.OrderRebuyData;
import com.ch999.order.Model.Bean.NewMyOrderData;
import com.ch999.order.Model.Request.MyOrderControl;
import com.ch999.order.Model.Request.OrderBtnControl;
import com.ch999.order.Model.Request.OrderControl;
import com.scorpio.mylib.http.iface.DataResponse;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ch999.app.UI.RequestTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** OrderControl (upLoadImgEva through MyHttp), MyOrderControl, OrderBtnControl. */
public class OrderRequestsTest extends RequestTest {
    @Before
    public void storeUser() {
        BaseInfo.getInstance(ctx).update("userId", "42");
    }

    @Test
    public void upLoadImgEvaPostsFoundFilesAsMultipartWithCookieAndHeaders() throws Exception {
        File a = File.createTempFile("img", ".jpg");
        File b = File.createTempFile("img", ".jpg");
        Files.write(a.toPath(), "AAA".getBytes());
        Files.write(b.toPath(), "BBB".getBytes());
        // Success data is stored as is and failure text gets a fail: prefix, so both outcomes can
        // be compared through got.
        DataResponse response = new DataResponse() {
            @Override public void onSucc(Object data) { got = data; }
            @Override public void onFail(String msg) { got = "fail:" + msg; }
        };
        // The middle path does not exist. The body holds file0 and file2 but no file1, so a
        // missing file is skipped while each remaining part keeps its list position as its name
        // index.
        RecordedRequest r = send("{\"url\":\"u\"}", () -> OrderControl.upLoadImgEva(ctx,
                Arrays.asList(a.getPath(), "/no/such.jpg", b.getPath()), response));
        assertEquals("POST /app/3_0/UserHandler.ashx", r.getMethod() + " " + r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The cookie begins with cityid=39 even though this test stores only a user id. A Platform
        // header of Android/1 goes with the multipart body.
        assertTrue(r.getHeader("Cookie").startsWith("cityid=39"));
        assertEquals("Android/1", r.getHeader("Platform"));
        String body = r.getBody().readUtf8();
        assertTrue(body.matches("(?s).*name=\"act\".*UploadImage.*"));
        assertTrue(body.matches("(?s).*name=\"file0\"; filename=\"" + a.getName() + "\".*AAA.*"));
        assertTrue(body.matches("(?s).*name=\"file2\"; filename=\"" + b.getName() + "\".*BBB.*"));
        assertFalse(body.contains("file1"));
        assertEquals("{\"url\":\"u\"}", got);

        // A failed upload reaches the caller.
        send(new MockResponse().setResponseCode(500), () -> OrderControl.upLoadImgEva(ctx, Arrays.asList(a.getPath()), response));
        // A 500 status reaches onFail as the message HTTP 500, which the callback prefixes.
        assertEquals("fail:HTTP 500", got);
    }

    @Test
    public void myOrderControlListsWithStoredUser() throws Exception {
        // The arguments all, 2, 1 and 10 show up as business, tabs, pageNo and pageSize, next to
        // userid 42 from the stored user.
        RecordedRequest r = send(ok("{}"), () -> new MyOrderControl().getNewOrderList(ctx, "all", 2, 1, 10,
                new Cb<NewMyOrderData>() {}));
        assertEquals("GET /web/api/order/list/v3?userid=42&pageNo=1&business=all&tabs=2&pageSize=10",
                r.getMethod() + " " + r.getPath());
        assertTrue(got instanceof NewMyOrderData);
    }

    @Test
    public void orderBtnControlReBuy() throws Exception {
        RecordedRequest r = send(ok("{}"), () -> new OrderBtnControl().reBuy(ctx, "9",
                new Cb<OrderRebuyData>() {}));
        assertEquals("POST /web/api/order/reBuy/v1", r.getMethod() + " " + r.getPath());
        // The order id is the whole form body; no user id is added.
        assertEquals("orderId=9", r.getBody().readUtf8());
        assertTrue(got instanceof OrderRebuyData);
    }
}
