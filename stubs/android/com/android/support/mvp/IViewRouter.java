// Stand-in for the MVP support library: opens the view that a view interface names.
package com.android.support.mvp;

import android.os.Bundle;

public interface IViewRouter {

    void openView(Class<? extends IView> viewId, Bundle data);
}
