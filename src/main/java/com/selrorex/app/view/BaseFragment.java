/*
 * Gives fragments the application component through their activity; this works only while
 * attached, since getActivity() is null otherwise.
 */
package com.selrorex.app.view;

import android.support.v4.app.Fragment;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;

public abstract class BaseFragment extends Fragment {

    protected ApplicationComponent getApplicationComponent() {
        return ((VpnApplication) getActivity().getApplication()).getApplicationComponent();
    }
}
