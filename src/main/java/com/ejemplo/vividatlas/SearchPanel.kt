package com.ejemplo.vividatlas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SearchPanel(query: String, onQueryChange: (String) -> Unit) {
    OutlinedTextField(
        query, onQueryChange, Modifier.fillMaxWidth().padding(16.dp),
        label = { Text("Buscar") }, singleLine = true,
    )
}
