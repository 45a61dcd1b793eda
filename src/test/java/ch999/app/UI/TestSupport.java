package ch999.app.UI;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scorpio.baselib.http.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared test plumbing: waits for the app's background setUp and points the app's own client at a local server. */
public final class TestSupport {
    private TestSupport() {}

    /** Joins the thread that JiujiApplication.onCreate starts for setUp(). */
    public static void awaitSetUp() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (t != Thread.currentThread() && e.getClassName().startsWith(JiujiApplication.class.getName())) {
                    t.join(20000);
                    break;
                }
            }
        }
    }

    /** Hands OkHttpUtils the app's own client with only the address changed to the given server. */
    public static void pointAt(MockWebServer server) throws InterruptedException {
        awaitSetUp();
        OkHttpClient app = OkHttpUtils.getClient();
        HttpUrl local = server.url("/");
        OkHttpClient client = app.newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme("http").host(local.host()).port(local.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        new OkHttpUtils().initClient(client, RuntimeEnvironment.getApplication(), false);
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecordedRequest take(MockWebServer server) throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }
}
