/*
 * Component that injects BaseMainActivity with MainViewModule's presenter, built from presenters
 * shared by ApplicationComponent.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainViewModule;
import com.selrorex.app.view.BaseMainActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = MainViewModule.class)
public interface MainViewComponent {

    void inject(BaseMainActivity activity);
}
