/*
 * Registration screen that reads a phone number, password and confirmation, checks them, then
 * sends a register request off the main thread. Back and go-to-login both just close the screen.
 * The register button is enabled only while the privacy checkbox is checked. Each tap on it
 * cancels any earlier request and starts a fresh coroutine tied to this activity's lifecycle.
 */
package com.solneto.screencapture

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solneto.screencapture.databinding.ActivityRegisterBinding
import com.solneto.screencapture.utils.CkbReadPrivacySetup
import com.solneto.screencapture.utils.validateEmpty
import com.solneto.screencapture.utils.validateSame
import com.solneto.screencapture.utils.value
import com.solneto.xbqcore.base.NewBaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : NewBaseActivity<ActivityRegisterBinding>(R.layout.activity_register) {
    /**
     * Created on first access, which happens inside the register coroutine, not when the activity
     * starts.
     */
    val commonApi by lazy {
        HttpUtils.getService(CommonApiService::class.java)
    }
    /**
     * Keeps the running request so a repeated tap can cancel it before starting another.
     */
    var registerJob: Job? = null
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDebug()
        CkbReadPrivacySetup(binding.ckbReadPrivacyAlready).setup()
        binding.btnBack.onDebouncedClick{
            finish()
        }
        binding.btnGoLogin.onDebouncedClick{
            finish()
        }
        binding.btnRegister.onDebouncedClick{
            register()
        }
        // Registration is only allowed once the privacy terms are accepted
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener { _, isChecked ->
            binding.btnRegister.isEnabled = isChecked
        }
    }

    fun initDebug() {
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    fun register() {
        registerJob?.cancel()
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        registerJob = lifecycleScope.launch {
            val phoneNumber = binding.etPhoneNumber.value()
            val password =binding.etPassword.value()
            val passwordConfirm=binding.etPasswordConfirm.value()
            // The || chain stops at the first failing check, so an empty phone number skips the
            // password checks entirely.
            if (!validateEmpty(phoneNumber, R.string.pls_type_user_name)
                || !validateEmpty(password, R.string.pls_type_password)
                || !validateEmpty(passwordConfirm, R.string.pls_type_password_confirm)
                || !validateSame(password, passwordConfirm, R.string.twice_password_is_not_the_same)
            ) {
                return@launch
            }
            // The network call runs on the IO dispatcher; the code after it resumes on the main
            // thread for the toast and finish().
            val response = withContext(Dispatchers.IO) {
                commonApi.register(
                    RegisterUserDto(
                        phoneNumber,
                        password,
                    )
                )
            }
            if (response.success()) {
                ToastUtils.showShort(R.string.regist_successful)
                finish()
            } else {
                ToastUtils.showShort(response.message)
            }
        }
    }
}
