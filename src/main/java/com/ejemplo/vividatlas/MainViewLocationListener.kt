/*
 * Stores each non-null location into miLoc. Null updates are ignored, so the last known location
 * stays.
 */
package com.ejemplo.vividatlas

import android.location.Location

import androidx.compose.runtime.MutableState

class MainViewLocationListener(private val miLoc: MutableState<Location?>) : (Location?) -> Unit {
    override fun invoke(loc: Location?) {
        if (loc != null) {
            miLoc.value = loc
        }
    }
}
