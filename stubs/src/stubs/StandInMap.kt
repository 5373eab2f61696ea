/*
 * STAND-IN, NOT GOOGLE MAPS. Google Maps draws through Google Play services, which no machine
 * here (and no Robolectric run) has, so a SupportMapFragment never hands out a map. This is a
 * plain stand-in for the map side of Play services: it answers the real play-services-maps
 * classes (GoogleMap, Marker, CameraUpdateFactory) through their delegate interfaces and only
 * records what the app asked for (markers, polylines, camera moves, the click listener), so the
 * app's own map code runs unchanged and a test can look at the result or "tap" the map.
 */
package stubs

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class StandInMap {

    /** A marker the app added: its options, and whether the app removed it since. */
    class PlacedMarker(val options: MarkerOptions) {
        var removed = false
    }

    /** A camera move the app asked for with CameraUpdateFactory.newLatLngBounds. */
    data class BoundsMove(val bounds: LatLngBounds, val padding: Int)

    val markers = mutableListOf<PlacedMarker>()
    val polylines = mutableListOf<PolylineOptions>()
    /**
     * Holds what each update wrapped: a BoundsMove, or only the factory method's name for any
     * other update, with its arguments dropped; moves are recorded and never applied, so the
     * camera stays put, unlike on a real GoogleMap.
     */
    val cameraMoves = mutableListOf<Any?>()
    private var clickListener: zzal? = null

    /** The real GoogleMap class, answering through this stand-in. */
    val map: GoogleMap = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method: Method, args: Array<Any?> ->
        when (method.name) {
            "addMarker" -> PlacedMarker(args[0] as MarkerOptions).let { placed ->
                markers += placed
                // Every other call on the returned marker answers null or zero, so it does not
                // report back the options the app gave it, unlike a real Marker.
                proxy(zzx::class.java) { m: Method, _: Array<Any?> -> if (m.name == "zzn") placed.removed = true; null }
            }
            "addPolyline" -> { polylines += args[0] as PolylineOptions; proxy(com.google.android.gms.internal.maps.zzad::class.java) { _: Method, _: Array<Any?> -> null } }
            "moveCamera", "animateCamera" -> { cameraMoves += ObjectWrapper.unwrap<Any?>(args[0] as IObjectWrapper); null }
            "setOnMapClickListener" -> { clickListener = args[0] as zzal?; null }
            else -> null
        }
    })

    /** A tap on the map at [position], as Play services reports it to the app's click listener. */
    fun tap(position: LatLng) {
        (clickListener ?: throw AssertionError("the app set no map click listener")).zzb(position)
    }

    companion object {
        /**
         * Play services refuse to start a map fragment unless the app's manifest declares
         * `com.google.android.gms.version`; until the manifest has that tag, this declares it in
         * the package manager of the Robolectric run.
         */
        fun declarePlayServicesVersion(context: android.content.Context) {
            val info = org.robolectric.Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            val metaData = info.applicationInfo!!.metaData ?: android.os.Bundle().also { info.applicationInfo!!.metaData = it }
            if (!metaData.containsKey("com.google.android.gms.version")) {
                metaData.putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        }

        init {
            // CameraUpdateFactory builds its updates through Play services as well.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
                when (method.name) {
                    "newLatLngBounds" -> ObjectWrapper.wrap(BoundsMove(args[0] as LatLngBounds, args[1] as Int))
                    else -> ObjectWrapper.wrap(method.name)
                }
            })
        }

        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self: Any, method: Method, args: Array<Any?>? ->
                when (method.name) {
                    "asBinder" -> null
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    "toString" -> "stand-in ${type.simpleName}"
                    else -> answer(method, args ?: emptyArray()) ?: zeroOf(method.returnType)
                }
            })

        private fun zeroOf(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    }
}
