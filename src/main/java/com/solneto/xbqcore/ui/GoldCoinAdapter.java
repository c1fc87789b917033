/*
 * Shows gold-coin products as single-choice rows with name and current price, each row backed by a
 * CheckableBean that wraps a ProductVO. Binding sets the radio button and background from the
 * bean's flag. Tapping a row clears every flag in the inherited list, checks the tapped bean and
 * redraws all rows, so after a tap exactly one product is checked. GoldCoinActivity pre-checks the
 * first product and later reads the checked bean from this list to build the order.
 */
package com.solneto.xbqcore.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.BaseBindingAdapter;
import com.solneto.xbqcore.base.BindingViewHolder;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.databinding.RvGoldCoinBinding;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.utils.Linq;

/**
 * 金币产品适配器
 */
public class GoldCoinAdapter extends BaseBindingAdapter<RvGoldCoinBinding, CheckableBean<ProductVO>> {
    public GoldCoinAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<RvGoldCoinBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = layoutInflater.inflate(R.layout.rv_gold_coin, parent, false);
        return new BindingViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<RvGoldCoinBinding> holder, int position) {
        CheckableBean<ProductVO> productCheckableBean = list.get(position);
        ProductVO productVO = productCheckableBean.getData();
        RvGoldCoinBinding binding = holder.viewBinding;
        binding.tvProductName.setText(productVO.getName());
        // The price is shown as the currency sign followed by its toString, for example a price of
        // 6 shows as ￥6.
        binding.tvCurrentPrice.setText("￥" + productVO.getPrice().toString());
        // Both branches set every state, so a recycled row never keeps the look of another
        // product.
        if (productCheckableBean.isChecked()) {
            binding.rbProductItem.setChecked(true);
            binding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_common_product_item_checked));
        } else {
            binding.rbProductItem.setChecked(false);
            binding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_common_product_item));
        }

        // Captures this row's bean rather than its position. notifyDataSetChanged rebinds all rows
        // so the previous choice loses its highlight.
        binding.llProductWrapper.setOnClickListener(v -> {
            clearChecked();
            productCheckableBean.setChecked(true);
            notifyDataSetChanged();
        });
    }

    /**
     * 清理被选中的对象
     */
    private void clearChecked() {
        // Clears all flags, not just the last known choice, so the list ends with a single checked
        // item whatever state it held before.
        for (int i = 0; i < list.size(); i++) {
            CheckableBean<ProductVO> item = list.get(i);
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }
    }

    private void visibleOrGone(TextView textView) {
        if (textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    private String getProductFeatureStr(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(productFeatureVO -> {
                    StringBuilder builder = new StringBuilder();
                    builder.append("✔ " + productFeatureVO.getFeature().getDesc());
                    if (productFeatureVO.isLimitAmount()) {
                        builder.append(", " + productFeatureVO.getAmountDesc());
                    }
                    if (productFeatureVO.isLimitExpireTime()) {
                        builder.append("，有效期" + productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
                    }
                    return builder.toString();
                }).join("\n");
    }
}
