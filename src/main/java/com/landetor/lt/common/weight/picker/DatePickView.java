/*
 * A date and time picker built from wheel columns. setData stores the settings and calls initView,
 * which reads the clock, inflates the layout and fills the year, month, day, hour and minute
 * wheels for the chosen type. Each wheel's listener parses its label back into the current* fields
 * and rebuilds the wheels below it, because their lengths depend on the columns above (year, then
 * month, then day, then hour, then minute). It then reports the formatted value through
 * selectListen. With hideWillTime, the now* snapshot cuts the lists at the moment initView ran,
 * and setSelectData only works once setData has created the wheels.
 */
package com.landetor.lt.common.weight.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.landetor.lt.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The constructor builds no views, so nothing is shown and the picker fields stay null until
 * setData runs.
 */
public class DatePickView extends LinearLayout implements View.OnClickListener {
    private View mainView;
    private LinearLayout ll_main;
    private View ll_main_title;
    private TextView tv_title, tv_cancel, tv_sure;
    private PickerView yearPickerView, monthPickerView, dayPickerView, dotPickerView, hourPickerView, minPickerView;

    private Context mContext;

    /**
     * Text sizes passed to each wheel's setData, one for the selected item and one for the rest.
     */
    protected int selectedTextSize = 22;
    protected int normalTextSize = 16;
    protected int pickerWidth = 50;

    //选择器的标志 一般用于多个选择器在一个页面进行区分
    private int tag;
    //最小年数
    private int minYear = 1900;
    //最大年数
    private int maxYear = 2100;
    //时间实体的类型：0：yyyy-MM-dd HH:mm 1：yyyy-MM-dd 2：时间 3：yyyy-MM
    private int dateTimeType = 1;
    //是否隐藏在选时间之后的时间（比如：当前日期为2019年3月20日，则隐藏2019年3月20日之后的时间）
    private boolean hideWillTime = false;
    //是否有标题
    private boolean hasTileBar = true;

    //创建默认的时间
    private int currentYear = 1980, currentMonth = 0, currentDay = 1, currentHour = 0, currentMm = 1;

    //当前的时间
    private int nowYear = 1980, nowMonth = 1, nowDay = 1, nowHour = 1, nowMin = 1;

    //选择好之后的监听
    private PickListViewInterface listen;

    /**
     * Only keeps the context; inflating and filling the wheels waits for setData, because the
     * layout depends on dateTimeType.
     */
    public DatePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }


    /**
     * @param tag          选择器的标志 一般用于多个选择器在一个页面进行区分
     * @param minYear      最小年数
     * @param maxYear      最大年数
     * @param dateTimeType 时间实体的类型：0：yyyy-MM-dd HH:mm 1：yyyy-MM-dd 2：时间 3：yyyy-MM
     * @param hideWillTime 是否隐藏在选时间之后的时间（比如：当前日期为2019年3月20日，则隐藏2019年3月20日之后的时间）
     * @param listen       选择好之后的监听
     */
    public void setData(int tag, int minYear, int maxYear, int dateTimeType, boolean hideWillTime, PickListViewInterface listen) {
        this.tag = tag;
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.dateTimeType = dateTimeType;
        this.hideWillTime = hideWillTime;
        this.listen = listen;
        // Forced off here, so a view set up through setData always hides ll_main_title, whatever
        // setHasTileBar stored.
        hasTileBar = false;
        initView(mContext);
    }


    /**
     * 等添加完监听再最后选中
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param mm
     */
    public void setSelectData(int year, int month, int day, int hour, int mm) {
        // Must run after setData, which creates the pickers. A year, month or day of zero or less,
        // or a negative hour or minute, leaves that column as it is. The year index is an offset from minYear, so year 2024 with minYear
        // 1900 selects index 124.
        if (year > 0) {
            currentYear = year;
            yearPickerView.select(currentYear - minYear);
        }
        if (month > 0) {
            currentMonth = month;
            // Month and day labels start at 01, so the index is the value minus one; hour and
            // minute labels start at 00, so the value is the index itself.
            monthPickerView.select(currentMonth - 1);
        }
        if (day > 0) {
            currentDay = day;
            dayPickerView.select(currentDay - 1);
        }
        if (hour >= 0) {
            currentHour = hour;
            hourPickerView.select(currentHour);
        }
        if (mm >= 0) {
            currentMm = mm;
            minPickerView.select(currentMm);
        }


    }

    private void initView(Context ctx) {
        // Column widths come from the full screen width, not from this view's measured width.
        int width = ScreenUtils.getScreenWidth();

        int size = 0, right = 50, extra = 0;

        // size is the number of wheel columns sharing the width and right is a margin taken off
        // each. On a 1080-pixel screen, DATE_PICK gives 1080 / 3 - 50 = 310 per wheel, while
        // DATETIME__PICK gives 1080 / 6 = 180, with extra = 135 added to the year wheel.
        switch (dateTimeType) {
            case DATETIME__PICK:
                size = 6;
                right = 0;
                //年份选择器额外加宽
                extra = width / 8;
                break;
            case DATE_PICK:
                size = 3;
                break;
            case TIME_PICK:
                size = 3;
                break;
            case MOUNT_PICK:
                size = 2;
                break;
            default:
                right = 0;
                break;
        }


        // Both the selection and the limits start from the clock; Calendar.MONTH is zero-based,
        // hence the + 1, so currentMonth holds 1 to 12.
        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH) + 1;
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        currentHour = now.get(Calendar.HOUR_OF_DAY);
        currentMm = now.get(Calendar.MINUTE);

        // This now* copy stays fixed until the next initView and is what hideWillTime compares
        // against, while current* follows the user's picks.
        nowYear = currentYear;
        nowMonth = currentMonth;
        nowDay = currentDay;
        nowHour = currentHour;
        nowMin = currentMm;


        final int itemWidth = width / size - right;

        // setData may run again (a filter reset): the wheels are rebuilt, not added a second time.
        removeAllViews();
        // With a root given, inflate attaches the layout to this view and returns it, so
        // mainView.findViewById and findViewById search the same tree.
        mainView = View.inflate(ctx, R.layout.common_datetime_picker, this);

        ll_main = findViewById(R.id.ll_main);
        ll_main_title = findViewById(R.id.ll_main_title);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);

        //区分是否有标题
        ll_main_title.setVisibility(hasTileBar ? View.VISIBLE : View.GONE);


        //yearPickerView
        yearPickerView = mainView.findViewById(R.id.year);
        List<String> data = new ArrayList<>();
        //如果隐藏之后的项则将当前年份设置为最大年份，此时最大年份就无效了
        if (hideWillTime) {
            maxYear = currentYear;
        }
        // Each label carries a one-character suffix that the listener strips before parsing; index
        // 0 is minYear, matching the offset used for the selected index here and in setSelectData.
        for (int i = minYear; i <= maxYear; i++) {
            data.add(String.valueOf(i) + "年");
        }
        // Only the year wheel gets extra, which is non-zero only in DATETIME__PICK.
        yearPickerView.setData(data, currentYear - minYear, selectedTextSize, normalTextSize, itemWidth + extra);
        yearPickerView.setOnSelectListener(new PickerView.onSelectListener() {


            @Override
            public void onSelect(String text, int selected, int tag) {
                // Drops the last character, so "2024年" parses to 2024.
                currentYear = Integer.parseInt(text.substring(0, text.length() - 1));
                //设置月份的选择器
                setMonthPicker(currentYear, itemWidth);
                setDayPicker(currentYear, currentMonth, itemWidth);
                selectValue();
            }
        });


        //monthPickerView
        monthPickerView = mainView.findViewById(R.id.month);
        setMonthPicker(currentYear, itemWidth);

        monthPickerView.setOnSelectListener(new PickerView.onSelectListener() {


            @Override
            public void onSelect(String text, int selected, int tag) {
                // "05月" parses to 5, so currentMonth stays 1-based, as getDay and setDayPicker
                // expect.
                currentMonth = Integer.parseInt(text.substring(0, text.length() - 1));
                //设置日期的选择器
                setDayPicker(currentYear, currentMonth, itemWidth);
                selectValue();
            }
        });


        //dayPickerView
        dayPickerView = mainView.findViewById(R.id.day);
        setDayPicker(currentYear, currentMonth, itemWidth);

        dayPickerView.setOnSelectListener(new PickerView.onSelectListener() {


            @Override
            public void onSelect(String text, int selected, int tag) {
                // Same suffix stripping: "09日" becomes 9.
                currentDay = Integer.parseInt(text.substring(0, text.length() - 1));

                // The hour and minute wheels exist only in this type. Rebuilding them applies the
                // hideWillTime limit again for the new day.
                if (dateTimeType == DATETIME__PICK) {
                    //设置小时的选择器
                    setHourPicker(currentYear, currentMonth, currentDay, itemWidth);
                    setMinPicker(currentYear, currentMonth, currentDay, currentHour, itemWidth);
                }

                selectValue();
            }
        });

        hourPickerView = mainView.findViewById(R.id.hour);
        dotPickerView = mainView.findViewById(R.id.view_dot);
        minPickerView = mainView.findViewById(R.id.min);

        // Only the date-and-time type fills the hour, colon and minute wheels; the other branches
        // hide them.
        if (dateTimeType == DATETIME__PICK) {
            //设置小时的选择器
            setHourPicker(currentYear, currentMonth, currentDay, itemWidth);
            hourPickerView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text, int selected, int tag) {
                    // Hour labels have no suffix, so the whole text is parsed.
                    currentHour = Integer.parseInt(text);
                    //小时变动之后，分钟需要重新设置
                    setMinPicker(currentYear, currentMonth, currentDay, currentHour, itemWidth);
                    selectValue();
                }
            });
            //设置中间的:
            List<String> dots = new ArrayList<>();
            dots.add(":");
            // The colon wheel is itemWidth - extra wide, giving back the year's extra width, so
            // the six columns still add up to six itemWidths.
            dotPickerView.setData(dots, 0, selectedTextSize, normalTextSize, itemWidth - extra);
            // Picking the colon changes no value, so the listener is empty.
            dotPickerView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text, int selected, int tag) {
                }
            });
            //设置分钟的选择器
            setMinPicker(currentYear, currentMonth, currentDay, currentHour, itemWidth);
            minPickerView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text, int selected, int tag) {
                    // Changing the minute rebuilds nothing; it only stores the value and reports
                    // it.
                    currentMm = Integer.parseInt(text);
                    selectValue();
                }
            });
        } else if (dateTimeType == MOUNT_PICK) {
            // The month-only type keeps just the year and month wheels.
            dayPickerView.setVisibility(View.GONE);
            hourPickerView.setVisibility(View.GONE);
            dotPickerView.setVisibility(View.GONE);
            minPickerView.setVisibility(View.GONE);
        } else {
            // Every other type, TIME_PICK included, keeps the year, month and day wheels.
            hourPickerView.setVisibility(View.GONE);
            dotPickerView.setVisibility(View.GONE);
            minPickerView.setVisibility(View.GONE);
        }
        //下面的按钮监听
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm reports through selectListen, the same callback used on each wheel change;
        // cancel calls clickListen with an empty value and cancel set to true.
        if (id == R.id.tv_sure) {
            selectValue();
        } else if (id == R.id.tv_cancel) {
            if (listen != null) {
                listen.clickListen(tag, "", true);
            }
        }
    }

    /**
     * Builds the same string as selectValue but hands it to clickListen with cancel false;
     * TIME_PICK and unknown types match no case and report nothing.
     */
    private void clickValue() {
        if (listen != null) {
            int year = currentYear;
            int month = currentMonth;
            int day = currentDay;
            int time = currentHour;
            int mm = currentMm;
            switch (dateTimeType) {
                case DATETIME__PICK:
                    listen.clickListen(tag, year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", time) + ":" + String.format("%02d", mm), false);
                    break;
                case DATE_PICK:
                    listen.clickListen(tag, year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day), false);
                    break;
                case MOUNT_PICK:
                    listen.clickListen(tag, year + "-" + String.format("%02d", month), false);
                    break;
            }

        }
    }

    /**
     * Pads every part except the year to two digits. For 2024, 3, 5, 9, 7 this gives "2024-03-05
     * 09:07" in DATETIME__PICK, "2024-03-05" in DATE_PICK and "2024-03" in MOUNT_PICK. TIME_PICK
     * matches no case, so the listener is not called.
     */
    private void selectValue() {
        if (listen != null) {
            int year = currentYear;
            int month = currentMonth;
            int day = currentDay;
            int hour = currentHour;
            int min = currentMm;
            switch (dateTimeType) {
                case DATETIME__PICK:
                    listen.selectListen(tag, year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", hour) + ":" + String.format("%02d", min));
                    break;
                case DATE_PICK:
                    listen.selectListen(tag, year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
                    break;
                case MOUNT_PICK:
                    listen.selectListen(tag, year + "-" + String.format("%02d", month));
                    break;
            }

        }
    }


    /**
     * Days in a 1-based month by Gregorian rules: a year divisible by 4 and not by 100, or
     * divisible by 400, is leap, so month 2 has 29 days in 2000 and 28 in 1900. Months 1, 3, 5, 7,
     * 8, 10 and 12 give 31, and any other value, including one outside 1 to 12, gives 30.
     */
    private int getDay(int year, int month) {
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int day = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                day = 31;
                break;
            case 2:
                day = leap ? 29 : 28;
                break;
        }
        return day;
    }

    /**
     * 设置月份的选择器
     *
     * @param year
     * @param itemWidth 选择器宽度
     */
    private void setMonthPicker(int year, int itemWidth) {
        List<String> data = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            data.add(String.format("%02d", i) + "月");
        }

        //如果隐藏将来时间，在考虑将来时间时，需要将当前年份当做最大年份处理
        if (hideWillTime && nowYear == year) {
            data.clear();
            for (int i = 1; i <= nowMonth; i++) {
                data.add(String.format("%02d", i) + "月");
            }
        }

        //防止当前月份超出可选范围
        if (currentMonth > data.size()) {
            // Example: the current year is selected, nowMonth is 3 and currentMonth is 11, so the
            // list holds three labels and currentMonth becomes 3, selected at index 2.
            currentMonth = data.size();
        }

        // The wheel is refilled on every call, so a changed year always gets a fresh list.
        monthPickerView.setData(data, currentMonth - 1, selectedTextSize, normalTextSize, itemWidth);
    }

    /**
     * 设置日期的选择器
     *
     * @param year
     * @param month
     * @param itemWidth 选择器宽度
     */
    private void setDayPicker(int year, int month, int itemWidth) {
        // Example: moving from day 31 of month 1 to month 2 of 2023 gives 28 labels and clamps
        // currentDay to 28.
        int days = getDay(year, month);
        List<String> data = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            data.add(String.format("%02d", i) + "日");
        }

        // With hideWillTime, the current month of the current year ends at today's date.
        if (hideWillTime && nowYear == year && nowMonth == month) {
            data.clear();
            for (int i = 1; i <= nowDay; i++) {
                data.add(String.format("%02d", i) + "日");
            }
        }

        if (currentDay > data.size()) {
            currentDay = data.size();
        }

        dayPickerView.setData(data, currentDay - 1, selectedTextSize, normalTextSize, itemWidth);
    }


    /**
     * 设置小时的选择器
     *
     * @param year
     * @param month
     * @param day
     * @param itemWidth
     */
    private void setHourPicker(int year, int month, int day, int itemWidth) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add(String.format("%02d", i));
        }

        if (hideWillTime && nowYear == year && nowMonth == month && nowDay == day) {
            data.clear();
            for (int i = 0; i <= nowHour; i++) {
                data.add(String.format("%02d", i));
            }
        }

        // Hours are zero-based, so the clamp uses size - 1: with nowHour 14 the list has 15
        // labels, and a currentHour of 20 becomes 14.
        if (currentHour >= data.size()) {
            currentHour = data.size() - 1;
        }

        hourPickerView.setData(data, currentHour, selectedTextSize, normalTextSize, itemWidth);
    }

    private void setMinPicker(int year, int month, int day, int hour, int itemWidth) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            data.add(String.format("%02d", i));
        }
        // The minute list is cut only when the date and the hour all match now, so currentHour
        // must already be set before this call.
        if (hideWillTime && nowYear == year && nowMonth == month && nowDay == day && nowHour == hour) {
            data.clear();
            for (int i = 0; i <= nowMin; i++) {
                data.add(String.format("%02d", i));
            }
        }
        if (currentMm >= data.size()) {
            currentMm = data.size() - 1;
        }
        minPickerView.setData(data, currentMm, selectedTextSize, normalTextSize, itemWidth);
    }


    /**
     * onClick calls clickListen only for cancel, and selectListen runs after each wheel change and
     * on confirm.
     */
    public interface PickListViewInterface {
        /**
         * 点击之后的回调
         *
         * @param tag 选择器的标识
         * @param str 点击后的选择
         * @param cancel 是否为取消
         */
        void clickListen(int tag, String str, boolean cancel);

        /**
         * 选择后的回调
         *
         * @param tag 选择器的标识
         */
        void selectListen(int tag, String str);
    }

    /**
     * 选择器的标志 一般用于多个选择器在一个页面进行区分
     *
     * @param tag 选择器的标识
     * @return this
     */
    public DatePickView setTag(int tag) {
        // These setters only store a value that initView reads later; setData assigns tag,
        // minYear, maxYear, dateTimeType, hideWillTime, listen and hasTileBar itself before
        // building.
        this.tag = tag;
        return this;
    }

    /**
     * 最小年数
     *
     * @param minYear 最小年数
     * @return this
     */
    public DatePickView setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    /**
     * 最大年数
     *
     * @param maxYear 最大年数
     * @return this
     */
    public DatePickView setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    /**
     * 时间实体的类型：0：yyyy-MM-dd HH:mm 1：yyyy-MM-dd 2：时间 3：yyyy-MM
     *
     * @param dateTimeType 时间实体的类型：0：yyyy-MM-dd HH:mm 1：yyyy-MM-dd 2：时间 3：yyyy-MM
     * @return this
     */
    public DatePickView setDateTimeType(int dateTimeType) {
        this.dateTimeType = dateTimeType;
        return this;
    }

    /**
     * 是否隐藏在选时间之后的时间（比如：当前日期为2019年3月20日，则隐藏2019年3月20日之后的时间）
     *
     * @param hideWillTime 是否隐藏在选时间之后的时间
     * @return this
     */
    public DatePickView setHideWillTime(boolean hideWillTime) {
        this.hideWillTime = hideWillTime;
        return this;
    }

    /**
     * 是否有标题
     *
     * @param hasTileBar 是否有标题
     * @return this
     */
    public DatePickView setHasTileBar(boolean hasTileBar) {
        this.hasTileBar = hasTileBar;
        return this;
    }

    /**
     * 选择好之后的监听
     *
     * @param listen 选择好之后的监听
     * @return this
     */
    public DatePickView setListen(PickListViewInterface listen) {
        this.listen = listen;
        return this;
    }

    /**
     * Values for dateTimeType, matching the switch cases in initView, selectValue and clickValue.
     */
    public final static int DATETIME__PICK = 0;
    public final static int DATE_PICK = 1;
    public final static int TIME_PICK = 2;
    //选择月份
    public final static int MOUNT_PICK = 3;

}
