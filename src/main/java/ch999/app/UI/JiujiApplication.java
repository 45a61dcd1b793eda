/*
 * Sets up the app process. onCreate configures per-process WebView storage, analytics, endpoints,
 * preferences, the Realm schema, the shared HTTP client, beacon support and one-key login, then
 * hands the slower SDK setup to a background thread that runs setUp. setUp also registers
 * lifecycle callbacks: they request location when the first activity starts, and they keep the
 * IS_STOP flag in step with the main screens. As the router's callback provider, the class checks
 * incoming URIs in beforeOpen and maps known shop URLs to native screens. In notFound it sends
 * anything still unmatched to the in-app web page through openWebView. It also pins the font scale
 * to the default and trims image caches under memory pressure.
 */
package ch999.app.UI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import ch999.app.UI.Request.BaseHeaderInterceptor;
import ch999.app.UI.View.ExtrasActivity;
import ch999.app.UI.View.JiujiUpgradeActivity;
import ch999.app.UI.View.MainActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.ch999.chatjiuji.model.JiujiChatRealmModule;
import com.ch999.chatjiuji.receiver.JMesReceiver;
import com.ch999.commonUI.UITools;
import com.ch999.detect.mode.API;
import com.ch999.jiujibase.JiujiBaseApplication;
import com.ch999.jiujibase.RxTools.location.LocationSubscriber;
import com.ch999.jiujibase.RxTools.location.RxLocation;
import com.ch999.jiujibase.config.AppKey;
import com.ch999.jiujibase.config.RoutersAction;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.model.UpdateBean;
import com.ch999.jiujibase.request.JiujiBaseControl;
import com.ch999.jiujibase.util.JMessageHelper;
import com.ch999.jiujibase.util.JPushUtils;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.RomUtil;
import com.ch999.jiujibase.util.RoutersUtil;
import com.ch999.jiujibase.util.SharePreferenceManager;
import com.ch999.msgcenter.Model.MsgCenterRealModule;
import com.ch999.news.Model.NewsModule;
import com.ch999.news.View.MsgToNewsHandler;
import com.ch999.news.View.NewsDetailActivity;
import com.ch999.product.Data.ProductRealmModule;
import com.ch999.statistics.Statistics;
import com.ch999.topic.Model.iterface.Topicmodule;
import com.ch999.user.UserSettingActivity;
import com.ch999.util.BaseRealmModule;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.ricky.loadinglayout.LoadingLayoutConfig;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.Routers.MDRouters;
import com.scorpio.mylib.RxTools.cache.LibRealmModule;
import com.scorpio.mylib.Tools.Logs;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.http.MyHttp;
import com.scorpio.mylib.http.cookie.AddCookiesInterceptor;
import com.scorpio.mylib.http.cookie.ReceivedCookiesInterceptor;
import com.scorpio.mylib.utils.AsynImageUtil;
import com.scorpio.mylib.utils.FileUtil;
import com.scorpio.mylib.utils.Gps;
import com.scorpio.mylib.utils.SharePrefUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.squareup.leakcanary.LeakCanary;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import config.PreferencesProcess;

import imageloader.libin.com.images.loader.ImageLoader;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

import rx.functions.Action1;

/**
 * Application subclass that also supplies the router callback and receives beacon region events;
 * the region callbacks below take no action.
 */
public class JiujiApplication extends JiujiBaseApplication implements RouterCallbackProvider, BootstrapNotifier {

    /**
     * Preference file name that onCreate passes to SharePreferenceManager.init.
     */
    private static final String SPNAME_JCHAT_CONFIGS = "JChat_configs";
    /**
     * Preference file name that onCreate passes to PreferencesProcess.init.
     */
    private static final String SPNAME_JIUJI_CONFIGS = "ch999_pre";
    /**
     * Application context captured in onCreate. It is null until then, so getContext and the HTTP
     * client setup depend on onCreate having run first.
     */
    private Context context;
    /**
     * onCreate fixes this to false and passes it to Logs and the HTTP client, so their debug
     * output stays off.
     */
    private boolean debug;
    /**
     * Starts true. It is cleared when MainActivity is created or when MainActivity or
     * UserSettingActivity resumes. It is set again when either of those stops or when MainActivity
     * is destroyed.
     */
    private boolean IS_STOP = true;

    public Context getContext() {
        return context;
    }
    /**
     * Order matters here. The WebView data-directory suffix must be set before any WebView exists
     * in this process, and Realm.init must come before the configuration is built. Analytics and
     * HTTP setup are wrapped in try blocks, so a failure there is logged and the rest of startup
     * still runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        debug = false;
        context = getApplicationContext();
        this.webviewSetPath(this);
        try {
            // The analytics endpoint is assigned before init so the client reports there;
            // setLoggingEnabled(false) keeps the client's own log output off.
            Statistics.STATISTICS_SERVER_URL = "https://m.shop.example/app/3_0/SystemOptionHandler.ashx?act=SubmitUserBehaviorV2";
            Statistics.getInstance().init(getApplicationContext());
            Statistics.getInstance().setLoggingEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        API.BASE_DETECT_URL = "https://huishou.shop.example/";
        API.BASE_CHECK_URL = "https://m.shop.example/";
        MDRouters.setDefaultScheme("jiuji://");

        UITools.setCookieUrl(".shop.example");
        ImageLoader.init(context);
        PreferencesProcess.init(getApplicationContext(),SPNAME_JIUJI_CONFIGS);
        SharePreferenceManager.init(getApplicationContext(), SPNAME_JCHAT_CONFIGS);

        // deleteRealmIfMigrationNeeded means a schema change wipes the local jiuji.realm database
        // instead of migrating it. Every persisted model class must belong to one of the listed
        // modules. The built configuration is stored in an inherited field.
        Realm.init(this);
        mRealmConfigurationInstance = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("jiuji.realm")
                .modules(new LibRealmModule(),
                        new BaseRealmModule(),
                        new ProductRealmModule(),
                        new Topicmodule(),
                        new MsgCenterRealModule(),
                        new NewsModule(),
                        new JiujiChatRealmModule())
                .build();

        SharePrefUtil.init(context);
        AsynImageUtil.init(getApplicationContext());
        AsynImageUtil.initComFilter("qr.shop.example","img2.shopimg.example");
        initOkHttpUtils();
        // setUp runs on a new thread, so its work may still be in progress when initBeacon,
        // initOneKeyLogin and the first activity start; none of them waits for it.
        new Thread(()->{
            setUp();
        }).start();
        initBeacon();
        initOneKeyLogin();

        // Removes every stored order process from the analytics client on each launch.
        Statistics.getInstance().removeAllOrderProcess();
    }

    /**
     * Registers one-key login with the app id. Phone info is requested only when the init callback
     * reports code 1022; every other code is ignored.
     */
    private void initOneKeyLogin(){
        OneKeyLoginManager.getInstance().init(getApplicationContext(), AppKey.ONE_KEY_LOGIN_APPID, (code, result) -> {
            if(code == 1022){
                getPhoneInfo();
            }
        });
    }

    /**
     * The phone-info result is only written to the error log and is not stored anywhere.
     */
    private void getPhoneInfo(){
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> Log.e("phone---","code:"+code+"   result:"+result));
    }

    /**
     * Runs on the background thread started in onCreate. Bugly is initialised with automatic
     * upgrade checks and upgrade notifications switched off, and the Weibo SDK is installed with
     * its redirect address and scope list.
     */
    private void setUp(){
        Beta.autoCheckUpgrade = false;
        Beta.enableNotification = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Logs.setIsDebug(debug);
        WbSdk.install(this,
                new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                        "http://www.sina.com",
                        "email,direct_messages_read," +
                                "direct_messages_write," +
                                "friendships_groups_read," +
                                "friendships_groups_write," +
                                "statuses_to_me_read," +
                                "follow_app_official_microblog," +
                                "invitation_write"));

        MyHttp.init(getApplicationContext(), "https://m.shop.example/app/2_0/ProductSearch.aspx");

        // The UUID is saved first so the debug log below can read it. Any exception while reading
        // the city and user id is caught and logged, so initJPush still runs.
        BaseInfo.getInstance(this).saveUUID();
        try {
            int cityId = BaseInfo.getInstance(context).getInfo().getCityId();
            String userId = BaseInfo.getInstance(context).getInfo().getUserId();

            Logs.Debug("ukey--------"+BaseInfo.getInstance(context).getInfo().getUUID());

            Statistics.getInstance();
            Statistics.setCityId(cityId);
            Statistics.getInstance().setUserId(userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        initJPush();
        // 内存溢出分析
        if (LeakCanary.isInAnalyzerProcess(this)) {// This process is dedicated to LeakCanary for heap analysis. You should not init your app in this process.
            // In the heap-analysis process everything below is skipped: file setup, loading-layout
            // defaults, network cookies, lifecycle callbacks and the OPPO workaround.
            return;
        }
        LeakCanary.install(this);
        FileUtil.init("9ji");
        initLoadLayout();

        // The network type becomes a cookie. Type 1 gives WIFI, 2 gives 2G, 3 gives 3G, and any
        // other non-zero value gives 4G. Type 0 sets no network cookie at all.
        int type = Tools.getAPNType(context);
        Logs.Debug("cookie_network:"+type);
        if(type != 0){
            Tools.setCookie(context,".shop.example","networkStatus="+(type==1?"WIFI":(type==2?"2G":(type==3?"3G":"4G"))));
        }
        // The comparison-list cookie is reset to an empty value on every run of setUp.
        Tools.setCookie(context,".shop.example","contrast_lpids=");

        // These callbacks detect when the app enters the foreground through activityStartCount,
        // and they update IS_STOP for MainActivity and UserSettingActivity.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int activityStartCount = 0;//判断当前Activity是否处于前台还是后台状态

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if(activity instanceof MainActivity) IS_STOP=false;
            }

            // A count of 1 after the increment means this is the only started activity, so the app
            // has just come to the foreground. Only then, and only if RxLocation.checkPermission
            // returns true, is fine location requested; a location fix starts once it is granted.
            // Each return from the background therefore triggers at most one location update.
            @Override
            public void onActivityStarted(Activity activity) {
                activityStartCount++;
                boolean hasPermission = RxLocation.checkPermission(activity);
                if (activityStartCount == 1 && hasPermission) {
                    // 检查定位权限
                    //判断当前Activity处于前台
                    new RxPermissions(activity)
                            .request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        doLocation(activity);
                                    }
                                }
                            });
                }
            }
            @Override
            public void onActivityResumed(Activity activity) {
                if(activity instanceof MainActivity || activity instanceof UserSettingActivity ) IS_STOP=false;
            }
            @Override
            public void onActivityPaused(Activity activity) {

            }
            @Override
            public void onActivityStopped(Activity activity) {
                if(activity instanceof MainActivity || activity instanceof UserSettingActivity) IS_STOP = true;
                // An activity started before this was registered was never counted.
                if (activityStartCount > 0) activityStartCount--;
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                if(activity instanceof MainActivity) IS_STOP = true;
            }
        });


        //修复oppo手机守护进程的bug
        if (RomUtil.isOppo()) {
            fixOppoDaemonsBug();
        }
    }

    /**
     * Builds one OkHttp client with 20-second read, write and connect timeouts and passes it to
     * OkHttpUtils together with the user-facing error texts. Application interceptors run in the
     * order they are added: received-cookie handling, then cookie adding, then the base headers.
     * If anything throws, the error is logged and the client is not initialised.
     */
    private void initOkHttpUtils(){
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                    .addInterceptor(new ReceivedCookiesInterceptor(context))//接收cookie
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20,TimeUnit.SECONDS)
                    .addInterceptor(new AddCookiesInterceptor(context))//添加cookie
                    .addInterceptor(new BaseHeaderInterceptor(getContext()))
                    .build();
            OkHttpUtils okUtil = new OkHttpUtils();
            okUtil.setHintTxtDataError("数据解析出错，请稍后再试");
            okUtil.setHintTxtNetworkError("网络连接失败，请检查您的网络连接");
            okUtil.setHintTxtRequestFail("服务器开小差，请稍后再试");
            okUtil.setHintTxtTimeout("请求超时，请稍后再试");
            okUtil.setHintTxtNetworkException("网络异常，请稍后再试");
            okUtil.setHintTxtRequestCancel("请求失败Cancel");
            okUtil.initClient(mOkHttpClient, context,debug);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts one location fix. A result is saved only when its state is not -1 and its string form
     * is non-empty; getWgLat and getWgLon are then stored as strings under "lat" and "lng".
     * Failures are ignored.
     */
    private void doLocation(Activity activity){
        RxLocation.get().locate(activity)
                .subscribe(new LocationSubscriber() {
                    @Override
                    public void onLocatedSucc(Gps gps) {
                        if(gps.getState() != -1 && !Tools.isEmpty(gps.toString())) {
                            BaseInfo.getInstance(JiujiApplication.this.context).update("lat", gps.getWgLat() + "");
                            BaseInfo.getInstance(JiujiApplication.this.context).update("lng", gps.getWgLon() + "");

                        }
                    }

                    @Override
                    public void onLocatedFail(Throwable e) {

                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which resets the configuration to
        // defaults before super receives the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Resource lookups go through here. When the system font scale is not 1 (for example 1.3), the
     * configuration is reset to defaults and applied, so the app measures text at scale 1 whatever
     * the user's setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//系统字体大小非默认时，app仍使用默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Initialises the push and IM SDKs; this is called from setUp on the background thread.
     * JPushUtils, JMessageHelper and the receiver are set up after JMessageClient.init.
     */
    private void initJPush(){
        // 极光代码开始
        JPushInterface.setDebugMode(false);  // 关闭日志
        JPushInterface.init(getApplicationContext());
        //极光IM
        JMessageClient.init(getApplicationContext(), true);
        //注册token, context
        JPushUtils.init(getApplicationContext());
        //注册极光聊天, context
        JMessageHelper.init(getApplicationContext());
        //注册极光广播, context
        new JMesReceiver(getApplicationContext());
        // 极光代码结束
    }

    /**
     * Sets app-wide defaults for the loading layout. One image serves the empty, error and
     * no-network states, each with its own message, and the builder also sets the retry labels and
     * the loading animation.
     */
    private void initLoadLayout() {
        LoadingLayoutConfig.getInstance()
                // 空布局
                .setEmptyImageResId(R.mipmap.empty_flag)//空布局imageView资源
                .setEmptyDescription("抱歉，暂无数据")//空布局Description
                // 错误布局
                .setErrorImageResId(R.mipmap.empty_flag)//异常布局imageView资源
                .setErrorDescription("出错啦，请稍后再试")//异常布局Description
                .setErrorRepeat("点击重试")//重新访问
                // 网络错误
                .setNoNetworkImageResId(R.mipmap.empty_flag)//无网络布局imageView资源
                .setNoNetworkDescription("无法连接网络，请检查您的网络设置")
                // 加载
                .setLoadingGifId(R.drawable.jiujigif)  //加载Gif 动画
                .setNoNetworkRepeat("点击重试");//重新访问
    }

    /**
     * MultiDex must be installed here, before any class from a secondary dex file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * Returns a new callback on each call. beforeOpen returns true when one of its branches
     * handled the URI itself, and false from its final else. notFound handles URIs the router has
     * no route for and falls back to the web page.
     */
    @Override
    public RouterCallback provideRouterCallback() {
        return new SimpleRouterCallback() {
            @Override
            public boolean beforeOpen(Context context, Uri uri) {
                Logs.Debug("MDRouter==="+uri.toString());
                // The checks run in order and the first match wins, so URLs that
                // ExtrasActivity.isWebViewUrl accepts never reach the shop-specific branches
                // below.
                String pathUrl = uri.toString();
                // h5地址去掉协议,参数转换
                if (ExtrasActivity.isWebViewUrl(pathUrl)) {
                    openWebView(uri);
                    return true;
                }
                // In Java && binds tighter than ||, so a URL containing the "?from" home marker
                // goes to the main page whatever the other tests say.
                if((uri.toString().endsWith("shop.example") || uri.toString().endsWith("shop.example/")) && !pathUrl.contains("zu.") && (!pathUrl.contains("im.shop.example")) || pathUrl.contains("m.shop.example?from")) {
                    RoutersUtil.showMainPage(context,0,1);
                }else if(pathUrl.contains("m.shop.example/?index") || pathUrl.contains("m.shop.example?index")){//zhuye
                    // The "index" query value picks the main-page position and is passed on in the
                    // bundle under the same key.
                    int index = Integer.parseInt(uri.getQueryParameter("index"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    new MDRouters.Builder().bind(bundle).build(RoutersAction.MAIN).create(context).go();
                    return true;
                }else if(pathUrl.contains("https://m.shop.example/?tabs")){
                    // The "tabs" value is parsed as an int. If parsing fails, the error is logged,
                    // nothing opens, and true is still returned.
                    String tabId = uri.getQueryParameter("tabs");
                    try {
                        RoutersUtil.showMainPage(context,0,Integer.parseInt(tabId));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else if(pathUrl.equals("https://m.shop.example/user/editinfo.aspx?m=password")){
                    new MDRouters.Builder().build(RoutersAction.PWD).create(context).go();
                }
                //立即回收
                else if(pathUrl.contains("?myphone=1")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isApp",true);
                    new MDRouters.Builder().build("jiuji://revaluation").bind(bundle).create(context).go();
                }
                //文章详情
                else if(pathUrl.contains("https://m.shop.example/news/") && pathUrl.contains(".html?from=app_push")){
                    // Extracts the article id. For example, "news/123.html?from=app_push&x=1"
                    // splits to "123.html?from=app_push&x=1", the replace leaves "123&x=1", and
                    // the part before & gives 123.
                    String temp = pathUrl.split("news/")[1];
                    temp = temp.replace(".html?from=app_push","");

                    int id = Integer.parseInt(temp.split("&")[0]);
                    new MsgToNewsHandler(id,context);
                }
                //vip特权
                else if(pathUrl.endsWith("vipclub/") || pathUrl.endsWith("vipclub/#/") || pathUrl.endsWith("vipclub/?appRefresh=1") || pathUrl.equals("https://m.shop.example/vip") || pathUrl.endsWith("vip/#/")) {
                    // Login-gated branch: the target opens only when checkLogin emits true;
                    // otherwise nothing opens from here, yet true is still returned.
                    BaseInfo.getInstance(context).checkLogin().subscribe(isLogin -> {
                        if(isLogin){
                            new MDRouters.Builder().build("user_vipclub").create(context).go();
                        }
                    });
                }
                //回购订单
                else if(pathUrl.equals("https://m.shop.example/stores/purchased")){
                    BaseInfo.getInstance(context).checkLogin().subscribe(isLogin -> {
                        if(isLogin){
                            new MDRouters.Builder().build("always_store").create(context).go();
                        }
                    });
                }
                // 打开人脸识别页面
                else if (pathUrl.endsWith("m.shop.example/member/face-recognition")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("openCamera", "openCamera");
                    // The face-recognition link is routed to the main page at index 4 with an
                    // openCamera extra.
                    new MDRouters.Builder().bind(bundle).build("https://m.shop.example?index=4").create(context).go();
                }
                // 跳转到版本更新界面
                else if (pathUrl.endsWith("https://m.shop.example/download-app")) {
                    // Fetches update information and opens the upgrade screen with the response;
                    // errors are only printed.
                    new JiujiBaseControl().checkUpdate(context, new ResultCallback<UpdateBean>(context, new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSucc(Object response, String raw, String msg, int id) {
                            JiujiUpgradeActivity.start(context, (UpdateBean) response);
                        }
                    });
                }
                //直播
                else if(pathUrl.contains("https://m.shop.example/activity/5177")) {
                    BaseInfo.getInstance(context).checkLogin().subscribe(isLogin -> {
                        if(isLogin){
                            Bundle bundle = new Bundle();
                            try {
                                if(pathUrl.contains("staffId=")) {
                                    // staffId is the text between "staffId=" and the next &, so
                                    // "5177?staffId=88&a=1" gives 88. If parsing fails, the player
                                    // still opens, just without a staffId.
                                    bundle.putInt("staffId", Integer.parseInt(pathUrl.split("staffId=")[1].split("&")[0]));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            new MDRouters.Builder().build("livePlayer").bind(bundle).create(context).go();
                        }
                    });
                }
                //直播
                else if(pathUrl.contains("https://m.shop.example/live/")) {
                    BaseInfo.getInstance(context).checkLogin().subscribe(isLogin -> {
                        if(isLogin){
                            Bundle bundle = new Bundle();
                            try {
                                if(pathUrl.contains("live/")) {
                                    // The id is the segment after "live/" up to the first ?, / or
                                    // #, so "live/42?src=x" gives 42.
                                    bundle.putInt("staffId", Integer.parseInt(pathUrl.split("live/")[1].split("[?/#]")[0]));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            new MDRouters.Builder().build("livePlayer").bind(bundle).create(context).go();
                        }
                    });
                }
                else{
                    return false;
                }
                return true;
            }

            // The whole body sits in one try block. A malformed URL, such as an orderDetail link
            // without "orderid=", is therefore logged and opens nothing.
            @Override
            public void notFound(Context context, Uri uri) {
                try {
                    Logs.Debug("MDRouter not found ===="+ uri.toString());
                    String uriStr = uri.toString();
                    if (uriStr.equals("https://m.shop.example/member")) {
                        Bundle bundle = new Bundle();
                        // The member URL opens the main route at index 4.
                        bundle.putInt("index", 4);
                        new MDRouters.Builder().bind(bundle).build(RoutersAction.MAIN).create(context).go();
                    } else if (uriStr.contains("https://m.shop.example/user/orderDetail")) {
                        Bundle bundle = new Bundle();
                        // The order id is the text after "orderid=" up to the next &.
                        String temp = uriStr.split("orderid=")[1].split("&")[0];
                        bundle.putString("orderid", temp);
                        new MDRouters.Builder().bind(bundle).build(RoutersAction.ORDER).create(context).go();
                    } else if (uriStr.startsWith("https://m.shop.example/news/") &&
                            uriStr.contains(".html")) {
                        // For "news/55.html", the text before ".html" with the news prefix removed
                        // gives 55. A non-numeric id throws and is caught below.
                        String temp = uriStr.split("\\.html")[0];//取出id
                        temp = temp.replace("https://m.shop.example/news/", "");
                        int id = Integer.parseInt(temp);
                        Intent newsDetail = new Intent(context, NewsDetailActivity.class);
                        newsDetail.putExtra("id", id);
                        newsDetail.putExtra("author", "示例作者");
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) newsDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(newsDetail);
                    } else if (uriStr.contains("neadlogin=1") &&
                            Tools.isEmpty(BaseInfo.getInstance(context).getInfo().getUserId())) {//需要登陆
                        // Reached only when the URL carries neadlogin=1 and no user id is stored.
                        // The login route opens with the original URL under "redirect".
                        Bundle bundle = new Bundle();
                        bundle.putString("redirect", uriStr);
                        new MDRouters.Builder().bind(bundle).build("https://m.shop.example/login").create(context).go();
                    } else {
                        // 所有匹配都没有使用H5打开
                        openWebView(uri);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
                // Uses the default error handling of SimpleRouterCallback.
                super.error(context, uri, e);
            }
        };
    }

    /**
     * 打开H5界面
     *
     * @param uri uri
     */
    private void openWebView(Uri uri) {
        // Copies each query parameter into the bundle as a string. For an opaque URI
        // isHierarchical is false, so the set stays empty and only pathUrl is passed.
        String pathUrl = uri.toString();

        Bundle bundle = new Bundle();
        try {
            // 添加参数
            Set<String> queryNames = new HashSet<>();
            if (uri.isHierarchical()) {
               queryNames = uri.getQueryParameterNames();
            }
            String key;
            String value;
            // 把参数放入bundle
            for (String queryName : queryNames) {
                value = uri.getQueryParameter(queryName);
                key = queryName;
                // 避免覆盖了原来bundle中的值
                if (!bundle.containsKey(key)) {
                    bundle.putString(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 打开H5
        if (pathUrl.startsWith("jiuji://")) {
            pathUrl = pathUrl.replace("jiuji://", "http://");
        }
        // The full URL is form-encoded and placed under "pathUrl" for the Extras route. The
        // one-argument URLEncoder.encode uses the platform default charset.
        String encoderUrl = URLEncoder.encode(pathUrl);
        bundle.putString("pathUrl", encoderUrl);
        // The callback passed here returns false from beforeOpen and does nothing in its other
        // hooks, so a failure to open the page is silent.
        new MDRouters.Builder().bind(bundle).build("Extras").create(context).go(new RouterCallback() {
            @Override
            public boolean beforeOpen(Context context, Uri uri) {
                return false;
            }

            @Override
            public void afterOpen(Context context, Uri uri) {

            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {

            }

            @Override
            public void notFound(Context context, Uri uri) {

            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system's trim level straight to the image loader.
        ImageLoader.trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On low memory, every image memory cache is cleared.
        ImageLoader.clearAllMemoryCaches();
    }

    // ibeacon
    private BackgroundPowerSaver backgroundPowerSaver;
    /**
     * The bootstrap and the power saver are kept in fields for the life of the application.
     */
    private RegionBootstrap regionBootstrap;

    /**
     * Adds the iBeacon layout to the beacon manager. The region has null identifiers, so it
     * matches any beacon. The bootstrap is disabled right after it is built, and the power saver
     * is created afterwards. If any of this throws, the error is logged and startup continues.
     */
    private void initBeacon(){
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        BeaconManager.setDebug(false);
        // iBeacon 布局
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        try {
            // 监听所有 beacon 的区域，创建后立即停用
            Region region = new Region(this.getPackageName(), null,null,null);
            regionBootstrap = new RegionBootstrap(this, region);
            regionBootstrap.disable();
            backgroundPowerSaver = new BackgroundPowerSaver(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Region callbacks required by BootstrapNotifier; each of them takes no action.
     */
    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didExitRegion(Region region) {

    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {

    }

    /**
     * 通过反射停止 FinalizerWatchdogDaemon
     */
    @SuppressLint("PrivateApi")
    public static void fixOppoDaemonsBug() {
        try {
            // Looks up the watchdog class, gets the stop method declared on its superclass and the
            // static INSTANCE field, then calls stop on that instance. Catching Throwable means a
            // runtime without these members only logs the failure. setUp calls this only when
            // RomUtil.isOppo is true.
            Class<?> clz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = clz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object watchdog = field.get(null);

            method.invoke(watchdog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void webviewSetPath(Context context){
        try {
            // On Android P and later, a process other than the main one uses its own process name
            // as the WebView data-directory suffix, because processes cannot share one WebView
            // data directory. The main process keeps the default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(context);
                if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                    Logs.Error("webviewSetPath:"+processName);
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取进程号对应的进程名
     * @param context
     * @return
     */
    public String getProcessName(Context context) {
        // Matches this process's pid against the running app processes. Returns null when the
        // context is null or no entry matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
