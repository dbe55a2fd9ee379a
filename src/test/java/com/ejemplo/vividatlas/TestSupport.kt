package com.ejemplo.vividatlas

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

/** The device's last GPS fix, as LocationManager reports it. */
fun deviceAt(lat: Double, lon: Double) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
    })
}

fun place(nombre: String, lat: Double = 0.0, lon: Double = 0.0, fecha: Long = 1L) =
    Lugar(nombre = nombre, memo = "memo de $nombre", latitud = lat, longitud = lon, categoria = "normal", fecha = fecha, fotoUrl = "https://example.org/$nombre.png")

/** Room refuses the main thread, which is the test's own under Robolectric. */
fun <T> AppRule.dao(block: LugarDao.() -> T): T = activity.db.lugarDao().let { runBlocking(Dispatchers.IO) { it.block() } }

/** Stores the places, then reloads the list the way the user does, through "Explorar". */
fun AppRule.store(vararg places: Lugar) {
    dao { places.forEach { insert(it) } }
    onNodeWithText("Explorar").performClick()
    places.forEach { waitForText(it.nombre) }
}

fun AppRule.waitFor(condition: () -> Boolean) = waitUntil(5000) { waitForIdle(); condition() }

fun AppRule.waitForText(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }
