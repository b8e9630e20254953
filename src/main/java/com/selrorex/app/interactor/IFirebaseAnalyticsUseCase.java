package com.selrorex.app.interactor;

/**
 * Analytics; nothing in this build calls a member of it.
 */
public interface IFirebaseAnalyticsUseCase {
}
