/*
 * Binds BaseMainActivity views for ButterKnife by creating a BaseMainActivity_ViewBinding, which
 * fills the fields and later clears them.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseMainActivity_ViewBinder<T extends BaseMainActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return new BaseMainActivity_ViewBinding<>(target, finder, source);
    }

}
