/*
 * Runs a runtime permission request for the permission names in the launching intent and reports
 * one outcome to the listener held by PermissionListenerManager. onCreate asks only for those not
 * yet held, and if none are missing it reports the held ones as granted at once. The system's
 * answer is split into granted, rationale and denied lists, which dispatchResults turns into a
 * single listener call before finishing. Both entry points read requestedPermissions with a
 * non-null assertion, so the intent extra must be present.
 */
package com.briririx.harsoda.permission.helper.activity

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import manager.PermissionListenerManager
import utils.hasPermission

class PermissionActivity : AppCompatActivity() {

    @JvmField
    val activity: PermissionActivity = this

    /**
     * getNotGrantedPermissions is evaluated twice here, each time re-reading the intent and
     * re-checking every permission.
     */
    fun requestMissingPermissions() {
        if (getNotGrantedPermissions().isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, getNotGrantedPermissions(), 1313)
        } else {
            dispatchResults(ArrayList(grantedPermissions.toMutableList()),
                arrayListOf(), arrayListOf())
        }
    }

    /**
     * Keeps the order of the intent array; throws NullPointerException if the extra is absent.
     */
    fun getNotGrantedPermissions(): Array<String> {
        return requestedPermissions!!.filter { permission ->
            !activity.hasPermission(permission)
        }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestMissingPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This starts from what was held before this request, so the granted list also covers
        // those; the ones asked for now are added by the loop below.
        val grantedPermission = ArrayList<String>().apply { addAll(grantedPermissions.filter { it !in permissions }) }
        val rationalePermission = arrayListOf<String>()
        val deniedPermission = arrayListOf<String>()
        // j indexes grantResults in step with permissions, so both arrays must have the same
        // length.
        var j = 0
        for (permission in permissions) {
            if (grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                grantedPermission.add(permission)
            } else {
                // No rationale to show means the user chose not to be asked again
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedPermission.add(permission)
                } else {
                    rationalePermission.add(permission)
                }
            }
            j++
        }

        dispatchResults(grantedPermission, rationalePermission, deniedPermission)
    }

    /**
     * Recomputed on every read, so it reflects grants made after the activity started.
     */
    val grantedPermissions: Array<String>
        get() {
            return requestedPermissions!!.filter { permission ->
                activity.hasPermission(permission)
            }.toTypedArray()
        }

    val requestedPermissions: Array<String>?
        get() = intent.getStringArrayExtra(
            "requested_permissions"
        )

    /**
     * Defaults to false when the extra is absent, so a rationale outcome then asks again instead
     * of finishing.
     */
    val isSkipAutoAskPermission: Boolean
        get() = intent.getBooleanExtra(
            "is_skip_auto_ask_permission", false
        )

    fun dispatchResults(
        grantedPermissions: ArrayList<String>,
        rationalePermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        val hasGranted = grantedPermissions.isNotEmpty()
        val hasRationales = rationalePermissions.isNotEmpty()
        val hasDenied = deniedPermissions.isNotEmpty()

        // Only one outcome is reported, in the order rationale, then denied, then granted. If all
        // three lists are empty, no listener is called and the activity finishes.
        if (hasRationales) {
            if (isSkipAutoAskPermission) {
                // With a null listener the safe call skips reporting, but the activity still
                // finishes.
                PermissionListenerManager.getPermissionListener()?.onPermissionRequest(
                    rationalePermissions.toList()
                )
                finish()
            } else {
                // Asks again before notifying and does not finish, so the activity stays open for
                // the next result; for example one rationale permission is re-requested, then
                // passed alone to onPermissionRequest.
                requestMissingPermissions()
                PermissionListenerManager.getPermissionListener()?.onPermissionRequest(
                    rationalePermissions.toList()
                )
            }
        } else if (hasDenied) {
            PermissionListenerManager.getPermissionListener()?.onPermissionDenied(
                deniedPermissions.toList()
            )
            finish()
        } else if (hasGranted) {
            PermissionListenerManager.getPermissionListener()?.onPermissionGranted(
                grantedPermissions.toList()
            )
            finish()
        } else {
            finish()
        }
    }

}
