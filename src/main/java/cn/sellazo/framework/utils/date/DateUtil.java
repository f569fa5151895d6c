/*
 * Static date helpers: formatting and parsing through SimpleDateFormat patterns, day, month and
 * year differences measured against the current clock, Chinese relative labels for timestamps, and
 * two pickers that report a choice through the listener interfaces at the end. Several methods
 * build on each other: formatRelativeTime uses getTodayStartMillis and getChineseWeekday,
 * formatTimeAgo falls back to formatMonthDay, and isAfterTodayStart round-trips today's date
 * through getNowWithPattern and parseDate. Formatting and calendar math use the device's default
 * time zone and locale, except formatMinuteSecond, which formats through the shared durationFormat
 * in UTC.
 */
package cn.sellazo.framework.utils.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sellazo.R;

import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.lib.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Pattern strings for SimpleDateFormat; the CN variants contain literal Chinese characters,
     * and formatDate and getNowDateTime pass literals equal to DATE and DATETIME rather than these
     * constants.
     */
    public interface DateFormats {
        String MONTH_DAY = "MM-dd";
        String MONTH_DOT_DAY = "MM.dd";
        String TIME_HMS_COMPACT = "HHmmss";
        String TIME_HMS = "HH:mm:ss";

        String DATE_COMPACT = "yyyyMMdd";
        String YEAR = "yyyy";
        String MONTH = "MM";
        String MINUTE = "mm";
        String HOUR = "HH";
        String HOUR_MINUTE = "HH:mm";
        String DATE = "yyyy-MM-dd";
        String DATE_SLASH = "yyyy/MM/dd";
        String DATE_MINUTE_SLASH = "yyyy/MM/dd HH:mm";

        String DATE_CN = "yyyy年MM月dd日";
        String DATE_TIME_CN = DATE_CN + " HH:mm";
        String MONTH_DAY_TIME_CN = "MM月dd日 HH:mm";
        String MONTH_DAY_CN = "MM月dd日";

        String DATETIME_COMPACT = "yyyyMMddHHmmss";
        String DATE_MINUTE = "yyyy-MM-dd HH:mm";
        String MONTH_DAY_MINUTE = "MM-dd HH:mm";


        String DATETIME_MILLIS = "yyyyMMddHHmmssSSS";

        String DATETIME = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Shared by every formatMinuteSecond call, which sets its zone to UTC before each use.
     */
    private static SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");

    private DateUtil() {
    }

    /**
     * Counts whole days from createDate to now plus a fixed 280 days, then splits them into weeks
     * and leftover days; for example 10 elapsed days give 290, shown as 41周+3天.
     */
    public static String formatWeeksAndDays(Date createDate) {

        long currentdate = new Date().getTime() / 1000;
        long createdate = createDate.getTime() / 1000;
        int days = (int) ((currentdate - createdate + 280 * 24 * 3600) / 3600 / 24);

        int week = days / 7;
        int day = days % 7;

        return new StringBuilder().append(week).append("周").append("+")
                .append(day).append("天").toString();
    }

    /**
     * Same day count as formatWeeksAndDays, including the added 280 days, returned as a number
     * instead of text.
     */
    public static int getDaysSince(Date date) {
        long currentdate = new Date().getTime() / 1000;
        long createdate = date.getTime() / 1000;
        int days = (int) ((currentdate - createdate + 280 * 24 * 3600) / 3600 / 24);
        return days;
    }

    /**
     * Whole days from now until date, truncated toward zero, so 1.5 days ahead gives 1 and a past
     * date gives zero or a negative count.
     */
    public static int getDaysUntil(Date date) {
        long currentdate = new Date().getTime() / 1000;
        long createdate = date.getTime() / 1000;
        int days = (int) ((createdate - currentdate) / 3600 / 24);
        return days;
    }


    public static final String formatDate(Object date) {
        return formatDateWith(date, "yyyy-MM-dd");
    }

    /**
     * A null date gives null and a null format falls back to yyyy-MM-dd; date may be a Date or a
     * Number of epoch milliseconds, which SimpleDateFormat accepts, and a new formatter is built
     * on each call.
     */
    public static final String formatDateWith(Object date, String format) {
        if (date == null) return null;
        if (format == null) return formatDate(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static final String getTodayDate() {
        return formatDate(new Date());
    }

    public static final String getNowDateTime() {
        return formatDateWith(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static final String getNowWithPattern(String format) {
        return formatDateWith(new Date(), format);
    }

    /**
     * dateField is a Calendar field constant and a negative amount subtracts; Calendar.add carries
     * into larger fields and clamps the day, so adding one month to January 31 gives the last day
     * of February.
     */
    public static final Date addToDate(Date date, int dateField, int amount) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(dateField, amount);
        return calendar.getTime();
    }

    /**
     * Expects epoch milliseconds as decimal text; non-numeric text throws NumberFormatException.
     */
    public static final Date parseTimestamp(String timestamp) {
        return new Date(Long.parseLong(timestamp));
    }

    public static final Date fromMillis(long timeInMillis) {
        return new Date(timeInMillis);
    }

    public static final long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * Infers the pattern from the input, which must have at least five characters since charAt(4)
     * is read; a failed parse returns null.
     */
    public static final Date parseDate(String dateAsString) {
        if (dateAsString == null) return null;

        // the fifth character is the separator between year and month, if any
        String separator = String.valueOf(dateAsString.charAt(4));
        String pattern = "yyyyMMdd";

        // A non-digit fifth character is taken as the separator used between year, month and day.
        if (!separator.matches("\\d*")) {
            pattern = "yyyy" + separator + "MM" + separator + "dd";
            // Fewer than ten characters with a separator means unpadded month or day, as in
            // 2023-5-7.
            if (dateAsString.length() < 10) {
                pattern = "yyyy" + separator + "M" + separator + "d";
            }
        } else if (dateAsString.length() < 8) {
            pattern = "yyyyMd";
        }
        pattern += " HH:mm:ss.SSS";

        // Cutting the full pattern to the input length lets an optional time part parse; for
        // example 2023-05-07 12:30 has 16 characters, so the pattern becomes yyyy-MM-dd HH:mm.
        pattern = pattern.substring(0, Math.min(pattern.length(), dateAsString.length()));
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(dateAsString);
        } catch (ParseException e) {
        }
        return date;
    }


    /**
     * Both dates are moved to local midnight so the time of day is ignored; the result is negative
     * when date2 falls before date1.
     */
    public static final Integer daysBetween(Date date1, Date date2) {
        Calendar date1Calendar = Calendar.getInstance();
        date1Calendar.setTime(date1);
        date1Calendar.set(Calendar.HOUR_OF_DAY, 0);
        date1Calendar.set(Calendar.MINUTE, 0);
        date1Calendar.set(Calendar.SECOND, 0);
        date1Calendar.set(Calendar.MILLISECOND, 0);

        Calendar date2Calendar = Calendar.getInstance();
        date2Calendar.setTime(date2);
        date2Calendar.set(Calendar.HOUR_OF_DAY, 0);
        date2Calendar.set(Calendar.MINUTE, 0);
        date2Calendar.set(Calendar.SECOND, 0);
        date2Calendar.set(Calendar.MILLISECOND, 0);

        // Rounding absorbs 23 or 25 hour days around daylight-saving changes, so a 23-hour gap
        // between midnights still counts as one day.
        return (int) Math.round((date2Calendar.getTimeInMillis() - date1Calendar.getTimeInMillis()) / (1000 * 60 * 60 * 24d));
    }


    /**
     * Counts month boundaries crossed, ignoring the day, so January 31 to February 1 gives 1;
     * returns null unless start is strictly before end.
     */
    public static final Integer monthsBetween(Date start, Date end) {
        if (start == null || end == null || !start.before(end)) return null;
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);

        int startY = startCal.get(Calendar.YEAR);
        int endY = endCal.get(Calendar.YEAR);
        int startM = startCal.get(Calendar.MONTH);
        int endM = endCal.get(Calendar.MONTH);
        int month = (endY - startY) * 12 + endM - startM;
        return month;
    }

    /**
     * Same month difference as monthsBetween, plus one when the end day of month is not before the
     * start day.
     */
    public static final Integer fullMonthsBetween(Date start, Date end) {
        if (start == null || end == null || !start.before(end)) return null;
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);

        int startY = startCal.get(Calendar.YEAR);
        int endY = endCal.get(Calendar.YEAR);
        int startM = startCal.get(Calendar.MONTH);
        int endM = endCal.get(Calendar.MONTH);
        int month = (endY - startY) * 12 + endM - startM;

        int startD = startCal.get(Calendar.DAY_OF_MONTH);
        int endD = endCal.get(Calendar.DAY_OF_MONTH);
        // For example January 20 to March 15 gives 2, while January 15 to March 15 gives 3.
        if (startD > endD) return month;
        return month + 1;
    }

    /**
     * Uses 365-day years with no leap days, truncated toward zero; a null date gives 0.
     */
    public static int getYearsSince(Date date) {
        int yearCount = 0;
        if (date != null) {
            long datetimecreated = date.getTime() / 1000;
            long currentdate = System.currentTimeMillis() / 1000;
            long time = currentdate - datetimecreated;
            yearCount = (int) (time / 60 / 60 / 24 / 365);
        }
        return yearCount;
    }

    /**
     * Local midnight of the current day in epoch milliseconds.
     */
    public static Long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * 返回中文的星期
     *
     * @param date 时间
     * @return 返回中文的星期
     */
    public static String getChineseWeekday(final Date date) {
        String week[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the array, which
        // starts with Sunday.
        int whichDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return week[whichDay >= 0 ? whichDay : 0];
    }

    /**
     * Returns an empty string for a null or future time; otherwise the label depends on how far
     * before today's midnight the time falls.
     */
    public static String formatRelativeTime(final Long time) {

        String timeformate = "";
        Long currenttime = new Date().getTime();

        if (time != null && time <= currenttime) {
            Date date = new Date(time);
            if (time < getTodayStartMillis()) {
                // At or after yesterday's midnight but before today's gives 昨天.
                if (time >= getTodayStartMillis() - 1000 * 60 * 60 * 24) {
                    timeformate = "昨天";
                } else if (time >= getTodayStartMillis() - 1000 * 60 * 60 * 24 * 6) {
                    timeformate = getChineseWeekday(date);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    timeformate = sdf.format(date);
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                timeformate = sdf.format(date);
            }

        }

        return timeformate;

    }


    /**
     * time is in epoch seconds, not milliseconds.
     */
    public static String formatTimeAgo(long time) {
        long currentdate = System.currentTimeMillis() / 1000;
        long seconds = currentdate - time;

        // Up to one day ago, and any future time, gives 今天.
        if (seconds <= 60 * 60 * 24) {
            return "今天";
        } else if (seconds > 60 * 60 * 24 && seconds < 60 * 60 * 24 * 7) {
            int days = (int) (seconds / 60 / 60 / 24);
            return days + "天前";
        } else if (seconds > 60 * 60 * 24 * 7) {
            return formatMonthDay(time);
        }
        return "";
    }


    public static String formatMonthDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // Multiplies by 1000 because time is in seconds.
        return sdf.format(new Date(1000 * time));
    }


    public static boolean isAfterTodayStart(Date date) {
        // Formatting today as yyyy-MM-dd and parsing it back yields local midnight, so any moment
        // later today returns true.
        return date.after(parseDate(getNowWithPattern("yyyy-MM-dd")));
    }

    /**
     * Durations over 1000 ms go through formatMinuteSecond; shorter ones are built by hand, where
     * 400 ms gives 00:00 and 600 ms rounds to 00:01.
     */
    public static String formatDuration(long duration) {
        String min = "";
        if (duration > 1000) {
            min = formatMinuteSecond(duration);
        } else {
            int minute = (int) (duration / 60000);
            int seconds = Math.round((duration % 60000) / 1000f);
            if (minute < 10) {
                min += "0";
            }
            min += minute + ":";
            if (seconds < 10) {
                min += "0";
            }
            min += seconds;
        }

        return min;
    }


    /**
     * Formatting the milliseconds in UTC makes the mm:ss fields show elapsed time with no local
     * offset; minutes wrap after an hour, so 125000 and 3725000 both give 02:05.
     */
    public static String formatMinuteSecond(long time) {
        try {
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return durationFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only when formatting throws.
        return "0:00";
    }

    /**
     * 距离当前秒数
     */
    public static int getSecondsSince(long time) {
        int seconds = -1;
        try {
            // The first ten digits of the 13-digit millisecond clock are the current whole
            // seconds, so time must also be in seconds; the absolute difference is returned, or -1
            // if parsing fails.
            String timeString = String.valueOf(System.currentTimeMillis()).substring(0, 10);
            long currentTime = Long.parseLong(timeString);
            seconds = (int) Math.abs(currentTime - time);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return seconds;
    }


    /**
     * Over 1000 ms the interval is shown in whole seconds truncated, so 2500 gives 2秒; otherwise
     * in milliseconds, including zero or negative values.
     */
    public static String formatInterval(long start, long end) {
        String duration = "";

        long time = end - start;
        if (time > 1000) {
            time = time / 1000;
            duration = time + "秒";
        } else {
            duration = time + "毫秒";
        }

        return duration;
    }


    public static void showTimePicker(Context context, TimePickerView.Type type, final String pattern, final OnDateSelectedListener listener) {
        TimePickerView pvTime = new TimePickerView(context, type);
        pvTime.a(new Date());
        pvTime.a(false);
        pvTime.b(true);
        pvTime.a(new TimePickerView.a() {
            @Override
            public void a(Date date) {
                // The callback formats the chosen Date with the caller's pattern and hands the
                // text to listener.
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                String dateText = format.format(date);
                listener.onDateSelected(dateText);
            }
        });
        pvTime.a(16f);
        pvTime.d();
    }


    /**
     * context must be an Activity, since it is cast to find the content view the popup is shown
     * over.
     */
    public static void showWheelPicker(Context context, ArrayList<?> items, final OnItemSelectedListener listener) {

        final PopupWindow popupWindow = new PopupWindow();
        final LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.activity_single_wheel, null);

        TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);

        final WheelView wheelView = (WheelView) view.findViewById(R.id.wv_option);

        wheelView.setAdapter(new com.lvfq.pickerview.a.a<>(items));
        wheelView.setCyclic(false);
        wheelView.setTextSize(16f);
        wheelView.setCurrentItem(0);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before listener receives the index the wheel currently
                // shows.
                popupWindow.dismiss();

                listener.onItemSelected(v, wheelView.getCurrentItem());
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // dismiss when the touch is released above the picker container
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of ll_container marks where the picker starts, so y above it lies in the
                // empty area over the picker.
                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop so it does not reach views
                // behind the popup.
                return true;
            }
        });

        popupWindow.setContentView(view);

        // Outside touch, focus and a background drawable are set together so the full-screen popup
        // takes input and can be dismissed.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions makes the popup cover the screen, and the picker
        // layout sits inside it.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.PopupAnimaBottomToTop);

        ViewGroup contentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView.getChildAt(0), Gravity.CENTER, 0, 0);
    }


    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int index);
    }
}
