/*
 * Lays out JiujiServiceAdapter in a real RecyclerView and checks how each service group becomes a
 * row of CheckableTextView tags: label and price, checked state, tag width, the tag click callback
 * and the tip link. The qualifiers give a 360dp-wide xxhdpi screen, i.e. 360 × 3 = 1080 px,
 * matching the measure below. Groups are parsed from JSON with Gson into ServiceBean.
 */
package com.ch999.cart.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.cart.Model.CartListData.CartBean.ProductBean.ServiceBean;
import com.ch999.cart.R;
import com.ch999.commonUI.CheckableTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.List;

/** The cart's service groups as rows of checkable SKU tags. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class JiujiServiceAdapterTest {
    /**
     * Two groups: the first has two SKUs, one already bought, and the second has one SKU with no
     * isBought; the prices 99, 149.5 and 20 exercise both price formats.
     */
    private static final String JSON = "[{\"name\":\"Care\",\"productId\":45,\"sku\":["
            + "{\"name\":\"1 year\",\"price\":99,\"isBought\":false,\"ppid\":122},"
            + "{\"name\":\"2 years\",\"price\":149.5,\"isBought\":true,\"ppid\":123}]},"
            + "{\"name\":\"Screen\",\"productId\":46,\"sku\":[{\"name\":\"Glass\",\"price\":20,\"ppid\":7}]}]";

    @Test
    public void listsGroupsAsTags() throws Exception {
        // A plain Activity hosts the list; the adapter needs it as its context.
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<ServiceBean> groups = new Gson().fromJson(JSON, new TypeToken<List<ServiceBean>>() {}.getType());
        JiujiServiceAdapter adapter = new JiujiServiceAdapter(groups, activity);
        StringBuilder clicks = new StringBuilder();
        // Records a click as position,string, e.g. "1,123@45".
        adapter.setOnTagClickListener((position, s) -> clicks.append(position).append(',').append(s));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // An exact measure and layout make RecyclerView bind both rows at once, without waiting
        // for a frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        assertEquals(2, rv.getChildCount());
        View row0 = rv.getChildAt(0), row1 = rv.getChildAt(1);
        // The tip row is shown for the first group and hidden for the second.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.ll_serviceTip).getVisibility());
        assertEquals(View.GONE, row1.findViewById(R.id.ll_serviceTip).getVisibility());
        ViewGroup tags = row0.findViewById(R.id.tflService);
        CheckableTextView t0 = (CheckableTextView) tags.getChildAt(0), t1 = (CheckableTextView) tags.getChildAt(1);
        // Whole prices show no decimals, while 149.5 shows as 149.50; two spaces separate the name
        // and the price.
        assertEquals("1 year  ¥99", t0.getText().toString());
        assertEquals("2 years  ¥149.50", t1.getText().toString());
        assertEquals("Glass  ¥20", ((CheckableTextView) ((ViewGroup) row1.findViewById(R.id.tflService)).getChildAt(0)).getText().toString());
        // (1080 - 2 * 30 - 24) / 2
        assertEquals(498, t0.getMeasuredWidth());
        // The checked state follows isBought: false for the first tag, true for the second.
        assertFalse(t0.isChecked());
        assertTrue(t1.isChecked());

        // Clicking the second tag (position 1) reports its ppid 123 joined to the group's
        // productId 45 as "123@45".
        t1.performClick();
        assertEquals("1,123@45", clicks.toString());

        // The tip opens a page whose pathUrl is URL-encoded, so it is decoded before comparing.
        row0.findViewById(R.id.ll_serviceTip).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://m.store.example/doc/27", URLDecoder.decode(opened.getStringExtra("pathUrl"), "UTF-8"));
    }
}
