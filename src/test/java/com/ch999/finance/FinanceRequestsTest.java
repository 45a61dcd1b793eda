/*
 * Drives the finance request classes through their calls. The storeUser step first writes a
 * signed-in user, a city and coordinates into BaseInfo. Each test then runs a call with a canned
 * reply body and compares what call returns with the expected text. That text gives the method,
 * the path and the parameters in alphabetical order. A second check reads got, which holds what
 * the callback received, to confirm the reply became the entity type the callback names, or a
 * plain string for String callbacks. Values such as 42 for ch999MemberID and 530 for cityid come
 * only from storeUser.
 */
package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ch999.finance.data.*;
import com.ch999.finance.model.*;
import com.ch999.finance.util.MyUtil;
import com.ch999.jiujibase.data.BaseInfo;
import com.scorpio.mylib.Tools.Tools;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ch999.app.UI.RequestTest;

/** Each finance request class through one of its calls against a local server. */
public class FinanceRequestsTest extends RequestTest {
    /**
     * Runs before every test, so each expectation can rely on these stored values. In the
     * expectations below, userId shows up as ch999MemberID, authorization as Authorization, and
     * cityId, lat and lng only in the shop search of qrCode.
     */
    @Before
    public void storeUser() {
        BaseInfo b = BaseInfo.getInstance(ctx);
        b.update("userId", "42");
        // The plus sign makes encoding visible: some expectations read t+1 and others t%2B1, so
        // each test pins the form its own request carries.
        b.update("signTicket", "t+1");
        b.update("authorization", "au");
        b.update("cityId", "530");
        b.update("lat", "25.1");
        b.update("lng", "102.7");
    }

    @Test
    public void allBill() throws Exception {
        // List replies are a one-element JSON array so that first(got) has an element whose type
        // can be checked.
        assertEquals("GET /api/installment/installmentOrder/getAllWaitPay {ch999MemberID=42, signTicket=t+1}",
                call("[{}]", () -> new AllBillModel(ctx).requestAllBillList(new Cb<ArrayList<AllBillEntity>>() {})));
        assertTrue(first(got) instanceof AllBillEntity);
    }

    @Test
    public void allinCheck() throws Exception {
        // The reply is a JSON string literal, and got is sent without quotes, so String callbacks
        // receive the decoded value.
        assertEquals("POST /api/installment/installmentOrder/sendAllinCode {t=<ms>}",
                call("\"sent\"", () -> new AllinCheckModel(ctx).sendAllinCode(new Cb<String>() {})));
        assertEquals("sent", got);
    }

    @Test
    public void bankCardVerfiy() throws Exception {
        BankCardVerfiyModel m = new BankCardVerfiyModel(ctx);
        // This GET shows the stored authorization as Authorization=au instead of the member id and
        // ticket.
        assertEquals("GET /api/bank/getBankInfo {Authorization=au}", call("{}", () -> m.requestUserBank(new Cb<UserBankData>() {})));
        assertTrue(got instanceof UserBankData);
        // Arguments go in as bank id, name, phone, card number and code: I, N, P, B and M come out
        // as bankId, bankName, phone, bankNo and code, which pins the mapping.
        assertEquals("POST /api/bank/bind {bankId=I, bankName=N, bankNo=B, code=M, phone=P}",
                call("\"ok\"", () -> m.saveBnakInfo("I", "N", "P", "B", "M", new Cb<String>() {})));
    }

    @Test
    public void capitalManage() throws Exception {
        // The id argument 7 is sent as id=7, and none of the stored user values appear in the
        // expectation.
        assertEquals("GET /api/app/quota/authorize/order/list/detail {id=7}",
                call("{}", () -> new CapitalManageModel().getDetail(ctx, "7", new Cb<CapitalDetailData>() {})));
        assertTrue(got instanceof CapitalDetailData);
    }

    @Test
    public void changeMobile() throws Exception {
        // Arguments are phone, platform user id and code: 139, u1 and c map to telephone,
        // platUserId and code.
        assertEquals("POST /api/installment/installmentUser/updatePhone {code=c, platUserId=u1, telephone=139}",
                call("\"ok\"", () -> new ChangeMobileControl().changeMobile(ctx, "139", "u1", "c", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void consumePayment() throws Exception {
        // Year and month pass through as given: 05 stays 05 here, and repaymentDetail passes 5 and
        // sends 5, so the month is not padded.
        assertEquals("GET /api/installment/installmentOrder/consumeRecords/detail {ch999MemberID=42, repaymentDateM=05, repaymentDateY=2024, signTicket=t+1}",
                call("{}", () -> new ConsumePaymentModel(ctx).requestMonthPayment("2024", "05", new Cb<ConsumePaymentEntity>() {})));
        assertTrue(got instanceof ConsumePaymentEntity);
    }

    @Test
    public void creditManage() throws Exception {
        // The task id k9 is the only parameter; no member id or ticket is expected.
        assertEquals("GET /api/installment/user/v2/certification {taskId=k9}",
                call("{}", () -> new CreditManageModel().getCertification(ctx, "k9", new Cb<CreditData>() {})));
        assertTrue(got instanceof CreditData);
    }

    @Test
    public void creditManege() throws Exception {
        // saveUserInfo is static. Its arguments A, Ad, P, C and D map to area, address,
        // areaProvenceCode, areaCityCode and areaCountyCode.
        assertEquals("POST /api/installment/user/v2/saveCreditInfo {address=Ad, area=A, areaCityCode=C, areaCountyCode=D, areaProvenceCode=P}",
                call("\"ok\"", () -> CreditManegeControl.saveUserInfo(ctx, "A", "Ad", "P", "C", "D", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void creditPrivileges() throws Exception {
        // The empty braces show a request with no parameters. A JSON object reply reaches a String
        // callback as its unchanged text.
        assertEquals("GET /api/installment/user/v2/creditPrivilege {}",
                call("{\"a\":1}", () -> new CreditPrivilegesModel().creditPrivilege(ctx, new Cb<String>() {})));
        assertEquals("{\"a\":1}", got);
    }

    @Test
    public void currentBillJoinsIds() throws Exception {
        // The two array elements are joined with a comma into a single ids value, 12,34.
        assertEquals("POST /api/installment/installmentOrder/payPayment {ch999MemberID=42, ids=12,34, signTicket=t+1}",
                call("\"p1\"", () -> new CurrentBillModel(ctx).requestPayPayment(new String[]{"12", "34"}, new Cb<String>() {})));
        assertEquals("p1", got);
    }

    @Test
    public void identityVerfiy() throws Exception {
        // The device fields are read through Tools.getIMEI and MyUtil at test time, so the
        // expectation follows whatever the test environment reports. N, P, ID, q1, CP and CN map
        // to name, phone, idCard, qqEmail, contactPhone and contactName.
        assertEquals("POST /api/installment/installmentUser/checkIdentity/v2 {ch999MemberID=42, contactName=CN, contactPhone=CP, idCard=ID, imei="
                        + Tools.getIMEI(ctx) + ", mac=" + MyUtil.getMacAddress() + ", name=N, phone=P, qqEmail=q1, signTicket=t%2B1, wifiMac=" + MyUtil.getWifiMac(ctx) + "}",
                call("\"ok\"", () -> new IdentityVerfiyModel().checkIdentity(ctx, "N", "P", "ID", "q1", "CP", "CN", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void myBankCard() throws Exception {
        // Only the member id and the ticket are expected, with the ticket in its t%2B1 form.
        assertEquals("GET /api/installmentUserBank/userBank/list {ch999MemberID=42, signTicket=t%2B1}",
                call("[{}]", () -> new MyBankCardModel().requestUserBankList(ctx, new Cb<List<BankCardEntity>>() {})));
        assertTrue(first(got) instanceof BankCardEntity);
    }

    @Test
    public void payPwdSetA() throws Exception {
        // The path sits under /web/api, and the code is the only parameter.
        assertEquals("GET /web/api/user/payPwdSmsCheck/v1 {code=123}",
                call("\"ok\"", () -> new PayPwdSetAModel().validtCode(ctx, "123", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void payPwdSetB() throws Exception {
        // The password is sent as payPassword with nothing else added.
        assertEquals("POST /web/api/user/updtePayPassword {payPassword=pw}",
                call("\"ok\"", () -> new PayPwdSetBModel().updtePayPassword(ctx, "pw", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void paymentControl() throws Exception {
        // The ids arrive as one comma-separated string and are sent unchanged.
        assertEquals("POST /api/cutpay/payInfo/addActivePayInfo {paymentIds=1,2}",
                call("{}", () -> new PaymentControl().payActive(ctx, "1,2", new Cb<PaySuccessEntity>() {})));
        assertTrue(got instanceof PaySuccessEntity);
    }

    @Test
    public void paymentDetail() throws Exception {
        // The order id o1 is sent beside the member id and the ticket.
        assertEquals("GET /api/installment/installmentOrder/detail {ch999MemberID=42, orderId=o1, signTicket=t+1}",
                call("{}", () -> new PaymentDetailModel(ctx).requestPaymentDetail("o1", new Cb<PaymentDetailEntity>() {})));
        assertTrue(got instanceof PaymentDetailEntity);
    }

    @Test
    public void paymentRecord() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/paymentRecords {ch999MemberID=42, signTicket=t+1}",
                call("[{}]", () -> new PaymentRecordModel(ctx).requestPaymentRecord(new Cb<ArrayList<PaymentRecordEntity>>() {})));
        assertTrue(first(got) instanceof PaymentRecordEntity);
    }

    @Test
    public void phoneVerfiy() throws Exception {
        // type=1 is added by the model; the test passes only the telephone.
        assertEquals("POST /api/installment/installmentUser/sendValiCode {ch999MemberID=42, signTicket=t%2B1, telephone=139, type=1}",
                call("\"ok\"", () -> new PhoneVerfiyModel().sendValiCode(ctx, "139", new Cb<String>() {})));
        assertEquals("ok", got);
    }

    @Test
    public void qrCode() throws Exception {
        QRCodeModel m = new QRCodeModel();
        assertEquals("GET /api/installment/installmentUser/getQrCode {ch999MemberID=42, signTicket=t%2B1}",
                call("\"qr\"", () -> m.getQrCode(ctx, new Cb<String>() {})));
        assertEquals("qr", got);
        // The shop search builds latlon as lng before lat, 102.7,25.1, from the values stored
        // above, and distance is fixed at 50. Its reply is not checked.
        assertEquals("GET /app/2_0/ProductSearch.aspx {act=loadlist, cityid=530, distance=50, latlon=102.7,25.1}",
                call("\"s\"", () -> m.requestShopList(ctx, new Cb<String>() {})));
    }

    @Test
    public void repaymentDetail() throws Exception {
        // The month is given as 5 and sent as 5.
        assertEquals("GET /api/installment/installmentOrder/paymentRecords/detail {ch999MemberID=42, repaymentDateM=5, repaymentDateY=2024, signTicket=t+1}",
                call("{}", () -> new RepaymentDetailModel(ctx).requestRepaymentDetail("2024", "5", new Cb<RepaymentDetailEntity>() {})));
        assertTrue(got instanceof RepaymentDetailEntity);
    }

    @Test
    public void repaymentSubsidiary() throws Exception {
        // Same parameters as repaymentDetail on the path ending in /item, but with a list reply.
        assertEquals("GET /api/installment/installmentOrder/paymentRecords/detail/item {ch999MemberID=42, repaymentDateM=5, repaymentDateY=2024, signTicket=t+1}",
                call("[{}]", () -> new RepaymentSubsidiaryModel(ctx).requestRepaymentSubsidiary("2024", "5", new Cb<ArrayList<RepaymentSubsidiaryEntity>>() {})));
        assertTrue(first(got) instanceof RepaymentSubsidiaryEntity);
    }

    @Test
    public void stageHome() throws Exception {
        assertEquals("GET /api/installment/installmentOrder/getIndexData {ch999MemberID=42, signTicket=t+1}",
                call("{}", () -> new StageHomeModel(ctx).requestStageInfo(new Cb<JiujiStageEntity>() {})));
        assertTrue(got instanceof JiujiStageEntity);
    }

    @Test
    public void whiteBill() throws Exception {
        // statusCode=0 is added by the model; the test passes no argument for it.
        assertEquals("GET /api/installment/installmentOrder/list {ch999MemberID=42, signTicket=t+1, statusCode=0}",
                call("[{}]", () -> new WhiteBillModel(ctx).requestWhiteBillListData(new Cb<ArrayList<WhiteBillEntity>>() {})));
        assertTrue(first(got) instanceof WhiteBillEntity);
    }
}
