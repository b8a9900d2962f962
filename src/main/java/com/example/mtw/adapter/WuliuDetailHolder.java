/*
 * Holds one tracking row's views: text for date, time, detail and two remarks, plus line_up and
 * line_down; the adapter toggles line_down on the last row.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

class WuliuDetailHolder {
       final WuliuDetailAdapter adapter;

        WuliuDetailHolder(WuliuDetailAdapter adapter) {
              this.adapter = adapter;
        }

        public TextView tv_date;

       public TextView tv_time;
       public TextView tv_Remark;
      public TextView tv_detail;
       public TextView tv_Remark_0;
        public View line_up;
        public View line_down;


}
