/*
 * Shows a rate prompt as an alert dialog whose positive button opens the app's store page in a
 * browser, while the cancel button only closes it.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.selrorex.app.R;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.IRateView;

public final class RateDialog extends BaseDialog implements IRateView {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built in onCreateDialog so the dialog fragment owns it and can recreate
        // it; the null cancel listener leaves dismissal to AlertDialog's default.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is read when the button is clicked, not when the dialog is
                        // built.
                        NavigationUtils.openBrowser(getActivity(), ReferrerUtils.getGooglePlayAppUrl(getActivity()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
