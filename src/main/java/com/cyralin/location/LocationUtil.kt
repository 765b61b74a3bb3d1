/*
 * Location helpers, mostly extensions on Context or Activity, for checking device location
 * settings and permissions and for turning a device position into a country code.
 * getCurrentCountryCode asks getLastKnownLocation for a position. That reads the fused provider's
 * cached location and falls back to requestSingleLocation when the cached location is null or the
 * read fails. The fallback picks the best enabled LocationManager provider, registers a listener
 * and starts a LocationTimeout, so the caller gets either the first fix or null.
 * checkLocationSettings2 launches the system resolution dialog through a caller-supplied launcher
 * when settings need changing.
 */
package com.cyralin.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.icu.util.TimeZone
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.valberex.mancityapp.android.log.McLog

import java.util.Locale

/**
 * Checks device settings against a default LocationRequest. The completion listener runs on both
 * success and failure, and the caller's launcher receives the dialog result.
 */
fun Activity.checkLocationSettings2(
    activity: ActivityResultLauncher<IntentSenderRequest>
) {
    val locationRequest: LocationRequest = LocationRequest.create()
    val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val client = LocationServices.getSettingsClient(this)
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
    task.addOnCompleteListener { handleLocationSettingsResult(activity, it) }
}

private fun handleLocationSettingsResult(
    activity: ActivityResultLauncher<IntentSenderRequest>,
    task: Task<LocationSettingsResponse>
) {
    // getResult rethrows the task's ApiException, so a satisfied check falls through with nothing
    // to do and only failures reach the catch.
    try {
        // Throws when the location settings are not satisfied
        task.getResult(ApiException::class.java)
    } catch (exception: ApiException) {
        when (exception.statusCode) {
            // Only RESOLUTION_REQUIRED can be fixed by the user in a dialog; any other status code
            // is just logged, and the caller gets no signal.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                // Cast to a resolvable exception.
                val resolvable: ResolvableApiException = exception as ResolvableApiException
                // Show the resolution dialog through the launcher.
                activity.launch(
                    IntentSenderRequest.Builder(resolvable.resolution.intentSender).build()
                )
            } catch (_: ClassCastException) {
                McLog.instance.logDebug("Cannot cast ApiException to ResolvableApiException")
            } catch (e: IntentSender.SendIntentException) {
                McLog.instance.logDebug("SendIntentException: ${e.message}")
            }
            else -> {
                McLog.instance.logDebug("Unhandled location API error - status code: ${exception.statusCode}")
            }
        }
    }
}

/**
 * Reports the system-wide location switch, not whether this app holds location permission.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

/**
 * Creates a location listener without location. If a location has been found then the listener will invoke callback with the location.
 * The listener starts work once the single location request is called.
 *
 * @param callback the callback to invoke when location has been found.
 * @return the created location listener.
 */
private fun createLocationListener(callback: (location: Location?) -> (Unit)): LocationListener {
    return object : LocationListener {
        override fun onLocationChanged(location: Location) {
            McLog.instance.logDebug("Location has been found! $location")
            callback(location)
        }
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            McLog.instance.logDebug("Location status has been changed. Provider: $provider, status: $status")
        }
        override fun onProviderEnabled(provider: String) {
            McLog.instance.logDebug("Location provider has been enabled: $provider")
        }
        override fun onProviderDisabled(provider: String) {
            McLog.instance.logDebug("Location provider has been disabled: $provider")
        }
    }
}

/**
 * Needs no location access: the region comes from the default time zone ID, and an empty or purely
 * numeric region falls back to the default locale's country, which can itself be empty.
 */
fun getCountryCode(): String {
    var country = TimeZone.getRegion(TimeZone.getDefault().id)
    country = if (country.isNotEmpty() && !TextUtils.isDigitsOnly(country)) country else Locale.getDefault().country
    return country
}

/**
 * The lint check is suppressed rather than satisfied, so callers must hold location permission
 * first. A null cached location and a failed read both fall back to a fresh single request, which
 * can take up to the five-second timeout.
 */
@SuppressLint("MissingPermission")
fun Context.getLastKnownLocation(callback: (Location?) -> (Unit)) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    fusedLocationProviderClient.lastLocation
        .addOnSuccessListener { location -> handleLastLocationResult(callback, this, location) }
    fusedLocationProviderClient.lastLocation
        .addOnFailureListener { e -> onLastLocationFailure(this, callback, e) }
}

private fun handleLastLocationResult(function: (Location?) -> Unit, context: Context, location: Location?) {
    if (location != null) {
        function(location)
    } else {
        context.requestSingleLocation(function)
    }
}

private fun onLastLocationFailure(context: Context, function: (Location?) -> Unit, e: Exception) {
    McLog.instance.logWarning("Cannot receive the last known location! Reason: ${e.message}")
    context.requestSingleLocation(function)
}

/**
 * The callback gets null when no fix arrives before the timeout or the geocoder finds no country,
 * so callers must treat null as unknown.
 */
fun Context.getCurrentCountryCode(callback: (String?) -> Unit) {
    getLastKnownLocation() { location ->
        resolveCountryCode(callback, this, location)
    }
}

private fun resolveCountryCode(function: (String?) -> Unit, context: Context, location: Location?) {
    if (location == null) {
        McLog.instance.logWarning("Cannot get the last know location! Reason: Location is null!")
        function(null)
        return
    }

    // Every exception from the geocoder, such as an IOException when the lookup cannot reach its
    // backend, becomes null instead of propagating; with maxResults 1, a null or empty list also
    // yields null through firstOrNull.
    try {
        val geocoder = Geocoder(context)
        function(geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.countryCode)
    } catch (exception: Exception) {
        McLog.instance.logError("Cannot get the address from the location. Reason: ${exception.message}")
        function(null)
    }
}

/**
 * All listed permissions are required, not any one: from Android 10 background access is also
 * needed, so an app with only foreground fine and coarse location gets false there.
 */
fun Context.hasLocationPermissions(): Boolean {
    val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    return if (isQOrLater()) {
        val hasBackgroundLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        hasBackgroundLocationPermission && hasFineLocationPermission && hasCoarseLocationPermission
    } else {
        hasFineLocationPermission && hasCoarseLocationPermission
    }
}

/**
 * Checks if ACCESS_COARSE_LOCATION permission is granted
 */
fun Context.hasCoarseLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Resolves with the first fix, or with null once the timer expires without one; both paths run
 * onFinish, which unregisters the listener before invoking the callback.
 */
@SuppressLint("MissingPermission")
private fun LocationManager.requestForLocation(provider: String, callback: (location: Location?) -> (Unit)) {
    var listener: LocationListener? = null
    var location: Location? = null

    // location is only written by the listener, which finishes at once, so when the timer itself
    // expires location is still null.
    val locationUpdateTimeout = object: LocationTimeout() {
        override fun onFinish() {
            listener?.let { this@requestForLocation.removeUpdates(it) }
            callback(location)
        }
    }
    // onFinish is called directly to deliver the fix, and cancel then stops the countdown so the
    // timer does not run onFinish a second time.
    listener = createLocationListener { loc ->
        location = loc
        locationUpdateTimeout.onFinish()
        locationUpdateTimeout.cancel()
    }

    // A one-second minimum interval and zero distance means updates are not filtered by movement;
    // only the first one is used.
    requestLocationUpdates(provider, UPDATE_DELAY, UPDATE_DISTANCE, listener)
    locationUpdateTimeout.start()
}

fun requestCoarseLocationPermission(activity: ActivityResultLauncher<String>) {
    activity.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * With enabledOnly true, only enabled providers are considered; if none qualifies, the callback
 * gets null immediately and no timer or listener is started.
 */
@SuppressLint("MissingPermission")
fun Context.requestSingleLocation(callback: (location: Location?) -> (Unit)) {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val bestProvider = locationManager.getBestProvider(Criteria(), true) ?: return callback(null)

    locationManager.requestForLocation(bestProvider, callback)
}

private const val UPDATE_DELAY = 1000L
private const val UPDATE_DISTANCE = 0f

fun isQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun Activity.shouldShowCoarseLocationRationale() = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
