/*
 * Holds the endpoint URLs of the installment service as string constants read by the model
 * classes. Most are built by joining BASEURL or BAITIAO_BASEURL (BASEURL plus /api) with a path,
 * so the host is set in one field. USERBANKLIST is instead written out in full and would not
 * follow a change to BASEURL. Every field is static final and initialised from constant
 * expressions, so the compiler inlines each string into the classes that use it, and those classes
 * must be recompiled after a change here.
 */
package com.ch999.finance.util;

/**
 * Has only static final String fields and no methods; callers read them directly, for example
 * ORDERDETAIL in PaymentDetailModel and OTHER_PAYWAY_PAYAHEAD in PaymentControl.
 */
public class BaitiaoAPIs {

    /**
     * BASEURL is private, so other classes reach the host only through the public constants
     * derived from it.
     */
    private final static String BASEURL = "https://baitiao.mall.example";

    /**
     * Each path below starts with a slash and the bases end without one, so joining them gives a
     * single separator. For example, CHECKIDENTITY is BASEURL, then /api, then
     * /installment/installmentUser/checkIdentity/v2. The two OTHER_PAYWAY constants at the end are
     * built as BASEURL plus /api/cutpay/..., which gives the same prefix as this field without
     * using it, so a change made only to BAITIAO_BASEURL would not reach them.
     */
    public final static String BAITIAO_BASEURL = BASEURL + "/api";

    //判断用户身份证状态
    public final static String CHECKIDENTITY = BAITIAO_BASEURL + "/installment/installmentUser/checkIdentity/v2";

    //保存信用信息
    public final static String SAVECREDITINFO = BAITIAO_BASEURL+ "/installment/user/v2/saveCreditInfo";
    //获取授权订单详情
    public final static String BAITIAO_CAPITAL_MANAGE_DETAIL = BAITIAO_BASEURL+ "/app/quota/authorize/order/list/detail";
    //获取资金方授权订单列表
    public final static String BAITIAO_CAPITAL_MANAGE = BAITIAO_BASEURL+ "/app/quota/authorize/order/list";
    //获取信用授信信息
    public final static String USERCREDITINFO = BAITIAO_BASEURL + "/installment/user/v2/userCreditInfo";
    //获取还款账单列表
    public final static String REPAYMENTS = BAITIAO_BASEURL + "/installment/user/v2/repayments";
    //信用授权
    public final static String BAITIAO_CREDIT_MANAGE = BAITIAO_BASEURL + "/installment/user/v2/certification";
    //信用特权
    public final static String BAITIAO_CREDIT_PRIVILEGE = BAITIAO_BASEURL + "/installment/user/v2/creditPrivilege";
    //发送短信验证码
    public final static String SENDVALICODE = BAITIAO_BASEURL + "/installment/installmentUser/sendValiCode";
    //验证短信验证码
    public final static String CHECKVALICODE = BAITIAO_BASEURL + "/installment/installmentUser/checkValiCode";
    //添加银行卡
    public final static String SAVEBANKINFO = BAITIAO_BASEURL + "/bank/bind";
    //修改手机
    public final static String UPDATE_MOBILE = BAITIAO_BASEURL + "/installment/installmentUser/updatePhone";
    //获取首页数据
    public final static String GETINDEXDATA = BAITIAO_BASEURL + "/installment/installmentOrder/getIndexData";
    //获取订单列表
    public final static String INSTALLMENTORDERLIST = BAITIAO_BASEURL + "/installment/installmentOrder/list";
    //获取所有付款,包含逾期
    public final static String GETALLWAITPAY = BAITIAO_BASEURL + "/installment/installmentOrder/getAllWaitPay";
    //获取本期付款,包含本期所有欠款
    public final static String GETMONTHWAITPAY = BAITIAO_BASEURL + "/installment/installmentOrder/getMonthWatiPay";
    //获取支付金额
    public final static String PAYPAYMENTINFO = BAITIAO_BASEURL + "/installment/installmentOrder/payPaymentInfo";
    //获取支付订单号
    public final static String PAYPAYMENT = BAITIAO_BASEURL + "/installment/installmentOrder/payPayment";
    //常用银行卡
    public final static String GETUSERBANK = BAITIAO_BASEURL + "/bank/getBankInfo";
    //验证银行卡信息
    public final static String VALIDATEBANKINFO =  BAITIAO_BASEURL + "/bank/validateBankInfo";
    //设置默认银行卡
    public final static String SETDEFAULTBANKCARD = BAITIAO_BASEURL + "/bank/setDefault";
    //解绑银行卡
    public final static String DELETEBANKCARD = BAITIAO_BASEURL + "/bank/unbind";
    // 判断银行卡, 返回银行卡名称
    public final static String GETBANKNAMEBYBANKNO = BAITIAO_BASEURL + "/installment/installmentUser/getBankNameByBankNo";
    //获取付款记录列表
    public final static String PAYMENTRECORDS = BAITIAO_BASEURL + "/installment/installmentOrder/paymentRecords";
    //获取还款明细
    public final static String PAYMENTRECORDSDETAIL = BAITIAO_BASEURL + "/installment/installmentOrder/paymentRecords/detail";
    //获取还款流水
    public final static String PAYMENTRECORDSDETAILITEM = BAITIAO_BASEURL + "/installment/installmentOrder/paymentRecords/detail/item";
    //获取消费记录列表
    public final static String CONSUMERECORDS = BAITIAO_BASEURL + "/installment/installmentOrder/consumeRecords";
    //获取消费记录详情
    public final static String CONSUMERECORDSDETAIL = BAITIAO_BASEURL + "/installment/installmentOrder/consumeRecords/detail";
    //获取分期订单详情
    public final static String ORDERDETAIL = BAITIAO_BASEURL + "/installment/installmentOrder/detail";
    //获取付款码
    public final static String GETQRCODE = BAITIAO_BASEURL + "/installment/installmentUser/getQrCode";
    //发送Allin验证码
    public final static String SENDALLINCODE = BAITIAO_BASEURL + "/installment/installmentOrder/sendAllinCode";
    //校验Allin验证码
    public final static String CHECKALLINCODE = BAITIAO_BASEURL + "/installment/installmentOrder/checkAllinCode";
    //是否提前结算
    public final static String GETAHEADSETTLEMENTINFO = BAITIAO_BASEURL + "/installment/installmentOrder/getAheadSettlementInfo";
    //提前结算
    public final static String AHEADSETTLEMENT = BAITIAO_BASEURL + "/installment/installmentOrder/aheadSettlement";
    //是否需要Allin验证
    public final static String NEEDALLINCHECK = BAITIAO_BASEURL + "/installment/installmentOrder/needAllinCheck";
    //获取用户绑定银行卡
    public final static String USERBANKLIST = "https://baitiao.mall.example/api/installmentUserBank/userBank/list";

    /**
     * 其他支付方式-主动支付
     * 请求参数：
     * @paymentIds：还款计划ID
     */
    public final static String OTHER_PAYWAY_PAYACTVIE = BASEURL+"/api/cutpay/payInfo/addActivePayInfo";

    /**
     * 其他支付方式-提前还款
     * 请求参数：
     * @orderId：订单ID
     */
    public final static String OTHER_PAYWAY_PAYAHEAD = BASEURL+"/api/cutpay/payInfo/addAheadPayInfo";
}
