/*
 * Application class that registers the feature modules and calls onCreate on each, after ARouter
 * is initialised.
 */
package com.solneto.screencapture

import android.content.Context
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.solneto.xbqcore.XbqCoreModuleInit
import com.solneto.xbqcore.base.ModuleInit
import com.solneto.xbqcore.crash.CrashApp

class SCApp : CrashApp() {
    override fun onCreate() {
        super.onCreate()

        instance = this

        ARouter.init(this)
        initModules()
    }

    companion object {
        lateinit var instance: SCApp

        var modules: MutableList<ModuleInit> = mutableListOf()
    }

    /**
     * Modules are initialised in the order added, core module first.
     */
    fun initModules() {
        modules.add(XbqCoreModuleInit())
        modules.add(ScreenCaptureModuleInit())
        for (module in modules) {
            module.onCreate(this)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done in attachBaseContext so secondary dex classes can load before onCreate runs.
        MultiDex.install(this)
    }

}
