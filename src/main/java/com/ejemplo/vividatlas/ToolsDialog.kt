package com.ejemplo.vividatlas

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Export and import of the places as a JSON file that the user picks; a cancelled picker does nothing.
 */
@Composable
fun ToolsDialog(db: AppDatabase, onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch(Dispatchers.IO) { exportPlaces(db, ctx, uri) }
    }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch(Dispatchers.IO) { importPlaces(ctx, uri, db, onDismiss) }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Herramientas") },
        text = {
            Column {
                Button(onClick = { exportLauncher.launch("lugares.json") }) { Text("Exportar") }
                Button(onClick = { importLauncher.launch(arrayOf("application/json")) }) { Text("Importar") }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Cerrar") } },
    )
}
