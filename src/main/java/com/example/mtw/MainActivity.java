package com.example.mtw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.activity.GouwucheFragment;
import com.example.mtw.activity.person.Login_After_Fragment;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.fragment.FenleiFragment;
import com.example.mtw.fragment.Main_Fragment;

/**
 * The start screen: a bottom tab bar over the home, categories, me and cart tabs. The extra "type"
 * picks the tab (1 me, 2 cart, none home); setGouWuCheCount shows the number of items in the cart.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int TAB_MAIN = 0;
    private static final int TAB_FENLEI = 1;
    private static final int TAB_ME = 2;
    private static final int TAB_GOUWUCHE = 3;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView tv_gouwuche_count;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_main), (TextView) findViewById(R.id.tab_fenlei), (TextView) findViewById(R.id.tab_me), (TextView) findViewById(R.id.tab_gouwuche)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tv_gouwuche_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        showTab(getIntent());
    }

    /**
     * Shows the saved cart count again whenever the screen comes back to the front, then, for a
     * logged-in member, the count the server's cart holds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setGouWuCheCount(UserUtil.getCartCount(this));
        String token = UserUtil.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            MyApplication.getmQueue().add(new ab(String.format(ServerUrls.Gouwuche_Count_Url, token),
                    new CartCountListener(this), new NetworkErrorListener(this)));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        selectTab(type == 1 ? TAB_ME : type == 2 ? TAB_GOUWUCHE : TAB_MAIN);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    /** Shows the fragment of the given tab, creating it the first time. */
    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = index == TAB_MAIN ? new Main_Fragment() : index == TAB_FENLEI ? new FenleiFragment() : index == TAB_ME ? new Login_After_Fragment() : new GouwucheFragment();
            transaction.add(R.id.fl_main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    /** Shows the cart's item count on the tab bar, hidden when it is 0. */
    public void setGouWuCheCount(int count) {
        tv_gouwuche_count.setText(String.valueOf(count));
        tv_gouwuche_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
