/*
 * Sets the layout and title, hides the close icon and makes the back icon finish the screen. The
 * fragment is added into fl_shouhou only on a fresh start.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.fragment.Fragment_Shouhou;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Hosts the after-sales list (售后): a title bar over one Fragment_Shouhou, given the "id"
 * argument that fragment requires.
 */
public class Shouhou_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.shouhou_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("售后");
        // INVISIBLE rather than GONE keeps the icon's space, so the title bar layout does not
        // shift.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment_Shouhou fragment = new Fragment_Shouhou();
            Bundle args = new Bundle();
            args.putInt("id", 0);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shouhou, fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
