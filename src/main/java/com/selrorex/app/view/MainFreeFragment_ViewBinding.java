/*
 * Binds MainFreeFragment's free-tier views and click handlers onto the fragment, after the
 * superclass has bound the shared connection views. Each required view is looked up in the given
 * source, and the views that received listeners are kept so unbind can clear them. unbind reverses
 * all of this, letting the superclass clear its part and mark the binding spent.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public final class MainFreeFragment_ViewBinding extends MainTypeFragment_ViewBinding<MainFreeFragment>
{

    /**
     * Views holding click listeners, kept only to detach them in unbind.
     */
    private View removeTimerView;
    private View premiumAccountView;
    private View renewTimerView;

    public MainFreeFragment_ViewBinding(final MainFreeFragment target,
                                        Finder finder, Object source)
    {
        super(target, finder, source);

        target.layoutSessionTimer = finder.findRequiredViewAsType(source, R.id.layout_session_timer, "field 'layoutSessionTimer'", LinearLayout.class);
        // The remove-timer button is both a field and a click target, so it is found once and then
        // cast; the description string names both for the lookup's failure message.
        View view = finder.findRequiredView(source, R.id.btn_remove_timer, "field 'btnRemoveTimer' and method 'onRemoveTimerClick'");
        target.btnRemoveTimer = finder.castView(view, R.id.btn_remove_timer, "field 'btnRemoveTimer'", Button.class);
        removeTimerView = view;
        // Debounced listener forwarding to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRemoveTimerClick();
            }
        });
        target.tvSessionTimer = finder.findRequiredViewAsType(source, R.id.tv_session_timer, "field 'tvSessionTimer'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_premium_account, "field 'btnPremiumAccount' and method 'onPremiumAccountClick'");
        target.btnPremiumAccount = finder.castView(view, R.id.btn_premium_account, "field 'btnPremiumAccount'", Button.class);
        premiumAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPremiumAccountClick();
            }
        });
        target.tvPremiumAccount = finder.findRequiredViewAsType(source, R.id.tv_premium_account, "field 'tvPremiumAccount'", TextView.class);
        target.bannerContent = finder.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", FrameLayout.class);
        // The renew-timer button is not a field, only a click target, so no cast is needed.
        view = finder.findRequiredView(source, R.id.btn_renew_timer, "method 'onRenewTimerClick'");
        renewTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRenewTimerClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        // The target is read before super.unbind() because the superclass nulls this.target; a
        // second unbind throws IllegalStateException in super before any of this runs.
        MainFreeFragment target = this.target;

        super.unbind();

        target.layoutSessionTimer = null;
        target.btnRemoveTimer = null;
        target.tvSessionTimer = null;
        target.btnPremiumAccount = null;
        target.tvPremiumAccount = null;
        target.bannerContent = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment, so the
        // detached views no longer hold it.
        removeTimerView.setOnClickListener(null);
        removeTimerView = null;
        premiumAccountView.setOnClickListener(null);
        premiumAccountView = null;
        renewTimerView.setOnClickListener(null);
        renewTimerView = null;
    }

}
