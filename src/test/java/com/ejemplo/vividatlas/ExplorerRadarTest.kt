package com.ejemplo.vividatlas

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExplorerRadarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()


    @Test
    fun listsNewestFirstWithoutDistanceAndFiltersIgnoringCase() {
        rule.store(place("Mi casa", fecha = 1), place("Hotel Sol", fecha = 3), place("CASA azul", fecha = 2))
        val rows = rule.onNode(hasScrollToIndexAction()).onChildren()
        listOf("Hotel Sol", "CASA azul", "Mi casa").forEachIndexed { i, name -> rows[i].assert(hasText(name)) }
        rule.onAllNodesWithText("...").assertCountEquals(3)

        rule.onNodeWithText("Buscar").performTextInput("casa")
        rows.assertCountEquals(2)
        rows[0].assert(hasText("CASA azul"))
        rows[1].assert(hasText("Mi casa"))
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findWebView(it) }

    @Test
    fun opensTheDetailWithItsPhotoAndCloses() {
        rule.store(place("Museo"))
        rule.onNodeWithText("Museo").performClick()
        rule.onNodeWithText("memo de Museo").assertExists()
        val webView = findWebView(rule.activity.window.decorView)!!
        assertEquals("https://example.org/Museo.png", shadowOf(webView).lastLoadedUrl)

        rule.onNodeWithText("Cerrar").performClick()
        rule.onNodeWithText("Buscar").assertExists()
        rule.onNodeWithText("memo de Museo").assertDoesNotExist()
    }

    @Test
    fun deletesOnlyThatPlace() {
        rule.store(place("Guardar", fecha = 2), place("Borrar", fecha = 1))
        rule.onNode(hasClickAction() and hasParent(hasText("Borrar"))).performClick()

        rule.waitForToast("Lugar eliminado")
        rule.onNodeWithText("Borrar").assertDoesNotExist()
        rule.onNodeWithText("Guardar").assertExists()
        assertEquals(listOf("Guardar"), rule.dao { getAll() }.map { it.nombre })
    }
}
