/*
 * Adapter for a checkable product list whose rows each carry minus and plus count buttons and a
 * checkbox. Each bind wires fresh listeners that share this adapter's check_list, and the count
 * buttons call setBottom, which totals count and gold over the checked items and reports them to
 * the hosting activity. selectAll replaces the selection wholesale, and getCheckData converts the
 * checked products into shop-cart product entries with string fields.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.myStore.bean.CartProduct;

import java.util.ArrayList;
import java.util.List;

public class SelectableProductAdapter extends BaseListAdapter<CartProduct> {
    /**
     * Selected products; membership is tested with contains, so it follows CartProduct's equals,
     * and it drives both checkbox state and the totals.
     */
    List<CartProduct> check_list=new ArrayList<CartProduct>();
    public SelectableProductAdapter(Context context, List listData) {
        super(context, listData);
    }
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        View view=inflater.inflate(
                R.layout.xiaofeiquanfan_product_item, null);
        return view;
    }
    @Override
    public Object buildHolder(View view) {
        CartItemHolder2 holder=new CartItemHolder2(this,view);
        return holder;
    }
    @Override
    public void bindViewData(Object holderObj,final CartProduct listBean, int position) {
        CartItemHolder2 holder=(CartItemHolder2)holderObj;
        holder.product_price.setImageUrl(listBean.getProductImgUrl(), MyApplication.getmImageLoader());
        holder.tv_title.setText(listBean.getProductName());
        holder.tv_jinbi.setText(String.valueOf(listBean.getProductGold()+"金币"));
        holder.tv_count.setText(String.valueOf(listBean.getCount()));
        holder.iv_sub.setOnClickListener(new SubtractClickListener(this,listBean,holderObj));
        holder.iv_add.setOnClickListener(new AddClickListener(this,listBean,holderObj));
        // The check listener replaces the recycled checkbox's old one before setChecked, so it is
        // the one notified if restoring this row's state from check_list changes the box.
        holder.checkbox.setOnCheckedChangeListener(new ItemCheckListener(this,listBean));
        holder.checkbox.setChecked(check_list.contains(listBean));
        holder.ll_item.setOnClickListener(new CheckToggleListener(this,holderObj));
    }
    /**
     * Sums over checked items only: counts 2 and 3 at gold 10 and 5 give count 5 and total
     * 2*10+3*5=35. It casts context, so it works only under Activity_XiaoFeiQuanFan_List.
     */
    final void setBottom(){
        int count=0;
        int total_price=0;
        for (int i=0;i<check_list.size();i++){
            count+=check_list.get(i).getCount();
            total_price+=check_list.get(i).getCount()*check_list.get(i).getProductGold();
        }
        ((Activity_XiaoFeiQuanFan_List) context).setBottom(total_price,count);
    }
    /**
     * Clears first so a true flag selects exactly listData and a false flag selects nothing;
     * notifyDataSetChanged rebinds rows so checkboxes follow. Totals are not recomputed here.
     */
    public void selectAll(boolean flag){
        check_list.clear();
        if (flag){
            check_list.addAll(listData);
        }
        notifyDataSetChanged();
    }
    /**
     * Builds a new list in check_list order, converting count, ID, image, gold and code to
     * strings.
     */
    public List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> getCheckData(){
        List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> resultList=new ArrayList<>();
        for (int i=0;i<check_list.size();i++){
            CartProduct productListEntity=check_list.get(i);
            Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity bean=new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
            bean.setCount(String.valueOf(productListEntity.getCount()));
            bean.setID(String.valueOf(productListEntity.getProductId()));
            bean.setImg(String.valueOf(productListEntity.getProductImgUrl()));
            bean.setJinbi(String.valueOf(productListEntity.getProductGold()));
            // The gold deduction field is set to 0 for every entry.
            bean.setJinbi_dikou(String.valueOf(0));
            bean.setCode(String.valueOf(productListEntity.getProductCode()));
            resultList.add(bean);
        }

        return  resultList;
    }
}
