/*
 * Empty bean class with no fields or methods.
 */
package com.ch999.chatjiuji.database;

public class ProductDataBean {
}
