/*
 * Component for the free main screen that combines MainFreeViewModule's presenter with shared
 * ApplicationComponent objects and injects them into MainFreeFragment.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainFreeViewModule;
import com.selrorex.app.view.MainFreeFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = MainFreeViewModule.class)
public interface MainFreeViewComponent {

    void inject(MainFreeFragment fragment);
}
