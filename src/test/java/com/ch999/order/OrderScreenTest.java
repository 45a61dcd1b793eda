/*
 * Drives OrderActivity under Robolectric. Links are opened through the app's router, the intent
 * the router starts builds the activity, and the fragment left in R.id.content is checked. A
 * MockWebServer answers logistics requests with the reply field and everything else with a bare
 * code 0. Tests set reply before opening a delivery link to control what OrderStateFragment lists.
 * The list tests lay the RecyclerView out at 1080 by 1920 so rows exist, then click rows and
 * inspect dialogs, toasts, the clipboard and started activities.
 */
package com.ch999.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ch999.app.UI.TestSupport;
import ch999.app.UI.View.MainActivity;

import com.ch999.order.View.OrderStateFragment;
import com.ch999.order.View.SaffRewardFragment;
import com.ch999.order.View.StaffChartsFragment;
import com.ch999.order.View.StaffHomeFragment;
import com.ch999.order.fragment.NewOrderDetailFragment;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.mylib.Routers.MDRouters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** OrderActivity's fragment choice and the delivery links of OrderStateFragment. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Body for logistics requests. links() and the error test overwrite it before opening the
     * screen, since the dispatcher reads it when each request arrives.
     */
    private String reply = "{\"code\":0,\"data\":{\"links\":[]}}";
    /**
     * Kept from the latest build so a test can drive the activity through its later lifecycle
     * steps.
     */
    private ActivityController<OrderActivity> controller;

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Only paths containing logistics get reply; any other request gets a bare code 0
                // body.
                return new MockResponse().setBody(r.getPath().contains("logistics") ? reply : "{\"code\":0}");
            }
        });
        TestSupport.pointAt(server);
    }

    /** Opens the link as the app does and builds OrderActivity from the intent it starts. */
    private OrderActivity open(String link) {
        new MDRouters.Builder().build(link).create(app).go();
        // The router only starts an activity. getNextStartedActivity takes that intent so build
        // can create OrderActivity from it.
        return build(shadowOf(app).getNextStartedActivity());
    }

    private OrderActivity build(Intent intent) {
        // setup takes the activity through create, start and resume. Idling the main looper
        // afterwards lets posted main-thread work finish before callers inspect the activity.
        controller = Robolectric.buildActivity(OrderActivity.class, intent).setup();
        OrderActivity a = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Fragment shown(OrderActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private RecordedRequest delivery() throws Exception {
        RecordedRequest r;
        // Drops recorded requests in order until one has a logistics path, so requests the screen
        // sends first do not break the check.
        while (!(r = TestSupport.take(server)).getPath().contains("logistics")) { }
        return r;
    }

    /** Shows the links of the reply for order A1 and returns the laid-out list. */
    private RecyclerView links(String links) throws Exception {
        // Wraps the given link objects into a code 0 reply under data.links.
        reply = "{\"code\":0,\"data\":{\"links\":[" + links + "]}}";
        OrderActivity a = open("https://m.shop.example/member/order/delivery/logs/A1");
        RecyclerView rv = (RecyclerView) shown(a).getView();
        // The list fills only after the reply arrives, so the test idles until the adapter has
        // items. Measure and layout then create the row views that row() reads.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition gives a holder only for laid-out rows, which is why
        // links() lays the list out first.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(RecyclerView rv, int i) {
        // Clicks the content view inside the row, then idles the main looper so a dialog, toast or
        // clipboard change exists before the assertions.
        row(rv, i).findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deliveryLinkOpensOrderState() throws Exception {
        // The last path segment of a delivery link becomes the orderid argument, A1, and a
        // logistics request with orderId=A1 follows.
        OrderActivity a = open("https://m.shop.example/member/order/delivery/logs/A1");
        assertTrue(shown(a) instanceof OrderStateFragment);
        assertEquals("A1", shown(a).getArguments().getString("orderid"));
        assertEquals("/web/api/order/logistics/v2?orderId=A1", delivery().getPath());

        // A jiuji link names the fragment with cls and passes orderid directly.
        a = open("jiuji://orderDes?cls=com.ch999.order.View.OrderStateFragment&orderid=5");
        assertEquals("5", shown(a).getArguments().getString("orderid"));
        // With &orderId=B2 appended to the segment, the id is cut at the ampersand: A1, not B2.
        a = open("https://m.shop.example/member/order/delivery/logs/A1&orderId=B2");
        assertEquals("A1", shown(a).getArguments().getString("orderid"));
        // onKeyDown returns true for back and finishes the activity; the controller then destroys
        // it.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(a.isDestroyed());
    }

    @Test
    public void fragmentChoice() throws Exception {
        // Each row holds a cls extra, the name of an id extra set to 7, the raw router URL, and
        // the expected fragment. In these rows, no extras show StaffHomeFragment, and a cls
        // containing a class name, even inside other text, selects that class. An orderid or
        // orderId extra switches to NewOrderDetailFragment unless the raw URL names
        // OrderStateFragment.
        String p = "com.ch999.order.View.";
        Object[][] cases = {
                {null, null, null, StaffHomeFragment.class},
                {"x " + p + "StaffChartsFragment y", null, null, StaffChartsFragment.class},
                {p + "SaffRewardFragment", null, null, SaffRewardFragment.class},
                {p + "OrderStateFragment", null, null, OrderStateFragment.class},
                {"com.ch999.order.fragment.NewOrderDetailFragment", null, null, NewOrderDetailFragment.class},
                {p + "StaffChartsFragment", "orderid", null, NewOrderDetailFragment.class},
                {p + "SaffRewardFragment", "orderId", null, NewOrderDetailFragment.class},
                {p + "StaffChartsFragment", "orderId", "jiuji://x?f=" + p + "OrderStateFragment", OrderStateFragment.class},
                {null, "orderId", "https://m.shop.example/member/order/detail", NewOrderDetailFragment.class},
        };
        for (Object[] c : cases) {
            Intent intent = new Intent(app, OrderActivity.class);
            if (c[0] != null) intent.putExtra("cls", (String) c[0]);
            if (c[1] != null) intent.putExtra((String) c[1], "7");
            if (c[2] != null) intent.putExtra(Routers.KEY_RAW_URL, (String) c[2]);
            // The message lists the row's inputs, so a failure shows which case chose the wrong
            // fragment.
            assertEquals(c[0] + " " + c[1] + " " + c[2], c[3], shown(build(intent)).getClass());
        }
    }

    @Test
    public void deliveryLinksListedAndClicked() throws Exception {
        // Three link types: type 1 with a phone, type 3 with an order number, and type 2 with an
        // order number and a link.
        RecyclerView rv = links("{\"type\":\"1\",\"label\":\"客服\",\"phone\":\"4008\"},"
                + "{\"type\":\"3\",\"label\":\"复制\",\"orderNo\":\"SF1\"},"
                + "{\"type\":\"2\",\"label\":\"首页\",\"orderNo\":\"SF2\",\"link\":\"https://m.shop.example\"}");
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Every row but the last shows its divider, and the last hides it.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row(rv, i).findViewById(R.id.divider).getVisibility());
        }
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // Type 1 shows a dialog whose message is the phone number.
        click(rv, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("4008", shadowOf(dialog).getMessage().toString());

        // Type 3 copies orderNo to the clipboard and confirms with a toast.
        click(rv, 1);
        assertEquals("SF1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("快递单号复制成功", ShadowToast.getTextOfLatestToast());

        // Type 2 also copies orderNo, but MainActivity does not start at once. It starts with
        // index 0 only after the looper advances two seconds.
        click(rv, 2);
        assertEquals("SF2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
    }

    @Test
    public void clicksThatDoNothingOrJumpAtOnce() throws Exception {
        RecyclerView rv = links("{\"type\":\"1\",\"label\":\"无电话\"},{\"type\":\"9\",\"label\":\"其他\",\"orderNo\":\"SF9\"},"
                + "{\"type\":\"2\",\"label\":\"物流\",\"link\":\"https://m.shop.example/member/order/delivery/logs/Z9\"}");
        // A type 1 link without a phone and an unknown type 9 produce no dialog, toast or started
        // activity.
        click(rv, 0);
        click(rv, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A type 2 link pointing at a delivery log opens OrderActivity at once, with orderId Z9
        // from its last segment and no index extra.
        click(rv, 2);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Z9", next.getStringExtra("orderId"));
        assertFalse(next.hasExtra("index"));
    }

    @Test
    public void deliveryErrorShowsServerMessage() throws Exception {
        // A non-zero code makes the screen toast userMsg and leave the list empty.
        reply = "{\"code\":5,\"userMsg\":\"暂无物流\"}";
        OrderActivity a = open("https://m.shop.example/member/order/delivery/logs/A1");
        // The reply arrives off the test thread, so the test idles until a toast exists.
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无物流", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) shown(a).getView()).getAdapter().getItemCount());
    }
}
