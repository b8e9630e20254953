/*
 * Free-tier variant of the main VPN content: on top of the shared connection UI it shows a session
 * countdown with reset and remove buttons, a banner ad slot and a free-session-ended error
 * message. Its presenter is injected in onAttach with the host activity as router, which must
 * happen before the base class's onCreate calls presenter.create(). The presenter pushes timer
 * visibility, ticks and banners through the IMainFreeView methods, and the click handlers send
 * resets, removals and premium requests back. Every connection-state callback defers to the base
 * class first, then may hide the premium-account button and text.
 */
package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainFreeViewComponent;
import com.selrorex.app.di.module.MainFreeViewModule;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.model.client.SessionEndedError;
import com.selrorex.presenter.IMainFreePresenter;
import com.selrorex.utils.ResourceUtils;
import com.selrorex.view.IMainFreeView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainFreeFragment extends MainTypeFragment<IMainFreePresenter> implements IMainFreeView
{

    /**
     * Hours, minutes and seconds padded to two digits; hours are not wrapped, so they can exceed
     * 24.
     */
    private static final String FORMAT_TIME = "%02d:%02d:%02d";

    @BindView(R.id.layout_session_timer)
    protected LinearLayout layoutSessionTimer;

    @BindView(R.id.btn_remove_timer)
    protected Button btnRemoveTimer;

    @BindView(R.id.tv_session_timer)
    protected TextView tvSessionTimer;

    @BindView(R.id.btn_premium_account)
    protected Button btnPremiumAccount;

    @BindView(R.id.tv_premium_account)
    protected TextView tvPremiumAccount;

    @BindView(R.id.banner_content)
    protected FrameLayout bannerContent;

    /**
     * Kept false, so onCreateOptionsMenu always hides the premium-account menu item.
     */
    private final boolean showPremiumAccount = false;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The cast requires the host context to implement IViewRouter; BaseMainActivity does, and
        // any other host throws ClassCastException here.
        DaggerMainFreeViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .mainFreeViewModule(new MainFreeViewModule((IViewRouter) context))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.view_main_free, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The renew button text is wrapped in <u> tags so Html.fromHtml renders it underlined.
        Button btn = view.findViewById(R.id.btn_renew_timer);
        btn.setText(Html.fromHtml("<u>" + getString(R.string.reset) + "</u>"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The free menu is inflated first; the base class then adds the vpn_basic items to the
        // same menu.
        inflater.inflate(R.menu.vpn_free, menu);

        menu.findItem(R.id.menu_premium_account).setVisible(showPremiumAccount);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The premium menu item goes through the same presenter call as the premium button; other
        // items fall back to the base handling of share, IP, encourage and settings.
        if (R.id.menu_premium_account == item.getItemId()) {
            onPremiumAccountClick();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onVpnConnected()
    {
        super.onVpnConnected();

        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected()
    {
        super.onVpnDisconnected();

        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);
    }

    @Override
    public void onVpnConnecting(@NonNull String status)
    {
        super.onVpnConnecting(status);

        // Hides the premium views only when they are currently visible, unlike the connected and
        // disconnected callbacks, which hide them unconditionally.
        if (View.VISIBLE == btnPremiumAccount.getVisibility()) {
            btnPremiumAccount.setVisibility(View.GONE);
            tvPremiumAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVpnError(@NonNull VpnState.Error error)
    {
        super.onVpnError(error);

        // Only a session-ended error hides the premium views; the base class has already shown the
        // error text.
        if (error instanceof SessionEndedError) {
            btnPremiumAccount.setVisibility(View.GONE);
            tvPremiumAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRemoveTimer(boolean show)
    {
        btnRemoveTimer.setVisibility(show ? View.VISIBLE : View.GONE);

        // With the remove button shown, the timer text sits flush against it; without it, the text
        // gets 16dp of left padding, converted to pixels for the screen density.
        if (show) {
            tvSessionTimer.setPadding(0, 0, 0, 0);
        }
        else {
            tvSessionTimer.setPadding(ResourceUtils.convertDpToPx(getResources(), 16), 0, 0, 0);
        }
    }

    @Override
    public void showTimer(boolean show)
    {
        layoutSessionTimer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTimerTick(long millis)
    {
        // Example: 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3,725 % 60 = 5 s, shown as
        // "01:02:05", while 90,000,000 ms shows "25:00:00". Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        String timeString = String.format(Locale.ENGLISH, FORMAT_TIME,
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        );
        tvSessionTimer.setText(timeString);
    }

    @Override
    public void showBanner(@Nullable IBannerAdView bannerAd)
    {
        // Any previous banner is cleared first, so a null argument leaves the slot empty.
        if (bannerContent.getChildCount() > 0) {
            bannerContent.removeAllViews();
        }

        if (null != bannerAd) {
            final View banner = bannerAd.banner();
            // A view can have only one parent, so a banner still attached elsewhere can't be added
            // directly. The listener is installed before removeView so the removal callback isn't
            // missed, and it replaces any listener the old parent had.
            if (null == banner.getParent()) {
                bannerContent.addView(banner);
            }
            else {
                // Re-add the banner here once its current parent has released it
                ((ViewGroup) banner.getParent()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
                {
                    @Override
                    public void onChildViewAdded(View parent, View child)
                    {

                    }

                    // The listener unregisters itself on the first removal, which is the banner
                    // detached just after it is set, then adds that view to this fragment's slot.
                    @Override
                    public void onChildViewRemoved(View parent, View child)
                    {
                        ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                        bannerContent.addView(child);
                    }
                });

                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        }
    }

    @OnClick(R.id.btn_renew_timer)
    protected void onRenewTimerClick()
    {
        presenter.resetTimer();
    }

    @OnClick(R.id.btn_remove_timer)
    protected void onRemoveTimerClick()
    {
        presenter.removeTimer();
    }

    @OnClick(R.id.btn_premium_account)
    protected void onPremiumAccountClick()
    {
        presenter.premiumAccount();
    }

    @Override
    protected CharSequence getErrorMessage(@NonNull VpnState.Error error)
    {
        // The session length arrives in milliseconds and is passed to the string as truncated
        // whole minutes; for example, 1,800,000 ms gives 30. Html.fromHtml lets the string
        // resource carry markup. Other errors use the base mapping.
        if (error instanceof SessionEndedError) {
            return Html.fromHtml(getString(R.string.error_free_session_ended,
                    TimeUnit.MILLISECONDS.toMinutes(((SessionEndedError) error).getDuration())));
        }

        return super.getErrorMessage(error);
    }

}
