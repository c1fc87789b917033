/*
 * Runs account and VIP flows of the app's network layer against the in-memory XbqServer. Before
 * each test the core module is set up and a new server starts on the port of the app's base URL;
 * it is stopped after each test, so users and orders never carry over. registerAndLogin registers,
 * logs in and caches the login result and credentials in CacheUtils, as the app does, and the
 * later requests and checks depend on that cache. The first test covers duplicate and
 * wrong-password answers, feedback and deleting the account through LoginViewModel; the second
 * covers refused orders and how cached features decide VIP use.
 */
package com.solneto.xbqcore.net

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solneto.testing.waitUntil
import com.solneto.xbqad.utils.XbqAdConfig
import com.solneto.xbqcore.XbqCoreModuleInit
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.constants.PayStatusEnum
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto
import com.solneto.xbqcore.net.common.dto.MergeFeatureFromOrderDto
import com.solneto.xbqcore.net.common.dto.OrderStatusDto
import com.solneto.xbqcore.net.common.dto.ProductListDto
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.net.common.vo.UserFeatureVO
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqserver.XbqServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AccountAndVipTest {
    private lateinit var server: XbqServer
    /**
     * Lazy, so the service is first built inside a test, after startServer has set up the core
     * module.
     */
    private val api by lazy { HttpUtils.getService(CommonApiService::class.java) }

    @Before
    fun startServer() {
        XbqCoreModuleInit().onCreate(RuntimeEnvironment.getApplication())
        server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
    }

    @After
    fun stopServer() = server.stop()

    private fun registerAndLogin(name: String, password: String) {
        // Registration must succeed; the fresh server holds no users, so each name is free once
        // per test.
        assertTrue(api.register(RegisterUserDto(name, password)).success())
        val login = api.login(RegisterUserDto(name, password))
        assertTrue(login.message, login.success())
        CacheUtils.setLoginData(login.data)
        CacheUtils.setUserNamePassword(name, password)
    }

    private fun LoginViewModel.delete(password: String): ApiResponse {
        // Reset first so that waitUntil sees only this call's answer; the answer comes later, so
        // the main looper is run until it is set.
        deletUserBySelfLiveData.value = null
        deleteUserBySelf(password)
        waitUntil { deletUserBySelfLiveData.value != null }
        return deletUserBySelfLiveData.value!!
    }

    @Test
    fun registerLoginFeedbackAndDeleteAccount() {
        registerAndLogin("13800000000", "secret")
        assertEquals("用户名已被注册", api.register(RegisterUserDto("13800000000", "other")).message)
        assertEquals("用户名或密码错误", api.login(RegisterUserDto("13800000000", "wrong")).message)

        assertTrue(CacheUtils.isLogin())
        assertFalse(CacheUtils.isAutoLogin())
        assertEquals("secret", CacheUtils.getUserPassword().password)
        // The configs cached from the login answer are expected to switch on both kp and banner.
        XbqAdConfig.setConfigData(CacheUtils.getConfigs())
        assertTrue(XbqAdConfig.showKaiping() && XbqAdConfig.showBanner())

        // the token goes with each request
        assertTrue(api.userFeatures(BaseDto()).data.isEmpty())
        assertTrue(api.addFeedback(AddFeedbackDto("标题", "内容")).success())

        val viewModel = LoginViewModel()
        // A wrong password leaves the account and the local login in place; the right one removes
        // the account, the local login and the saved password, and the same credentials no longer
        // log in.
        assertEquals("密码错误", viewModel.delete("wrong").message)
        assertTrue(CacheUtils.isLogin())
        assertTrue(viewModel.delete("secret").success())
        assertFalse(CacheUtils.isLogin())
        assertNull(CacheUtils.getUserPassword())
        assertFalse(api.login(RegisterUserDto("13800000000", "secret")).success())
    }

    @Test
    fun vipRulesAnswerAsTheFeaturesSay() {
        assertFalse(CacheUtils.isFreeOrCanUse(FeatureEnum.SCREEN_CAPTURE))
        registerAndLogin("user", "pw")
        assertFalse(CacheUtils.isFree())
        assertFalse(CacheUtils.isFreeOrCanUse(FeatureEnum.SCREEN_CAPTURE))

        // an order stays unpaid, and VIP is not recovered from it nor from an unknown order
        val sku = api.productList(ProductListDto(FeatureEnum.SCREEN_CAPTURE)).data.first().sku
        // The server never marks an order paid, so the new order stays PENDING and merging from it
        // is refused; "X1" is a number it never issued.
        val order = api.confirmOrder(ConfirmOrderDto(sku, PayTypeEnum.ALIPAY_APP, "138", "", BigDecimal.ZERO, "")).data
        assertEquals(PayStatusEnum.PENDING, api.orderStatus(OrderStatusDto(order.orderNo)).data.payStatus)
        assertEquals("订单未支付", api.mergeFeatureFromOrder(MergeFeatureFromOrderDto(order.orderNo)).message)
        assertEquals("订单不存在", api.mergeFeatureFromOrder(MergeFeatureFromOrderDto("X1")).message)
        assertFalse(CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE))

        // A TypeToken subclass carries the generic list type that Gson needs to build
        // UserFeatureVO items.
        fun features(json: String): List<UserFeatureVO> =
            Gson().fromJson(json, object : TypeToken<List<UserFeatureVO>>() {}.type)
        val now = System.currentTimeMillis()
        // expireTime is in milliseconds: with limitExpireTime set, a time 1000 ms before now
        // counts as expired.
        CacheUtils.setUserFeatures(features("""[{"feature":"SCREEN_CAPTURE","limitExpireTime":true,"expireTime":${now - 1000}}]"""))
        assertFalse("expired", CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE))
        // Another feature comes first and screen capture expires 60 s from now; it is expected to
        // be found and usable.
        CacheUtils.setUserFeatures(features("""[{"feature":"GOLD_COIN"},{"feature":"SCREEN_CAPTURE","limitExpireTime":true,"expireTime":${now + 60000}}]"""))
        assertTrue(CacheUtils.isFreeOrCanUse(FeatureEnum.SCREEN_CAPTURE))
        // Without limitExpireTime the feature counts as having no expiry.
        CacheUtils.setUserFeatures(features("""[{"feature":"SCREEN_CAPTURE"}]"""))
        assertTrue("no expiry", CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE))
        // After logging out the feature is unusable even though features were cached before.
        CacheUtils.exitLogin()
        assertFalse(CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE))
    }
}
