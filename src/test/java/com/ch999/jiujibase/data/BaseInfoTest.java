package com.ch999.jiujibase.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ch999.cart.Model.NearShopData;
import com.ch999.cart.Request.ConfirmOrderControl;
import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.LoginActivity;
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
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseInfoTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private Object got;

    private abstract class Cb<T> extends ResultCallback<T> {
        Cb() { super(app, new JsonGenericsSerializator()); }
        @Override public void onSucc(Object r, String raw, String msg, int id) { got = r; }
        @Override public void onError(Call call, Exception e, int id) { got = e.getMessage(); }
    }

    @Before public void setUp() throws Exception { TestSupport.pointAt(server); }
    @After public void tearDown() throws Exception { server.shutdown(); }

    private RecordedRequest send(String data, Runnable call) throws Exception {
        got = null;
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + data + ",\"userMsg\":\"\"}"));
        call.run();
        TestSupport.idleUntil(() -> got != null);
        return TestSupport.take(server);
    }

    /** Stored values, read by later instances, reach the query and the app client's headers; the start's UUID is kept. */
    @Test
    public void storedValuesReachRequests() throws Exception {
        String uuid = BaseInfo.getInstance(app).getInfo().getUUID();
        assertFalse(uuid.isEmpty());
        BaseInfo.getInstance(app).saveUUID();
        BaseInfo info = BaseInfo.getInstance(app);
        info.update("cityId", "530");
        info.update("authorization", "tok");
        info.update("lat", "25.04");
        info.update("lng", "102.71");
        RecordedRequest r = send("[]", () -> new ConfirmOrderControl().requestShopList(app, new Cb<List<NearShopData>>() {}));
        assertEquals("/app/2_0/ProductSearch.aspx?act=loadlist&cityid=530&latlon=25.04%2C102.71&distance=50", r.getPath());
        assertEquals("530", r.getHeader("City"));
        assertEquals("tok", r.getHeader("Authorization"));
        assertEquals(uuid, r.getHeader("UUID"));
    }

    /** checkLogin: true with a stored user id; after loginOut it opens the login route and emits false. */
    @Test
    public void checkLoginBothWays() {
        Boolean[] in = new Boolean[1];
        BaseInfo.getInstance(app).update("userId", "42");
        BaseInfo.getInstance(app).checkLogin().subscribe(v -> in[0] = v);
        assertEquals(Boolean.TRUE, in[0]);
        assertNull(shadowOf(app).getNextStartedActivity());

        JiujiTools.loginOut(app);
        BaseInfo.getInstance(app).checkLogin().subscribe(v -> in[0] = v);
        assertEquals(Boolean.FALSE, in[0]);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
