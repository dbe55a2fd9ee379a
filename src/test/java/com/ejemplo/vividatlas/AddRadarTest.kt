package com.ejemplo.vividatlas

import android.location.Address
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GeocoderShadow

@RunWith(RobolectricTestRunner::class)
class AddRadarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openForm() {
        rule.onNodeWithText("Agregar").performClick()
    }

    private fun save(name: String, address: String) {
        rule.onNodeWithText("Nombre").performTextInput(name)
        rule.onNodeWithText("Dirección").performTextInput(address)
        rule.onNodeWithText("Guardar").performClick()
    }

    @Test
    fun savesAtTheAddressAndShowsItInTheList() {
        GeocoderShadow.addresses["Gran Via 1, Madrid"] = Address(Locale.US).apply {
            latitude = 40.42
            longitude = -3.7
        }
        rule.onNodeWithText("Descripción").performTextInput("Trabajo")
        rule.onNodeWithText("Hotel").performClick()
        save("Oficina", "Gran Via 1, Madrid")

        rule.waitForText("Buscar")
        rule.waitForText("Oficina")
        val saved = rule.dao { getAll() }.single()
        assertEquals(listOf("Oficina", "Trabajo", "normal", "Hotel"), listOf(saved.nombre, saved.memo, saved.categoria, saved.icono))
        assertEquals(listOf(40.42, -3.7), listOf(saved.latitud, saved.longitud))
        assertEquals("https://static-maps.yandex.ru/1.x/?ll=-3.7,40.42&z=15&l=sat,skl&size=450,450", saved.fotoUrl)
    }

    @Test
    fun unknownAddressStoresNothing() {
        save("Nada", "Calle que no existe 0")
        rule.waitForToast("No se encontró la dirección.")
        assertEquals(0, rule.dao { getAll() }.size)
    }

    @Test
    fun blankAddressSavesAtTheDeviceUnderTheDefaultName() {
        grantLocation()
        deviceAt(41.0, 2.0)
        save("", "algo")
        rule.onNodeWithContentDescription("Usar GPS").performClick()
        rule.onNodeWithText("Guardar").performClick()

        rule.waitForText("Lugar Guardado")
        val saved = rule.dao { getAll() }.single()
        assertEquals(listOf(41.0, 2.0), listOf(saved.latitud, saved.longitud))
    }

    @Test
    fun blankAddressNeedsPermissionAndAFix() {
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForToast("Permiso de GPS negado.")
        grantLocation()
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForToast("GPS no detectado. Escribe una dirección manualmente.")
        assertEquals(0, rule.dao { getAll() }.size)
    }
}
