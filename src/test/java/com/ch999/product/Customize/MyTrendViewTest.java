/*
 * Draws the price trend view at 600 by 600 onto a Canvas that counts circles as points. It sorts
 * drawn text into price ticks, the text starting with ¥, and dates, the text containing a slash.
 * ticks(low, step) builds the expected seven labels from the top down, low plus six steps first,
 * so each test compares the whole axis.
 */
package com.ch999.product.Customize;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ch999.product.Data.ProductPriceTrendEntity.PriceTrendsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The price-trend chart, drawn onto a canvas that records the ticks, points and dates. */
@RunWith(RobolectricTestRunner.class)
public class MyTrendViewTest {
    private final List<String> ticks = new ArrayList<>(), dates = new ArrayList<>();
    private int points;

    private void draw(MyTrendView view) {
        // Clears the records so each draw is judged on its own.
        ticks.clear();
        dates.clear();
        points = 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Text with neither ¥ nor a slash is not recorded.
                if (text.startsWith("¥")) ticks.add(text);
                else if (text.contains("/")) dates.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                points++;
            }
        });
    }

    private List<String> ticksFor(int... prices) {
        MyTrendView view = new MyTrendView(RuntimeEnvironment.getApplication());
        List<PriceTrendsBean> data = new ArrayList<>();
        // Every point shares one date, so only the prices affect the ticks.
        for (int p : prices) data.add(new PriceTrendsBean("2024/01/02", p));
        view.setData(data);
        draw(view);
        return new ArrayList<>(ticks);
    }

    private static List<String> ticks(int low, int step) {
        List<String> l = new ArrayList<>();
        for (int i = 6; i >= 0; i--) l.add("¥" + (low + step * i));
        return l;
    }

    @Test
    public void drawsSampleThenData() {
        MyTrendView view = new MyTrendView(RuntimeEnvironment.getApplication());
        draw(view);
        // sample week: spread 200, average 7871 -> lowest tick 7270
        assertEquals(ticks(7270, 200), ticks);
        // Without data the view draws its sample week: seven dates across the year change and one
        // point per day.
        assertEquals(Arrays.asList("12/30", "12/31", "01/01", "01/02", "01/03", "01/04", "01/05"), dates);
        assertEquals(7, points);

        view.setData(new ArrayList<>(Arrays.asList(new PriceTrendsBean("2024/03/01", 2000),
                new PriceTrendsBean("2024/03/02", 2100), new PriceTrendsBean("03/03", 1900))));
        draw(view);
        // New data replaces the sample: seven ticks remain, but the dates and points follow the
        // three entries.
        assertEquals(7, ticks.size());
        assertEquals(Arrays.asList("03/01", "03/02", "03/03"), dates);
        assertEquals(3, points);
    }

    /**
     * Each expectation fits a lowest tick of average minus three steps, cut down to a multiple of
     * ten. For 1000 and 1234 the average is 1117, 1117 − 690 = 427 gives 420. For 10 and 20 it is
     * 15 − 30, which becomes 0.
     */
    @Test
    public void tickRule() {
        // spread under 100 with low prices: step 10, a negative lowest tick becomes 0
        assertEquals(ticks(0, 10), ticksFor(10, 20));
        // spread under 100 with high prices: step 40, three steps under the average
        assertEquals(ticks(900, 40), ticksFor(1000, 1050));
        // spread of 100 or more: the spread with its last digit dropped
        assertEquals(ticks(420, 230), ticksFor(1000, 1234));
    }

    @Test
    public void emptyListDrawsTicksAlone() {
        // An empty list still draws the axis, with the same ticks as prices 10 and 20, but no
        // dates or points.
        assertEquals(ticks(0, 10), ticksFor());
        assertEquals(0, dates.size());
        assertEquals(0, points);
    }
}
