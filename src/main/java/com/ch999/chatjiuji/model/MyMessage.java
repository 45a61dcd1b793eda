/*
 * Model class with no fields or methods declared.
 */
package com.ch999.chatjiuji.model;

public class MyMessage {
}
