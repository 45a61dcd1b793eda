package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ch999.finance.data.*;
import com.ch999.finance.model.*;
import com.ch999.finance.util.MyUtil;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.Tools.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ch999.app.UI.TestSupport;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 23-45: each finance request class through one of its calls against a local server. */
@RunWith(RobolectricTestRunner.class)
public class FinanceRequestsTest {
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
        b.update("authorization", "au");
        b.update("cityId", "530");
        b.update("lat", "25.1");
        b.update("lng", "102.7");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Serves {"code":0,"data":data}, runs the call, gives "METHOD path {query and form fields}"; 13-digit millis show as <ms>. */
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
        for (String p : r.getBody().readUtf8().split("&")) {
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
    public void allBill() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/getAllWaitPay {ch999MemberID=42, signTicket=t+1}",
                call("[{}]", () -> new AllBillModel(ctx).requestAllBillList(new CB<ArrayList<AllBillEntity>>() {})));
        assertTrue(first(res) instanceof AllBillEntity);
    }

    @Test
    public void allinCheck() throws Exception {
        assertEquals("POST /api/installment/installmentOrder/sendAllinCode {t=<ms>}",
                call("\"sent\"", () -> new AllinCheckModel(ctx).sendAllinCode(new CB<String>() {})));
        assertEquals("sent", res);
    }

    @Test
    public void bankCardVerfiy() throws Exception {
        BankCardVerfiyModel m = new BankCardVerfiyModel(ctx);
        assertEquals("GET /api/bank/getBankInfo {Authorization=au}", call("{}", () -> m.requestUserBank(new CB<UserBankData>() {})));
        assertTrue(res instanceof UserBankData);
        assertEquals("POST /api/bank/bind {bankId=I, bankName=N, bankNo=B, code=M, phone=P}",
                call("\"ok\"", () -> m.saveBnakInfo("I", "N", "P", "B", "M", new CB<String>() {})));
    }

    @Test
    public void capitalManage() throws Exception {
        assertEquals("GET /api/app/quota/authorize/order/list/detail {id=7}",
                call("{}", () -> new CapitalManageModel().getDetail(ctx, "7", new CB<CapitalDetailData>() {})));
        assertTrue(res instanceof CapitalDetailData);
    }

    @Test
    public void changeMobile() throws Exception {
        assertEquals("POST /api/installment/installmentUser/updatePhone {code=c, platUserId=u1, telephone=139}",
                call("\"ok\"", () -> new ChangeMobileControl().changeMobile(ctx, "139", "u1", "c", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void consumePayment() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/consumeRecords/detail {ch999MemberID=42, repaymentDateM=05, repaymentDateY=2024, signTicket=t+1}",
                call("{}", () -> new ConsumePaymentModel(ctx).requestMonthPayment("2024", "05", new CB<ConsumePaymentEntity>() {})));
        assertTrue(res instanceof ConsumePaymentEntity);
    }

    @Test
    public void creditManage() throws Exception {
        assertEquals("GET /api/installment/user/v2/certification {taskId=k9}",
                call("{}", () -> new CreditManageModel().getCertification(ctx, "k9", new CB<CreditData>() {})));
        assertTrue(res instanceof CreditData);
    }

    @Test
    public void creditManege() throws Exception {
        assertEquals("POST /api/installment/user/v2/saveCreditInfo {address=Ad, area=A, areaCityCode=C, areaCountyCode=D, areaProvenceCode=P}",
                call("\"ok\"", () -> CreditManegeControl.saveUserInfo(ctx, "A", "Ad", "P", "C", "D", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void creditPrivileges() throws Exception {
        assertEquals("GET /api/installment/user/v2/creditPrivilege {}",
                call("{\"a\":1}", () -> new CreditPrivilegesModel().creditPrivilege(ctx, new CB<String>() {})));
        assertEquals("{\"a\":1}", res);
    }

    @Test
    public void currentBillJoinsIds() throws Exception {
        assertEquals("POST /api/installment/installmentOrder/payPayment {ch999MemberID=42, ids=12,34, signTicket=t+1}",
                call("\"p1\"", () -> new CurrentBillModel(ctx).requestPayPayment(new String[]{"12", "34"}, new CB<String>() {})));
        assertEquals("p1", res);
    }

    @Test
    public void identityVerfiy() throws Exception {
        assertEquals("POST /api/installment/installmentUser/checkIdentity/v2 {ch999MemberID=42, contactName=CN, contactPhone=CP, idCard=ID, imei="
                        + Tools.getIMEI(ctx) + ", mac=" + MyUtil.getMacAddress() + ", name=N, phone=P, qqEmail=q1, signTicket=t%2B1, wifiMac=" + MyUtil.getWifiMac(ctx) + "}",
                call("\"ok\"", () -> new IdentityVerfiyModel().checkIdentity(ctx, "N", "P", "ID", "q1", "CP", "CN", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void myBankCard() throws Exception {
        assertEquals("GET /api/installmentUserBank/userBank/list {ch999MemberID=42, signTicket=t%2B1}",
                call("[{}]", () -> new MyBankCardModel().requestUserBankList(ctx, new CB<List<BankCardEntity>>() {})));
        assertTrue(first(res) instanceof BankCardEntity);
    }

    @Test
    public void payPwdSetA() throws Exception {
        assertEquals("GET /web/api/user/payPwdSmsCheck/v1 {code=123}",
                call("\"ok\"", () -> new PayPwdSetAModel().validtCode(ctx, "123", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void payPwdSetB() throws Exception {
        assertEquals("POST /web/api/user/updtePayPassword {payPassword=pw}",
                call("\"ok\"", () -> new PayPwdSetBModel().updtePayPassword(ctx, "pw", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void paymentControl() throws Exception {
        assertEquals("POST /api/cutpay/payInfo/addActivePayInfo {paymentIds=1,2}",
                call("{}", () -> new PaymentControl().payActive(ctx, "1,2", new CB<PaySuccessEntity>() {})));
        assertTrue(res instanceof PaySuccessEntity);
    }

    @Test
    public void paymentDetail() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/detail {ch999MemberID=42, orderId=o1, signTicket=t+1}",
                call("{}", () -> new PaymentDetailModel(ctx).requestPaymentDetail("o1", new CB<PaymentDetailEntity>() {})));
        assertTrue(res instanceof PaymentDetailEntity);
    }

    @Test
    public void paymentRecord() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/paymentRecords {ch999MemberID=42, signTicket=t+1}",
                call("[{}]", () -> new PaymentRecordModel(ctx).requestPaymentRecord(new CB<ArrayList<PaymentRecordEntity>>() {})));
        assertTrue(first(res) instanceof PaymentRecordEntity);
    }

    @Test
    public void phoneVerfiy() throws Exception {
        assertEquals("POST /api/installment/installmentUser/sendValiCode {ch999MemberID=42, signTicket=t%2B1, telephone=139, type=1}",
                call("\"ok\"", () -> new PhoneVerfiyModel().sendValiCode(ctx, "139", new CB<String>() {})));
        assertEquals("ok", res);
    }

    @Test
    public void qrCode() throws Exception {
        QRCodeModel m = new QRCodeModel();
        assertEquals("GET /api/installment/installmentUser/getQrCode {ch999MemberID=42, signTicket=t%2B1}",
                call("\"qr\"", () -> m.getQrCode(ctx, new CB<String>() {})));
        assertEquals("qr", res);
        assertEquals("GET /app/2_0/ProductSearch.aspx {act=loadlist, cityid=530, distance=50, latlon=102.7,25.1}",
                call("\"s\"", () -> m.requestShopList(ctx, new CB<String>() {})));
    }

    @Test
    public void repaymentDetail() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/paymentRecords/detail {ch999MemberID=42, repaymentDateM=5, repaymentDateY=2024, signTicket=t+1}",
                call("{}", () -> new RepaymentDetailModel(ctx).requestRepaymentDetail("2024", "5", new CB<RepaymentDetailEntity>() {})));
        assertTrue(res instanceof RepaymentDetailEntity);
    }

    @Test
    public void repaymentSubsidiary() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/paymentRecords/detail/item {ch999MemberID=42, repaymentDateM=5, repaymentDateY=2024, signTicket=t+1}",
                call("[{}]", () -> new RepaymentSubsidiaryModel(ctx).requestRepaymentSubsidiary("2024", "5", new CB<ArrayList<RepaymentSubsidiaryEntity>>() {})));
        assertTrue(first(res) instanceof RepaymentSubsidiaryEntity);
    }

    @Test
    public void stageHome() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/getIndexData {ch999MemberID=42, signTicket=t+1}",
                call("{}", () -> new StageHomeModel(ctx).requestStageInfo(new CB<JiujiStageEntity>() {})));
        assertTrue(res instanceof JiujiStageEntity);
    }

    @Test
    public void whiteBill() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/list {ch999MemberID=42, signTicket=t+1, statusCode=0}",
                call("[{}]", () -> new WhiteBillModel(ctx).requestWhiteBillListData(new CB<ArrayList<WhiteBillEntity>>() {})));
        assertTrue(first(res) instanceof WhiteBillEntity);
    }
}
