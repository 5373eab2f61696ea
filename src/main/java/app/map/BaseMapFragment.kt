package app.map

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mapbinding.FragmentMapDialogBinding
import app.ui.BaseDialogFragment
import lt.evtaro.dagosmanager.R

internal abstract class BaseMapFragment : BaseDialogFragment() {

    private lateinit var map: i4.b_2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapDialogBinding.inflate(inflater)
        val fragment = i4.e()
        val transaction = androidx.fragment.app.a_2(l())
        transaction.e(R.id.fcv_map_container, fragment, null)
        transaction.c()
        // setupMap runs only after the map is ready, so requireMap is valid there and not before.
        val callback = i4.d_2 { googleMap: i4.b_2 ->
            map = googleMap
            setupMap()
        }
        // Registering the ready callback must happen on the main thread, otherwise it throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("getMapAsync must be called on the main thread.")
        }
        // hand the callback to the created map delegate, or queue it until the delegate exists
        val mapDelegate = fragment.Y
        val lifecycleDelegate = mapDelegate.a
        if (lifecycleDelegate != null) {
            try {
                (lifecycleDelegate as i4.e.a_2).g.g(i4.g_2(callback))
            } catch (ex: RemoteException) {
                throw k4.g_2(ex)
            }
        } else {
            // Queued callbacks are delivered once the delegate is created.
            mapDelegate.h.add(callback)
        }
        return binding.root
    }

    /**
     * Throws if called before the map-ready callback assigned the lateinit field.
     */
    protected fun requireMap() = map

    protected abstract fun setupMap()
}
