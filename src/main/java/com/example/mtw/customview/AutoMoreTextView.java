package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines only; a tap shows all of it, and another tap folds it again.
 */
public class AutoMoreTextView extends TextView implements View.OnClickListener {
    /** Lines shown while folded. */
    private static final int FOLDED_LINES = 2;
    private boolean expanded;

    public AutoMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
