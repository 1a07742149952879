/*
 * Opens private SharedPreferences named after each enum key through the shared Context held in j,
 * and hands out new IO coroutine scopes.
 */
package com.appodeal.ads.storage

import android.content.Context
import android.content.SharedPreferences
import com.appodeal.ads.context.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class b {
    enum class a { InstallTracking }

    fun preferences(key: a): SharedPreferences = j.context.getSharedPreferences(key.name, Context.MODE_PRIVATE)

    fun scope() = CoroutineScope(Dispatchers.IO)

    /**
     * Opens every key's preferences in turn, so j.context must already be set.
     */
    fun g() = a.values().forEach { preferences(it) }
}
