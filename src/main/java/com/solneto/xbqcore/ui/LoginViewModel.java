/*
 * Runs account deletion on the network executor and reports the reply through LiveData, clearing
 * the local login only when the server accepts it.
 */
package com.solneto.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.utils.CacheUtils;

/**
 * 账号VM: 注销账号成功后退出登录
 */
public class LoginViewModel extends BaseViewModel {
    public final MutableLiveData<ApiResponse> deletUserBySelfLiveData = new MutableLiveData<>();

    public void deleteUserBySelf(String password) {
        AppExecutors.runNetworkIO(() -> {
            // The service call blocks until the reply arrives, so it runs inside runNetworkIO
            // rather than on the caller's thread.
            ApiResponse response = HttpUtils.getService(CommonApiService.class)
                    .deleteUserBySelf(new DeleteUserBySelfDto(password));
            // A failed reply leaves the cached login and saved password in place.
            if (response.success()) {
                CacheUtils.exitLogin();
            }
            // postValue because this runs off the main thread; observers get the response whether
            // it succeeded or not.
            deletUserBySelfLiveData.postValue(response);
        });
    }
}
