/*
 * Suspending action that ignores its receiver scope, passes its stored scope, database, places
 * list and parking state to reloadData, and only then sets the screen state to "explorador".
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

class ExplorerReturnAction(
    private val scope: CoroutineScope,
    private val db: AppDatabase,
    private val places: SnapshotStateList<Lugar>,
    private val parkingSpotState: MutableState<Lugar?>,
    private val screenState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        reloadData(scope, db, places, parkingSpotState)
        setScreen(screenState, "explorador")
    }
}
