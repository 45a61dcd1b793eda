/*
 * Checks the requests that ChatJiujiControl and NewsControl build against a local server, using
 * RequestTest's send and Cb helpers, and that each reply's data is parsed into the callback's
 * type.
 */
package com.ch999;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ch999.chatjiuji.helper.ChatJiujiControl;
import com.ch999.chatjiuji.model.FileResultBean;
import com.ch999.news.Model.HNewsData;
import com.ch999.news.request.NewsControl;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import ch999.app.UI.RequestTest;
import okhttp3.mockwebserver.RecordedRequest;

/** ChatJiujiControl and NewsControl requests. */
public class ChatNewsRequestsTest extends RequestTest {
    @Test
    public void chatUploadFileSendsMultipartFileWithEmptyNameAndCollection() throws Exception {
        // Gives the file the content "PNG" so its bytes can be found in the multipart body.
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), "PNG".getBytes());
        RecordedRequest r = send(ok("{}"), () -> new ChatJiujiControl(ctx).uploadFile(f, new Cb<FileResultBean>() {}));
        assertEquals("POST /web/api/open/upload/v2", r.getMethod() + " " + r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = r.getBody().readUtf8();
        // (?s) lets . match across line breaks, so the pattern can span the part headers; the
        // collection part must contain imservice.
        assertTrue(body.matches("(?s).*name=\"collection\".*imservice.*"));
        // The file part is sent with an empty filename rather than the temp file's name.
        assertTrue(body.matches("(?s).*name=\"file\"; filename=\"\".*PNG.*"));
        assertTrue(got instanceof FileResultBean);
    }

    @Test
    public void newsHomeSendsPageSizeAsPage() throws Exception {
        RecordedRequest r = send(ok("{}"), () -> NewsControl.getJHnewsHome(ctx, 3, 20, new Cb<HNewsData>() {}));
        // The second number, 20, goes out as page and the first, 3, as cid.
        assertEquals("GET /app/3_0/NewsHandler.ashx?act=GetNewsList&page=20&cid=3", r.getMethod() + " " + r.getPath());
        assertTrue(got instanceof HNewsData);
    }
}
