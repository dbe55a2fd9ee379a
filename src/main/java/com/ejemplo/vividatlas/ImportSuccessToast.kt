/*
 * Shows a long import-success toast, then immediately runs the caller's onDismiss callback.
 */
package com.ejemplo.vividatlas

import android.content.Context
import android.widget.Toast

fun showImportSuccess(ctx: Context, onDismiss: () -> Unit) {
    Toast.makeText(ctx, "Datos Importados con Éxito!", Toast.LENGTH_LONG).show()
    onDismiss()
}
