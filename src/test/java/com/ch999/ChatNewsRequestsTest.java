package com.ch999;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.chatjiuji.helper.ChatJiujiControl;
import com.ch999.chatjiuji.model.FileResultBean;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.news.Model.HNewsData;
import com.ch999.news.request.NewsControl;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import ch999.app.UI.TestSupport;
import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 46 (ChatJiujiControl) and 47 (NewsControl). */
@RunWith(RobolectricTestRunner.class)
public class ChatNewsRequestsTest {
    private final MockWebServer server = new MockWebServer();
    private Context ctx;
    private Object got;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private class Cb<T> extends ResultCallback<T> {
        Cb() { super(ctx, new JsonGenericsSerializator()); }
        @Override public void onSucc(Object r, String raw, String msg, int id) { got = r; }
        @Override public void onError(Call c, Exception e, int id) { got = e; }
    }

    private RecordedRequest send(Runnable call) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{},\"userMsg\":\"\"}"));
        got = null;
        call.run();
        TestSupport.idleUntil(() -> got != null);
        return TestSupport.take(server);
    }

    @Test
    public void chatUploadFileSendsMultipartFileWithEmptyNameAndCollection() throws Exception {
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), "PNG".getBytes());
        RecordedRequest r = send(() -> new ChatJiujiControl(ctx).uploadFile(f, new Cb<FileResultBean>() {}));
        assertEquals("POST /web/api/open/upload/v2", r.getMethod() + " " + r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = r.getBody().readUtf8();
        assertTrue(body.matches("(?s).*name=\"collection\".*imservice.*"));
        assertTrue(body.matches("(?s).*name=\"file\"; filename=\"\".*PNG.*"));
        assertTrue(got instanceof FileResultBean);
    }

    @Test
    public void newsHomeSendsPageSizeAsPage() throws Exception {
        RecordedRequest r = send(() -> NewsControl.getJHnewsHome(ctx, 3, 20, new Cb<HNewsData>() {}));
        assertEquals("GET /app/3_0/NewsHandler.ashx?act=GetNewsList&page=20&cid=3", r.getMethod() + " " + r.getPath());
        assertTrue(got instanceof HNewsData);
    }
}
