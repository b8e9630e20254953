/*
 * Marks a view type for the MVP layer; it adds nothing to IView.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface ILocationView extends IView {
}
