/*
 * Shows or dismisses dialogs by tag, so at most one instance per tag is added.
 */
package com.selrorex.app.view;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseDialog extends DialogFragment {

    /**
     * The dialog class needs a public no-arg constructor. Instantiation failures are rethrown as
     * IllegalStateException, and nothing happens if the tag is already present.
     */
    public static void show(FragmentManager fragmentManager, String tag, Class<? extends DialogFragment> dialogClass) {
        if (null == fragmentManager.findFragmentByTag(tag)) {
            try {
                dialogClass.newInstance().show(fragmentManager, tag);
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager, String tag) {
        final Fragment dialog = fragmentManager.findFragmentByTag(tag);
        // instanceof also rejects null, so dismissing an absent tag does nothing;
        // dismissAllowingStateLoss works even after state is saved.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
