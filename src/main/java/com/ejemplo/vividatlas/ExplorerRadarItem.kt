/*
 * Draws one card for a list of saved places, showing the place's icon, its name and its distance
 * from the user's current location. The class is built with the whole list, the location and two
 * callbacks, then invoked once per list index to render that entry. Tapping the card passes the
 * place to onSelect, and tapping the round button passes it to onDelete. radarDistance turns the
 * two positions into the short distance label shown on the card.
 */
package com.ejemplo.vividatlas

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Hotel
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One instance serves every row, and each call picks its place by index. miLoc may be null, in
 * which case every card shows "..." for the distance.
 */
class ExplorerRadarItem(
    private val items: List<Lugar>,
    private val miLoc: Location?,
    private val onSelect: (Lugar) -> Unit,
    private val onDelete: (Lugar) -> Unit
) {

    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val l = items[index]
        // The distance is recomputed each time this item recomposes, so a new miLoc passed in a
        // new instance updates every label.
        val d = radarDistance(miLoc, l)

        // The match is exact and case-sensitive, so any other value, including "home", falls back
        // to the Place icon.
        val icon = when (l.icono) {
            "Home" -> Icons.Filled.Home
            "Hotel" -> Icons.Filled.Hotel
            "Gas" -> Icons.Filled.LocalGasStation
            "Friend" -> Icons.Filled.People
            else -> Icons.Filled.Place
        }

        // TARJETA DE RADAR CON EFECTO CLOAK/HOLOGRÁFICO
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(115.dp)
            .shadow(12.dp, RoundedCornerShape(24.dp), ambientColor = neonBlue.copy(0.1f), spotColor = neonBlue.copy(0.5f))
            .clip(RoundedCornerShape(24.dp))
            .clickable { onSelect(l) }
            .background(Brush.horizontalGradient(listOf(Color.White.copy(alpha = 0.08f), Color.Transparent)))
            .border(1.dp, Brush.linearGradient(listOf(neonBlue.copy(alpha=0.6f), Color.Transparent)), RoundedCornerShape(24.dp))
        ) {
            // RENDERIZAR FONDO CLOAK PARA TARJETAS
            RadarCardBackground()

            // Padding is applied before alignment, so the row sits 20dp inside the card, centred
            // vertically against the start edge.
            Row(
                modifier = Modifier.padding(20.dp).align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icono con fondo neon
                Box(
                    modifier = Modifier.size(54.dp).clip(CircleShape).background(Brush.radialGradient(listOf(neonBlue.copy(alpha = 0.2f), Color.Transparent)))
                        .border(1.dp, neonBlue.copy(alpha=0.4f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription gives accessibility services no label for this
                    // icon.
                    Icon(icon, null, tint = neonBlue, modifier = Modifier.size(28.dp))
                }

                Spacer(modifier = Modifier.width(20.dp))

                // weight(1f) gives the text all the width left after the 54dp icon, the 20dp
                // spacer and the 44dp button, which pushes the delete button to the end edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(l.nombre, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Navigation, null, tint = tacticalYellow, modifier = Modifier.size(12.dp))
                        Spacer(modifier = Modifier.width(4.dp))
                        // d comes from radarDistance, for example "850 M" or "...".
                        Text(d, color = tacticalYellow, fontSize = 12.sp, fontWeight = FontWeight.Black)
                    }
                }

                // BOTÓN ELIMINAR
                Box(
                    modifier = Modifier.size(44.dp).clip(CircleShape).background(Color(0xFFFF0000).copy(alpha = 0.1f))
                        .border(1.dp, Color(0xFFFF0000).copy(alpha=0.5f), CircleShape)
                        .bounceClick { onDelete(l) },
                    contentAlignment = Alignment.Center
                ) {
                    // The red button calls onDelete through bounceClick rather than the card's
                    // clickable.
                    Icon(Icons.Filled.Delete, null, tint = Color(0xFFFF4444), modifier = Modifier.size(22.dp))
                }
            }
        }
    }
}

/**
 * Distance from miLoc to l as the place cards show it.
 */
fun radarDistance(miLoc: Location?, l: Lugar): String =
    if (miLoc != null) {
        // With a one-element array, distanceBetween fills in only the distance in metres at index
        // 0. Larger arrays would also receive bearings.
        val res = FloatArray(1)
        Location.distanceBetween(miLoc.latitude, miLoc.longitude, l.latitud, l.longitud, res)
        // Distances above 1000 m use kilometres with one decimal: 1234.5 m gives "1.2 KM", while
        // exactly 1000 m stays "1000 M". Shorter distances are truncated rather than rounded, so
        // 999.9 m shows "999 M". format uses the default locale, so the decimal separator may be a
        // comma, as in "1,2 KM".
        if (res[0] > 1000f) "${"%.1f".format(res[0]/1000)} KM" else "${res[0].toInt()} M"
    } else "..."
