/*
 * Binds recommended-product cards and turns their taps into actions. The buy button and the card
 * itself forward to an optional OnTuiJianItemBtnClickListener set by the host. The cart icon goes
 * to RecommendCartClickListener, which calls getKucun once a login token exists. getKucun posts a
 * stock check, and KucunResponseListener then decides whether to call addCart. addCart's reply
 * goes to AddCartResponseListener, which updates the cart count. Both requests report network
 * failures through NetworkErrorListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ab;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.EightAdvertEntity;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.NetworkErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecommendAdapter extends BaseListAdapter<EightAdvertEntity> {
	/**
	 * Stays null until the host sets it; the buy and card click listeners check for null, so those
	 * taps do nothing before then.
	 */
	OnTuiJianItemBtnClickListener onTuiJianItemBtnClickListener=null;

    public RecommendAdapter(Context context, List<EightAdvertEntity> listData) {
        super(context, listData);
    }


    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.main_tuijian_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        RecommendViewHolder holder = new RecommendViewHolder();
        holder.tvTitle= (TextView) convertView.findViewById(R.id.main_tuijian_title);
        holder.iv_productBg=(NetworkImageView)convertView.findViewById(R.id.main_tuijian_item);
        holder.tvXianPrice=(TextView)convertView.findViewById(R.id.main_tuijian_xianPrice);
        holder.btnQiangGou=(TextView)convertView.findViewById(R.id.btn_mashangqianggou);
        holder.itemLayout=convertView.findViewById(R.id.rl_tuijian_item);
        holder.iv_AddToCart=convertView.findViewById(R.id.iv_AddToGouwuche);
        holder.main_tuijian_yiduihuan=(TextView)convertView.findViewById(R.id.main_tuijian_yiduihuan);
        return holder;
    }

    @Override
    public void bindViewData(Object viewHolder, final EightAdvertEntity item, int position) {
        // A coin deduction that converts to 0 means the item is priced in coins only. Otherwise
        // the label combines the cash price and the deduction. Example: xian_price "9.9" with
        // jinbi_dikou "200" gives the cash-plus-coins form showing ¥9.9+200.
        if (StringUtil.StringToInt(item.getJinbi_dikou())==0){
            ((RecommendViewHolder) viewHolder).tvXianPrice.setText("全额兑："+item.getJinbi()+"金币");
        }else {
            ((RecommendViewHolder) viewHolder).tvXianPrice.setText("超值兑：¥"
                    +item.getXian_price()+"+"+StringUtil.StringToInt(item.getJinbi_dikou())+"金币");
        }
        // A null exchange count is shown as 0 pieces rather than the text null.
        if(item.getAlreadyExchange() != null){
            ((RecommendViewHolder) viewHolder).main_tuijian_yiduihuan.setText("已兑换："+item.getAlreadyExchange()+"件");
        }else {
            ((RecommendViewHolder) viewHolder).main_tuijian_yiduihuan.setText("已兑换：0件");
        }
        ((RecommendViewHolder) viewHolder).tvTitle.setText(item.getTitle());

        //抢购按钮
        ((RecommendViewHolder) viewHolder).btnQiangGou.setOnClickListener(new RecommendBuyClickListener(this, item));

        //项点击
        ((RecommendViewHolder) viewHolder).itemLayout.setOnClickListener(new RecommendItemClickListener(this, item));

        //添加到购物车
        ((RecommendViewHolder) viewHolder).iv_AddToCart.setOnClickListener(new RecommendCartClickListener(this, item));
        ((RecommendViewHolder) viewHolder).iv_productBg.setErrorImageResId(R.drawable.empty);
        ((RecommendViewHolder) viewHolder).iv_productBg.setDefaultImageResId(R.drawable.empty);

        ((RecommendViewHolder) viewHolder).iv_productBg.setImageUrl(item.getImgUrl(), MyApplication.getmImageLoader());
    }


public void setOnTuiJianItemBtnClickListener(OnTuiJianItemBtnClickListener onTuiJianItemBtnClickListener) {
        this.onTuiJianItemBtnClickListener = onTuiJianItemBtnClickListener;
        }


/**
 * Fills AddShopCart_Url with the token, the item id and a fixed quantity of 1, in that order, and
 * sends it as an ab request. KucunResponseListener calls this after a positive stock reply.
 */
final void addCart(EightAdvertEntity item) {
        String url=String.format(ServerUrls.AddShopCart_Url,UserUtil.getToken(context),item.getId(),1);
        ab request=new ab(url,new AddCartResponseListener(this),new NetworkErrorListener(context));
        MyApplication.getmQueue().add(request);
        }

//检查库存
final void getKucun(final EightAdvertEntity item) {
        // Posts the item id as JSON to KucunInfo. KucunResponseListener decides from the returned
        // stock whether addCart follows.
        Map map=new HashMap();
        map.put("id",item.getId());
        JSONObject jb=new JSONObject(map);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jb, new KucunResponseListener(this,item), new NetworkErrorListener(context));
        MyApplication.getmQueue().add(jsonObjectRequest);
        }
}
