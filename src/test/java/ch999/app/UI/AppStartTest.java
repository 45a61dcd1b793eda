package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.CookieManager;

import ch999.app.UI.Request.BaseHeaderInterceptor;
import ch999.app.UI.View.CityActivity;
import ch999.app.UI.View.MainActivity;

import com.ch999.detect.mode.API;
import com.ch999.jiujibase.JiujiBaseApplication;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.statistics.Statistics;
import com.ch999.util.BaseData;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Routers.MDRouters;
import com.scorpio.mylib.http.cookie.AddCookiesInterceptor;
import com.scorpio.mylib.http.cookie.ReceivedCookiesInterceptor;

import imageloader.libin.com.images.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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
        TestSupport.awaitSetUp();
        assertEquals("https://m.shop.example/app/3_0/SystemOptionHandler.ashx?act=SubmitUserBehaviorV2",
                Statistics.STATISTICS_SERVER_URL);
        BaseData info = BaseInfo.getInstance(app).getInfo();
        assertEquals(info.getCityId(), Statistics.getInstance().getCityId());
        assertEquals(info.getUserId(), Statistics.getInstance().getUserId());
        assertFalse(info.getUUID().isEmpty());
        assertEquals("https://huishou.shop.example/", API.BASE_DETECT_URL);
        assertEquals("https://m.shop.example/", API.BASE_CHECK_URL);
        assertEquals("jiuji.realm", JiujiBaseApplication.mRealmConfigurationInstance.getRealmFileName());

        OkHttpClient client = OkHttpUtils.getClient();
        assertEquals(20000, client.connectTimeoutMillis());
        assertEquals(20000, client.readTimeoutMillis());
        assertEquals(20000, client.writeTimeoutMillis());
        List<Class<?>> types = new ArrayList<>();
        for (Interceptor i : client.interceptors()) types.add(i.getClass());
        assertEquals(Arrays.asList(ReceivedCookiesInterceptor.class, AddCookiesInterceptor.class,
                BaseHeaderInterceptor.class), types);
        assertEquals("数据解析出错，请稍后再试", hint("hintTxtDataError"));
        assertEquals("网络连接失败，请检查您的网络连接", hint("hintTxtNetworkError"));
        assertEquals("服务器开小差，请稍后再试", hint("hintTxtRequestFail"));
        assertEquals("请求超时，请稍后再试", hint("hintTxtTimeout"));
        assertEquals("网络异常，请稍后再试", hint("hintTxtNetworkException"));
        assertEquals("请求失败Cancel", hint("hintTxtRequestCancel"));

        String cookie = CookieManager.getInstance().getCookie(".shop.example");
        assertTrue(cookie, cookie.contains("contrast_lpids="));
        assertTrue(cookie, cookie.contains("networkStatus="));

        // The default scheme makes a bare route name a jiuji:// link.
        new MDRouters.Builder().build("city").create(app).go();
        Intent city = shadowOf(app).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("jiuji://city", city.getStringExtra(Routers.KEY_RAW_URL));
    }

    @Test
    public void firstActivityStoresLocationOnlyWithPermission() throws Exception {
        TestSupport.awaitSetUp();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(25.04);
        location.setLongitude(102.71);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertEquals("", BaseInfo.getInstance(app).getInfo().getLatStr());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        BaseData info = BaseInfo.getInstance(app).getInfo();
        assertEquals("25.04", info.getLatStr());
        assertEquals("102.71", info.getLngStr());
    }

    @Test
    public void fontScaleStaysOneAndMemoryCallbacksClearImages() {
        RuntimeEnvironment.setFontScale(2f);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.fontScale = 2f;
        app.onConfigurationChanged(config);
        assertEquals(1f, app.getResources().getConfiguration().fontScale, 0f);

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageLoader.put("a", bitmap);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertNull(ImageLoader.get("a"));
        ImageLoader.put("a", bitmap);
        app.onLowMemory();
        assertNull(ImageLoader.get("a"));
    }

    private static Object hint(String name) throws Exception {
        Field f = OkHttpUtils.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
