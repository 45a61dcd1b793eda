/*
 * Outer class whose only member is an empty nested static AddressBean.
 */
package com.ch999.cart.Model;

public class CartConfirmOrderEntity {
    public static class AddressBean {
    }
}
