package com.ch999.jiujibase.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ch999.cart.Model.NearShopData;
import com.ch999.cart.Request.ConfirmOrderControl;
import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.user.LoginActivity;

import org.junit.Test;

import java.util.List;

import ch999.app.UI.RequestTest;
import okhttp3.mockwebserver.RecordedRequest;

public class BaseInfoTest extends RequestTest {
    /** Stored values, read by later instances, reach the query and the app client's headers; the start's UUID is kept. */
    @Test
    public void storedValuesReachRequests() throws Exception {
        String uuid = BaseInfo.getInstance(ctx).getInfo().getUUID();
        assertFalse(uuid.isEmpty());
        BaseInfo.getInstance(ctx).saveUUID();
        BaseInfo info = BaseInfo.getInstance(ctx);
        info.update("cityId", "530");
        info.update("authorization", "tok");
        info.update("lat", "25.04");
        info.update("lng", "102.71");
        RecordedRequest r = send(ok("[]"), () -> new ConfirmOrderControl().requestShopList(ctx, new Cb<List<NearShopData>>() {}));
        assertEquals("/app/2_0/ProductSearch.aspx?act=loadlist&cityid=530&latlon=25.04%2C102.71&distance=50", r.getPath());
        assertEquals("530", r.getHeader("City"));
        assertEquals("tok", r.getHeader("Authorization"));
        assertEquals(uuid, r.getHeader("UUID"));
    }

    /** checkLogin: true with a stored user id; after loginOut it opens the login route and emits false. */
    @Test
    public void checkLoginBothWays() {
        Boolean[] in = new Boolean[1];
        BaseInfo.getInstance(ctx).update("userId", "42");
        BaseInfo.getInstance(ctx).checkLogin().subscribe(v -> in[0] = v);
        assertEquals(Boolean.TRUE, in[0]);
        assertNull(shadowOf(ctx).getNextStartedActivity());

        JiujiTools.loginOut(ctx);
        BaseInfo.getInstance(ctx).checkLogin().subscribe(v -> in[0] = v);
        assertEquals(Boolean.FALSE, in[0]);
        Intent next = shadowOf(ctx).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
