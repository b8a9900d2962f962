/*
 * Turns the keyboard search action into navigation. On the search action or an Enter key-down, it
 * puts the trimmed text as keywords in a Search_Option and opens the search detail screen with it
 * in the "options" extra. It then clears focus from the field.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.Search_Option;

/**
 * Handle search action of the EditText.<br>
 */

class SearchEditorActionListener implements OnEditorActionListener {

	final Main_Fragment mainFragment;

	SearchEditorActionListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 点击搜索按钮，跳转到搜索页
		if ((actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
			String search_string = mainFragment.et_search.getText().toString().trim();
			Search_Option options = new Search_Option();
			options.setKeyWords(search_string);
			Intent intent = new Intent(mainFragment.getActivity(),
					Search_Detail_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("options", options);
			intent.putExtras(bundle);
			mainFragment.startActivity(intent);
			mainFragment.et_search.clearFocus();
			// Returning true consumes the action; returning false below leaves other actions to
			// the default handling.
			return true;
		}
		return false;
	}
}
