/*
 * Empty class with no fields, methods or declared constructor.
 */
package com.ch999.order.Model.Bean;

public class InvoiceRiseData {
}
