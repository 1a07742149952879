/*
 * Writes a throwable to Android's error log under one fixed tag.
 */
package com.appodeal.ads.utils

object Log {
    fun log(throwable: Throwable) = android.util.Log.e("Appodeal", throwable.message, throwable)
}
