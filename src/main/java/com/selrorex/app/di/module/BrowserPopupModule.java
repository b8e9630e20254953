/*
 * Provides a browser popup use case with no members; every call returns a new instance.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.browser_popup.IBrowserPopupUseCase;

public final class BrowserPopupModule {

    public BrowserPopupModule(String applicationName, String deviceId) {
    }

    public IBrowserPopupUseCase provideBrowserPopupUseCase() {
        return new IBrowserPopupUseCase() {
        };
    }
}
