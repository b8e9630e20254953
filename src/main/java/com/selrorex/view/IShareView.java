/*
 * Marks a view for the MVP layer, with no methods added.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IShareView extends IView {
}
