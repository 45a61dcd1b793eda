/*
 * Empty class with no fields or methods; serves only as a type.
 */
package com.ch999.user.Model;

public class VipClubBean {
}
