/*
 * Turns ConnectivityManager callbacks into an Observable of connectivity flags and builds bearer
 * authorization strings. Each subscription creates its own callback, registers it and unregisters
 * it on dispose.
 */
package unnamed

import android.app.Application
import android.net.ConnectivityManager
import io.reactivex.ObservableEmitter
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

private fun ConnectivityManager.registerCallback(
    connectivityRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    emitter: ObservableEmitter<Boolean>,
) {
    connectivityRef.element = ConnectivityCallback(emitter)
    // Only networks with internet capability on a cellular or Wi-Fi transport are requested,
    // matching the check in ConnectivityCallback.
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    registerNetworkCallback(request, connectivityRef.element!!)
}

private fun ConnectivityManager.unregisterCallback(connectivityRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>) {
    connectivityRef.element?.let { unregisterNetworkCallback(it) }
}

fun bearerToken(token: String): String = formatBearer(token)

private fun formatBearer(token: String): String {
    // Prefixes the token with the Bearer scheme used in HTTP Authorization headers.
    return "Bearer ${token}"
}

fun Application.observeNetwork(): Observable<Boolean> {
    val connectivityManager =
        getSystemService("connectivity") as ConnectivityManager
    // Defer gives each subscriber a fresh holder, so disposing one subscription removes only its
    // own callback. distinctUntilChanged drops repeated flags.
    return Observable.defer<Boolean> {
        val connectivityRef = Ref.ObjectRef<ConnectivityManager.NetworkCallback?>()
        Observable.create<Boolean> { emitter ->
            connectivityManager.registerCallback(connectivityRef, emitter)
        }.doOnDispose { connectivityManager.unregisterCallback(connectivityRef) }
    }.distinctUntilChanged()
}
