/*
 * Dialog that shows only the connecting message, with no buttons; it is shown and hidden by tag
 * through BaseDialog.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.selrorex.app.R;

public final class ConnectingDialog extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.connecting).create();
    }
}
