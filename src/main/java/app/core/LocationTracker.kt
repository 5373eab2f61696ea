/*
 * Wraps the system LocationManager. requestLocationUpdates checks for a manager and a permission,
 * reports the newest cached fix, then registers this listener on the main looper for each enabled
 * provider; fixes then flow through onLocationChanged to the callback. isRunning prevents double
 * registration and gates removal, and start, stop, release and stopLocationUpdates only forward to
 * the two methods.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import base.AppContextHolder

/**
 * Hands each location fix from the GPS and network providers to [onLocation]. The last known
 * fix, if any, is handed over as soon as updates are requested. Without a location permission
 * nothing is requested and [onLocation] gets null.
 */
class LocationTracker @JvmOverloads constructor(
    private val onLocation: (Location?) -> Unit,
    private val context: Context = AppContextHolder.appContext
) : LocationListener {

    /**
     * The manager is looked up again on every access, and the cast is nullable because
     * getSystemService can return null.
     */
    private val manager: LocationManager? get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    var isRunning: Boolean = false
        private set

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        val lm = manager
        // Callers learn about a missing manager or a missing permission only through this null.
        if (lm == null || !hasPermission()) {
            onLocation(null)
            return
        }
        if (isRunning) return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { lm.isProviderEnabled(it) }
        // The newest cached fix by time wins; for example, GPS at 1000 and network at 2000 hands
        // over the network fix. With nothing cached, nothing is sent.
        providers.mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { onLocation(it) }
        providers.forEach { lm.requestLocationUpdates(it, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper()) }
        // With both providers disabled nothing is registered and the tracker stays stopped, so a
        // later call tries again.
        isRunning = providers.isNotEmpty()
    }

    fun removeLocationUpdates() {
        if (isRunning) {
            manager?.removeUpdates(this)
            isRunning = false
        }
    }

    fun stopLocationUpdates() = removeLocationUpdates()

    fun start() = requestLocationUpdates()

    fun stop() = removeLocationUpdates()

    fun release() = removeLocationUpdates()

    override fun onLocationChanged(location: Location) {
        onLocation(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    companion object {
        /**
         * Used for every provider: updates come no more often than every 5 s, and only after a
         * move of 5 m.
         */
        private const val MIN_TIME_MS = 5_000L
        private const val MIN_DISTANCE_M = 5f
    }
}
