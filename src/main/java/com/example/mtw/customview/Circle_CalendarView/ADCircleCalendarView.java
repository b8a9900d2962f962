/*
 * Draws the current month as a grid of square cells, each one seventh of the view's width.
 * onMeasure and onDraw both rebuild the first day of the month from the clock, so the row count
 * and the day positions agree. The top row holds weekday names, and each later row holds one week
 * starting on Sunday. setCalendarInfos fills the list that findInfo searches as each day is drawn,
 * which decides between a filled circle, a ring for today, or plain text.
 */
package com.example.mtw.customview.Circle_CalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.mtw.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar of the current month: a weekday header, then the days in weeks starting on
 * Sunday. Days given by setCalendarInfos are drawn on a filled circle with their text below;
 * today is drawn in a ring.
 */
public class ADCircleCalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Copy of the marked days; setCalendarInfos replaces it and onDraw reads it through findInfo.
     */
    private final List<CalendarInfo> calendarInfos = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ADCircleCalendarView(Context context) {
        this(context, null);
    }

    public ADCircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centered alignment makes each drawText x coordinate the middle of its cell.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the marked days and redraws.
     */
    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        // The list passed in must not be null; its items are copied, so later changes to the
        // caller's list are not drawn.
        this.calendarInfos.clear();
        this.calendarInfos.addAll(calendarInfos);
        invalidate();
    }

    /**
     * Weeks (rows of days) the current month spans.
     */
    private int weekRows(Calendar first) {
        // Blank cells before day 1: a month starting on Sunday gives 0, one starting on Saturday
        // gives 6.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of (offset + days) / 7; a 31-day month starting on Friday gives (5 + 31 + 6) / 7
        // = 6 rows, and a 28-day month starting on Sunday gives 4.
        return (offset + days + 6) / 7;
    }

    private Calendar firstOfMonth() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the spec's size carries no meaning, so the screen width is used
        // instead.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int cell = width / 7;
        // Square cells; the extra row holds the weekday header.
        setMeasuredDimension(width, cell * (weekRows(firstOfMonth()) + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar first = firstOfMonth();
        int year = first.get(Calendar.YEAR);
        // Calendar months count from 0 and CalendarInfo months from 1, so May is 4 before the +1.
        int month = first.get(Calendar.MONTH) + 1;
        // Only the day of the month is compared, which is enough because the grid always shows the
        // current month.
        int today = Calendar.getInstance().get(Calendar.DATE);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);

        float cell = getWidth() / 7f;
        float radius = cell * 0.4f;
        int primary = getResources().getColor(R.color.colorPrimary);
        textPaint.setTextSize(cell * 0.3f);

        textPaint.setColor(getResources().getColor(R.color.colorGray));
        for (int i = 0; i < 7; i++) {
            // Adding a third of the text size to the cell center lowers the baseline so the glyphs
            // sit roughly centered.
            canvas.drawText(WEEK[i], cell * i + cell / 2, cell / 2 + textPaint.getTextSize() / 3, textPaint);
        }

        for (int day = 1; day <= days; day++) {
            // Position counted from the first cell; with offset 5, day 3 is index 7, giving column
            // 0 and row 2, since row 0 is the header.
            int index = offset + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = cell * (index / 7 + 1) + cell / 2;
            CalendarInfo info = findInfo(year, month, day);
            // Reset for each day because a description drawn for the previous day shrinks the
            // size.
            textPaint.setTextSize(cell * 0.3f);
            // A marked day is drawn as a filled circle even when it is today.
            if (info != null) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(primary);
                // The circle is drawn before the number so the text sits on top of it.
                canvas.drawCircle(cx, cy, radius, circlePaint);
                textPaint.setColor(getResources().getColor(R.color.colorWhite));
            } else if (day == today) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(cell * 0.04f);
                circlePaint.setColor(primary);
                canvas.drawCircle(cx, cy, radius, circlePaint);
                textPaint.setColor(primary);
            } else {
                textPaint.setColor(getResources().getColor(R.color.colorBlack));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
            if (info != null && info.des != null && info.des.length() > 0) {
                textPaint.setTextSize(cell * 0.16f);
                // The description sits in the lower part of the circle, 0.8 of the radius below
                // its center.
                canvas.drawText(info.des, cx, cy + radius * 0.8f, textPaint);
            }
        }
    }

    private CalendarInfo findInfo(int year, int month, int day) {
        // Linear search; when two entries share a date, the first one in the list is used.
        for (CalendarInfo info : calendarInfos) {
            if (info.year == year && info.month == month && info.day == day) {
                return info;
            }
        }
        return null;
    }
}
