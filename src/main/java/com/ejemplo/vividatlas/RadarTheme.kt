package com.ejemplo.vividatlas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val neonBlue = Color(0xFF00E5FF)
val deepSpace = Color(0xFF05051A)
val tacticalYellow = Color(0xFFFFD600)

/**
 * Plain dark fill drawn behind a card's content.
 */
@Composable
fun RadarCardBackground() {
    Box(modifier = Modifier.fillMaxSize().background(deepSpace.copy(alpha = 0.6f)))
}

/**
 * Click modifier of the round card buttons; each tap runs onClick.
 */
fun Modifier.bounceClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
