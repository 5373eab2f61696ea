package app.map

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mapbinding.FragmentMapDialogBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import app.ui.BaseDialogFragment
import lt.evtaro.dagosmanager.R

internal abstract class BaseMapFragment : BaseDialogFragment() {

    private lateinit var map: GoogleMap

    /**
     * What the map fragment calls once its map is ready. Where Google Play services are missing
     * (no map ever comes), a host may call it with a map of its own.
     */
    internal lateinit var mapReadyCallback: OnMapReadyCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapDialogBinding.inflate(inflater)
        val fragment = SupportMapFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fcv_map_container, fragment, null)
        transaction.commit()
        // setupMap runs only after the map is ready, so requireMap is valid there and not before.
        val callback = OnMapReadyCallback { googleMap: GoogleMap ->
            map = googleMap
            setupMap()
        }
        // Registering the ready callback must happen on the main thread, otherwise it throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("getMapAsync must be called on the main thread.")
        }
        mapReadyCallback = callback
        // hand the callback to the created map delegate, or queue it until the delegate exists
        fragment.getMapAsync(callback)
        return binding.root
    }

    /**
     * Throws if called before the map-ready callback assigned the lateinit field.
     */
    protected fun requireMap() = map

    protected abstract fun setupMap()
}
