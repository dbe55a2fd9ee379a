/*
 * Callback that passes the given Lugar and the held detail state to setDetail.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

class PlaceDetailHandler(
    private val detailState: MutableState<Lugar?>,
) : (Lugar) -> Unit {
    override fun invoke(place: Lugar) {
        setDetail(detailState, place)
    }
}
