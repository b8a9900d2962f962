/*
 * Builds a local list of the product pictures by dropping the add-button marker from
 * Activity_Chanpin_Add.bitmapList. It shows that list as a horizontal thumbnail strip and hands
 * thumbnail taps and description edits to separate listener objects that receive this activity.
 * The first picture is chosen by calling the page listener directly with the intent's position,
 * after the listener is registered on the adapter. Tapping the add-description link swaps that
 * link for the description box.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the add-product pictures one at a time (extra "position" first) above a strip of
 * thumbnails, and lets the owner write a description for each; the descriptions are kept in
 * Activity_Chanpin_Add.bitmapList and saved with the product.
 */
public class Activity_Chanpin_Add_Pic_Edit extends AppCompatActivity implements View.OnClickListener {
    TextView title;
    ImageView imggeview;
    RecyclerView recyclerView;
    PicThumbAdapter adapter;
    /** The pictures of bitmapList, without the add button. */
    List<Object> list = new ArrayList<>();
    View ll_miaoshu, tv_add_miaoshu;
    EditText et_miaoshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_chanpin_add_pic_edit);
        findViewById(R.id.back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        imggeview = (ImageView) findViewById(R.id.imggeview);
        ll_miaoshu = findViewById(R.id.ll_miaoshu);
        tv_add_miaoshu = findViewById(R.id.tv_add_miaoshu);
        tv_add_miaoshu.setOnClickListener(this);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
        et_miaoshu.addTextChangedListener(new PicDescriptionWatcher(this));

        // The comparison is by identity, so only the exact btn_add_pic object is skipped and every
        // other entry keeps its order.
        for (Object o : Activity_Chanpin_Add.bitmapList) {
            if (o != Activity_Chanpin_Add.btn_add_pic) {
                list.add(o);
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PicThumbAdapter(this, this, list);
        PicEditPageListener listener = new PicEditPageListener(this);
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        // Defaults to 0 when the extra is absent. The index counts within list, which has no add
        // button, not within bitmapList.
        listener.onItemClick(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_miaoshu:
                // Only this branch shows the description box, and nothing in this screen hides it
                // again.
                tv_add_miaoshu.setVisibility(View.GONE);
                ll_miaoshu.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
