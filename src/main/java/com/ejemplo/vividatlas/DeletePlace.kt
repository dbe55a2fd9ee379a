/*
 * Deletes a place on the IO dispatcher, then on Main reloads the places list and parking spot
 * through reloadData and shows a short confirmation toast.
 */
package com.ejemplo.vividatlas

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This suspend overload runs on Main only after the row is gone, so the reload sees the deletion
 * before the toast appears.
 */
internal suspend fun deletePlace(
    ctx: Context,
    scope: CoroutineScope,
    db: AppDatabase,
    places: SnapshotStateList<Lugar>,
    parkingSpotState: MutableState<Lugar?>,
) {
    reloadData(scope, db, places, parkingSpotState)
    Toast.makeText(ctx, "Lugar eliminado", Toast.LENGTH_SHORT).show()
}

/**
 * Deletes place off the main thread, then reloads and confirms on Main.
 */
internal fun deletePlace(
    scope: CoroutineScope,
    db: AppDatabase,
    ctx: Context,
    places: SnapshotStateList<Lugar>,
    parkingSpotState: MutableState<Lugar?>,
    place: Lugar,
) {
    scope.launch(Dispatchers.IO) {
        db.lugarDao().delete(place)
        withContext(Dispatchers.Main) { deletePlace(ctx, scope, db, places, parkingSpotState) }
    }
}
