/*
 * Sets a MutableLiveData value from any coroutine by switching to the main dispatcher first.
 */
package com.cybevel.core.extensions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> MutableLiveData<T>.setValueBackground(value: T) {
    withContext(Dispatchers.Main) {
        setValue(value)
    }
}
