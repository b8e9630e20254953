/*
 * Looks up the toolbar and its title view in the source, stores them on the target, and nulls them
 * again on unbind.
 */
package com.selrorex.app.view;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public class BaseMainActivity_ViewBinding<T extends BaseMainActivity> implements Unbinder
{

    protected T target;

    public BaseMainActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or has another type; the quoted text
        // names the field in that error.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.toolbarTitle = null;

        this.target = null;
    }

}
