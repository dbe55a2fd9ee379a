package com.ejemplo.vividatlas

import android.content.Context
import android.net.Uri
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Función para EXPORTAR datos
suspend fun exportPlaces(db: AppDatabase, ctx: Context, uri: Uri) {
    // Any failure, from reading Room or writing the file, ends in the error toast instead of
    // propagating.
    try {
        val lista = db.lugarDao().getAll() // Obtenemos datos de Room

        val jsonArray = JSONArray()
        lista.forEach { lugar ->
            jsonArray.put(JSONObject().apply {
                // These short keys must match the ones importPlaces reads; renaming one breaks
                // import.
                put("n", lugar.nombre) // Nombre
                put("m", lugar.memo)     // Memo
                put("la", lugar.latitud)
                put("lo", lugar.longitud)
                put("c", lugar.categoria)
                put("i", lugar.icono)
                // A null value removes the key, so a place without a photo is written without "f".
                put("f", lugar.fotoUrl)   // Foto
                put("d", lugar.fecha)     // Fecha
            })
        }

        // Escribir en el URI (archivo con nombre proporcionado en SAF)
        ctx.contentResolver.openOutputStream(uri)?.use { outputStream ->
            OutputStreamWriter(outputStream).use { writer ->
                writer.write(jsonArray.toString())
            }
        }

        // Usar Main para Toast final
        withContext(Dispatchers.Main) {
            // Toast de Éxito
            showExportSuccess(ctx)
        }
    } catch (e: Exception) {
        // Usar Main para Toast
        withContext(Dispatchers.Main) {
            // Toast de Error
            showExportError(ctx, e)
        }
    }
}
