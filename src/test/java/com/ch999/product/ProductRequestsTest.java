package com.ch999.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.UserResultCallback;
import com.ch999.product.Data.*;
import com.ch999.product.Model.*;
import com.google.gson.Gson;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ch999.app.UI.TestSupport;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 48-56: each product request class through its calls against a local server, with the rules its comments state. */
@RunWith(RobolectricTestRunner.class)
public class ProductRequestsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private Object res;
    private String err;

    abstract class CB<T> extends ResultCallback<T> {
        CB() { super(ctx, new JsonGenericsSerializator()); }
        @Override public void onSucc(Object r, String raw, String msg, int id) { res = r; }
        @Override public void onError(Call call, Exception e, int id) { err = e.getMessage(); }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.pointAt(server);
        BaseInfo b = BaseInfo.getInstance(ctx);
        b.update("userId", "42");
        b.update("signTicket", "t+1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Serves {"code":0,"data":data}, runs the call, gives "METHOD path {query, form fields or json body}"; 13-digit millis show as <ms>. */
    private String call(String data, Runnable invoke) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}"));
        res = null;
        err = null;
        invoke.run();
        TestSupport.idleUntil(() -> res != null || err != null);
        assertNull(err);
        RecordedRequest r = TestSupport.take(server);
        Map<String, String> f = new TreeMap<>();
        HttpUrl u = r.getRequestUrl();
        for (int i = 0; i < u.querySize(); i++) f.put(u.queryParameterName(i), u.queryParameterValue(i));
        String body = r.getBody().readUtf8();
        if (String.valueOf(r.getHeader("Content-Type")).startsWith("application/json")) f.put("json", body);
        else for (String p : body.split("&")) {
            String[] kv = p.split("=", 2);
            if (kv.length == 2) f.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        f.replaceAll((k, v) -> v != null && v.matches("\\d{13}") ? "<ms>" : v);
        return r.getMethod() + " " + u.encodedPath() + " " + f;
    }

    private static Object first(Object list) {
        return ((List<?>) list).get(0);
    }

    @Test
    public void showPlay() throws Exception {
        ShowPlayModel m = new ShowPlayModel(ctx);
        assertEquals("GET /web/api/products/goodsInfoApp/v1 {dpId=d1, ppid=p1, type=2}",
                call("{}", () -> m.getPhoneInfo("p1", "d1", "2", new CB<GoodsInfoApp>() {})));
        assertTrue(res instanceof GoodsInfoApp);
        assertEquals("GET /app/3_0/ProductHandler.ashx {act=ViewProduct, ppid=p1, shopid=s1}",
                call("\"ok\"", () -> m.statisticeInfo("p1", "s1", new CB<String>() {})));
        assertEquals("GET /webView/webApi.aspx {act=submitMobileMockupDisploay, area=a, ppid=p1}",
                call("\"ok\"", () -> m.submitDisplay("a", "p1", new CB<String>() {})));
    }

    @Test
    public void productSearch() throws Exception {
        ProductSearchModel m = new ProductSearchModel();
        assertEquals("GET /web/api/search/hotAndHistorySearch/v1 {history=5, searchType=1}",
                call("{}", () -> m.RequestHotSearchTag(ctx, "5", "1", new CB<SearchHostoryEntity>() {})));
        assertTrue(res instanceof SearchHostoryEntity);
        assertEquals("GET /web/api/search/recommendSearch/v1 {count=10, keyword=ip}",
                call("[{}]", () -> m.requestImmediateSearch(ctx, "ip", new CB<ArrayList<ImmediateSearchEntity>>() {})));
        assertTrue(first(res) instanceof ImmediateSearchEntity);
        assertEquals("POST /web/api/search/deleteHistory/v2 {json=[\"a\",\"b\"]}",
                call("\"ok\"", () -> m.requestClearSearchHistory(ctx, Arrays.asList("a", "b"), new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void productDetail() throws Exception {
        ProductDetailModel m = new ProductDetailModel(ctx);
        assertEquals("GET /web/api/cc/products/productCityDetail/v4 {addressId=pos, cityId=530, from=k, ppid=p, qid=q}",
                call("{}", () -> m.requestProCityDetail("p", "k", "q", 530, "pos", new CB<ProCityDetailEntity>() {})));
        assertTrue(res instanceof ProCityDetailEntity);
    }

    @Test
    public void productDetailKeyMappings() throws Exception {
        ProductDetailModel m = new ProductDetailModel(ctx);
        assertEquals("GET /web/api/nc/products/getDetailNotCache/v1 {addressId=pos, cityId=530, position=k, ppid=p, qid=s}",
                call("{}", () -> m.requestDetailNotCache("p", 530, "pos", "s", "k", new CB<DetailNoCacheEntity>() {})));
        assertEquals("POST /web/api/tmpBasket/buy/v2 {count=2, diy=d, gift=g, jiujiServices=svc, ppid=p, ppidInGroup=pg, sourceType=3, supplementOption=old}",
                call("\"ok\"", () -> m.buyNowOrAddcart("p", "pg", "svc", "d", 2, "g", "old", 3, new CB<String>() {})));
        assertEquals("GET /api/installment/installmentUser/installmentStatus {ch999MemberID=42, signTicket=t+1}",
                call("\"ok\"", () -> m.requestWhiteBillPermission(new CB<String>() {})));
        assertEquals("POST /web/api/rushSale/rush/v2 {id=pp}", call("\"r\"", () -> m.getRushSaleRecordId("pp",
                new UserResultCallback<String>(ctx, new JsonGenericsSerializator()) {
                    @Override public void onSucc(Object r, String raw, String msg, int id) { res = r; }
                    @Override public void onError(Call call, Exception e, int id) { err = e.getMessage(); }
                })));
        assertEquals("r", res);
    }

    @Test
    public void productComment() throws Exception {
        assertEquals("GET /web/api/reviews/getByReviewId/v1 {id=r1, page=2, pageSize=20}",
                call("{}", () -> new ProductCommentModel().requestCommentList(ctx, "r1", 2, new CB<ProductCommentReplyEntity>() {})));
        assertTrue(res instanceof ProductCommentReplyEntity);
    }

    @Test
    public void productAppointment() throws Exception {
        assertEquals("POST /web/api/tmpBasket/add/v1 {count=2, ppid=5, userid=42}",
                call("\"ok\"", () -> new ProductAppointmentModel().addCart(ctx, 5, 2, new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void productRedPacket() throws Exception {
        ProductRedPacketModel m = new ProductRedPacketModel();
        assertEquals("GET /app/3_0/UserHandler.ashx {T=<ms>, act=sendSearchGift, ruleId=r, word=w}",
                call("\"ok\"", () -> m.sendGift(ctx, "w", "r", new CB<String>() {})));
        assertEquals("GET /app/3_0/UserHandler.ashx {act=loadSearchGift, t=<ms>, word=w}",
                call("{}", () -> m.requestGiftInfo(ctx, "w", new CB<GiftEntity>() {})));
        assertTrue(res instanceof GiftEntity);
    }

    @Test
    public void productPriceTrend() throws Exception {
        assertEquals("GET /web/api/cc/products/productPriceTrend/v1 {ppid=p}",
                call("{}", () -> new ProductPriceTrendModel(ctx).getPriceTrend("p", new CB<ProductPriceTrendEntity>() {})));
        assertTrue(res instanceof ProductPriceTrendEntity);
    }

    @Test
    public void productDetailCommentSendsHasContentOnlyWhenTrue() throws Exception {
        ProductDetailCommentModel m = new ProductDetailCommentModel(ctx);
        assertEquals("GET /web/api/nc/products/proComments/v1 {page=1, pageSize=20, productId=p, type=1}",
                call("{}", () -> m.requestEvaluate("p", "1", false, 1, new CB<ProductDetailCommentDataEntity>() {})));
        assertTrue(res instanceof ProductDetailCommentDataEntity);
        assertEquals("GET /web/api/nc/products/proComments/v1 {hasContent=1, page=1, pageSize=20, productId=p, type=1}",
                call("{}", () -> m.requestEvaluate("p", "1", true, 1, new CB<ProductDetailCommentDataEntity>() {})));
    }

    @Test
    public void recentCommentAddsTime() throws Exception {
        ctx.getSharedPreferences("ch999_pre", Context.MODE_PRIVATE).edit()
                .putLong("TimeLastCommentProduct", System.currentTimeMillis()).commit();
        assertEquals("GET /web/api/reviews/getByReviewId/v1 {id=r1, page=2, pageSize=20, t=<ms>}",
                call("{}", () -> new ProductCommentModel().requestCommentList(ctx, "r1", 2, new CB<ProductCommentReplyEntity>() {})));
        assertEquals("GET /web/api/nc/products/proComments/v1 {page=1, pageSize=20, productId=p, t=<ms>, type=1}",
                call("{}", () -> new ProductDetailCommentModel(ctx).requestEvaluate("p", "1", false, 1, new CB<ProductDetailCommentDataEntity>() {})));
    }

    @Test
    public void productListSearchSendsOnlyNonEmptyFilters() throws Exception {
        ProductListSearchModel m = new ProductListSearchModel(ctx);
        assertEquals("GET /web/api/products/search/v1 {coll=c, keyword=kw, page=1, productId=f, t=<ms>}",
                call("{}", () -> m.getProductListOrSerarchNew("c", "kw", "f", 1, null, new CB<ProducListSearchEntity>() {})));
        assertTrue(res instanceof ProducListSearchEntity);
        ProSearchFilterBean filter = new Gson().fromJson("{\"ppid\":\"p\",\"hspid\":\"\",\"stockId\":\"s\",\"inStock\":1}", ProSearchFilterBean.class);
        assertEquals("GET /web/api/products/search/v1 {coll=c, inStock=1, keyword=kw, page=1, ppid=p, productId=f, searchType=0, stockId=s, t=<ms>}",
                call("{}", () -> m.getProductListOrSerarchNew("c", "kw", "f", 1, filter, new CB<ProducListSearchEntity>() {})));
    }
}
