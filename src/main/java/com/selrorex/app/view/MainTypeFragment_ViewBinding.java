/*
 * Binds the shared connection views of MainTypeFragment and its subclasses onto the fragment's
 * fields and wires the location, connect and IP controls to its handlers. The type parameter lets
 * subclass bindings such as MainFreeFragment_ViewBinding reuse it for their own fragment type.
 * unbind clears fields and listeners and nulls the target, after which a repeat call throws.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public class MainTypeFragment_ViewBinding<T extends MainTypeFragment> implements Unbinder
{

    /**
     * Protected so subclass bindings can read the target in their own unbind; null once unbound.
     */
    protected T target;

    private View locationView;
    private View connectView;
    private View whatIsMyIpView;

    public MainTypeFragment_ViewBinding(final T target,
                                        Finder finder, Object source)
    {
        this.target = target;

        target.vHeader = finder.findRequiredView(source, R.id.vpn_header, "field 'vHeader'");
        // findRequiredView fails when the id is absent from the layout, and the description names
        // the field and method for that error.
        View view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onLocationClick'");
        target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLocationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectChanged'");
        target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'", ToggleButton.class);
        // The connect toggle reports checked changes rather than clicks and passes the new state
        // straight to onConnectChanged, without debouncing.
        connectView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1)
            {
                target.onConnectChanged(p1);
            }
        });
        target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
        // The IP button has no field, only a click handler.
        view = finder.findRequiredView(source, R.id.btn_what_is_my_ip, "method 'onWhatIsMyIpClick'");
        whatIsMyIpView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onWhatIsMyIpClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // this.target is nulled at the end of unbind, so this check trips only after a completed
        // unbind.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.vHeader = null;
        target.btnLocation = null;
        target.btnConnect = null;
        target.tvError = null;
        target.layoutOptions = null;

        locationView.setOnClickListener(null);
        locationView = null;
        ((CompoundButton) connectView).setOnCheckedChangeListener(null);
        connectView = null;
        whatIsMyIpView.setOnClickListener(null);
        whatIsMyIpView = null;

        this.target = null;
    }

}
