/*
 * Binds prize-draw records to list rows: name, draw count, date and mobile, then sections chosen
 * by the record's state. whichState maps the state to a display mode in the static field
 * HOWTOSHOWDETAIL and calls ToShowResult. ToShowResult shows or hides the sections for that mode,
 * sets the level texts and resets the mode. For the two winning modes, showHustler also sets the
 * prize text, its tap handler and the prompt button. Because the field is static, all instances of
 * this adapter share it.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.PrizeDrawRecord;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.ToastUtil;

import java.util.List;

public class ShakeDetailAdapter extends BaseListAdapter<PrizeDrawRecord> {
    /**
     * These are the display modes held in HOWTOSHOWDETAIL; NOTHINGTODO is the value it rests at
     * between binds.
     */
    private static final int NOTHINGTODO = 0;
    private static final int PRESENTJINBI = 1;
    private static final int GETAWARDAFTER = 2;
    private static final int NOTHINGGET = 3;
    private static final int HAVANTGET = 4;
    /**
     * Static, so every instance shares it; whichState writes it just before ToShowResult reads and
     * resets it, so it carries a mode only within one bind.
     */
    private static int HOWTOSHOWDETAIL = 0;
    /**
     * Rewritten on every whichLv call and returned, so it holds the last level text computed.
     */
    private String awardLv;
    /**
     * Set through setOnRefreshListener and package-visible; it stays null until then.
     */
    ExchangeActionListener2 onShakeListRefreshListener;

    public ShakeDetailAdapter(Context context, List<PrizeDrawRecord> dataList) {
        super(context, dataList);
    }

    /**
     * Applies the mode in HOWTOSHOWDETAIL to the row. PRESENTJINBI and GETAWARDAFTER show date,
     * phone and name plus one of the two result sections, then run showHustler. NOTHINGGET shows
     * the no-prize section and skips showHustler, and HAVANTGET hides all six sections. The level
     * texts are set for every mode, e.g. prize level 2 puts 二等奖 in both tv_jidengjiang and
     * tv_getaward.
     */
    private void ToShowResult(final RedPhoneViewHolder holder, final int position, final PrizeDrawRecord resEntity) {
        //1金币赠送的状态
        //2 获奖后的状态
        //3 什么也没用摇到的状态
        switch (HOWTOSHOWDETAIL) {
            case PRESENTJINBI:
                holder.ll_presentjinbi.setVisibility(View.VISIBLE);
                holder.tv_awardday.setVisibility(View.VISIBLE);
                holder.ll_phonetorb.setVisibility(View.VISIBLE);
                holder.ll_name.setVisibility(View.VISIBLE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.GONE);
                showHustler(holder, position, resEntity);
                break;
            case GETAWARDAFTER:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.tv_awardday.setVisibility(View.VISIBLE);
                holder.ll_phonetorb.setVisibility(View.VISIBLE);
                holder.ll_name.setVisibility(View.VISIBLE);
                holder.rl_getawardafter.setVisibility(View.VISIBLE);
                holder.ll_nothingget.setVisibility(View.GONE);
                showHustler(holder, position, resEntity);
                break;
            case NOTHINGGET:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.tv_awardday.setVisibility(View.VISIBLE);
                holder.ll_phonetorb.setVisibility(View.VISIBLE);
                holder.ll_name.setVisibility(View.VISIBLE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.VISIBLE);
                break;
            case HAVANTGET:
                holder.ll_presentjinbi.setVisibility(View.GONE);
                holder.rl_getawardafter.setVisibility(View.GONE);
                holder.ll_nothingget.setVisibility(View.GONE);
                holder.tv_awardday.setVisibility(View.GONE);
                holder.ll_phonetorb.setVisibility(View.GONE);
                holder.ll_name.setVisibility(View.GONE);
                break;
        }

        holder.tv_jidengjiang.setText(whichLv(resEntity.getPrizeLv()));
        holder.tv_getaward.setText(whichLv(resEntity.getPrizeLv()));
        // Resetting keeps a stale mode from reaching a later call; each branch of whichState sets
        // the mode again before calling here.
        HOWTOSHOWDETAIL = NOTHINGTODO;
    }

    private void Toast(String str) {
        ToastUtil.showToast(str);
    }

    final boolean fastClickContorl() {
        return ClickUtils.isFastClick();
    }

    @Override
    public void bindViewData(Object holder, final PrizeDrawRecord resEntity, final int position) {
        ((RedPhoneViewHolder) holder).ll_phonetorb.setOnTouchListener(new RedPhoneTouchListener(this, holder));
        ((RedPhoneViewHolder) holder).ll_phonetorb.setOnClickListener(new CallPhoneClickListener(this, holder));
        ((RedPhoneViewHolder) holder).tv_awardername.setText(resEntity.getName());
        ((RedPhoneViewHolder) holder).tv_shaketimes.setText(resEntity.getDrawTimes() + "次");
        ((RedPhoneViewHolder) holder).tv_awardday.setText(resEntity.getDrawDate());
        ((RedPhoneViewHolder) holder).tv_phone.setText(resEntity.getMobile());
        whichState((RedPhoneViewHolder) holder, resEntity, position);

    }

    /**
     * Maps the server state to a display mode: 3 gives PRESENTJINBI, 1 gives NOTHINGGET, 4 gives
     * GETAWARDAFTER and 2 gives HAVANTGET, so state 1, for example, selects mode 3. Any other
     * state skips ToShowResult, so this bind sets no section visibility and no level text.
     */
    private void whichState(final RedPhoneViewHolder holder, final PrizeDrawRecord resEntity, int position) {
        int status = resEntity.getState();
        if (status == 3) {
            HOWTOSHOWDETAIL = 1;
            ToShowResult(holder, position, resEntity);
        } else if (status == 1) {
            HOWTOSHOWDETAIL = 3;
            ToShowResult(holder, position, resEntity);
        } else if (status == 4) {
            HOWTOSHOWDETAIL = 2;
            ToShowResult(holder, position, resEntity);
        } else if (status == 2) {
            HOWTOSHOWDETAIL = 4;
            ToShowResult(holder, position, resEntity);
        }
    }

    /**
     * Turns levels 1 to 5 into 一等奖 through 五等奖; any other value, e.g. 0 or 6, gives an empty
     * string.
     */
    private String whichLv(int i) {
        awardLv = "";
        switch (i) {
            case 1:
                awardLv = "一等奖";
                break;
            case 2:
                awardLv = "二等奖";
                break;
            case 3:
                awardLv = "三等奖";
                break;
            case 4:
                awardLv = "四等奖";
                break;
            case 5:
                awardLv = "五等奖";
                break;
        }
        return awardLv;
    }

    /**
     * Sets the prize text, its tap handler and the prompt button for a winning row. isGoldPrize 0
     * shows the prize name in black with CheckPickupCodeClickListener attached. A value of 1 shows
     * 赠送金币 in white and hands the record to GoldCoinClickListener; any other value leaves
     * tv_present and tv_selectoraward as they were. cantNotify 0 disables tv_hustler with
     * HustlerButtonListener attached, 1 enables it with HustlerItemListener, and any other value
     * leaves the button untouched.
     */
    private void showHustler(final RedPhoneViewHolder holder, int position, final PrizeDrawRecord resEntity) {
        if (resEntity.getIsGoldPrize() == 0) {
            holder.tv_present.setText(resEntity.getPrizeName());
            holder.tv_present.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_selectoraward.setText(resEntity.getPrizeName());
            holder.tv_present.setOnClickListener(new CheckPickupCodeClickListener(this));
        } else if (resEntity.getIsGoldPrize() == 1) {
            holder.tv_selectoraward.setText("赠送金币");
            holder.tv_present.setText("赠送金币");
            holder.tv_present.setOnClickListener(new GoldCoinClickListener(this, resEntity));
            holder.tv_present.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        //然后看以前是否执行过
        hustlerTimes(holder, resEntity);
        //最后看是否还可以执行
        int notifyStatus = resEntity.getCantNotify();
        if (notifyStatus == 0) {
            holder.tv_hustler.setEnabled(false);
            holder.tv_hustler.setOnClickListener(new HustlerButtonListener(this, resEntity));
        } else if (notifyStatus == 1) {
            holder.tv_hustler.setEnabled(true);
            holder.tv_hustler.setOnClickListener(new HustlerItemListener(this, resEntity));
        }
    }

    /**
     * Shows how many prompts remain as 3 minus the number already sent. 0 sent shows (3), 2 sent
     * shows (1), and 3 sent shows the label with no count; other values leave the text unchanged.
     */
    private void hustlerTimes(RedPhoneViewHolder holder, final PrizeDrawRecord resEntity) {
        switch (resEntity.getNotifyTimes()) {
            case 0:
                holder.tv_hustler.setText("催促领奖（3）");
                break;
            case 1:
                holder.tv_hustler.setText("催促领奖（2）");
                break;
            case 2:
                holder.tv_hustler.setText("催促领奖（1）");
                break;
            case 3:
                holder.tv_hustler.setText("催促领奖");
                break;
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.shake_detail_list, null);
    }

    @Override
    public Object buildHolder(View view) {
        RedPhoneViewHolder holder = new RedPhoneViewHolder(this);
        holder.tv_awardername = (TextView) view.findViewById(R.id.tv_awardername);
        holder.tv_shaketimes = (TextView) view.findViewById(R.id.tv_shaketimes);
        holder.tv_awardday = (TextView) view.findViewById(R.id.tv_awardday);
        holder.iv_redphone = (ImageView) view.findViewById(R.id.iv_redphone);
        holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        holder.tv_present = (TextView) view.findViewById(R.id.tv_present);
        holder.tv_hustler = (TextView) view.findViewById(R.id.tv_hustler);
        holder.ll_phonetorb = (LinearLayout) view.findViewById(R.id.ll_phonetorb);
        //领取金币并且增加成功后显示的内容
        holder.ll_presentjinbi = (LinearLayout) view.findViewById(R.id.ll_presentjinbi);
        //领取金币后或者中大奖后给出领取的小结
        holder.rl_getawardafter = (RelativeLayout) view.findViewById(R.id.rl_getawardafter);
        //没有中奖给出很遗憾
        holder.ll_nothingget = (LinearLayout) view.findViewById(R.id.ll_nothingget);
        //等级奖品
        holder.tv_selectoraward = (TextView) view.findViewById(R.id.tv_selectoraward);
        //奖项等级
        holder.tv_jidengjiang = (TextView) view.findViewById(R.id.tv_jidengjiang);
        //赢得奖品
        holder.tv_getaward = (TextView) view.findViewById(R.id.tv_getaward);
        //摇奖人的姓名
        holder.ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        return holder;
    }
    /**
     * Stores the listener in onShakeListRefreshListener; passing null clears it.
     */
    public void setOnRefreshListener(ExchangeActionListener2 onShakeListRefreshListener) {
        this.onShakeListRefreshListener = onShakeListRefreshListener;
    }
}
