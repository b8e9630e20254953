/*
 * Holds the user's type, FREE until UserUseCase writes a loaded value.
 */
package com.selrorex.model.user;

public final class User {

    UserType type = UserType.FREE;

    public UserType getType() {
        return type;
    }
}
