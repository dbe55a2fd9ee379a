package com.ejemplo.vividatlas

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingTest {
    @get:Rule(order = 0)
    val device = object : ExternalResource() {
        override fun before() {
            grantLocation()
            deviceAt(10.0, 20.0)
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun spots() = rule.dao { getAll() }.filter { it.categoria == "!!ESTACIONADO" }.map { it.latitud to it.longitud }

    @Test
    fun parksAtTheDeviceAndShowsTheSpot() {
        rule.onNodeWithText("Estacionar").performClick()
        rule.onNodeWithText("Estacionar aquí").performClick()

        rule.waitForToast("¡Auto estacionado con éxito!")
        rule.waitForText("DONDE ESTACIONE")
        rule.onNodeWithText("0 M").assertExists()
        assertEquals(listOf(10.0 to 20.0), spots())
    }

    @Test
    fun reparksWhereTheDeviceMovedLeavingOneSpot() {
        rule.store(Lugar(nombre = "DONDE ESTACIONE", memo = "antes", latitud = 10.0, longitud = 20.0, categoria = "!!ESTACIONADO"))
        rule.onNodeWithText("Estacionar").performClick()
        deviceAt(11.0, 21.0)
        rule.onNodeWithText("Re-estacionar aquí").performClick()

        rule.waitForToast("Auto re-estacionado con éxito")
        rule.waitForText("Auto detectado automáticamente")
        assertEquals(listOf(11.0 to 21.0), spots())
    }
}
