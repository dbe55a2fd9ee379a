package com.ejemplo.vividatlas

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewTest {
    @get:Rule(order = 0)
    val device = object : ExternalResource() {
        override fun before() = deviceAt(0.0, 0.0)
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsPlacesWithDistancesReachesEachScreenAndOpensTools() {
        rule.store(place("Cerca", lon = 0.001), place("Lejos", lon = 0.01))
        rule.onNodeWithText("111 M").assertIsDisplayed()
        rule.onNodeWithText("1.1 KM").assertIsDisplayed()

        rule.onNodeWithText("Agregar").performClick()
        rule.onNodeWithText("Guardar").assertIsDisplayed()
        rule.onNodeWithText("Estacionar").performClick()
        rule.onNodeWithText("Estacionar aquí").assertIsDisplayed()
        rule.onNodeWithText("Explorar").performClick()
        rule.waitForText("Cerca")

        rule.onNodeWithContentDescription("Herramientas").performClick()
        rule.onNodeWithText("Exportar").assertIsDisplayed()
    }
}
