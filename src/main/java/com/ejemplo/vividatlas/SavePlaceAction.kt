/*
 * Turns form input into a Lugar and inserts it through the DAO on the IO dispatcher. Only after
 * that insert completes does it run ExplorerReturnAction on the main thread, passing along the
 * scope, database and shared Compose state it received.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SavePlaceAction(
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val places: SnapshotStateList<Lugar>,
    private val parkingSpot: MutableState<Lugar?>,
    private val screen: MutableState<String>
) : Function5<String, String, Double, Double, String, Unit> {
    override fun invoke(name: String, description: String, lat: Double, lon: Double, icon: String) {
        // Blank or whitespace-only names fall back to a fixed default label.
        val cleanName = if (name.isBlank()) "Lugar Guardado" else name
        // The static map URL puts longitude before latitude.
        val imagenUrl = "https://static-maps.yandex.ru/1.x/?ll=$lon,$lat&z=15&l=sat,skl&size=450,450"
        val nuevo = Lugar(nombre = cleanName, memo = description, latitud = lat, longitud = lon, categoria = "normal", icono = icon, fotoUrl = imagenUrl)
        scope.launch(Dispatchers.IO) {
            db.lugarDao().insert(nuevo)
            withContext(Dispatchers.Main) { ExplorerReturnAction(scope, db, places, parkingSpot, screen)(this) }
        }
    }
}
