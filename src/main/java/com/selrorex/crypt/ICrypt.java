/*
 * Single-method contract that turns a string into its encrypted text form.
 */
package com.selrorex.crypt;

public interface ICrypt {

    String encrypt(String text);
}
