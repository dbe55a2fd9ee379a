/*
 * Re-saves the parked-car spot at new coordinates with the same steps as ParkLocationHandler. It
 * clears and inserts on IO, then calls reloadData and shows a toast on Main. Only the toast text
 * differs.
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

class ReparkLocationHandler(
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val ctx: Context,
    private val places: SnapshotStateList<Lugar>,
    private val parkingSpotState: MutableState<Lugar?>,
) : (Double, Double) -> Unit {
    override fun invoke(lat: Double, lon: Double) {
        // ll puts longitude before latitude, so lat 10.0, lon 20.0 yields ll=20.0,10.0.
        val parkImgUrl = "https://static-maps.yandex.ru/1.x/?ll=$lon,$lat&z=15&l=sat,skl&size=450,450"
        // The caller is not blocked, because clearing and inserting run later on the IO
        // dispatcher.
        scope.launch(Dispatchers.IO) {
            db.lugarDao().clearParking()
            db.lugarDao().insert(Lugar(0, "DONDE ESTACIONE", "Auto detectado automáticamente", lat, lon, "!!ESTACIONADO", "DirectionsCar", fotoUrl = parkImgUrl))
            // Switching back to Main lets reloadData and Toast run on the UI thread.
            withContext(Dispatchers.Main) {
                reloadData(scope, db, places, parkingSpotState)
                Toast.makeText(ctx, "Auto re-estacionado con éxito", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
