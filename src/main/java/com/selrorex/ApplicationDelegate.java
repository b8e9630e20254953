/*
 * Contract through which a launch signal starts the application's loading work.
 */
package com.selrorex;

public interface ApplicationDelegate {

    void onAppLaunched();
}
