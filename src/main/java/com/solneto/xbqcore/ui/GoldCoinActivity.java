/*
 * Lets the user pick a gold-coin product, enter a contact phone and pay through the Alipay SDK,
 * then waits for the server to confirm the order before closing with RESULT_OK. initView sets up
 * the toolbar, product list and pay-type buttons and asks the view model for products. The product
 * observer wraps each ProductVO in a CheckableBean and pre-checks the first one. Pressing pay
 * checks the phone and the selection and sends a ConfirmOrderDto. The confirm observer stores the
 * returned order, runs PayTask off the main thread and posts its result. The result observer
 * either shows a toast or starts getOrderStatus, which polls and reports through
 * orderStatusLiveData.
 */
package com.solneto.xbqcore.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.databinding.ActivityGoldCoinBinding;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.Linq;
import com.solneto.xbqcore.utils.PublicUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 金币充值界面
 */
public class GoldCoinActivity extends BaseActivity<ActivityGoldCoinBinding, GoldCoinViewModel> {

    /**
     * Owns the CheckableBean list; confirmOrder reads the checked product from it.
     */
    GoldCoinAdapter adapter;
    /**
     * Set from the launching Intent's extras by the ARouter injector and shown as the action-bar
     * title.
     */
    public String title;
    public String buyDesc;
    WxService wxService = new WxService();
    /**
     * Starts as ALIPAY_APP, so pressing pay without touching a pay-type button takes the Alipay
     * path.
     */
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
    /**
     * Set by the confirm observer and read by the result observer to get the order number. It
     * holds only the latest confirmed order.
     */
    ConfirmOrderVO confirmOrderVO;

    /**
     * Loop flag for getOrderStatus. The polling thread runs while it is true, and each terminal
     * pay status sets it false. It is atomic because it is written on the background thread.
     */
    AtomicBoolean shouldLoading = new AtomicBoolean(true);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin;
    }

    @Override
    protected void initObservers() {
        viewModel.productListLiveData.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> listDataResponse) {
                // Items are added only on success. A failure shows the server message and leaves
                // the list unchanged.
                if (listDataResponse.success()) {
                    List<CheckableBean<ProductVO>> list = Linq.of(listDataResponse.getData()).map(productVO -> {
                        return new CheckableBean<ProductVO>(productVO);
                    }).toList();
                    // Pre-checking the first product gives the pay button a selection by default.
                    // An empty response adds nothing.
                    if (list.size() > 0) {
                        list.get(0).setChecked(true);
                    }
                    adapter.addDatas(list);
                } else {
                    showToast(listDataResponse.getMessage());
                }
            }
        });
        viewModel.confirmOrderLiveData.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> confirmOrderVODataResponse) {
                if (confirmOrderVODataResponse.success()) {
                    confirmOrderVO = confirmOrderVODataResponse.getData();
                    // payV2 blocks while the payment UI runs, so it stays off the main thread. Its
                    // result map comes back through alipayResultLiveData so that it is handled on
                    // the main thread.
                    AppExecutors.runNetworkIO(() -> {
                        PayTask alipay = new PayTask(GoldCoinActivity.this);
                        Map<String, String> result = alipay.payV2(confirmOrderVO.getPaymentData(), true);
                        viewModel.alipayResultLiveData.postValue(result);
                    });
                } else {
                    showToast(confirmOrderVODataResponse.getMessage());
                }
            }
        });
        viewModel.alipayResultLiveData.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> stringStringHashMap) {
                // Only resultStatus drives the branches below.
                PayResult payResult = new PayResult(stringStringHashMap);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Each listed code shows its toast and ends the flow. The last branch catches
                // every status not listed and lets the server, not the SDK's code, decide whether
                // payment went through.
                if (TextUtils.equals(resultStatus, "4000")) {
                    showToast("订单支付失败");
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    showToast("重复请求");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    showToast("用户取消");
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    showToast("网络错误");
                } else if (TextUtils.equals(resultStatus, "其它")) {
                    showToast("其它支付错误");
                } else {
                    // confirmOrderVO is needed here. Within this class, the result is posted only
                    // from the confirm observer, after it has set that field.
                    getOrderStatus(confirmOrderVO.getOrderNo());
                }
            }
        });
        viewModel.orderStatusLiveData.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Closes the dialog opened by getOrderStatus before acting on the outcome.
                hideLoading();
                if (apiResponse.success()) {
                    // ApiResponse.ok is posted only after the cached coin balance was updated, so
                    // RESULT_OK tells the caller both steps succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(apiResponse.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView arrives as android.R.id.home. Treating it as back
        // closes the screen just like the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // The app id comes from cached config under "wxappId" and is released by unregistWx in
        // onDestroy.
        wxService.registToWx(this, CacheUtils.getConfig("wxappId", ""));
        // ADJUST_PAN pans the window so the focused phone field stays visible above the keyboard,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewBinding.tvBuyDesc.setText(buyDesc);
        // The text is set even when empty, so the whole wrapper is hidden to leave no blank row.
        if (TextUtils.isEmpty(buyDesc)) {
            viewBinding.llBuyDesc.setVisibility(View.GONE);
        }
        adapter = new GoldCoinAdapter(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);
        // Products arrive later through productListLiveData. The adapter is already attached, so
        // the observer can add them straight away.
        viewModel.loadProducts();
        viewBinding.flAlipay.setOnClickListener(v -> changePayType(PayTypeEnum.ALIPAY_APP));
        viewBinding.flWxPay.setOnClickListener(v -> changePayType(PayTypeEnum.WXPAY_APP));
        viewBinding.tvbtnPay.setOnClickListener(v -> confirmOrder());
    }

    /**
     * Keeps the field and the two checkbox icons in step.
     */
    private void changePayType(PayTypeEnum payType) {
        this.payType = payType;
        if (payType == PayTypeEnum.WXPAY_APP) {
            viewBinding.ivAlipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
            viewBinding.ivWxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
        } else if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding.ivAlipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
            viewBinding.ivWxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
        }
    }

    /**
     * 生成订单并调起支付
     */
    private void confirmOrder() {
        // The phone is trimmed, so input made only of whitespace counts as missing.
        String phone = viewBinding.etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }
        // A null result means no bean is checked, for example when the product list failed to
        // load.
        CheckableBean<ProductVO> checkedProduct = Linq.of(adapter.getList()).first(item -> item.isChecked());
        if (checkedProduct == null) {
            showToast("请选择商品");
            return;
        }
        ProductVO productVO = checkedProduct.getData();
        // getPaydesc adds a note on which payment apps are installed on the device.
        ConfirmOrderDto confirmOrderDto = new ConfirmOrderDto(productVO.getSku(), payType, phone,
                getPaydesc(), BigDecimal.ZERO, "");
        switch (payType) {
            case ALIPAY_APP:
                aliAppPay(confirmOrderDto);
                break;
            default:
                break;
        }
    }

    private String toQueryParam(ConfirmOrderDto dto) {
        Field[] fields = dto.getClass().getFields();
        List<String> paramList = new ArrayList<>();
        try {
            paramList.add("token=" + URLEncoder.encode(CacheUtils.getToken(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Field field : fields) {
            try {
                String fieldValStr = field.get(dto).toString();
                paramList.add(field.getName() + "=" + URLEncoder.encode(fieldValStr, "utf-8"));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return Linq.of(paramList).join("&");
    }

    private void aliAppPay(ConfirmOrderDto dto) {
        // The response comes back through confirmOrderLiveData, whose observer starts the SDK
        // payment.
        viewModel.confirmOrder(payType, dto);
    }

    /**
     * Builds a two-part note from whether each of two app packages is installed. For example,
     * first present and second missing gives "有支付宝；无微信。".
     */
    private String getPaydesc() {
        StringBuffer paydesc = new StringBuffer();
        if (PublicUtils.checkApkExist("com.eg.android.AlipayGphone")) {
            paydesc.append("有支付宝；");
        } else {
            paydesc.append("无支付宝；");
        }
        if (PublicUtils.checkApkExist("com.tencent.mm")) {
            paydesc.append("有微信。");
        } else {
            paydesc.append("无微信。");
        }
        return paydesc.toString();
    }

    @Override
    protected void onDestroy() {
        // Releases the registration made in initView.
        wxService.unregistWx(this);
        super.onDestroy();
    }

    /**
     * 通过循环去定时去检测支付状态
     * 弹窗,然后内部循环去获取
     */
    private void getOrderStatus(String orderNo) {
        // The dialog stays up until the orderStatus observer calls hideLoading.
        showLoading("温馨提示", "正在同步支付数据,请稍后...", false);
        CommonApiService commonApiService = HttpUtils.getService(CommonApiService.class);
        // Runs on the network executor because each orderStatus call blocks. Outcomes go back
        // through postValue.
        AppExecutors.runNetworkIO(() -> {
            // Loops until a terminal status clears shouldLoading. A PENDING reply waits before the
            // next call.
            while (shouldLoading.get()) {
                DataResponse<OrderVO> response = commonApiService.orderStatus(new OrderStatusDto(orderNo));
                if (response.success()) {
                    OrderVO vo = response.getData();
                    switch (vo.getPayStatus()) {
                        case PAID: {
                            shouldLoading.set(false);
                            // After PAID, the balance is fetched and written into the cached
                            // LoginVO so readers of the cache see the new balance. If this fetch
                            // fails, the message still says payment succeeded.
                            DataResponse<Integer> goldres = commonApiService.userGoldCoin(new BaseDto());
                            if (goldres.success()) {
                                LoginVO loginVO = CacheUtils.getLoginData();
                                loginVO.setGoldCoin(goldres.getData());
                                CacheUtils.setLoginData(loginVO);
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok());
                            } else {
                                Log.d("lhp", "获取金币出错");
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                            }
                            break;
                        }
                        // Closed and refunded orders end polling with a failure message, which the
                        // observer shows as a toast.
                        case CLOSED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"));
                            break;
                        case REFUNDED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"));
                            break;
                        case PENDING: {
                            try {
                                Thread.sleep(3000);// 三秒检测一次
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }
}
