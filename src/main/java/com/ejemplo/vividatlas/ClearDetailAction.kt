/*
 * Clears the selected place detail state by setting it to null when invoked.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

internal class ClearDetailAction(private val detail: MutableState<Lugar?>) : Function0<Unit> {
    override fun invoke() {
        detail.value = null
    }
}
