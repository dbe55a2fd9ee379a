/*
 * Builds the body of an animated screen switch, where each screen-name key draws a different UI
 * from shared Compose states and the database. The keys "add", "explorador", "parking" and "dt"
 * draw the add form, a searchable place list, the parking card or quick-park button, and a detail
 * view; any other key draws nothing. Every handler built here gets the same places list and
 * parking, detail or screen states. Changes made on one screen therefore show on the others when
 * they recompose.
 */
package com.ejemplo.vividatlas

import android.location.Location
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Content of the main view's animated screen switch, chosen by screen name.
internal class MainViewContent(
    private val places: SnapshotStateList<Lugar>,
    private val queryState: MutableState<String>,
    private val miLocState: MutableState<Location?>,
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val ctx: Context,
    private val parkingSpotState: MutableState<Lugar?>,
    private val detailState: MutableState<Lugar?>,
    private val screenState: MutableState<String>,
) : @Composable
(AnimatedContentScope,
String) -> Unit
{

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        target: String
    ) {
        when (target) {
            "add" -> AddRadar(
                SavePlaceAction(
                    scope,
                    db,
                    places,
                    parkingSpotState,
                    screenState,
                )
            )

            "explorador" -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // remember keeps one QuerySubmitHandler across recompositions, which works because
                // queryState is the same object for the whole life of this class.
                SearchPanel(queryState.value, remember { QuerySubmitHandler(queryState) })
                // Unlike the remembered handlers, PlaceDeleteHandler is built again on every
                // recomposition of this branch.
                ExplorerRadar(
                    places.filter {
                        // This is a case-insensitive substring match, so the query "caf" keeps a
                        // place named "Café Sol". An empty query keeps every place, because every
                        // string contains "".
                        it.nombre.contains(
                            queryState.value, true
                        )
                    },
                    miLocState.value,
                    PlaceDeleteHandler(
                        scope,
                        db,
                        ctx,
                        places,
                        parkingSpotState,
                    ),
                    remember { PlaceDetailHandler(detailState) },
                )
            }

            "parking" -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        rememberScrollState(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The value is read once into a local so the null check can smart-cast it; a
                // MutableState property cannot be smart-cast.
                val lugar = parkingSpotState.value
                if (lugar != null)
                    // With a saved spot, the card offers re-parking; without one, only the
                    // quick-park button is shown.
                    ParkingRichCard(
                        lugar, miLocState.value, ctx,
                        ReparkLocationHandler(
                            scope,
                            db,
                            ctx,
                            places,
                            parkingSpotState,
                        ),
                    )
                else QuickParkButton(
                    ParkLocationHandler(
                        scope,
                        db,
                        ctx,
                        places,
                        parkingSpotState,
                    )
                )

                // This adds 130 dp of blank space after the parking content, so the scrollable
                // column extends past it.
                Spacer(
                    Modifier.height(
                        130.dp
                    )
                )

            }

            "dt" -> {
                // This local read has the same smart-cast reason. A null detail renders nothing.
                val spot = detailState.value
                if (spot != null) DetailRadar(
                    spot, miLocState.value,
                    remember { ClearDetailAction(detailState) },
                )
            }
        }
    }
}
