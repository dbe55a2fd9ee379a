package com.ejemplo.vividatlas

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun deletePlace(
    ctx: Context,
    scope: CoroutineScope,
    db: AppDatabase,
    places: SnapshotStateList<Lugar>,
    parkingSpotDelegate: MutableState<Lugar?>,
) {
    // The reload runs before the toast, so the confirmation only shows after the reload returns.
    reloadData(scope, db, places, parkingSpotDelegate)
    Toast.makeText(ctx, "Lugar eliminado", Toast.LENGTH_SHORT).show()
}
