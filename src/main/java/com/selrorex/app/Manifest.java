/*
 * Holds one permission name constant inside a nested permission class.
 */
package com.selrorex.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "uk.unlimited.nb.vpn_force.permission.C2D_MESSAGE";
    }
}
