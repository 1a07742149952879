package com.appodeal.ads.storage

import android.content.Context
import android.content.SharedPreferences
import com.appodeal.ads.context.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The storage, a SharedPreferences file per [a]. */
class b {
    enum class a { InstallTracking }

    fun i(key: a): SharedPreferences = j.context.getSharedPreferences(key.name, Context.MODE_PRIVATE)

    fun k() = CoroutineScope(Dispatchers.IO)

    fun g() = a.values().forEach { i(it) }
}
