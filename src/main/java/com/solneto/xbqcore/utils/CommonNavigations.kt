package com.solneto.xbqcore.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.solneto.xbqcore.constants.FeatureEnum

/**
 * 通过 ARouter 打开 xbqcore 的界面
 */
object CommonNavigations {
    const val ACT_COMMON_PRODUCT = "/xbqcore/act/common_product"

    /**
     * 隐私政策和用户协议共用一个界面, 由 "type" 区分
     */
    const val ACT_PRIVACY = "/xbqcore/act/privacy"

    fun goActCommonProductList(feature: FeatureEnum, title: String, buyDesc: String) {
        ARouter.getInstance()
            .build(ACT_COMMON_PRODUCT)
            .withString("featureName", feature.name)
            .withString("title", title)
            .withString("buyDesc", buyDesc)
            .navigation()
    }

    fun goActPrivacyPolicy() {
        goActPrivacy("privacy_policy")
    }

    fun goActUserAgreement() {
        goActPrivacy("user_agreement")
    }

    private fun goActPrivacy(type: String) {
        ARouter.getInstance()
            .build(ACT_PRIVACY)
            .withString("type", type)
            .navigation()
    }
}
