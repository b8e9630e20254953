/*
 * Premium main screen that inflates its own layout and gets its presenter through a component
 * built on each attach.
 */
package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainPremiumViewComponent;
import com.selrorex.app.di.module.MainPremiumViewModule;
import com.selrorex.presenter.IMainTypePresenter;

public final class MainPremiumFragment extends MainTypeFragment<IMainTypePresenter>
{

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // A new component is built on each attach. The context is cast to IViewRouter, so the host
        // activity must implement it or a ClassCastException is thrown.
        DaggerMainPremiumViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .mainPremiumViewModule(new MainPremiumViewModule((IViewRouter) context))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_main_premium, container, false);
    }
}
