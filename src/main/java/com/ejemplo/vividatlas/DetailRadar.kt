package com.ejemplo.vividatlas

import android.location.Location
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DetailRadar(spot: Lugar, miLoc: Location?, onDismiss: () -> Unit) {
    RadarPlaceCard(spot, miLoc, "Cerrar", onDismiss)
}

/**
 * A place's name, memo, distance from miLoc, one button, and its photo.
 */
@Composable
fun RadarPlaceCard(lugar: Lugar, miLoc: Location?, action: String, onAction: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(lugar.nombre, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(lugar.memo)
        Text(radarDistance(miLoc, lugar), color = tacticalYellow, fontWeight = FontWeight.Black)
        Button(onClick = onAction) { Text(action) }
        AndroidView(DetailRadarWebView(lugar), Modifier.fillMaxWidth().height(300.dp))
    }
}
