// Stand-in for play-services-location, whose fused provider asks Google Play services on the device,
// which no machine here has. It answers lastLocation from android.location.LocationManager's last
// known location, as a Task of the real play-services-tasks. Only the members that the app calls.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    /**
     * The GPS fix, else the network one; null when the device has none.
     */
    val lastLocation: Task<Location?>
        get() {
            val manager = context.getSystemService(LocationManager::class.java)!!
            // Already completed when returned, unlike the real client's task, which Google Play
            // services completes later.
            return Tasks.forResult(
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            )
        }
}
