package manager

/**
 * What PermissionActivity reports to its caller.
 */
interface PermissionListener {
    fun onPermissionGranted(permissions: List<String>)

    fun onPermissionDenied(permissions: List<String>)

    /** The permissions whose rationale should be shown before asking again. */
    fun onPermissionRequest(permissions: List<String>)
}
