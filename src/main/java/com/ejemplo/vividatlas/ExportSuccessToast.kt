package com.ejemplo.vividatlas

import android.content.Context
import android.widget.Toast

fun showExportSuccess(ctx: Context) {
    Toast.makeText(ctx, "Datos Exportados con Éxito!", Toast.LENGTH_LONG).show()
}
