/*
 * Entity class declaring no members of its own.
 */
package com.ch999.finance.data;

public class ConsumePaymentEntity {
}
