/*
 * Drives each product request method and checks what it sends to a local server. call(...) renders
 * each request as its method, path and parameters in alphabetical key order, and got keeps the
 * parsed reply. Setup stores a user id and sign ticket in BaseInfo before every test, and several
 * requests read them back. The cases cover fixed values the methods add themselves, how argument
 * positions map to parameter keys, and parameters sent only on some inputs: a true flag, a recent
 * comment time, or non-empty filter fields.
 */
package com.ch999.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.product.Data.*;
import com.ch999.product.Model.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import ch999.app.UI.RequestTest;

/** Each product request class through its calls against a local server, with the rules its comments state. */
public class ProductRequestsTest extends RequestTest {
    /**
     * Runs before each test, so requests that read the stored user find userId 42 and signTicket
     * t+1. requestWhiteBillPermission sends them as ch999MemberID and signTicket, and addCart
     * sends the id as userid.
     */
    @Before
    public void storeUser() {
        BaseInfo b = BaseInfo.getInstance(ctx);
        b.update("userId", "42");
        b.update("signTicket", "t+1");
    }

    @Test
    public void showPlay() throws Exception {
        ShowPlayModel m = new ShowPlayModel(ctx);
        assertEquals("GET /web/api/products/goodsInfoApp/v1 {dpId=d1, ppid=p1, type=2}",
                call("{}", () -> m.getPhoneInfo("p1", "d1", "2", new Cb<GoodsInfoApp>() {})));
        // The "{}" reply is parsed into the callback's type, so got is a GoodsInfoApp.
        assertTrue(got instanceof GoodsInfoApp);
        assertEquals("GET /app/3_0/ProductHandler.ashx {act=ViewProduct, ppid=p1, shopid=s1}",
                call("\"ok\"", () -> m.statisticeInfo("p1", "s1", new Cb<String>() {})));
        assertEquals("GET /webView/webApi.aspx {act=submitMobileMockupDisploay, area=a, ppid=p1}",
                call("\"ok\"", () -> m.submitDisplay("a", "p1", new Cb<String>() {})));
    }

    @Test
    public void productSearch() throws Exception {
        ProductSearchModel m = new ProductSearchModel();
        assertEquals("GET /web/api/search/hotAndHistorySearch/v1 {history=5, searchType=1}",
                call("{}", () -> m.RequestHotSearchTag(ctx, "5", "1", new Cb<SearchHostoryEntity>() {})));
        assertTrue(got instanceof SearchHostoryEntity);
        // requestImmediateSearch adds count=10 itself, since only the keyword is passed.
        assertEquals("GET /web/api/search/recommendSearch/v1 {count=10, keyword=ip}",
                call("[{}]", () -> m.requestImmediateSearch(ctx, "ip", new Cb<ArrayList<ImmediateSearchEntity>>() {})));
        // The "[{}]" reply becomes a list whose single element is parsed as ImmediateSearchEntity.
        assertTrue(first(got) instanceof ImmediateSearchEntity);
        // The history keys go as one JSON array under the form key json.
        assertEquals("POST /web/api/search/deleteHistory/v2 {json=[\"a\",\"b\"]}",
                call("\"ok\"", () -> m.requestClearSearchHistory(ctx, Arrays.asList("a", "b"), new Cb<String>() {})));
        // The quoted "ok" reply reaches got as the plain string ok.
        assertEquals("ok", got);
    }

    @Test
    public void productDetailKeyMappings() throws Exception {
        ProductDetailModel m = new ProductDetailModel(ctx);
        // Argument positions map to keys as p→ppid, 530→cityId, "pos"→addressId, "s"→qid and
        // "k"→position, so the third argument is the address id and the last one is the position.
        assertEquals("GET /web/api/nc/products/getDetailNotCache/v1 {addressId=pos, cityId=530, position=k, ppid=p, qid=s}",
                call("{}", () -> m.requestDetailNotCache("p", 530, "pos", "s", "k", new Cb<DetailNoCacheEntity>() {})));
        // Traced by position: p→ppid, pg→ppidInGroup, svc→jiujiServices, d→diy, 2→count, g→gift,
        // old→supplementOption, 3→sourceType.
        assertEquals("POST /web/api/tmpBasket/buy/v2 {count=2, diy=d, gift=g, jiujiServices=svc, ppid=p, ppidInGroup=pg, sourceType=3, supplementOption=old}",
                call("\"ok\"", () -> m.buyNowOrAddcart("p", "pg", "svc", "d", 2, "g", "old", 3, new Cb<String>() {})));
        assertEquals("GET /api/installment/installmentUser/installmentStatus {ch999MemberID=42, signTicket=t+1}",
                call("\"ok\"", () -> m.requestWhiteBillPermission(new Cb<String>() {})));
        // The id argument goes as id in a POST form, and the "r" reply reaches got unwrapped.
        assertEquals("POST /web/api/rushSale/rush/v2 {id=pp}", call("\"r\"", () -> m.getRushSaleRecordId("pp", new UCb<String>() {})));
        assertEquals("r", got);
    }

    @Test
    public void productComment() throws Exception {
        assertEquals("GET /web/api/reviews/getByReviewId/v1 {id=r1, page=2, pageSize=20}",
                call("{}", () -> new ProductCommentModel().requestCommentList(ctx, "r1", 2, new Cb<ProductCommentReplyEntity>() {})));
        assertTrue(got instanceof ProductCommentReplyEntity);
    }

    @Test
    public void productAppointment() throws Exception {
        assertEquals("POST /web/api/tmpBasket/add/v1 {count=2, ppid=5, userid=42}",
                call("\"ok\"", () -> new ProductAppointmentModel().addCart(ctx, 5, 2, new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void productRedPacket() throws Exception {
        ProductRedPacketModel m = new ProductRedPacketModel();
        // sendGift sends its time key as uppercase T, while requestGiftInfo below uses lowercase
        // t; both also carry act and word.
        assertEquals("GET /app/3_0/UserHandler.ashx {T=<ms>, act=sendSearchGift, ruleId=r, word=w}",
                call("\"ok\"", () -> m.sendGift(ctx, "w", "r", new Cb<String>() {})));
        assertEquals("GET /app/3_0/UserHandler.ashx {act=loadSearchGift, t=<ms>, word=w}",
                call("{}", () -> m.requestGiftInfo(ctx, "w", new Cb<GiftEntity>() {})));
        assertTrue(got instanceof GiftEntity);
    }

    @Test
    public void productPriceTrend() throws Exception {
        assertEquals("GET /web/api/cc/products/productPriceTrend/v1 {ppid=p}",
                call("{}", () -> new ProductPriceTrendModel(ctx).getPriceTrend("p", new Cb<ProductPriceTrendEntity>() {})));
        assertTrue(got instanceof ProductPriceTrendEntity);
    }

    @Test
    public void productDetailCommentSendsHasContentOnlyWhenTrue() throws Exception {
        ProductDetailCommentModel m = new ProductDetailCommentModel(ctx);
        // With the flag false the hasContent key is absent altogether; the next call shows it as 1
        // when the flag is true.
        assertEquals("GET /web/api/nc/products/proComments/v1 {page=1, pageSize=20, productId=p, type=1}",
                call("{}", () -> m.requestEvaluate("p", "1", false, 1, new Cb<ProductDetailCommentDataEntity>() {})));
        assertTrue(got instanceof ProductDetailCommentDataEntity);
        assertEquals("GET /web/api/nc/products/proComments/v1 {hasContent=1, page=1, pageSize=20, productId=p, type=1}",
                call("{}", () -> m.requestEvaluate("p", "1", true, 1, new Cb<ProductDetailCommentDataEntity>() {})));
    }

    @Test
    public void recentCommentAddsTime() throws Exception {
        // A last-comment time of now in the ch999_pre preferences makes both comment requests add
        // a t parameter, which the earlier tests without this value do not show.
        ctx.getSharedPreferences("ch999_pre", Context.MODE_PRIVATE).edit()
                .putLong("TimeLastCommentProduct", System.currentTimeMillis()).commit();
        assertEquals("GET /web/api/reviews/getByReviewId/v1 {id=r1, page=2, pageSize=20, t=<ms>}",
                call("{}", () -> new ProductCommentModel().requestCommentList(ctx, "r1", 2, new Cb<ProductCommentReplyEntity>() {})));
        assertEquals("GET /web/api/nc/products/proComments/v1 {page=1, pageSize=20, productId=p, t=<ms>, type=1}",
                call("{}", () -> new ProductDetailCommentModel(ctx).requestEvaluate("p", "1", false, 1, new Cb<ProductDetailCommentDataEntity>() {})));
    }

    @Test
    public void productListSearchSendsOnlyNonEmptyFilters() throws Exception {
        ProductListSearchModel m = new ProductListSearchModel(ctx);
        // With a null filter only coll, keyword, page, productId and t are sent.
        assertEquals("GET /web/api/products/search/v1 {coll=c, keyword=kw, page=1, productId=f, t=<ms>}",
                call("{}", () -> m.getProductListOrSerarchNew("c", "kw", "f", 1, null, new Cb<ProducListSearchEntity>() {})));
        assertTrue(got instanceof ProducListSearchEntity);
        // hspid is empty, so it is left out of the request below. The filter adds ppid, stockId
        // and inStock=1, and searchType=0 appears only when a filter is given.
        ProSearchFilterBean filter = new Gson().fromJson("{\"ppid\":\"p\",\"hspid\":\"\",\"stockId\":\"s\",\"inStock\":1}", ProSearchFilterBean.class);
        assertEquals("GET /web/api/products/search/v1 {coll=c, inStock=1, keyword=kw, page=1, ppid=p, productId=f, searchType=0, stockId=s, t=<ms>}",
                call("{}", () -> m.getProductListOrSerarchNew("c", "kw", "f", 1, filter, new Cb<ProducListSearchEntity>() {})));
    }
}
