/*
 * Binds MainTypeFragment and its subclasses for ButterKnife by creating a
 * MainTypeFragment_ViewBinding for each target.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTypeFragment_ViewBinder<T extends MainTypeFragment> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return new MainTypeFragment_ViewBinding<>(target, finder, source);
    }

}
