/*
 * Turns the address in dir into coordinates, or uses the device's last known position when dir is
 * blank. It passes them to onSave with the current name, desc and icon values. Every failure path
 * shows a toast instead of saving.
 */
package com.ejemplo.vividatlas

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationServices

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * name, desc and icon are read only when coordinates are found, so later edits before that point
 * are included.
 */
suspend fun addRadarSearch(
    ctx: Context,
    dir: MutableState<String>,
    onSave: (String, String, Double, Double, String) -> Unit,
    name: MutableState<String>,
    desc: MutableState<String>,
    icon: MutableState<String>
) {
    try {
        // isNotBlank sends whitespace-only input such as "  " down the location branch, not to the
        // geocoder.
        if (dir.value.isNotBlank()) {
            val geocoder = Geocoder(ctx, Locale.getDefault())
            // Asks for at most one match. This synchronous call blocks the calling thread, while
            // the toasts and onSave below switch to Dispatchers.Main.
            @Suppress("DEPRECATION")
            val results = geocoder.getFromLocationName(dir.value, 1)
            if (!results.isNullOrEmpty()) {
                val loc = results[0]
                withContext(Dispatchers.Main) {
                    onSave(name.value, desc.value, loc.latitude, loc.longitude, icon.value)
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(ctx, "No se encontró la dirección.", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Without an address, fall back to the device's last known location.
            val hasPermission = ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                val client = LocationServices.getFusedLocationProviderClient(ctx)
                val lastLocation = client.lastLocation
                // This listener fires after addRadarSearch has already returned, so onSave happens
                // later and exceptions thrown here are outside the catch below. A null loc means
                // no cached fix.
                lastLocation.addOnSuccessListener { loc: Location? ->
                    if (loc != null) {
                        onSave(name.value, desc.value, loc.latitude, loc.longitude, icon.value)
                    } else {
                        Toast.makeText(
                            ctx,
                            "GPS no detectado. Escribe una dirección manualmente.",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(ctx, "Permiso de GPS negado.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from the lookup or the permission check ends up as a toast showing its
        // message.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                ctx,
                "Error de búsqueda: ${e.message}",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
