/*
 * Base activity that gives subclasses the application component, a status bar tint and fragment
 * swaps that can be repeated without effect.
 */
package com.selrorex.app.view;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Casts the Application to VpnApplication, so running under any other Application class throws
     * ClassCastException.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((VpnApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Window.setStatusBarColor exists only from Lollipop onward; older devices keep their default
     * color.
     */
    protected void setStatusBarColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void replaceFragment(int containerId, String tag, Class<? extends Fragment> fragmentClass) {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Swaps only when no fragment has the tag or it is of another class, so showing the same
        // screen again keeps the current instance and its state. commitNowAllowingStateLoss runs
        // immediately, even after state has been saved.
        if (null == fragment || fragmentClass != fragment.getClass()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, Fragment.instantiate(this, fragmentClass.getName()), tag)
                    .commitNowAllowingStateLoss();
        }
    }
}
