/*
 * Shows the cart's product rows and keeps the cart totals in step when a row is ticked or its
 * quantity changes. bindViewData fills each row and attaches the plus, minus and checkbox
 * listeners. Plus and minus call updateCount, which formats a URL, builds an ab request with
 * CartUpdateResponseListener and CartErrorListener, and adds it to MyApplication's queue.
 * checkData holds the ticked beans. The listeners read the running count, cash and Jinbi totals
 * from the fragment's labels, change them and write them back. setFragment must therefore run
 * before any row click.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.GouwucheFragment;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车适配器
 */
public class CartAdapter extends BaseListAdapter<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> {

    /**
     * Set only through setFragment; the check and update listeners read it without a null check.
     */
    GouwucheFragment gouwucheFragment;

    /**
     * Beans the user has ticked; bindViewData restores checkbox state from this list, and the
     * check listener adds to it or removes from it.
     */
    List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> checkData = new ArrayList<>();

    public CartAdapter(Context context, List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> data) {
        super(context, data);
    }

    /**
     * 修改购物车商品数量
     *
     * @param count 购物车数量
     * @param type  0 为增加，1 为减少
     */
    final void updateCount(final int count, final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity entity,
                           final CartItemHolder holder, final int type) {
        // The response listener turns both buttons back on. Disabling them here stops a second tap
        // from sending another count before the first reply arrives.
        holder.iv_plus.setEnabled(false);
        holder.iv_sub.setEnabled(false);
        // The token, the product code and the new count fill the URL template's placeholders in
        // that order; for example, count 4 is passed as "4".
        String url = String.format(ServerUrls.Update_Cart_Number_Url,
                UserUtil.getToken(context), entity.getCode(), count + "");

        // The response listener receives type and count, so it knows the direction of the change
        // and writes the new count only once the server accepts it.
        final ab mRequest = new ab(
                url, new CartUpdateResponseListener(this, holder, type, entity, count),
                new CartErrorListener(this, holder));
        MyApplication.getmQueue().add(mRequest);
    }

    @Override
    public void bindViewData(Object holderObject, final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity entity, int position) {

        // The divider line is hidden only on the first row.
        if (position == 0) {
            ((CartItemHolder) holderObject).line.setVisibility(View.GONE);
        } else {
            ((CartItemHolder) holderObject).line.setVisibility(View.VISIBLE);
        }
        int yhyflag = StringUtil.StringToInt(entity.getJinbi_dikou());
        // 设置默认为未选中
        ((CartItemHolder) holderObject).g_choice_CB
                .setChecked(false);
        // Checked state comes from checkData, not from the view: the box is first cleared and then
        // ticked only when the list contains this bean, using the bean's equals.
        if (checkData.contains(entity)) {
            ((CartItemHolder) holderObject).g_choice_CB
                    .setChecked(true);
        }
        ((CartItemHolder) holderObject).g_product_count.setText(entity.getCount() + "");
        // The price is parsed as a double and shown with two decimals, so "39.9" becomes "39.90".
        // A non-numeric price throws NumberFormatException.
        Double y = Double.parseDouble(entity.getPrice());
        ((CartItemHolder) holderObject).g_product_yuanjia.setText("市场价:" + new DecimalFormat("0.00").format(y));

        // When yhyflag is 0, cash shows "0" and coins show the bean's Jinbi. Otherwise cash shows
        // OrderPrice with two decimals and coins show yhyflag; for example, Jinbi_dikou "5" with
        // OrderPrice "12" shows 12.00 and 5.
        if (yhyflag == 0) {
            ((CartItemHolder) holderObject).item_gouwuche_Cash.setText("" + "0");
            ((CartItemHolder) holderObject).item_gouwuche_Jinbi.setText("" + entity.getJinbi());
        } else {
            ((CartItemHolder) holderObject).item_gouwuche_Cash.setText("" + new DecimalFormat("0.00").format(
                    Double.parseDouble(entity.getOrderPrice()))
            );
            ((CartItemHolder) holderObject).item_gouwuche_Jinbi.setText("" + yhyflag);
        }

        ((CartItemHolder) holderObject).g_product_title.setText(entity.getName());
        MyApplication.setImage(entity.getImg(),
                ((CartItemHolder) holderObject).g_product_iv, R.drawable.empty,
                R.drawable.empty);


        ((CartItemHolder) holderObject).iv_plus.setOnClickListener(new CartPlusClickListener(this, holderObject, entity));
        ((CartItemHolder) holderObject).iv_sub.setOnClickListener(new CartSubClickListener(this, holderObject, entity));
        ((CartItemHolder) holderObject).g_product_yuanjia.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((CartItemHolder) holderObject).g_choice_CB.setOnClickListener(new CartCheckClickListener(this, holderObject, entity));
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.cart_item, null);
    }

    @Override
    public Object buildHolder(View itemView) {
        CartItemHolder holder = new CartItemHolder(this);
        holder.g_product_yuanjia = (TextView) itemView
                .findViewById(R.id.g_product_yuanjia);
        holder.iv_plus = (ImageView) itemView
                .findViewById(R.id.iv_cart_plus);
        holder.iv_sub = (ImageView) itemView
                .findViewById(R.id.iv_cart_sub);
        holder.g_product_count = (TextView) itemView.findViewById(R.id.g_product_count);
        holder.item_gouwuche_Cash = (TextView) itemView.findViewById(R.id.g_product_price);
        holder.item_gouwuche_Jinbi = (TextView) itemView.findViewById(R.id.g_product_jinbi);
        holder.g_product_title = (TextView) itemView.findViewById(R.id.g_product_title);
        holder.g_choice_CB = (CheckBox) itemView.findViewById(R.id.g_choice_CB);
        holder.g_product_iv = (ImageView) itemView.findViewById(R.id.g_product_iv);
        // A new row starts unchecked; bindViewData then sets its real state.
        holder.g_choice_CB.setChecked(false);
        holder.line = itemView.findViewById(R.id.line);
        return holder;
    }

    /**
     * Returns the live list, not a copy, so callers see the adapter's current selection.
     */
    public List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> getCheckData() {
        return checkData;
    }

    /**
     * Must be called before any row click or count reply, since those paths read and write the
     * totals through this fragment.
     */
    public void setFragment(GouwucheFragment fragment) {
        gouwucheFragment = fragment;
    }

    /**
     * Adds unit cash times count to the cash total (a negative count takes it off). The sum is
     * computed in exact decimal and written with plain double formatting, e.g. "39.7".
     */
    void addToAllCash(String unitCash, int count) {
        TextView allCash = gouwucheFragment.getGouwuche_AllCash();
        // The label must hold text that BigDecimal accepts, such as "10" or "12.50"; an empty
        // label throws NumberFormatException.
        BigDecimal total = new BigDecimal(allCash.getText().toString().trim());
        allCash.setText(total.add(new BigDecimal(unitCash.trim()).multiply(BigDecimal.valueOf(count))).doubleValue() + "");
    }
}
