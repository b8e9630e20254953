/*
 * UserUseCase maps the server's type string onto these exact names.
 */
package com.selrorex.model.user;

public enum UserType {
    FREE,
    PREMIUM
}
