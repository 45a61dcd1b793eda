/*
 * Exercises TopicControl requests against a local server. send(...) queues a reply, runs the call
 * and returns the request as the server recorded it, while got keeps what the callback received.
 * The checks cover fixed query values, a form whose ids come from BaseInfo, a JSON body built from
 * an AData plus the stored user, and a multipart file upload.
 */
package com.ch999.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.topic.Model.ActData;
import com.ch999.topic.Model.AlwaysStoreData;
import com.ch999.topic.Model.ShopPicCommentsBean;
import com.ch999.topic.Model.OrcData;
import com.ch999.topic.Request.TopicControl;
import com.ch999.util.AData;
import com.google.gson.Gson;
import com.scorpio.mylib.Tools.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ch999.app.UI.RequestTest;
import okhttp3.mockwebserver.RecordedRequest;

public class TopicRequestsTest extends RequestTest {
    private final TopicControl control = new TopicControl();

    @Test
    public void actCategoryParsedIntoList() throws Exception {
        // The two empty objects in the reply become a list of two ActData.
        RecordedRequest r = send(ok("[{},{}]"), () -> control.GetActCategory(ctx, new Cb<List<ActData>>() {}));
        assertEquals("GET", r.getMethod());
        assertEquals("/app/3_0/SaleExpHandler.ashx?act=GetActCategory", r.getPath());
        assertEquals(2, ((List<?>) got).size());
        assertTrue(((List<?>) got).get(0) instanceof ActData);
    }

    /** Comments: showCount=1, fixed size 20, ids read from BaseInfo at submit time. */
    @Test
    public void statedQueryAndFormValues() throws Exception {
        RecordedRequest r = send(ok("[]"), () -> control.getAlwaysStore(ctx, new Cb<List<AlwaysStoreData>>() {}));
        assertEquals("/web/api/cityService/store/v1?act=allStore&showCount=1", r.getPath());
        r = send(ok("{}"), () -> control.shopPicComments(ctx, "c1", 0, new Cb<ShopPicCommentsBean>() {}));
        assertEquals("/web/api/area/shopPicComments/v2?id=c1&page=0&size=20", r.getPath());

        BaseInfo.getInstance(ctx).update("userId", "42");
        BaseInfo.getInstance(ctx).update("cityId", "530");
        r = send(ok("\"no1\""), () -> control.submitChargeOrder(ctx, "139", "50", new Cb<String>() {}));
        assertEquals("POST", r.getMethod());
        assertEquals("/app/2_0/ProductSearch.aspx", r.getPath());
        // cityid=530 and userId=42 come from the two updates just above. The body is compared only
        // up to t=, since the test does not fix the value after it.
        assertTrue(r.getBody().readUtf8().startsWith("act=submitChargeOrder&phone=139&price=50&cityid=530&userId=42&t="));
        assertEquals("no1", got);
    }

    /** insertAppInstall sends a raw JSON body; getORCResult uploads under "file" named after the file. */
    @Test
    public void jsonBodyAndFileUpload() throws Exception {
        // insertAppInstall is given an activity, and the imei it sends must match Tools.getIMEI
        // for that same activity.
        Activity act = Robolectric.buildActivity(Activity.class).get();
        BaseInfo.getInstance(ctx).update("userId", "42");
        // The staff fields map as userName→ch999id, name→ch999name and area→area in the body
        // checked below.
        AData staff = new Gson().fromJson("{\"userName\":\"u1\",\"name\":\"Li\",\"area\":\"A\"}", AData.class);
        RecordedRequest r = send(ok("true"), () -> control.insertAppInstall(act, staff, new Cb<Boolean>() {}));
        assertEquals("/web/api/member/binding/staff", r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));
        JSONObject body = JSON.parseObject(r.getBody().readUtf8());
        assertEquals("u1", body.getString("ch999id"));
        assertEquals("Li", body.getString("ch999name"));
        assertEquals("A", body.getString("area"));
        assertEquals(Tools.getIMEI(act), body.getString("imei"));
        // plat goes as "1", and userid comes from the stored user id 42.
        assertEquals("1", body.getString("plat"));
        assertEquals("42", body.getString("userid"));
        assertEquals(Boolean.TRUE, got);

        File file = File.createTempFile("scan", ".jpg");
        Files.write(file.toPath(), "img".getBytes());
        r = send(ok("{}"), () -> control.getORCResult(ctx, file, new Cb<OrcData>() {}));
        assertEquals("/WordIdentificat", r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        // Content-Length 3 is the byte count of "img", the file's content.
        assertTrue(r.getBody().readUtf8().contains("name=\"file\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\nContent-Length: 3\r\n\r\nimg"));
        assertTrue(got instanceof OrcData);
    }
}
