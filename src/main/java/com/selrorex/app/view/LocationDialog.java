/*
 * Lists the available locations by name and stores the tapped one as the application's current
 * location.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.selrorex.app.R;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.view.ILocationView;

public final class LocationDialog extends BaseDialog implements ILocationView {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires a BaseActivity host; the use case comes from the shared application component.
        final IApplicationUseCase applicationUseCase =
                ((BaseActivity) getActivity()).getApplicationComponent().applicationUseCase();
        // Locations are read once, when the dialog is built. names is filled index by index from
        // this array, so the tapped index which maps back to the matching location.
        final ILocation[] locations = applicationUseCase.getLocations();
        final String[] names = new String[locations.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = locations[i].getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.select_location)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the tapped location on the shared use case, the same one
                        // BaseVpnApplication listens to for location changes; tapping an item also
                        // closes the list dialog.
                        applicationUseCase.setLocation(locations[which]);
                    }
                })
                .create();
    }
}
