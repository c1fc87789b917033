// Stand-in for XXPermissions' callback (com.hjq.permissions): the granted and the denied permissions
// of a request.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [all] is true when every requested permission is granted. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** [never] is true when one of them is denied for good ("don't ask again"). */
    fun onDenied(permissions: MutableList<String>, never: Boolean)
}
