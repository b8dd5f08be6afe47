// Stand-in for Google Play services' map renderer (the maps module a device loads for SupportMapFragment), which can't be had here: a map that draws no tiles, keeps its markers and their click listener; installed by the host (HostApplication) before the app starts.
package stubs.maps

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The maps library asks its creator (`zzca`'s static, the module's `ICreator`) for the map fragment's delegate, the
 * camera-update and icon factories; [install] sets it, so `SupportMapFragment.getMapAsync` hands over a map on the
 * main thread, as the module does. A marker keeps its options' position and title as added, its tag, after its removal too; a camera
 * update (accepted, the map draws nothing) or an icon is the factory call's arguments. Members no caller uses answer empty. An untagged marker's tag
 * is null, wrapped by reflection as `ObjectWrapper.wrap`'s non-null parameter refuses it from Kotlin.
 */
object FakeMaps {
    /** A marker as added to the map. */
    class Pin(val position: LatLng?, val title: String?) { var tag: Any? = null }

    val markers = LinkedHashMap<zzx, Pin>()
    private var markerClick: zzat? = null

    fun install() {
        markers.clear(); markerClick = null
        val factory = { _: Any, _: Method, a: Array<Any?> -> ObjectWrapper.wrap(a.toList()) }
        zzca::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, proxy(zzf::class.java) { _, m, _ ->
            when (m.returnType) {
                ICameraUpdateFactoryDelegate::class.java -> proxy(ICameraUpdateFactoryDelegate::class.java, factory)
                zzi::class.java -> proxy(zzi::class.java, factory)
                IMapFragmentDelegate::class.java -> fragment(map())
                else -> null
            }
        })
    }

    /** A finger's tap at this place: the listener the screen set gets the nearest marker. */
    fun tap(place: LatLng) {
        markerClick?.zzb(markers.entries.filter { it.value.position != null }.minBy { it.value.position!!.let { p -> Math.hypot(p.latitude - place.latitude, p.longitude - place.longitude) } }.key)
    }

    private fun fragment(map: IGoogleMapDelegate) = proxy(IMapFragmentDelegate::class.java) { _, m, a ->
        when (m.name) {
            "onCreateView" -> ObjectWrapper.wrap(View((ObjectWrapper.unwrap(a[0] as IObjectWrapper) as LayoutInflater).context).apply { setBackgroundColor(0xFFE8E4DC.toInt()) })
            "getMap" -> map
            "getMapAsync" -> Handler(Looper.getMainLooper()).post { (a[0] as zzar).zzb(map) }
            "isReady" -> true
            else -> null
        }
    }

    private fun map(): IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java) { _, m, a ->
        when (m.name) {
            "addMarker" -> (a[0] as MarkerOptions).let { o -> Pin(o.position, o.title).let { pin -> marker(pin).also { markers[it] = pin } } }
            "setOnMarkerClickListener" -> { markerClick = a[0] as zzat? }
            "setMapStyle" -> true
            else -> null
        }
    }

    private fun marker(pin: Pin): zzx = proxy(zzx::class.java) { self, m, a ->
        when (m.name) {
            "zzi" -> pin.position
            "zzl" -> pin.title
            "zzh" -> ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, pin.tag)
            "zzx" -> { pin.tag = ObjectWrapper.unwrap(a[0] as IObjectWrapper) }
            "zzn" -> markers.remove(self)
            "zzC" -> self === a[0]
            else -> null
        }
    }

    /** An implementation of [type] whose calls go to [answer]; a call it answers with null or Unit gets the empty value. */
    private fun <T> proxy(type: Class<T>, answer: (Any, Method, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
            val a = args ?: arrayOf()
            when {
                m.declaringClass == Any::class.java -> when (m.name) { "equals" -> self === a[0]; "hashCode" -> System.identityHashCode(self); else -> type.simpleName }
                else -> answer(self, m, a).takeIf { it != Unit } ?: when (m.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Float::class.javaPrimitiveType -> 0f
                    else -> null
                }
            }
        })
}
