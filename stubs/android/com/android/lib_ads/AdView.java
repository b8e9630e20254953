// Stand-in for the ad network's banner (an ad service): a blank view in the banner slot.
package com.android.lib_ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
