package com.ejemplo.vividatlas

import android.content.Context
import android.location.Location
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.google.android.gms.location.LocationServices

@Composable
fun QuickParkButton(onPark: (Double, Double) -> Unit) {
    val ctx = LocalContext.current
    Button(onClick = { parkAtDeviceLocation(ctx, onPark) }, modifier = Modifier.padding(16.dp)) {
        Text("Estacionar aquí")
    }
}

/**
 * Hands the device's last location to onPark; without a fix nothing is parked.
 */
fun parkAtDeviceLocation(ctx: Context, onPark: (Double, Double) -> Unit) {
    LocationServices.getFusedLocationProviderClient(ctx).lastLocation.addOnSuccessListener { loc: Location? ->
        if (loc != null) onPark(loc.latitude, loc.longitude)
    }
}
