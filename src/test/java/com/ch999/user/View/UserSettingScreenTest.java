/*
 * Runs UserSettingActivity under Robolectric against a local server whose dispatcher answers by
 * path: the user record, the settings list built from ROWS, the version check, and "ok" for
 * everything else, each in a code 0 envelope. open stores ids, starts the activity and waits until
 * both replies show. find lays out the window and searches it for a row title; click, confirm and
 * started drive the screen and read the next started activity. Tests change user or upgrade before
 * open or a click to vary the replies, and they watch bus actions through a subscriber registered
 * around each test.
 */
package com.ch999.user.View;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch999.app.UI.TestSupport;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.ShareData;
import com.ch999.user.R;
import com.ch999.user.UserSettingActivity;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;

import config.PreferencesProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** UserSettingFragment in UserSettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingScreenTest {
    /**
     * Pairs of row title and link, read two at a time; an empty string leaves the row's link
     * blank. Every title must appear on screen once loading is done.
     */
    private static final String[] ROWS = {"清理缓存", "", "分享给朋友", "", "退出演示机模式", "", "版本更新", "",
            "全国服务热线", "tel:4000080000", "意见反馈", "", "登录密码", "", "支付密码", "", "账号绑定", "",
            "关于我们", "", "我的会员权益", "https://m.shop.example/vip/rights?type=1", "给Shop评分", "",
            "我的地址", "https://m.shop.example/member/address"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the action of each BusEvent posted while the subscriber is registered. Registering in
     * serve and unregistering in unregister keep it from outliving the test on the shared bus.
     */
    private final List<Integer> events = new ArrayList<>();
    private final Object bus = new Object() {
        @Subscribe
        public void on(BusEvent e) {
            events.add(e.getAction());
        }
    };
    /**
     * Reply body for the user request. It is read on each request, so reassigning it before open
     * changes what the next load sees.
     */
    private String user = user(7, true);
    /**
     * Version-check reply, null until a test sets it.
     */
    private String upgrade;
    private ActivityController<UserSettingActivity> controller;
    private UserSettingActivity activity;
    /**
     * The intent started() returned last, kept so a test can read its extras.
     */
    private Intent last;

    /**
     * Builds the user reply from the id and the wechat bind flag. Id 0 with bind false serves the
     * logged-out case.
     */
    private static String user(int id, boolean bind) {
        return "{\"user\":{\"avatar\":\"\",\"userId\":" + id + ",\"username\":\"u7\",\"nickName\":\"小七\","
                + "\"level\":{\"levelIcon\":\"\",\"name\":\"金卡\"},\"wechat\":{\"icon\":\"\",\"bind\":" + bind + "}}}";
    }

    @Before
    public void serve() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Joins ROWS into JSON row objects, with a comma before each one after the first.
        for (int i = 0; i < ROWS.length; i += 2) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"").append(ROWS[i]).append("\",\"link\":\"").append(ROWS[i + 1]).append("\"}");
        }
        // The first group's only child, titled 别组, must never appear on screen. The rows go under
        // the second group's 通用 item.
        String list = "{\"items\":[{\"title\":\"其他\",\"items\":[{\"children\":[{\"title\":\"别组\"}]}]},"
                + "{\"title\":\"内容栏\",\"items\":[{\"title\":\"通用\",\"children\":[" + rows + "]}]}]}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The substring checks run in this order, so each path gets the reply of the first
                // substring it contains.
                String p = r.getPath(), data = p.contains("index/v3") ? user : p.contains("getPageByPageId") ? list
                        : p.contains("appVersion") ? upgrade : "\"ok\"";
                return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
            }
        });
        TestSupport.pointAt(server);
        BusProvider.getInstance().register(bus);
    }

    @After
    public void unregister() {
        BusProvider.getInstance().unregister(bus);
    }

    private void open(String storedUserId) throws Exception {
        // The ids are stored before the activity is built, so the screen reads them as it starts;
        // an empty id gives the logged-out state.
        BaseInfo.getInstance(app).update("userId", storedUserId);
        BaseInfo.getInstance(app).update("userLevel", "3");
        controller = Robolectric.buildActivity(UserSettingActivity.class).setup();
        activity = controller.get();
        // Waits for both replies: the first ROWS title laid out means the settings list arrived,
        // and a non-empty nickname means the user record did.
        TestSupport.idleUntil(() -> find(ROWS[0]) != null && !text(R.id.tv_nick_name).isEmpty());
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The laid-out settings row with this title, or null. */
    private View find(String title) {
        // The whole window is measured and laid out at a fixed 1080×6000 before searching, so rows
        // placed by layout exist as views to find.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return find(root, title);
    }

    private static View find(View v, String title) {
        // Depth-first search that returns the first title view whose text equals the title
        // exactly.
        if (v.getId() == R.id.tv_setting_title && ((TextView) v).getText().toString().equals(title)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), title);
            if (hit != null) return hit;
        }
        return null;
    }

    private void click(String title) {
        find(title).performClick();
        // Idling the main looper runs work the click posted before the caller checks any results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity started after the click and describes it. */
    private String started() throws Exception {
        Intent[] next = new Intent[1];
        // Polls because an activity may start only after a reply arrives; the loop condition
        // stores the intent it finds.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent i = last = next[0];
        // An explicit intent is described by its class name and an implicit one by its action and
        // data, followed by each extra as key=value.
        StringBuilder s = new StringBuilder(i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getClassName());
        for (String key : i.getExtras() == null ? new ArrayList<String>() : i.getExtras().keySet()) {
            s.append(' ').append(key).append('=').append(i.getExtras().get(key));
        }
        return s.toString();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenLoadsUserAndSettings() throws Exception {
        open("7");
        List<String> paths = new ArrayList<>();
        // The three requests may arrive in any order, so two known paths are checked by membership
        // and the third is not named.
        for (int i = 0; i < 3; i++) paths.add(TestSupport.take(server).getPath());
        assertTrue(paths.toString(), paths.contains("/web/api/member/index/v3"));
        assertTrue(paths.toString(), paths.contains("/cloudapi_nc/copywrite/api/pages/getPageByPageId/1206460915841945601"
                + "?xservicename=copywrite-management&type=app"));
        assertEquals("用户名：u7", text(R.id.tv_user_name));
        assertEquals("小七", text(R.id.tv_nick_name));
        assertEquals("金卡", text(R.id.tv_class_name));
        assertEquals(View.VISIBLE, view(R.id.ll_user_class).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_register_btn).getVisibility());
        assertEquals("已绑定", text(R.id.tv_weiChat));
        assertEquals(View.VISIBLE, view(R.id.btn_exit).getVisibility());
        // Every title in ROWS is on screen, while the other group's child is not.
        for (int i = 0; i < ROWS.length; i += 2) assertNotNull(ROWS[i], find(ROWS[i]));
        assertNull(find("别组"));
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void loggedOutAndUnboundViews() throws Exception {
        user = user(7, false);
        open("7");
        assertEquals("未绑定", text(R.id.tv_weiChat));

        // Reopening with an empty stored id and a user reply with id 0 gives the logged-out
        // header.
        user = user(0, false);
        open("");
        // The nickname reads 登录 with a trailing space.
        assertEquals("登录 ", text(R.id.tv_nick_name));
        assertEquals(View.GONE, view(R.id.tv_user_name).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_user_class).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_register_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_exit).getVisibility());
        view(R.id.ll_person_info).performClick();
        assertTrue(started().contains(".LoginActivity"));
        // Opening login from the header also finishes the settings screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowDispatchWhenLoggedIn() throws Exception {
        open("7");
        // Pairs of a row title and a part of the description of the activity it should start.
        String[] expect = {"分享给朋友", "MyShareActivity data=", "全国服务热线", "android.intent.action.DIAL tel:4000080000",
                "意见反馈", "UserSuggestActivity type=1", "登录密码", "UpdatePwdActivity", "支付密码", "PayPasswordActivity",
                "账号绑定", "AccountManagerActivity", "关于我们", "UserAboutUsActivity", "我的会员权益", "ExtrasActivity",
                "给Shop评分", "android.intent.action.VIEW market://details?id=" + app.getPackageName(),
                "我的地址", "ReceiveAddressSelectAndEditActivity"};
        for (int i = 0; i < expect.length; i += 2) {
            click(expect[i]);
            String s = started();
            assertTrue(expect[i] + ": " + s, s.contains(expect[i + 1]));
            // The row's link carries type=1, yet the started activity gets type=3 and no type=1.
            if (expect[i].equals("我的会员权益")) assertTrue(s, s.contains("type=3") && !s.contains("type=1"));
            // Only for the share row: the ShareData URL must include this package name.
            if (i == 0) assertTrue(((ShareData) last.getSerializableExtra("data")).getUrl().contains("pkgname=" + app.getPackageName()));
        }
        view(R.id.rl_shopping_address).performClick();
        assertTrue(started().contains("ReceiveAddressSelectAndEditActivity"));
        view(R.id.ll_person_info).performClick();
        assertTrue(started().contains(".UserInfoActivity"));
    }

    @Test
    public void loginGuardedRowsOpenLoginWhenLoggedOut() throws Exception {
        open("");
        for (String title : new String[]{"登录密码", "支付密码"}) {
            click(title);
            assertTrue(title, started().contains(".LoginActivity"));
            // Each guarded row starts login and no other activity after it.
            assertNull(title, shadowOf(app).getNextStartedActivity());
        }
        view(R.id.rl_shopping_address).performClick();
        assertTrue(started().contains(".LoginActivity"));
    }

    @Test
    public void clearCacheLeaveDemoModeAndExit() throws Exception {
        open("7");
        File cached = new File(app.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        click("清理缓存");
        confirm();
        // The file is gone right after confirming, but the done toast only appears after an 800 ms
        // wait.
        assertFalse(cached.exists());
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        PreferencesProcess.putString("SHOWPLAYPPID", "55");
        click("退出演示机模式");
        // Leaving demo mode stores an empty SHOWPLAYPPID, posts bus action 110040 and removes the
        // row.
        assertEquals("", app.getSharedPreferences("ch999_pre", Context.MODE_PRIVATE).getString("SHOWPLAYPPID", null));
        assertTrue(events.contains(110040));
        assertNull(find("退出演示机模式"));

        view(R.id.btn_exit).performClick();
        confirm();
        // Confirming exit clears the stored user id and finishes the screen.
        assertEquals("", BaseInfo.getInstance(app).getInfo().getUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionUpdateAndUpToDateEvent() throws Exception {
        open("7");
        BusEvent event = new BusEvent();
        event.setAction(10055);
        BusProvider.getInstance().post(event);
        // Before any version check, the 10055 event shows no toast.
        assertNull(ShadowToast.getLatestToast());

        int installed = Tools.getVersionCode(app);
        upgrade = "{\"versionCode\":" + (installed + 1) + ",\"link\":\"https://dl.example/a.apk\"}";
        click("版本更新");
        String s = started();
        // A versionCode above the installed one, with a link, opens the upgrade screen carrying
        // that link.
        assertTrue(s, s.contains(".JiujiUpgradeActivity") && s.contains("https://dl.example/a.apk"));

        BusProvider.getInstance().post(event);
        // After that check, the first 10055 event shows the up-to-date toast, and a second one
        // shows no further toast.
        assertEquals("您已经是最新本版了", ShadowToast.getTextOfLatestToast());
        BusProvider.getInstance().post(event);
        assertEquals(1, ShadowToast.shownToastCount());

        // A higher code with an empty link, or a code equal to the installed one, each give the
        // up-to-date toast and start no activity.
        for (String up : new String[]{"{\"versionCode\":" + (installed + 1) + ",\"link\":\"\"}",
                "{\"versionCode\":" + installed + ",\"link\":\"https://dl.example/a.apk\"}"}) {
            upgrade = up;
            ShadowToast.reset();
            click("版本更新");
            TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(up, "你已经是最新本版了", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
