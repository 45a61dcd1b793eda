/*
 * Checks that TopicControl.getMapAppInfo picks only map apps out of the activities that answer the
 * launcher intent, and returns them as AppData with package, activity class and name. install
 * registers a launcher activity with Robolectric's package manager. mapApps runs the lookup and
 * takes the first value handed to its callback, whether success or failure.
 */
package com.ch999.topic.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.ch999.util.AppData;
import com.scorpio.mylib.http.iface.DataResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The installed map apps among the launcher activities. */
@RunWith(RobolectricTestRunner.class)
public class MapAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg, String label) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.nonLocalizedLabel = label;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        // The entry answers an ACTION_MAIN intent with CATEGORY_LAUNCHER, so the lookup sees it as
        // an installed launcher app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    @SuppressWarnings("unchecked")
    private List<AppData> mapApps() {
        List<Object> got = new ArrayList<>();
        new TopicControl().getMapAppInfo(app, new DataResponse() {
            public void onSucc(Object data) { got.add(data); }
            public void onFail(String msg) { got.add(msg); }
        });
        // The result is read right after the call returns, so the callback must already have run;
        // if no callback ran, got.get(0) throws here.
        return (List<AppData>) got.get(0);
    }

    @Test
    public void listsMapAppsByLabel() {
        // With nothing installed the lookup still succeeds, with an empty list.
        assertEquals(0, mapApps().size());
        install("com.notes", "Notes");
        // This label holds a space that the expected app name below lacks. The Notes entry is not
        // a map app, so only two of the three installs are listed.
        install("com.autonavi.minimap", "高 德地图");
        install("com.baidu.BaiduMap", "百度地图");
        List<AppData> apps = mapApps();
        assertEquals(2, apps.size());
        // The package installed last comes first in the result.
        AppData baidu = apps.get(0), gaode = apps.get(1);
        assertEquals("com.baidu.BaiduMap/com.baidu.BaiduMap.Main/百度地图",
                baidu.getApppkg() + "/" + baidu.getAppcls() + "/" + baidu.getAppname());
        assertEquals("com.autonavi.minimap/com.autonavi.minimap.Main/高德地图",
                gaode.getApppkg() + "/" + gaode.getAppcls() + "/" + gaode.getAppname());
    }
}
