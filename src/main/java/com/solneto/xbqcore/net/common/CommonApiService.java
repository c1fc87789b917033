/*
 * Declares the account, feedback, product and order endpoints as POST calls with JSON bodies.
 * Since HttpUtils adapts non-Call return types, each method blocks until the reply is parsed,
 * which is why LoginViewModel calls one inside runNetworkIO. Bodies such as RegisterUserDto and
 * ProductListDto extend BaseDto and so carry market and channel.
 */
package com.solneto.xbqcore.net.common;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.net.common.dto.MergeFeatureFromOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账号、反馈、商品和订单接口
 */
public interface CommonApiService {

    /**
     * Login and register take the same RegisterUserDto; login replies with a LoginVO, the type
     * CacheUtils keeps as login data.
     */
    @POST("/xbq/api/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    @POST("/xbq/api/user/register")
    ApiResponse register(@Body RegisterUserDto dto);

    @POST("/xbq/api/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    /**
     * The body carries only the base fields, so nothing but the token header names the user.
     */
    @POST("/xbq/api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    @POST("/xbq/api/user/gold_coin")
    DataResponse<Integer> userGoldCoin(@Body BaseDto dto);

    @POST("/xbq/api/feedback/add")
    ApiResponse addFeedback(@Body AddFeedbackDto dto);

    /**
     * Replies with the same feature list shape as userFeatures, the form
     * CacheUtils.setUserFeatures stores.
     */
    @POST("/xbq/api/order/merge_feature_from_order")
    DataResponse<List<UserFeatureVO>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto dto);

    @POST("/xbq/api/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    /**
     * Replies with an order number and payment string; orderStatus later takes that order number
     * to ask for the payment state.
     */
    @POST("/xbq/api/order/confirm")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xbq/api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);
}
