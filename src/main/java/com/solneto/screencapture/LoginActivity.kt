/*
 * Login screen: it reads the user name and password, stops at the first empty field, and sends
 * both to the common API on the IO dispatcher. On success it caches the login data and
 * credentials, posts a LoginEvent, sets RESULT_OK and finishes. The login button is enabled only
 * while the privacy checkbox is checked. Back presses are ignored.
 */
package com.solneto.screencapture

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.solneto.screencapture.databinding.ActivityLoginBinding
import com.solneto.screencapture.event.LoginEvent
import com.solneto.screencapture.utils.CkbReadPrivacySetup
import com.solneto.screencapture.utils.validateEmpty
import com.solneto.screencapture.utils.value
import com.solneto.xbqcore.base.NewBaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.PublicUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LoginActivity : NewBaseActivity<ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Built lazily, on the first call to login().
     */
    val commonApi by lazy {
        HttpUtils.getService(CommonApiService::class.java)
    }
    /**
     * Holds the running login coroutine, so a repeated tap can cancel the earlier request.
     */
    var loginJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDebug()
        binding.appIcon.setImageResource(PublicUtils.getAppInfo().applicationInfo.icon)

        binding.btnGoRegister.onDebouncedClick {
            ActivityUtils.startActivity(RegisterActivity::class.java)
        }
        binding.btnLogin.onDebouncedClick {
            login()
        }
        // Button enablement follows the checkbox only when its checked state changes.
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener { _, isChecked ->
            binding.btnLogin.isEnabled = isChecked
        }
        CkbReadPrivacySetup(binding.ckbReadPrivacyAlready).setup()
    }

    fun login() {
        // Only the latest tap's request is acted on. The coroutine is tied to lifecycleScope, so
        // it is also cancelled when the activity is destroyed.
        loginJob?.cancel()
        loginJob = lifecycleScope.launch {
            val name = binding.etPhoneNumber.value()
            val password = binding.etPassword.value()
            // When a check returns false the coroutine returns, so an empty name skips both the
            // password check and the network call.
            if (!validateEmpty(name, R.string.pls_type_user_name)) return@launch
            if (!validateEmpty(password, R.string.pls_type_password)) return@launch
            val dto = RegisterUserDto(name, password)
            Log.d("lhp", "userName:$name")
            // The request runs off the main thread; execution resumes on the main thread for the
            // UI work below.
            val res = withContext(Dispatchers.IO) {
                commonApi.login(dto)
            }
            if (res.success()) {
                CacheUtils.setLoginData(res.data)
                CacheUtils.setUserNamePassword(name, password)
                ToastUtils.showShort(R.string.login_successfull)
                EventBus.getDefault().post(LoginEvent())
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort(res.message)
            }
        }
    }

    fun initDebug() {
    }

    override fun onBackPressed() {
        // 禁用返回键
    }
}
