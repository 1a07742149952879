/*
 * Holds the application Context that storage code reads when opening preferences; it must be set
 * first.
 */
package com.appodeal.ads.context

import android.content.Context

object j {
    lateinit var context: Context

    fun setApplicationContext(context: Context) { this.context = context }
}
