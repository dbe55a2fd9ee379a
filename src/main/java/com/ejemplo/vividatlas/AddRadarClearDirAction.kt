/*
 * No-argument callback that empties the address state dir when invoked.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

class AddRadarClearDirAction(private val dir: MutableState<String>) : () -> Unit {
    override fun invoke() {
        dir.value = ""
    }
}
