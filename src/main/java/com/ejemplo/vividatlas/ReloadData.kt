package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads every place and the parking spot off the main thread, as Room requires, then puts them into
 * the screen's state on Main.
 */
fun reloadData(
    scope: CoroutineScope,
    db: AppDatabase,
    places: SnapshotStateList<Lugar>,
    parkingSpot: MutableState<Lugar?>,
) {
    scope.launch(Dispatchers.IO) {
        val all = db.lugarDao().getAll()
        val parking = db.lugarDao().getParking()
        withContext(Dispatchers.Main) {
            places.clear()
            places.addAll(all)
            parkingSpot.value = parking
        }
    }
}
