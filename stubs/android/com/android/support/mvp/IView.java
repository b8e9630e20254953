// Stand-in for the MVP support library: marks a view that a presenter or router serves.
package com.android.support.mvp;

public interface IView {
}
