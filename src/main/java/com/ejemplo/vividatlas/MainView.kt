package com.ejemplo.vividatlas

import android.location.Location
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the state of the screens, loads the places, follows the device location and switches
 * between the screens; "dt" shows while a place is selected.
 */
@Composable
fun MainView(db: AppDatabase, onOpenTools: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val places = remember { mutableStateListOf<Lugar>() }
    val query = remember { mutableStateOf("") }
    val miLoc = remember { mutableStateOf<Location?>(null) }
    val parkingSpot = remember { mutableStateOf<Lugar?>(null) }
    val detail = remember { mutableStateOf<Lugar?>(null) }
    val screen = remember { mutableStateOf("explorador") }
    val content = remember { MainViewContent(places, query, miLoc, scope, db, ctx, parkingSpot, detail, screen) }
    val selectScreen = remember { ScreenSelectionHandler(screen) }

    LaunchedEffect(Unit) { reloadData(scope, db, places, parkingSpot) }
    LaunchedEffect(Unit) {
        // Asks for the device's last location every few seconds.
        while (true) {
            LocationServices.getFusedLocationProviderClient(ctx).lastLocation
                .addOnSuccessListener(MainViewLocationListener(miLoc))
            delay(5000)
        }
    }

    Surface(modifier = Modifier.fillMaxSize(), color = deepSpace) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { scope.launch(block = ExplorerReturnAction(scope, db, places, parkingSpot, screen)) }) {
                    Text("Explorar")
                }
                TextButton(onClick = { selectScreen("add") }) { Text("Agregar") }
                TextButton(onClick = { selectScreen("parking") }) { Text("Estacionar") }
                IconButton(onClick = onOpenTools) { Icon(Icons.Filled.Settings, "Herramientas", tint = neonBlue) }
            }
            AnimatedContent(if (detail.value != null) "dt" else screen.value, label = "screen") { content(this, it) }
        }
    }
}
