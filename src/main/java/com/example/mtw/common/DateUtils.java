/*
 * Static date helpers built on Calendar. One returns the number of days in a month. The other
 * parses two strings with one SimpleDateFormat pattern and returns end minus start in
 * milliseconds, or -1 when either string is empty or fails to parse.
 */
package com.example.mtw.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    // 30天的毫秒数加1
    public static final long day_30 = 1000L * 60 * 60 * 24*30+1;
    // 7天的毫秒数
    public static final long day_7 = 1000L * 60 * 60 * 24*7;

    // 月份从0开始，输入2016,8(九月),返回30
    public static int getMonthLastDay(int theYear,int theMonth){
    	Calendar cd =Calendar.getInstance(); 
    	cd.set(Calendar.YEAR, theYear); 
    	cd.set(Calendar.MONTH, theMonth); 
    	// Setting the day to 1 before any field is read stops today's day, such as 31, from
    	// spilling into the next month when a shorter month is resolved.
    	cd.set(Calendar.DATE, 1);//把日期设置为当月第一天 
    	// roll changes only the day field and wraps within the month, so day 1 minus one becomes
    	// the last day; a leap-year February (month 1) gives 29.
    	cd.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天 
    	int maxDate = cd.get(Calendar.DATE); 
    	return maxDate;
    }
    
    /** 
     * 计算两个时间差，返回的是的毫秒数 
     * @param format 
     * @param startDate 
     * @param endDate 
     * @return long
     */  
    public static long setCountTimer(String format,String startDate,  
            String endDate) {  
    	long diff = -1;
    	if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
    		Calendar c1 = Calendar.getInstance();
    		Calendar c2 = Calendar.getInstance();
            try {  
                c1.setTime(new SimpleDateFormat(format).parse(startDate));
                c2.setTime(new SimpleDateFormat(format).parse(endDate));
            } catch (ParseException e) {  
                e.printStackTrace();  
                return diff;
            }
	        //毫秒ms
	        diff = c2.getTimeInMillis()- c1.getTimeInMillis();
    	}
        return diff;
    }  
}
