package com.appodeal.ads.storage

import android.content.Context
import android.content.SharedPreferences
import com.appodeal.ads.context.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The storage: one SharedPreferences file per entry of [a]. */
class b {
    enum class a { InstallTracking }

    private val scope = CoroutineScope(Dispatchers.IO)

    fun i(key: a): SharedPreferences = j.context.getSharedPreferences(key.name, Context.MODE_PRIVATE)

    fun k() = scope

    fun g() = a.values().forEach { i(it) }
}
