package manager

/**
 * Holds the listener of the caller that started PermissionActivity.
 */
object PermissionListenerManager {
    private var permissionListener: PermissionListener? = null

    fun getPermissionListener(): PermissionListener? = permissionListener

    fun setPermissionListener(listener: PermissionListener?) {
        permissionListener = listener
    }
}
