/*
 * Starts the server through Replies, opens the main screen under Robolectric, waits until the
 * recommendation list has rows and prints to System.out every visible non-empty text on the screen
 * and in each list row. print walks the view tree depth first and does not enter ListViews, whose
 * rows are printed separately by asking the adapter for each row's view.
 */
package com.example.mtw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the stand-in server, launches MainActivity under Robolectric, waits for the home
 * screen's data and prints the texts the screen shows. Run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Replies.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView recommendations = (ListView) activity.findViewById(R.id.gv_main_tuijian);
        // The result of await is not checked, so if the rows never arrive the screen is still
        // printed, just without them.
        Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                ListAdapter adapter = recommendations.getAdapter();
                return adapter != null && adapter.getCount() > 0;
            }
        });
        Replies.settle();
        StringBuilder out = new StringBuilder("Home screen:\n");
        // The decor view is the window's root, so the walk covers the whole screen, including the
        // title and tab areas.
        print(activity.getWindow().getDecorView(), out);
        ListAdapter adapter = recommendations.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with a null convertView, since a ListView's children are
            // only its on-screen rows.
            print(adapter.getView(i, null, recommendations), out);
        }
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        // View.VISIBLE is checked first, so INVISIBLE and GONE views and everything under them are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as Button and EditText, print too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append("  ").append(text).append('\n');
            }
        }
        // ListView is not entered, because its rows are printed from the adapter in start; walking
        // it as well would print on-screen rows twice.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
