/*
 * Has no methods; it only names a type for presenters to receive.
 */
package com.selrorex.model.events;

public interface IEventsUseCase {
}
