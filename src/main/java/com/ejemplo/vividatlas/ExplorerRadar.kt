package com.ejemplo.vividatlas

import android.location.Location
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The list of places, one ExplorerRadarItem a row.
 */
@Composable
fun ExplorerRadar(items: List<Lugar>, miLoc: Location?, onDelete: (Lugar) -> Unit, onSelect: (Lugar) -> Unit) {
    val row = ExplorerRadarItem(items, miLoc, onSelect, onDelete)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items.size, contentType = ExplorerRadarContentTypeAt(ExplorerRadarNullKey, items)) { row(this, it) }
    }
}
