/*
 * Purchase screen for one feature: it loads that feature's products into a checkable list, takes a
 * contact phone and a pay method, and starts payment. The Alipay path runs through LiveData:
 * confirmOrder asks the view model to confirm, the confirmOrderLiveData observer runs PayTask on a
 * network thread and posts the result map, and unless its status is a known failure,
 * getOrderStatus polls the server. The WeChat path opens a mini program page with the order as
 * query parameters instead. Polling ends in orderStatusLiveData, whose success sets RESULT_OK and
 * closes the screen.
 */
package com.solneto.xbqcore.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.databinding.ActivityCommonProductBinding;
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
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.Linq;
import com.solneto.xbqcore.utils.PublicUtils;
import com.solneto.xbqcore.utils.RecoverVipUtilsKt;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 商品信息页面
 */
public class CommonProductActivity extends BaseActivity<ActivityCommonProductBinding, CommonProductViewModel> {
    /**
     * Holds the products wrapped in CheckableBean; confirmOrder takes the first checked item from
     * its list.
     */
    CommonProductAdapter adapter;
    /**
     * Registered in initView and unregistered in onDestroy; opens the mini program for the WeChat
     * path.
     */
    WxService wxService = new WxService();
    /**
     * Passed as the first argument to openMiniProgram on the WeChat pay path.
     */
    final String xcxOriginalId = "gh_YOUR_ORIGINAL_ID";
    /**
     * Set by the confirmOrderLiveData observer; its order number is read when the Alipay result
     * needs a server check, so it must be set before alipayResultLiveData fires.
     */
    ConfirmOrderVO confirmOrderVO;
    /**
     * Defaults to Alipay; change it only through changePayType so the two checkbox icons stay in
     * step.
     */
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
    /**
     * Loop flag for the polling thread in getOrderStatus; atomic because the UI thread sets it and
     * the network thread reads and clears it.
     */
    AtomicBoolean shouldLoading = new AtomicBoolean(true);
    /**
     * These three are filled from intent extras of the same names, and initView reads all of them,
     * so they must be set before it runs.
     */
    @Autowired
    public String featureName;
    @Autowired
    public String title;
    @Autowired
    public String buyDesc;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_product;
    }

    @Override
    protected void initObservers() {
        // On success each product is wrapped in a CheckableBean and the first is checked, so
        // confirmOrder finds a selection without a tap; an empty list leaves nothing checked and
        // ordering asks the user to pick a product.
        viewModel.productListLiveData.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> response) {
                if (response.success()) {
                    List<CheckableBean<ProductVO>> list = Linq.of(response.getData()).map(p -> new CheckableBean<ProductVO>(p)).toList();
                    if (list.size() > 0) {
                        list.get(0).setChecked(true);
                    }
                    adapter.addDatas(list);
                } else {
                    showToast(response.getMessage());
                }
            }
        });

        viewModel.confirmOrderLiveData.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> response) {
                if (response.success()) {
                    // Kept for its order number and payment data, both read after this observer
                    // returns.
                    confirmOrderVO = response.getData();
                    //拉起支付宝
                    AppExecutors.runNetworkIO(() -> {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(CommonProductActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(confirmOrderVO.getPaymentData(), true);

                        // payV2 runs on the network executor because it waits for the pay flow to
                        // finish; postValue moves the result map back to the main thread for the
                        // next observer.
                        viewModel.alipayResultLiveData.postValue(result);
                    });
                } else {
                    showToast(response.getMessage());
                }
            }
        });
        viewModel.alipayResultLiveData.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> r) {
                PayResult payResult = new PayResult(r);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                // Only the status string decides the next step: for example 6001 shows the cancel
                // toast and stops, while any status not listed goes to getOrderStatus, so the
                // server decides whether the order is paid.
                String resultStatus = payResult.getResultStatus();
                // 已知的失败状态直接提示,其余情况向服务端查询订单状态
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
                   // Relies on confirmOrderVO having been set by the confirm-order observer.
                   getOrderStatus(confirmOrderVO.getOrderNo());
                }
            }
        });
        viewModel.orderStatusLiveData.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Closes the dialog opened by getOrderStatus before either outcome is shown.
                hideLoading();
                if(response.success()){
                    // RESULT_OK tells the caller the purchase completed and the cached user
                    // features were refreshed.
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        //注册微信小程序,用于支付
        wxService.registToWx(this, CacheUtils.getConfig("wxappId", ""));
        // Pan instead of resize when the keyboard opens, so the focused phone field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // featureName must be the exact name of a FeatureEnum constant.
        FeatureEnum featureEnum = FeatureEnum.valueOf(featureName);
        if (featureEnum == null) {
            showToast("feature不存在");
            finish();
            return;
        }
        // An empty or missing title falls back to 购买 plus the feature description and is pushed to
        // the bar again, since the earlier setTitle used the empty value.
        if (TextUtils.isEmpty(title)) {
            title = "购买" + featureEnum.getDesc();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }
        viewBinding.tvBuyDesc.setText(buyDesc);
        // With no description text the whole block is hidden rather than left blank.
        if(TextUtils.isEmpty(buyDesc)){
            viewBinding.llBuyDesc.setVisibility(View.GONE);
        }
        adapter = new CommonProductAdapter(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);
        // Starts the product request; the list arrives through productListLiveData.
        viewModel.loadProducts(featureEnum);

        //点击事件
        viewBinding.flAlipay.setOnClickListener(v -> changePayType(PayTypeEnum.ALIPAY_APP));
        viewBinding.flWxPay.setOnClickListener(v -> changePayType(PayTypeEnum.WXPAY_APP));
        // The pay button forces Alipay before placing the order.
        viewBinding.btnAlipay.setOnClickListener(v -> {
            changePayType(PayTypeEnum.ALIPAY_APP);
            confirmOrder();
        });
        viewBinding.btnRecoverVip.setOnClickListener(v ->{
            // Closes this screen when the dialog's callback fires; it returns Unit because the
            // callback is a Kotlin function type.
            RecoverVipUtilsKt.showRecoverVipDialog(this,(Function0<Unit>) () -> {
                finish();
                return Unit.INSTANCE;
            });
        });
    }

    /**
     * Keeps payType and both checkbox icons in step; a type other than these two changes payType
     * but leaves the icons as they were.
     */
    private void changePayType(PayTypeEnum type) {
        this.payType = type;
        if (payType == PayTypeEnum.WXPAY_APP) {
            viewBinding.ivAlipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
            viewBinding.ivWxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
        } else if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding.ivAlipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
            viewBinding.ivWxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
        }
    }

    /**
     * Checks the phone first, then a checked product; either failure shows a toast and stops
     * before any request is made.
     */
    private void confirmOrder() {
        String phone = viewBinding.etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }
        CheckableBean<ProductVO> productBean = Linq.of(adapter.getList()).first(o -> o.isChecked());
        if (productBean == null) {
            showToast("请选择商品");
            return;
        }
        String description = getPaydesc();
        // The order carries the checked product's SKU, the chosen pay type, the phone and the
        // installed-apps note.
        ConfirmOrderDto dto = new ConfirmOrderDto(productBean.getData().getSku(), payType, phone, description, BigDecimal.ZERO, "");
        switch (payType) {
            case ALIPAY_APP:
                aliAppPay(dto);
                break;
            case WXPAY_APP:
                // 微信支付通过小程序完成
                dto.payType = PayTypeEnum.MIAODAO_WXPAY;
                wxService.openMiniProgram(xcxOriginalId, "pages/pay/pay?" + toQueryParam(dto), 2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds token=... followed by name=value for every public field of the dto, each value
     * URL-encoded as UTF-8 and joined with &; for example a phone field holding 138 0000 becomes
     * phone=138+0000. The token always comes first, while field order follows getFields, which
     * guarantees none.
     */
    private String toQueryParam(ConfirmOrderDto dto) {
        Field[] fields = dto.getClass().getFields();
        List<String> keyValueList = new ArrayList<>();
        try {
            keyValueList.add("token=" + URLEncoder.encode(CacheUtils.getToken(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Field field : fields) {
            try {
                String value = field.get(dto).toString();
                String item = field.getName() + "=" + URLEncoder.encode(value, "utf-8");
                keyValueList.add(item);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return Linq.of(keyValueList).join("&");
    }

    /**
     * Only forwards to the view model; the answer returns through confirmOrderLiveData.
     */
    private void aliAppPay(ConfirmOrderDto dto) {
        viewModel.confirmOrder(payType, dto);
    }

    /**
     * Checks both apps by package name; with only Alipay installed the result is 有支付宝；无微信。
     */
    private String getPaydesc() {
        StringBuffer sb = new StringBuffer();
        if (PublicUtils.checkApkExist("com.eg.android.AlipayGphone")) {
            sb.append("有支付宝；");
        } else {
            sb.append("无支付宝；");
        }
        if (PublicUtils.checkApkExist("com.tencent.mm")) {
            sb.append("有微信。");
        } else {
            sb.append("无微信。");
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initView.
        wxService.unregistWx(this);
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable dialog, then polls orderStatus on the network thread, waiting between
     * checks while the order is pending. PAID refreshes the user features into the cached login
     * data before posting ok, REFUNDED and CLOSED post a failure, and each of these three ends the
     * loop.
     */
    private void getOrderStatus(String orderNo) {
        // Reset on entry so a later sync still loops after an earlier one cleared the flag.
        shouldLoading.set(true);
        showLoading("温馨提示", "正在同步支付数据,请稍后...", false);
        CommonApiService service = HttpUtils.getService(CommonApiService.class);
        AppExecutors.runNetworkIO(() -> {
            while(shouldLoading.get()) {
                DataResponse<OrderVO> response = service.orderStatus(new OrderStatusDto(orderNo));
                if(response.success()){
                    switch (response.getData().getPayStatus()) {
                        case PENDING:
                            try {
                                // Wait 3 seconds before asking again about a pending order.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            break;
                        case PAID:
                            shouldLoading.set(false);
                            // The feature list is reloaded so the cached login data reflects the
                            // purchase before the screen closes.
                            DataResponse<List<UserFeatureVO>> userFeaturesResponse = service.userFeatures(new BaseDto());
                            if(userFeaturesResponse.success()){
                                LoginVO loginData = CacheUtils.getLoginData();
                                loginData.setUserFeatures(userFeaturesResponse.getData());
                                // Written back to the cache before ok is posted, so the caller
                                // sees the new features once RESULT_OK arrives.
                                CacheUtils.setLoginData(loginData);
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok());
                            }else {
                                Log.d("lhp","获取功能出错");
                                // Payment went through but the features could not be reloaded, so
                                // the message asks for a restart.
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                            }
                            break;
                        case REFUNDED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"));
                            break;
                        case CLOSED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
