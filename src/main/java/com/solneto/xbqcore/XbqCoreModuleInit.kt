/*
 * Module start-up hook: onCreate initialises UtilInitial and then pre-initialises UMengUtils with
 * the same context, and requiredPermissions asks for storage read and write permissions.
 */
package com.solneto.xbqcore

import android.Manifest
import android.content.Context
import com.solneto.xbqcore.base.ModuleInit
import com.solneto.xbqcore.utils.UMengUtils
import com.solneto.xbqcore.utils.UtilInitial

class XbqCoreModuleInit : ModuleInit {
    override fun onCreate(context: Context) {
        UtilInitial.init(context)
        UMengUtils.preinit(context)
    }

    override fun requiredPermissions(): MutableList<String> {
        return arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

}
