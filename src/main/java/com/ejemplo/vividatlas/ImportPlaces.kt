package com.ejemplo.vividatlas

import android.content.Context
import android.net.Uri
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

// Función para IMPORTAR datos
suspend fun importPlaces(ctx: Context, uri: Uri, db: AppDatabase, onDismiss: () -> Unit) {
    try {
        // Leer todo el contenido del URI
        val fileContent = ctx.contentResolver.openInputStream(uri)?.use { inputStream ->
            // Lectura simple del JSON como String
            InputStreamReader(inputStream).use { it.readText() }
        } ?: ""

        // A null stream leaves an empty string, which JSONArray rejects, so it reaches the error
        // toast.
        val jsonArray = JSONArray(fileContent)

        // Insertar cada lugar
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)

            // getString, getDouble and getLong throw on a missing key; only "f" may be absent,
            // giving null.
            val lugar = Lugar(
                nombre = jsonObject.getString("n"),
                memo = jsonObject.getString("m"), // Asume que el memo está en "m"
                latitud = jsonObject.getDouble("la"),
                longitud = jsonObject.getDouble("lo"),
                categoria = jsonObject.getString("c"),
                icono = jsonObject.getString("i"),
                fotoUrl = jsonObject.optString("f", null),
                fecha = jsonObject.getLong("d")
            )

            // Each place is inserted on its own, so a failure at entry 5 keeps entries 0 to 4
            // stored.
            db.lugarDao().insert(lugar)
        }

        //Toast en Hilo Principal
        withContext(Dispatchers.Main) {
            showImportSuccess(ctx, onDismiss)
        }

    } catch (e: Exception) {
        // Toast en Hilo Principal
        withContext(Dispatchers.Main) {
            showImportError(ctx, e)
        }
    }
}
