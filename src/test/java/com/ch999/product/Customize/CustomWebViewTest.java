/*
 * Builds a CustomWebView in a plain activity and checks its user agent suffix. It then checks how
 * its WebViewClient treats four kinds of link, all of which it reports as handled.
 */
package com.ch999.product.Customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebViewClient;

import ch999.app.UI.View.CityActivity;

import com.ch999.product.View.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {

    @Test
    public void userAgentAndLinkClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebView web = new CustomWebView(activity, null);
        // The suffix ends with the device model from Build.MODEL.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" 9ji/1.0/" + Build.MODEL));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A tel link shows a dialog with the number instead of dialing.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"));
        assertEquals("123", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.shop.example/product/123"));
        assertEquals(ProductDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(web, "jiuji://city"));
        assertEquals(CityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A weixin link is reported as handled but starts no activity here.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://pay?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
