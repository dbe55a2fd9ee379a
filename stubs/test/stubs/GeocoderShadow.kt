// Stand-in for the device's geocoding service, which no machine here has: a Robolectric shadow of
// android.location.Geocoder (named in robolectric.properties) that answers getFromLocationName from
// the addresses that a run registers in `addresses`, and an empty list for any other name.
package stubs

import android.location.Address
import android.location.Geocoder

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Geocoder::class)
class GeocoderShadow {
    companion object {
        val addresses = mutableMapOf<String, Address>()
    }

    /**
     * Matches registered names exactly and returns at most one address, unlike the real geocoder's
     * search.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOfNotNull(addresses[locationName]).take(maxResults)
}
