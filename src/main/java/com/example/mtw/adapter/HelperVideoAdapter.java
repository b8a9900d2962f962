/*
 * List adapter for help-video rows built on BaseListAdapter. buildConvertView inflates the row
 * layout, buildHolder caches its views in a HelperVideoHolder, and bindViewData fills in the
 * title, producer, play count, summary and cover image. Each bind attaches new HelperShareListener
 * and HelperPlayListener instances, so a recycled row acts on the item it currently shows.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.HelperVideo;
import com.example.mtw.customview.AutoMoreTextView;

import java.util.List;

public class HelperVideoAdapter extends BaseListAdapter<HelperVideo> {

	public HelperVideoAdapter(Context context, List<HelperVideo> listData) {
		super(context, listData);
	}

	@Override
	public void bindViewData(Object holder, HelperVideo data, int position) {
		((HelperVideoHolder)holder).tv_question.setText(data.getTitle());
		((HelperVideoHolder)holder).tv_editor.setText("制作人:"+data.getProducer());
		((HelperVideoHolder)holder).tv_playtimes.setText("播放:"+data.getPlayTimes()+"次");
		// The share id is taken from the video field rather than from a separate property.
		String videoIdStrings = data.getVideo();
		// Java's split drops trailing empty pieces, which matters for which piece is picked.
		String[] split = videoIdStrings.split("\"");
		// Takes the second-to-last piece: 'a"b"c' splits into [a, b, c] and yields b. If the value
		// ends with its closing quote, the trailing empty piece is dropped, so the piece before
		// the last quoted one is chosen instead.
		String videoId = split[split.length-2];
		((HelperVideoHolder)holder).iv_share.setOnClickListener(new HelperShareListener(this,videoId,data));
		((HelperVideoHolder)holder).tv_detail.setText(data.getSummary());
		// Loads the cover into iv_background, with beside_item_bg passed as both drawable
		// arguments.
		MyApplication.setImage(data.getVideoCover(),((HelperVideoHolder)holder).iv_background, R.drawable.beside_item_bg, R.drawable.beside_item_bg);
		((HelperVideoHolder)holder).fl_playing.setOnClickListener(new HelperPlayListener(this,data));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// Inflated with a null parent, so layout parameters declared on the row's root are not
		// applied from a parent.
		return inflater.inflate(R.layout.helperplayeritem, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		HelperVideoHolder holder = new HelperVideoHolder(this);
		holder.tv_question = (TextView) convertView.findViewById(R.id.tv_question);
		holder.tv_editor = (TextView) convertView.findViewById(R.id.tv_editor);
		holder.tv_playtimes = (TextView) convertView.findViewById(R.id.tv_playtimes);
		holder.fl_playing = (FrameLayout) convertView.findViewById(R.id.fl_playing);
		holder.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
		holder.iv_background = (ImageView) convertView.findViewById(R.id.iv_background);
		// The cast requires the layout's tv_detail view to be an AutoMoreTextView.
		holder.tv_detail = (AutoMoreTextView) convertView.findViewById(R.id.tv_detail);
		return holder;
	}
}
