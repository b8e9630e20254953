/*
 * An IView subtype with no members, used only as a type.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IWhatIsMyIpView extends IView {
}
