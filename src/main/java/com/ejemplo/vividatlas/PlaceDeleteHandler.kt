/*
 * Wraps deletePlace as a one-argument callback on a Lugar. It binds the scope, database, context,
 * places list and parking state given at construction.
 */
package com.ejemplo.vividatlas

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

class PlaceDeleteHandler(
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val ctx: Context,
    private val places: SnapshotStateList<Lugar>,
    private val parkingSpotState: MutableState<Lugar?>,
) : (Lugar) -> Unit {
    override fun invoke(place: Lugar) {
        deletePlace(scope, db, ctx, places, parkingSpotState, place)
    }
}
