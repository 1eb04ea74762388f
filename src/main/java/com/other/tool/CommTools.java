/*
 * Returns the device's Android API level through one static call.
 */
package com.other.tool;

import android.os.Build;

public class CommTools {

    public static int getBuildVERSION(){
        return  Build.VERSION.SDK_INT;
    }
}
