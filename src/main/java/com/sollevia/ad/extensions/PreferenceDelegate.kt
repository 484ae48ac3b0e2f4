/*
 * Backs a Kotlin property with one entry of a private SharedPreferences file: getValue chooses the
 * typed getter from the runtime type of the default, and setValue chooses the typed putter from
 * the runtime type of the value being written.
 */
package com.sollevia.ad.extensions

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the app's "UPostMan" SharedPreferences under [name]. The context is touched
 * only on the first read or write, so the delegate may be created before onCreate.
 */
class PreferenceDelegate<T>(private val context: Context, private val name: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("UPostMan", Context.MODE_PRIVATE) }

    /**
     * The branch follows the default's type, not what is stored under the name; the unchecked cast
     * holds because each branch returns that same type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> prefs.getString(name, default)
        is Boolean -> prefs.getBoolean(name, default)
        is Int -> prefs.getInt(name, default)
        is Long -> prefs.getLong(name, default)
        is Float -> prefs.getFloat(name, default)
        else -> throw IllegalArgumentException("unsupported preference type")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // An unsupported value throws before the final apply() queues the write, so nothing is
        // saved; supported writes reach disk asynchronously.
        prefs.edit().apply {
            when (value) {
                is String -> putString(name, value)
                is Boolean -> putBoolean(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("unsupported preference type")
            }
        }.apply()
    }
}
