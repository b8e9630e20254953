/*
 * A location with a display name and an address string.
 */
package com.selrorex.model.application;

public interface ILocation {

    String getName();

    String getAddress();
}
