/*
 * Exercises ProductSearchModel's search history store. Each test starts after
 * TestSupport.awaitSetUp with the history emptied. It saves keys and reads them back through the
 * callback of getSearchHistoryFromDB, whose order is newest first.
 */
package com.ch999.product.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.product.Data.ProductSearchHistoryEntity;
import com.scorpio.mylib.http.iface.DataResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ch999.app.UI.TestSupport;

/** Search history kept through the app's Realm configuration. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ProductSearchModel model = new ProductSearchModel();

    @Before
    public void clean() throws InterruptedException {
        TestSupport.awaitSetUp();
        // The history is wiped before each test so counts and order start from nothing.
        model.deleteSearchHistoryFromDB(app, ProductSearchHistoryEntity.class);
    }

    // Each save gets its own millisecond, so "newest first" is well defined.
    private void save(String... keys) {
        for (String key : keys) {
            long t = new Date().getTime();
            while (new Date().getTime() == t) Thread.onSpinWait();
            model.saveSearchHistoryToDB(app, key);
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> load() {
        List<Object> got = new ArrayList<>();
        // Returns the first value the callback delivered, so it relies on getSearchHistoryFromDB
        // calling back before it returns. A failure message there would make the List cast throw.
        model.getSearchHistoryFromDB(app, new DataResponse() {
            public void onSucc(Object data) { got.add(data); }
            public void onFail(String msg) { got.add(msg); }
        });
        return (List<String>) got.get(0);
    }

    @Test
    public void saveLoadDeleteClear() {
        save("phone", "case");
        assertEquals(Arrays.asList("case", "phone"), load());
        // saveAllSearchHistoryToDB adds to the stored keys rather than replacing them. Its order
        // against the earlier saves is not fixed, so only size and membership are checked.
        model.saveAllSearchHistoryToDB(app, new ArrayList<>(Arrays.asList("a", "b")));
        List<String> all = load();
        assertEquals(4, all.size());
        assertTrue(all.containsAll(Arrays.asList("case", "phone", "a", "b")));
        // Deleting one key removes only that key.
        model.deleteSearchHistorySingleFromDB(app, "case");
        all = load();
        assertEquals(3, all.size());
        assertFalse(all.contains("case"));
        model.deleteSearchHistoryFromDB(app, ProductSearchHistoryEntity.class);
        assertEquals(0, load().size());
    }

    @Test
    public void savingAKeyAgainKeepsOneRow() {
        // saved twice between loads
        save("phone", "case", "phone");
        // Saving phone again keeps a single phone row and moves it ahead of case.
        assertEquals(Arrays.asList("phone", "case"), load());
    }
}
