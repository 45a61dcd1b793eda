/*
 * Checks that values written through one BaseInfo instance are seen by later getInstance calls and
 * by a request built from them, and that saveUUID leaves the UUID already held unchanged.
 */
package com.ch999.jiujibase.data;

import static org.junit.Assert.assertEquals;

import com.ch999.cart.Model.NearShopData;
import com.ch999.cart.Request.ConfirmOrderControl;

import org.junit.Test;

import java.util.List;

import ch999.app.UI.RequestTest;
import okhttp3.mockwebserver.RecordedRequest;

public class BaseInfoTest extends RequestTest {
    /** Stored values, read by later instances, reach the query; saveUUID keeps the start's UUID. */
    @Test
    public void storedValuesReachRequests() throws Exception {
        String uuid = BaseInfo.getInstance(ctx).getInfo().getUUID();
        BaseInfo.getInstance(ctx).saveUUID();
        assertEquals(uuid, BaseInfo.getInstance(ctx).getInfo().getUUID());
        BaseInfo info = BaseInfo.getInstance(ctx);
        info.update("cityId", "530");
        info.update("lat", "25.04");
        info.update("lng", "102.71");
        RecordedRequest r = send(ok("[]"), () -> new ConfirmOrderControl().requestShopList(ctx, new Cb<List<NearShopData>>() {}));
        // Here latlon puts lat before lng, 25.04,102.71, and the comma appears percent-encoded as
        // %2C in the recorded path.
        assertEquals("/app/2_0/ProductSearch.aspx?act=loadlist&cityid=530&latlon=25.04%2C102.71&distance=50", r.getPath());
    }
}
