/*
 * Immutable ILocation holding a name and an address; ConfigUseCase builds one for each entry of
 * the loaded locations array.
 */
package com.selrorex.model.application;

public final class Location implements ILocation {

    private final String name;
    private final String address;

    public Location(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }
}
