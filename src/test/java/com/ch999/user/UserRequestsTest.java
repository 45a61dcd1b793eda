/*
 * Sends requests from the user module's login, user, VIP, register and authorization classes to a
 * local server, and checks the exact forms, headers, bodies and parsed results. form asserts a
 * POST and returns its body. sorted orders form fields so that only their set is compared where
 * order is free. response records success values as they come, and failures as "fail:" plus the
 * message, in got. Some replies are sent without ok(...) to test envelope handling and failures
 * that reach no callback.
 */
package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.Model.NewUserCenterData;
import com.ch999.user.Model.UserBindManageData;
import com.ch999.user.Request.LoginControl;
import com.ch999.user.Request.RegisterControl;
import com.ch999.user.Request.UserControl;
import com.ch999.user.Request.VipControl;
import com.ch999.user.authorization.request.AuthorizationLoginConnerctor;
import com.ch999.util.NewUserData;
import com.ch999.util.UserData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.http.iface.DataResponse;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import ch999.app.UI.RequestTest;
import ch999.app.UI.TestSupport;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UserRequestsTest extends RequestTest {
    /**
     * Both callbacks write to the shared got, so each assertion must follow the call whose outcome
     * it checks.
     */
    private final DataResponse response = new DataResponse() {
        @Override public void onSucc(Object r) { got = r; }
        @Override public void onFail(String msg) { got = "fail:" + msg; }
    };

    private String form(RecordedRequest r) {
        assertEquals("POST", r.getMethod());
        return r.getBody().readUtf8();
    }

    private static String sorted(String form) {
        // Splits on &, sorts the fields and rejoins them; for "b=1&a=2" it gives "a=2&b=1".
        return java.util.Arrays.stream(form.split("&")).sorted().collect(java.util.stream.Collectors.joining("&"));
    }

    /** Optional login fields are left out, channel goes as "verify"; needCheck only when true; weixinInfo unless bindType "1". */
    @Test
    public void loginFormsLeaveOutOptionalFields() throws Exception {
        LoginControl login = new LoginControl();
        // The empty sixth argument and the null seventh leave no field at all, so exactly four
        // fields are posted.
        RecordedRequest r = send(ok("\"tk\""), () -> login.getNewLogin(ctx, "u", "p", 2, "sms", "", null, new UCb<String>() {}));
        assertEquals("/web/api/user/login/v2", r.getPath());
        assertEquals("password=p&type=2&username=u&verify=sms", sorted(form(r)));
        assertEquals("tk", got);

        // A null code and a false flag leave phone as the only field. The next call, with "c" and
        // true, adds verify=c and needCheck=1.
        assertEquals("phone=139", form(send(ok("\"\""), () -> login.getDynamicPwdSms(ctx, "139", null, false, new UCb<String>() {}))));
        assertEquals("needCheck=1&phone=139&verify=c", sorted(form(send(ok("\"\""),
                () -> login.getDynamicPwdSms(ctx, "139", "c", true, new UCb<String>() {})))));

        // %s takes the bindType. The fields must keep this order because the bindAccount forms are
        // compared unsorted.
        String base = "type=t&username=a&password=p&openId=o&bindType=%s&unionId=v2&nickname=n";
        r = send(ok("{}"), () -> login.stepSetPwd(ctx, "139", "c", "p", new UCb<UserData>() {}));
        assertEquals("/app/2_0/UserCenter.aspx", r.getPath());
        // The password sits between other fields, hence the & on both sides.
        assertTrue(form(r).contains("&password=p&"));

        // With bindType "1" the form is exactly the base; with "2", weixinInfo=w comes first.
        assertEquals(String.format(base, "1"), form(send(ok("{}"), () -> login.bindAccount(ctx, "1", "v2", "t", "a", "p", "o", "n", "w", new Cb<NewUserData.DataBean>() {}))));
        assertEquals("weixinInfo=w&" + String.format(base, "2"), form(send(ok("{}"), () -> login.bindAccount(ctx, "2", "v2", "t", "a", "p", "o", "n", "w", new Cb<NewUserData.DataBean>() {}))));
    }

    /** UserResultCallback parses a reply without an envelope (WeChat/QQ) whole, and still reads one that has it. */
    @Test
    public void userResultCallbackTakesRepliesWithoutEnvelope() throws Exception {
        String wx = "{\"access_token\":\"A\",\"openid\":\"O\"}";
        // The reply is sent as is, without ok(...). The GET query keeps its parameters in argument
        // order, with grant_type fixed to authorization_code.
        RecordedRequest r = send(wx, () -> new LoginControl().getUserInfoFromWeiChat(ctx, "id", "sec", "c1", new UCb<String>() {}));
        assertEquals("GET", r.getMethod());
        assertEquals("/sns/oauth2/access_token?appid=id&secret=sec&code=c1&grant_type=authorization_code", r.getPath());
        assertEquals(wx, got);
        // A reply carrying code and userMsg is still read as an envelope, and the callback ends
        // with the message.
        send("{\"code\":5,\"userMsg\":\"bad\"}", () -> new LoginControl().getUserInfoFromWeiChat(ctx, "id", "sec", "c1", new UCb<String>() {}));
        assertEquals("bad", got);
    }

    /** clearCollectionList puts the user id in a header, not the form. */
    @Test
    public void userIdGoesInHeader() throws Exception {
        BaseInfo.getInstance(ctx).update("userId", "42");
        RecordedRequest r = send(ok("true"), () -> new UserControl().clearCollectionList(ctx, new Cb<Boolean>() {}));
        assertEquals("/web/api/user/cleanMyCollection/v1", r.getPath());
        assertEquals("42", r.getHeader("userid"));
        // The form body is empty; the id reaches the server only through the userid header.
        assertEquals("", form(r));
        assertEquals(Boolean.TRUE, got);
    }

    /** updateMyInfo posts the JSON as the body; postFile names the part by the time, with authorization as a field. */
    @Test
    public void jsonBodyAndUploadNamedByTime() throws Exception {
        UserControl user = new UserControl();
        RecordedRequest r = send(ok("\"\""), () -> user.updateMyInfo(ctx, "{\"nickName\":\"n\"}", new Cb<String>() {}));
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));
        // The JSON string is posted unchanged as the request body.
        assertEquals("{\"nickName\":\"n\"}", form(r));

        BaseInfo.getInstance(ctx).update("authorization", "tok");
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "px".getBytes());
        r = send(ok("\"url\""), () -> user.postFile(ctx, file, new Cb<String>() {}));
        assertEquals("/web/api/open/upload/v2", r.getPath());
        String body = form(r);
        // Content-Length 3 matches the three bytes of "tok". The first argument prints the body if
        // the match fails.
        assertTrue(body, body.contains("name=\"authorization\"\r\nContent-Length: 3\r\n\r\ntok"));
        // Thirteen digits is the length of a current millisecond time, which is used as the file
        // name; px is the file's two bytes.
        assertTrue(body, body.matches("(?s).*name=\"file\"; filename=\"\\d{13}\".*\r\n\r\npx\r\n.*"));
        assertEquals("url", got);
    }

    /** DataResponse adapters: validtIsPayPwd forwards both ways; getNewUserCenter forwards only the re-login failure, and a failure with no message does not throw. */
    @Test
    public void dataResponseAdapters() throws Exception {
        UserControl user = new UserControl();
        BaseInfo.getInstance(ctx).update("userId", "42");
        RecordedRequest r = send(ok("\"1\""), () -> user.validtIsPayPwd(ctx, response));
        assertTrue(r.getPath().startsWith("/app/3_0/UserHandler.ashx?act=ValidtIsPayPwd&userid=42&t="));
        assertEquals("1", got);
        // A failure envelope with code 1 and a userMsg reaches onFail with that message.
        send("{\"code\":1,\"userMsg\":\"no\"}", () -> user.validtIsPayPwd(ctx, response));
        assertEquals("fail:no", got);

        r = send(ok("{\"user\":{\"userId\":42,\"nickName\":\"Nick\"}}"), () -> user.getNewUserCenter(ctx, response));
        assertEquals("/web/api/member/index/v3", r.getPath());
        assertEquals("Nick", ((NewUserCenterData) got).getUser().getNickName());
        // Code 401 with this message is the failure getNewUserCenter forwards.
        send("{\"code\":401,\"userMsg\":\"鉴权失败，需要重新登录\"}", () -> user.getNewUserCenter(ctx, response));
        assertEquals("fail:鉴权失败，需要重新登录", got);
        // Other failures, with or without userMsg, call neither callback, so send(...) is not used
        // here. Each pass resets got, queues the reply, waits until the server takes the request
        // and OkHttp has no running calls, then expects got still null.
        for (String reply : new String[] {"{\"code\":1,\"userMsg\":\"other\"}", "{\"code\":1}"}) {
            got = null;
            server.enqueue(new MockResponse().setBody(reply));
            user.getNewUserCenter(ctx, response);
            TestSupport.take(server);
            TestSupport.idleUntil(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
            assertNull(got);
        }
    }

    @Test
    public void vipExchangeSendsType() throws Exception {
        RecordedRequest r = send(ok("\"done\""), () -> new VipControl().exchangeCoupon(ctx, 3, new Cb<String>() {}));
        assertEquals("/web/api/vipClub/exchangeCode/v1", r.getPath());
        // exchangeCoupon posts only its int argument, as type.
        assertEquals("type=3", form(r));
        assertEquals("done", got);
    }

    /** wechatInfo is re-serialised compactly before it is sent; the password goes in the form, not the URL. */
    @Test
    public void bindManageCompactsWechatInfo() throws Exception {
        RecordedRequest r = send(ok("{}"), () -> new RegisterControl(ctx).userBindOrUnBindManage("o", 2, "bind", "u", "nick", "pw", true,
                "{ \"a\" : 1 }", new Cb<UserBindManageData>() {}));
        assertEquals("/web/api/user/userBindManage/v2", r.getPath());
        // The order is fixed: password comes first, and type=1 is sent although no argument
        // carries it. rebindFlag comes from the true argument, and weixinInfo is the compact
        // {"a":1}, URL-encoded.
        assertEquals("password=pw&operate=bind&openid=o&kinds=2&unionid=u&type=1&rebindFlag=true"
                + "&weixinInfo=%7B%22a%22%3A1%7D&nickname=nick", form(r));
        assertTrue(got instanceof UserBindManageData);
    }

    @Test
    public void authorizationLoginPostsKey() throws Exception {
        RecordedRequest r = send(ok("\"yes\""), () -> new AuthorizationLoginConnerctor().authorizationLoginConnerctor(ctx, "k1", new Cb<String>() {}));
        assertEquals("/web/api/pc/QRCode/appLoginInfo/v1", r.getPath());
        // The key goes as appLoginKey, the only form field.
        assertEquals("appLoginKey=k1", form(r));
        assertEquals("yes", got);
    }
}
