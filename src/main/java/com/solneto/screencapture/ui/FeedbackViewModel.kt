/*
 * Sends a feedback title and content to the common API service on the network executor and
 * publishes the response through addFeedbackLiveData for observers.
 */
package com.solneto.screencapture.ui

import androidx.lifecycle.MutableLiveData

import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto

class FeedbackViewModel : BaseViewModel() {
    var addFeedbackLiveData: MutableLiveData<ApiResponse> = MutableLiveData()

    fun addFeedback(title: String, content: String) {
        AppExecutors.runNetworkIO {
            val result =
                HttpUtils.getService(CommonApiService::class.java)
                    .addFeedback(AddFeedbackDto(title, content))
            // postValue is required because this runs off the main thread, where setValue would
            // throw.
            addFeedbackLiveData.postValue(result)
        }
    }
}
