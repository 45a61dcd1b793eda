/*
 * Robolectric tests of what the application configures when it is created: the statistics request
 * a page sends, cookies, the default routing scheme, the location stored by the first activity,
 * and a pinned font scale. Each test uses the application that RuntimeEnvironment supplies. Tests
 * that read application state first wait for its background setUp, either directly or through
 * TestSupport.pointAt, which also sends the app's own HTTP client to a local MockWebServer.
 */
package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.CookieManager;

import ch999.app.UI.View.CityActivity;
import ch999.app.UI.View.MainActivity;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.order.OrderActivity;
import com.ch999.util.BaseData;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.mylib.Routers.MDRouters;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onCreateAndSetUpConfigureTheApp() throws Exception {
        MockWebServer server = new MockWebServer();
        TestSupport.pointAt(server);
        // Read only after pointAt has waited for the background setUp, so the values are the ones
        // the finished setup left.
        BaseData info = BaseInfo.getInstance(app).getInfo();
        assertFalse(info.getUUID().isEmpty());
        // A page's start and stop are posted with the city and user that setUp handed to Statistics.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        // setup() creates and resumes the activity, then pause() and stop() end it; the enqueued
        // reply answers the request this produces.
        Robolectric.buildActivity(OrderActivity.class).setup().pause().stop();
        // take waits up to ten seconds and returns null if nothing arrived, which would make
        // getPath throw.
        RecordedRequest r = TestSupport.take(server);
        assertEquals("/app/3_0/SystemOptionHandler.ashx?act=SubmitUserBehaviorV2", r.getPath());
        String body = r.getBody().readUtf8();
        // The city and user ids must close the form body, in that order, e.g.
        // "...&cityId=530&userId=0" if BaseInfo holds those values.
        assertTrue(body, body.endsWith("&cityId=" + info.getCityId() + "&userId=" + info.getUserId()));

        // Only the presence of both cookie names is checked, not their values.
        String cookie = CookieManager.getInstance().getCookie(".shop.example");
        assertTrue(cookie, cookie.contains("contrast_lpids="));
        assertTrue(cookie, cookie.contains("networkStatus="));

        // The default scheme makes a bare route name a jiuji:// link.
        new MDRouters.Builder().build("city").create(app).go();
        Intent city = shadowOf(app).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // The raw URL extra holds the full link after the scheme was added to "city".
        assertEquals("jiuji://city", city.getStringExtra(Routers.KEY_RAW_URL));
    }

    @Test
    public void firstActivityStoresLocationOnlyWithPermission() throws Exception {
        // Waits for setUp first so its work has finished before the activities below run.
        TestSupport.awaitSetUp();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(25.04);
        location.setLongitude(102.71);
        // The shadow LocationManager returns this fix as the last known GPS location.
        shadowOf(app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // Without the permission, a first MainActivity must leave the stored latitude string
        // empty.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertEquals("", BaseInfo.getInstance(app).getInfo().getLatStr());

        // Once ACCESS_FINE_LOCATION is granted, a second MainActivity stores the fix, and 25.04 is
        // kept as the string "25.04".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        BaseData info = BaseInfo.getInstance(app).getInfo();
        assertEquals("25.04", info.getLatStr());
        assertEquals("102.71", info.getLngStr());
    }

    @Test
    public void fontScaleStaysOne() {
        // Both the environment and a changed configuration ask for 2x text, yet the resources must
        // stay at scale 1; the delta of 0 demands exact equality.
        RuntimeEnvironment.setFontScale(2f);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.fontScale = 2f;
        app.onConfigurationChanged(config);
        assertEquals(1f, app.getResources().getConfiguration().fontScale, 0f);
    }
}
