package com.example.mtw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CartAdapter;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart tab of MainActivity: lists the member's cart rows page by page, keeps the totals of the
 * checked rows (count, cash, coins), deletes the checked rows after a confirmation and sends them
 * to CreateOrder_Activity to check out.
 */
public class GouwucheFragment extends Fragment implements View.OnClickListener {
    Context context;
    RefreshableListView lv_gouwuche;
    CheckBox cb_all;
    TextView gouwuche_count, gouwuche_AllCash, gouwuche_AllJinbi;
    List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> data = new ArrayList<>();
    /** The adapter's own selection list. */
    List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> checkData;
    CartAdapter adapter;
    /** The page to ask for, from 1. */
    int iIndex = 1;
    /** True while a refresh (page 1) is pending, false while a further page is. */
    boolean isGetNewData = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gouwuche_fragment, null);
        context = getActivity();
        lv_gouwuche = (RefreshableListView) view.findViewById(R.id.lv_gouwuche);
        cb_all = (CheckBox) view.findViewById(R.id.cb_all);
        gouwuche_count = (TextView) view.findViewById(R.id.gouwuche_count);
        gouwuche_AllCash = (TextView) view.findViewById(R.id.gouwuche_AllCash);
        gouwuche_AllJinbi = (TextView) view.findViewById(R.id.gouwuche_AllJinbi);
        view.findViewById(R.id.btn_gouwuche_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_gouwuche_settlement).setOnClickListener(this);

        adapter = new CartAdapter(context, data);
        adapter.setFragment(this);
        checkData = adapter.getCheckData();
        lv_gouwuche.setAdapter(adapter);
        lv_gouwuche.setOnDataCallListener(new CartRefreshListener(this));
        cb_all.setOnCheckedChangeListener(new CartSelectAllListener(this));
        lv_gouwuche.startAutoRefresh();
        return view;
    }

    /** Reloads the cart each time the tab is shown again, since other screens add to it. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && lv_gouwuche != null) {
            lv_gouwuche.startAutoRefresh();
        }
    }

    /** Asks for page iIndex of the cart; CartResponseListener fills the list. */
    void downData() {
        String url = String.format(ServerUrls.Gouwuche_Url, UserUtil.getToken(context), iIndex);
        MyApplication.getmQueue().add(new ab(url, new CartResponseListener(this), new CartErrorListener(this)));
    }

    /**
     * Deletes the checked rows in one request (their codes joined by commas). DeleteCartListener
     * lowers the stored cart count by the pieces those rows held.
     */
    void deleteCartSomeOne() {
        StringBuilder codes = new StringBuilder();
        int pieces = 0;
        for (Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity entity : checkData) {
            if (codes.length() > 0) {
                codes.append(",");
            }
            codes.append(entity.getCode());
            pieces += StringUtil.StringToInt(entity.getCount());
        }
        String url = String.format(ServerUrls.Delete_Cart_Url, UserUtil.getToken(context), codes);
        MyApplication.getmQueue().add(new ab(url, new DeleteCartListener(this, pieces),
                new NetworkErrorListener(context)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gouwuche_delete:
                if (checkData.isEmpty()) {
                    ToastUtil.showToast("请选择要删除的商品");
                    return;
                }
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除选中的商品吗？")
                        .setPositiveButton("确定", new CartDeleteConfirmListener(this))
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.btn_gouwuche_settlement:
                if (checkData.isEmpty()) {
                    ToastUtil.showToast("请选择要结算的商品");
                    return;
                }
                Intent intent = new Intent(context, CreateOrder_Activity.class);
                intent.putExtra("order_count", StringUtil.StringToInt(gouwuche_count.getText().toString()));
                intent.putExtra("order_Cash", Double.parseDouble(gouwuche_AllCash.getText().toString()));
                intent.putExtra("order_Jinbi", StringUtil.StringToInt(gouwuche_AllJinbi.getText().toString()));
                intent.putExtra("data", new ArrayList<>(checkData));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public TextView getGouwuche_count() {
        return gouwuche_count;
    }

    public TextView getGouwuche_AllCash() {
        return gouwuche_AllCash;
    }

    public TextView getGouwuche_AllJinbi() {
        return gouwuche_AllJinbi;
    }
}
