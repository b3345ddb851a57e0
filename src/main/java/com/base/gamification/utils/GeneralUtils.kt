/*
 * Reports whether the device has a connected network, through ConnectivityManager.
 */
package com.base.gamification.utils

import android.content.Context
import android.net.ConnectivityManager

class GeneralUtils {
    /** True when the device has a connected network; false without a context. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context gives a null manager, and no active network gives null info; both cases
        // end as false.
        val manager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
