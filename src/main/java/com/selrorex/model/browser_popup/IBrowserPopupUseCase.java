/*
 * Declares no methods, so it serves only as a type to request or pass around.
 */
package com.selrorex.model.browser_popup;

public interface IBrowserPopupUseCase {
}
