/*
 * Callback interface with one method that receives a single string.
 */
package com.prilavan.view;

public interface SetZhuanQuInterface {
    void setType(String s);
}
