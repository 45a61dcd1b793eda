/*
 * Class with no members; usable only as a type name.
 */
package com.ch999.product.Data;

public class ProductDetailDetailEntity {
}
