/*
 * Converts density-independent pixels to whole pixels for the given display, rounding to the
 * nearest.
 */
package com.selrorex.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourceUtils {

    public static int convertDpToPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
