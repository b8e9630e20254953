/*
 * Component for the premium main screen that combines MainPremiumViewModule's presenter with
 * shared ApplicationComponent objects and injects them into MainPremiumFragment.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainPremiumViewModule;
import com.selrorex.app.view.MainPremiumFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = MainPremiumViewModule.class)
public interface MainPremiumViewComponent {

    void inject(MainPremiumFragment fragment);
}
