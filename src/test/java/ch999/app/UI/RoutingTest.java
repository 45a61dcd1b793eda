/*
 * Robolectric tests of deep-link routing. Each link is opened through MDRouters as the app opens
 * it, the main looper is run, and the single activity that started is checked by class and extras.
 * The tests cover links mapped by route tables, unmapped web links that fall back to
 * ExtrasActivity's web view, special cases handled before opening and after no route matched, the
 * login gate, and a download link that first asks a local MockWebServer for the app version. open
 * and next require exactly one started activity per link.
 */
package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import ch999.app.UI.View.ExtrasActivity;
import ch999.app.UI.View.JiujiUpgradeActivity;
import ch999.app.UI.View.MainActivity;

import com.ch999.chatjiuji.activity.ChatActivity;
import com.ch999.finance.activity.PayPasswordActivity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.news.View.NewsDetailActivity;
import com.ch999.order.OrderActivity;
import com.ch999.product.View.activity.ProductDetailActivity;
import com.ch999.product.Customize.CustomWebView;
import com.ch999.user.LoginActivity;
import com.ch999.user.View.UpdatePwdActivity;
import com.ch999.user.View.VipClubActivity;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.mylib.Routers.MDRouters;

import java.net.URLEncoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeTablesOpenMappedActivitiesWithTypedExtras() {
        // Query values arrive typed: flag as an int extra and isBaitiao as a boolean extra, not as
        // strings.
        Intent i = open("payPassword?flag=1&isBaitiao=true", PayPasswordActivity.class);
        assertEquals(1, i.getIntExtra("flag", -1));
        assertTrue(i.getBooleanExtra("isBaitiao", false));
        assertEquals("jiuji://payPassword?flag=1&isBaitiao=true", i.getStringExtra(Routers.KEY_RAW_URL));
        // The last path segment of the rush product link, 55, becomes the ppid extra as a string.
        assertEquals("55", open("https://m.shop.example/product/rush/55", ProductDetailActivity.class).getStringExtra("ppid"));
    }

    @Test
    public void unmappedLinkOpensItsPageInAWebView() {
        String link = "https://m.shop.example/some/page?a=1&b=x";
        Intent i = open(link, ExtrasActivity.class);
        // pathUrl holds the whole link encoded with URLEncoder, and each query parameter is also
        // copied as a string extra.
        assertEquals(URLEncoder.encode(link), i.getStringExtra("pathUrl"));
        assertEquals("1", i.getStringExtra("a"));
        assertEquals("x", i.getStringExtra("b"));
        // Builds ExtrasActivity from the captured intent to check that the web view loads the
        // decoded link.
        Activity extras = Robolectric.buildActivity(ExtrasActivity.class, i).setup().get();
        // Expects the CustomWebView to be the first child of the content frame.
        CustomWebView web = (CustomWebView) ((ViewGroup) extras.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void beforeOpenBranches() {
        assertEquals(URLEncoder.encode("http://m.shop.example/page"),
                open("jiuji://m.shop.example/page", ExtrasActivity.class).getStringExtra("pathUrl"));
        // The bare home page opens MainActivity with index 0 and tab 1.
        Intent i = open("https://m.shop.example/", MainActivity.class);
        assertEquals(0, i.getIntExtra("index", -1));
        assertEquals(1, i.getIntExtra("tab", -1));
        // The index query overrides index; the tabs query sets the extra named tab.
        assertEquals(3, open("https://m.shop.example?index=3", MainActivity.class).getIntExtra("index", -1));
        assertEquals(2, open("https://m.shop.example/?tabs=2", MainActivity.class).getIntExtra("tab", -1));
        // No extras are checked here; open already asserts the activity type.
        open("https://m.shop.example/user/editinfo.aspx?m=password", UpdatePwdActivity.class);
        // The number before .html becomes the int extra id.
        assertEquals(12, open("https://m.shop.example/news/12.html?from=app_push", NewsDetailActivity.class)
                .getIntExtra("id", -1));
        assertEquals(4, open("https://m.shop.example/member/face-recognition", MainActivity.class)
                .getIntExtra("index", -1));
        // The im. host is not the home page but the chat.
        open("https://im.shop.example/", ChatActivity.class);

        // vip and live links need a login; without one the login page opens instead.
        open("https://m.shop.example/vipclub/", LoginActivity.class);
        open("https://m.shop.example/live/7", LoginActivity.class);
        // Storing a userId in BaseInfo makes the following opens count as logged in.
        BaseInfo.getInstance(app).update("userId", "42");
        open("https://m.shop.example/vipclub/", VipClubActivity.class);
        assertEquals(URLEncoder.encode("http://livePlayer"),
                open("https://m.shop.example/live/7", ExtrasActivity.class).getStringExtra("pathUrl"));
    }

    @Test
    public void notFoundBranches() {
        // /member without a further path segment also opens MainActivity at index 4.
        assertEquals(4, open("https://m.shop.example/member", MainActivity.class).getIntExtra("index", -1));
        // The orderid query value reaches OrderActivity as a string extra.
        assertEquals("77", open("https://m.shop.example/user/orderDetail?orderid=77", OrderActivity.class)
                .getStringExtra("orderid"));
        // Without the from=app_push query, the same news link still yields id 12.
        assertEquals(12, open("https://m.shop.example/news/12.html", NewsDetailActivity.class)
                .getIntExtra("id", -1));
        // With neadlogin=1 in the query, LoginActivity opens and gets the whole link unchanged as
        // redirect.
        String link = "https://m.shop.example/some/page?neadlogin=1";
        assertEquals(link, open(link, LoginActivity.class).getStringExtra("redirect"));
    }

    @Test
    public void downloadAppLinkChecksForUpdateAndOpensUpgrade() throws Exception {
        // A server of its own, because only this test makes a request.
        MockWebServer server = new MockWebServer();
        TestSupport.pointAt(server);
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"versionCode\":57,\"link\":\"https://m.shop.example/app.apk\"},\"userMsg\":\"\"}"));
        new MDRouters.Builder().build("https://m.shop.example/download-app").create(app).go();
        // The upgrade page starts only after the reply arrives on the main thread, so a single
        // idle would not be enough; peek leaves the intent in the queue for next.
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        RecordedRequest r = TestSupport.take(server);
        assertEquals("GET", r.getMethod());
        assertEquals("/app/appVersion", r.getRequestUrl().encodedPath());
        assertEquals("android", r.getRequestUrl().queryParameter("platform"));
        // The test expects the version check to send versionCode 1.
        assertEquals("1", r.getRequestUrl().queryParameter("versionCode"));
        Intent i = next(JiujiUpgradeActivity.class);
        // The reply's data object is passed on unchanged as a JSON string in updateBean.
        assertEquals("{\"versionCode\":57,\"link\":\"https://m.shop.example/app.apk\"}", i.getStringExtra("updateBean"));
        server.shutdown();
    }

    /** Opens link as the app does and returns the one activity it started, which must be of type. */
    private Intent open(String link, Class<?> type) {
        // go() only posts part of its work, so the main looper must run before the started
        // activity can be read.
        new MDRouters.Builder().build(link).create(app).go();
        shadowOf(Looper.getMainLooper()).idle();
        return next(type);
    }

    private Intent next(Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so the second call checks that
        // no other activity started; a null here fails with a NullPointerException instead.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        return i;
    }
}
