/*
 * Builds the database when the activity is created, asks for location permissions and then shows
 * the dark-themed Compose UI. MainView and ToolsDialog share one database instance, and a
 * remembered flag decides whether the tools dialog overlays the view.
 */
package com.ejemplo.vividatlas

import android.Manifest
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.room.Room

class MainActivity : ComponentActivity() {
    lateinit var db: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the stored schema version has no migration path, the destructive fallback drops and
        // recreates the tables, which erases saved places.
        db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "agn-db-v12")
            .fallbackToDestructiveMigration().build()

        // The result callback is empty, so the UI loads whether or not permission is granted.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

        setContent {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = neonBlue,
                    background = deepSpace,
                    surface = Color(0xFF101025)
                )
            ) {
                var showTools by remember { mutableStateOf(false) }
                Box {
                    MainView(db, onOpenTools = { showTools = true })
                    // Coming after MainView inside the Box makes the dialog draw on top.
                    if (showTools) ToolsDialog(db, onDismiss = { showTools = false })
                }
            }
        }
    }
}
