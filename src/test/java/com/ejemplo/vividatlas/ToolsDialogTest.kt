package com.ejemplo.vividatlas

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    /** Presses the dialog's button, then answers the document picker that it opens with file. */
    private fun pick(button: String, action: String, file: File) {
        rule.onNodeWithText(button).performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun openTools() = rule.onNodeWithContentDescription("Herramientas").performClick()

    @Test
    fun exportsEveryPlaceAsJson() {
        rule.store(place("Uno"), place("Dos"))
        openTools()
        val file = folder.newFile("lugares.json")
        pick("Exportar", Intent.ACTION_CREATE_DOCUMENT, file)

        rule.waitForToast("Datos Exportados con Éxito!")
        val json = JSONArray(file.readText())
        assertEquals(2, json.length())
        val first = json.getJSONObject(0)
        assertEquals(setOf("n", "m", "la", "lo", "c", "i", "f", "d"), first.keys().asSequence().toSet())
        assertEquals(setOf("Uno", "Dos"), (0 until 2).map { json.getJSONObject(it).getString("n") }.toSet())
    }

    @Test
    fun importsThePlacesClosesAndShowsThemAfterTheReload() {
        val file = folder.newFile("in.json").apply {
            writeText("""[{"n":"Faro","m":"costa","la":1.5,"lo":2.5,"c":"normal","i":"Home","d":7}]""")
        }
        openTools()
        pick("Importar", Intent.ACTION_OPEN_DOCUMENT, file)

        rule.waitForToast("Datos Importados con Éxito!")
        rule.onNodeWithText("Exportar").assertDoesNotExist()
        rule.onNodeWithText("Explorar").performClick()
        rule.waitForText("Faro")
        val faro = rule.dao { getAll() }.single()
        assertEquals(listOf(1.5, 2.5, 7.0), listOf(faro.latitud, faro.longitud, faro.fecha.toDouble()))
        assertEquals(null, faro.fotoUrl)
    }

    @Test
    fun failuresShowTheirMessageAndKeepTheDialogOpen() {
        openTools()
        pick("Exportar", Intent.ACTION_CREATE_DOCUMENT, folder.newFolder("carpeta"))
        rule.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Error Export: ") == true }

        pick("Importar", Intent.ACTION_OPEN_DOCUMENT, folder.newFile("mal.json").apply { writeText("no es json") })
        rule.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Error Import: ") == true }
        rule.onNodeWithText("Exportar").assertExists()
        assertTrue(rule.dao { getAll() }.isEmpty())
    }
}
