/*
 * Base class for Robolectric request tests. Before each test, the app's HTTP client is pointed at
 * this instance's MockWebServer. A test enqueues a reply, runs a control's call with a Cb or UCb
 * callback, and pumps the main looper until the callback fills got or err. send returns the
 * recorded request as it is, and call turns it into one sorted string. got and err are instance
 * fields reset at the start of every await, so each await sees only the result of its own call.
 */
package ch999.app.UI;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.UserResultCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Request tests' plumbing: the app's client pointed at a local server, and callbacks that keep what they get. */
@RunWith(RobolectricTestRunner.class)
public abstract class RequestTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, which tearDown
     * shuts down.
     */
    protected final MockWebServer server = new MockWebServer();
    protected final Application ctx = RuntimeEnvironment.getApplication();
    /** The reply's data, or the error's message. */
    protected Object got;
    /**
     * Set only by onError; await stops on err as well as on got, because the message put into got
     * can be null.
     */
    protected Exception err;

    /** Subclass anonymously ({@code new Cb<X>() {}}) where the reply must be parsed into X. */
    public class Cb<T> extends ResultCallback<T> {
        /**
         * Each callback passes the outer test's context and a JsonGenericsSerializator, which
         * parses the reply's data into T.
         */
        public Cb() { super(ctx, new JsonGenericsSerializator()); }
        /**
         * Keeps only the parsed data; raw and msg are dropped.
         */
        @Override public void onSucc(Object r, String raw, String msg, int id) { got = r; }
        @Override public void onError(Call call, Exception e, int id) { err = e; got = e.getMessage(); }
    }

    /**
     * Abstract, unlike Cb, so it can only be used through an anonymous subclass, which also fixes
     * T.
     */
    public abstract class UCb<T> extends UserResultCallback<T> {
        public UCb() { super(ctx, new JsonGenericsSerializator()); }
        @Override public void onSucc(Object r, String raw, String msg, int id) { got = r; }
        @Override public void onError(Call call, Exception e, int id) { err = e; got = e.getMessage(); }
    }

    /**
     * pointAt waits for the app's setUp before it swaps in the redirected client.
     */
    @Before public void setUp() throws Exception { TestSupport.pointAt(server); }
    @After public void tearDown() throws Exception { server.shutdown(); }

    /** {"code":0,"data":data,"userMsg":""} */
    protected static String ok(String data) {
        // For example, ok("\"ok\"") gives {"code":0,"data":"ok","userMsg":""}.
        return "{\"code\":0,\"data\":" + data + ",\"userMsg\":\"\"}";
    }

    /** Runs the call and the main looper until a callback has answered. */
    protected void await(Runnable call) throws Exception {
        // Cleared so that a result left by an earlier call cannot end the wait at once.
        got = null;
        err = null;
        call.run();
        // idleUntil gives up after about ten seconds, so both fields may still be null afterwards.
        TestSupport.idleUntil(() -> got != null || err != null);
    }

    protected RecordedRequest send(MockResponse reply, Runnable call) throws Exception {
        // The reply is queued before the call runs, so the server has an answer ready for the
        // first request.
        server.enqueue(reply);
        await(call);
        return TestSupport.take(server);
    }

    protected RecordedRequest send(String reply, Runnable call) throws Exception {
        return send(new MockResponse().setBody(reply), call);
    }

    /** Serves ok(data), runs the call, gives "METHOD path {query, form fields or json body}"; 13-digit millis show as <ms>. */
    protected String call(String data, Runnable invoke) throws Exception {
        RecordedRequest r = send(ok(data), invoke);
        // Fails the test if the callback reported an error.
        assertNull(err);
        // TreeMap sorts the keys, so the result is stable, e.g. {a=1, b=2}.
        Map<String, String> f = new TreeMap<>();
        HttpUrl u = r.getRequestUrl();
        for (int i = 0; i < u.querySize(); i++) f.put(u.queryParameterName(i), u.queryParameterValue(i));
        String body = r.getBody().readUtf8();
        // String.valueOf turns a missing header into "null", so startsWith cannot hit a null; a
        // JSON body is kept whole under the key "json".
        if (String.valueOf(r.getHeader("Content-Type")).startsWith("application/json")) f.put("json", body);
        else for (String p : body.split("&")) {
            // A limit of 2 keeps any '=' inside the value; pieces without '=', such as the single
            // "" from an empty body, are skipped.
            String[] kv = p.split("=", 2);
            if (kv.length == 2) f.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        // Only values of exactly 13 digits, such as 1234567890123, become <ms>; 12- or 14-digit
        // values stay as they are.
        f.replaceAll((k, v) -> v != null && v.matches("\\d{13}") ? "<ms>" : v);
        // Gives, for example, "POST /web/api/x {a=1, b=2}".
        return r.getMethod() + " " + u.encodedPath() + " " + f;
    }

    protected static Object first(Object list) {
        // Throws ClassCastException if the parsed data is not a List, and
        // IndexOutOfBoundsException if it is empty.
        return ((List<?>) list).get(0);
    }
}
