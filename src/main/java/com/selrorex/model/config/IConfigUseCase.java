/*
 * Generic over the config type, so callers get the concrete IConfig subtype back.
 */
package com.selrorex.model.config;

import com.selrorex.model.Observable;

public interface IConfigUseCase<C extends IConfig> {

    C getConfig();

    void load();

    void addListener(Observable.Listener<? super C> listener);
}
