/*
 * Concrete main activity; all of its behaviour comes from BaseMainActivity.
 */
package com.selrorex.app.view;

public final class MainActivity extends BaseMainActivity {
}
