/*
 * Holds an integer resource id constant for the application name string.
 */
package com.landatia.sdk.ble;

public final class ResourceIds {
    public static final class Strings {
        public static final int app_name = 0x7f090050;
    }
}
