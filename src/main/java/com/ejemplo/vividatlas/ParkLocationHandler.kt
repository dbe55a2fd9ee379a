/*
 * Saves a parked-car spot from a latitude and longitude. On the IO dispatcher it clears parking
 * rows and inserts one Lugar tagged "!!ESTACIONADO" with a static map image URL. It then switches
 * to Main, refreshes through reloadData and shows a toast.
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

class ParkLocationHandler(
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val ctx: Context,
    private val places: SnapshotStateList<Lugar>,
    private val parkingSpotState: MutableState<Lugar?>,
) : (Double, Double) -> Unit {
    override fun invoke(lat: Double, lon: Double) {
        // Longitude comes first in ll, so lat 40.4, lon -3.7 gives ll=-3.7,40.4.
        val parkImgUrl = "https://static-maps.yandex.ru/1.x/?ll=$lon,$lat&z=15&l=sat,skl&size=450,450"
        // invoke returns at once, and the database work runs later in this coroutine.
        scope.launch(Dispatchers.IO) {
            db.lugarDao().clearParking()
            db.lugarDao().insert(Lugar(0, "DONDE ESTACIONE", "Auto detectado automáticamente", lat, lon, "!!ESTACIONADO", "DirectionsCar", fotoUrl = parkImgUrl))
            // Main is needed here because Toast and the Compose state go through the UI thread.
            withContext(Dispatchers.Main) {
                reloadData(scope, db, places, parkingSpotState)
                Toast.makeText(ctx, "¡Auto estacionado con éxito!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
