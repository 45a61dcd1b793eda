/*
 * Mutable holder of order-submission values, all public fields with no logic. It covers
 * distribution and address choice, store, payment and split-order codes, appointment details,
 * remarks, coupon, points, balance, verification and password strings.
 */
package com.ch999.cart.Model;

public class CommitOrderEntity {
    public String id;
    public String distribution;
    public String address;
    public String store;
    public int pay;
    public int splitOrder;
    public String appointArriveTime;
    public String appointToShopTime;
    public String appointToShopPhone;
    public String appointToShopName;
    public String backup;
    public String coupon;
    public int integral;
    public int integralUse;
    public String jiujiCorn;
    public String balance;
    public String verify;
    public String stockPosition;
    public String payPwd;
    public String type;
    public String ch999_id;
    public int selectFastSend;
    public String actualFee;
}
