/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.prilavan.model;

public class LocalPharmacyBean {
}
