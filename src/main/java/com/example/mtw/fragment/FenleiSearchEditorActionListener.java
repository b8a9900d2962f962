/*
 * Turns a search submitted from the keyboard into a Search_Detail_Activity launch. The trimmed
 * text of et_search becomes the key words of a Search_Option, which travels in the intent's extras
 * under "options".
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.Search_Option;

class FenleiSearchEditorActionListener implements TextView.OnEditorActionListener {
	final FenleiFragment fragment;

	FenleiSearchEditorActionListener(final FenleiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		// search action or enter key
		if ((actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
			// With a null event only the search action id passes; with an event, the search action
			// or enter key passes only on key down, so one press gives one launch.
			final String keyWords = fragment.et_search.getText().toString()
					.trim();

			final Search_Option options = new Search_Option();
			options.setKeyWords(keyWords);

			Intent intent = new Intent(fragment.getActivity(),
					Search_Detail_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("options", options);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
			// Focus is cleared after the launch; an empty keyword is still passed on, since
			// nothing checks for it.
			fragment.et_search.clearFocus();
			return true;
		}
		// Returning false leaves any other action to the default handling.
		return false;
	}
}
