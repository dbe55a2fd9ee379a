package com.ejemplo.vividatlas

import android.content.Context
import android.location.Location
import androidx.compose.runtime.Composable

/**
 * The parked spot; re-parking hands the device's current location to onRepark.
 */
@Composable
fun ParkingRichCard(lugar: Lugar, miLoc: Location?, ctx: Context, onRepark: (Double, Double) -> Unit) {
    RadarPlaceCard(lugar, miLoc, "Re-estacionar aquí") { parkAtDeviceLocation(ctx, onRepark) }
}
