package com.example.mtw.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.GifImageView;
import com.example.mtw.fragment.AwardLetter_Fragment;
import com.example.mtw.shake.ShakeSensor;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 摇一摇: the shake-to-win draw of a store's activity (extra "activityId"). On opening it asks the
 * server for the member's state in the activity; each shake then draws (ServerUrls.GetDrawLog).
 * A prize shows as a letter the member may choose (ServerUrls.GetChoosePrize) or shake again;
 * when no draws are left the prizes won are shown to choose from; a chosen prize's letter opens
 * the prize records.
 */
public class Shake_Gif_Acitivity extends AutoLayoutActivity implements View.OnClickListener {
	private int activityId;

	GifImageView gifImageView;
	ShakeSensor shakeListener;
	ShakeHandler mHandler;
	Vibrator mVibrator;
	SoundPool player;
	int i_end;

	YaoJiangDrawLog_Bean yaoJiangDrawLog_bean;
	/** Draws left in the activity. */
	int times;
	/** 1 when the last draw won. */
	int isPrize;
	boolean award;
	/** 3 prize chosen, 4 prize collected, 99 no draws once a prize is won. */
	int drawResultState;
	/** 1 waiting for a shake, 2 a draw came back, 3 no draws left, 4 won and may not draw again. */
	int mCurrentState = 1;
	/** Set by a shake: the next reply is a draw, not the state on opening. */
	boolean Flage = false;
	/** The prizes won, once no draws are left. */
	List<YaoJiangDrawLog_Bean.PrizeDrawLogListEntity> historyPrize = new ArrayList<YaoJiangDrawLog_Bean.PrizeDrawLogListEntity>();
	/** True once a prize is chosen: the letter then opens the prize records. */
	boolean closeclick = false;
	/** False while the won prizes wait for a choice: the back key stays on this screen. */
	boolean Back = true;
	private List<AwardLetter_Fragment> allFragment = new ArrayList<AwardLetter_Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_gif_acitivity);
		getSupportActionBar().hide();
		((TextView) findViewById(R.id.tv_title)).setText("摇一摇");
		findViewById(R.id.iv_back).setOnClickListener(this);
		gifImageView = (GifImageView) findViewById(R.id.gif_shake);
		activityId = getIntent().getIntExtra("activityId", 0);

		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		player = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		i_end = player.load(this, R.raw.shake_end, 1);
		mHandler = new ShakeHandler(this);
		shakeListener = new ShakeSensor(this);
		shakeListener.setShakeListener(new ShakeDetectedListener(this));
		getDate();
	}

	/**
	 * Posts the member token, the activity and whether to draw (after a shake) or only read the
	 * member's state; ShakeDrawResponseListener reads the reply.
	 */
	void getDate() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserUtil.getToken(this));
		params.put("tokenType", "1");
		params.put("activityId", activityId);
		params.put("isDraw", Flage ? 1 : 0);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetDrawLog, new JSONObject(params),
				new ShakeDrawResponseListener(this), new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Chooses the prize of the draw log id; ShakeDrawListener reads the reply.
	 */
	public void GetChoosePrize(int id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserUtil.getToken(this));
		params.put("tokenType", "1");
		params.put("id", id);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetChoosePrize, new JSONObject(params),
				new ShakeDrawListener(this), new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Shows what the last reply means: a won prize as a letter, no prize (or nothing left to draw)
	 * in AwardFragment, which counts down to the prizes where there are some.
	 */
	void toShow() {
		switch (mCurrentState) {
			case 2:
				if (award)
					showPrize();
				else
					showFragment(new AwardFragment(), null);
				break;
			case 3:
				if (award) {
					Lazyer();
				} else {
					stopshakelistener();
					showFragment(new AwardFragment(), null);
				}
				break;
			case 4:
				stopshakelistener();
				showFragment(new AwardFragment(), null);
				break;
			default:
				break;
		}
	}

	/**
	 * The prize just won, with the draws left; it is the newest entry of the draw log.
	 */
	private void showPrize() {
		allFragment = new ArrayList<AwardLetter_Fragment>();
		allFragment.add(letter(false, yaoJiangDrawLog_bean.getPrizeDrawLogList().size() - 1));
		showFragment(new AllAwardFragment(), "HaveAward");
	}

	/**
	 * The prize chosen, read only: 99 for a chosen prize, 98 when winning ends the draws.
	 */
	public void bingGoAfter(int size) {
		allFragment = new ArrayList<AwardLetter_Fragment>();
		allFragment.add(letter(false, size));
		showFragment(new AllAwardFragment(), "HaveAward");
	}

	/**
	 * Every prize won, one letter each, to choose one from; back is held until then.
	 */
	public void Lazyer() {
		stopshakelistener();
		Back = false;
		allFragment = new ArrayList<AwardLetter_Fragment>();
		for (int i = 0; i < historyPrize.size(); i++)
			allFragment.add(letter(true, i));
		showFragment(new AllAwardFragment(), "HaveAward");
	}

	/**
	 * 1 the chosen prize, 2 the prizes to choose from, 3 the prize that ended the draws.
	 */
	public void switch_fragment(int which) {
		switch (which) {
			case 1:
				bingGoAfter(99);
				break;
			case 2:
				Lazyer();
				break;
			case 3:
				bingGoAfter(98);
				break;
			default:
				break;
		}
	}

	private AwardLetter_Fragment letter(boolean historyPriza, int size) {
		Bundle args = new Bundle();
		args.putSerializable("YaoJiangDrawLog", yaoJiangDrawLog_bean);
		args.putBoolean("historyPriza", historyPriza);
		args.putInt("Size", size);
		AwardLetter_Fragment fragment = new AwardLetter_Fragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void showFragment(Fragment fragment, String tag) {
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, fragment, tag).commitAllowingStateLoss();
	}

	/** The letters AllAwardFragment pages through. */
	public List<AwardLetter_Fragment> getAllFragment() {
		return allFragment;
	}

	/** Whether the last draw won (key, 1 or 0) and the draws left (value). */
	public Map<Integer, Integer> GetNothigAward() {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		if (yaoJiangDrawLog_bean != null)
			map.put(isPrize, times);
		return map;
	}

	/**
	 * Why no more draws: 99 winning ended them, 3 a prize is chosen, 4 it is collected, 2 prizes
	 * wait for a choice, 1 nothing was won.
	 */
	public int onlyBingGo() {
		if (drawResultState == 99 || drawResultState == 3 || drawResultState == 4)
			return drawResultState;
		if (!historyPrize.isEmpty())
			return 2;
		return 1;
	}

	public boolean getCloseClick() {
		return closeclick;
	}

	public void stopshakelistener() {
		shakeListener.stop();
	}

	public void startshakelistener() {
		shakeListener.start();
	}

	/** Vibrates until the end sound of the shake. */
	void startVibrato() {
		mVibrator.vibrate(new long[]{100, 400, 100, 400}, 0);
	}

	void Toast(String text) {
		ToastUtil.showToast(text);
	}

	@Override
	public void onBackPressed() {
		if (Back)
			super.onBackPressed();
		else
			Toast("请先选择奖品");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back)
			onBackPressed();
	}

	@Override
	protected void onDestroy() {
		shakeListener.stop();
		mHandler.removeCallbacksAndMessages(null);
		mVibrator.cancel();
		player.release();
		super.onDestroy();
	}
}
