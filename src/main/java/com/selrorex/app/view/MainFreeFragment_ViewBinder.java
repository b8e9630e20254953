/*
 * Binds MainFreeFragment views for ButterKnife by creating a MainFreeFragment_ViewBinding for the
 * given target and source.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFreeFragment_ViewBinder implements ViewBinder<MainFreeFragment>
{

    @Override
    public Unbinder bind(Finder finder, MainFreeFragment target, Object source)
    {
        return new MainFreeFragment_ViewBinding(target, finder, source);
    }

}
