/*
 * Callback that passes the chosen screen name and the screen state holder to setScreen.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

class ScreenSelectionHandler(
    private val screenState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(screen: String) {
        setScreen(screenState, screen)
    }
}
