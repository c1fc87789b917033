/*
 * Holds the LiveData that screens observe for product lists, order confirmation, payment results
 * and order status. It runs two server calls on the shared network executor. loadProducts and
 * confirmOrder each make one blocking call through the CommonApiService obtained from HttpUtils.
 * Each hands the whole response, success or failure, to postValue, which delivers it to active
 * observers on the main thread. Observers then read success or the error message from the
 * DataResponse.
 */
package com.solneto.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;

import java.util.List;
import java.util.Map;

/**
 * 通用产品VM
 */
public class CommonProductViewModel extends BaseViewModel {
    /**
     * The fields are public and final, so observers register once and each later post replaces the
     * value. LiveData keeps only the latest value.
     */
    public final MutableLiveData<DataResponse<List<ProductVO>>> productListLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<ConfirmOrderVO>> confirmOrderLiveData = new MutableLiveData<>();
    public final MutableLiveData<Map<String, String>> alipayResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> orderStatusLiveData = new MutableLiveData<>();

    public void loadProducts(FeatureEnum featureEnum) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> list = HttpUtils
                    .getService(CommonApiService.class)
                    .productList(new ProductListDto(featureEnum));
            // postValue is required here because this runs off the main thread, where setValue
            // would throw.
            productListLiveData.postValue(list);
        });
    }

    public void confirmOrder(PayTypeEnum payType, ConfirmOrderDto confirmOrderDto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<ConfirmOrderVO> list = HttpUtils.getService(CommonApiService.class).confirmOrder(confirmOrderDto);
            confirmOrderLiveData.postValue(list);
        });
    }
}
