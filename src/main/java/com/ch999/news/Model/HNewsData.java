/*
 * Empty class with no fields, methods or declared constructor; type only.
 */
package com.ch999.news.Model;

public class HNewsData {
}
