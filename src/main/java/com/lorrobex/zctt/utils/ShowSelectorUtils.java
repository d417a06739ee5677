/*
 * Builds selection flows from platform dialogs: a one-column list, a date dialog that can be
 * followed by a time dialog, and a chained province, city and district picker. initJsonData turns
 * the province asset into three index-aligned lists. showAddressSelectorItem expects those same
 * lists, indexed by province, then by city, then by district. The date flow keeps one Calendar
 * that is clamped to the optional bounds both before the dialog opens and again before the result
 * is delivered.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrobex.zctt.bean.JsonBean;
import com.lorrobex.zctt.listener.CityDataInterface;
import com.lorrobex.zctt.listener.InitAddressInterface;
import com.lorrobex.zctt.listener.ShowWindowInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择器：列表、日期时间、省市区（用系统对话框实现）
 */
public class ShowSelectorUtils {

    /**
     * 单列选择，options1 为选中项下标
     */
    public static void showSelectorItem(Activity activity, List<String> items, String title, final OnOptionsSelectListener listener) {
        // Clicking an item in a setItems list also dismisses the dialog. The listener receives the
        // clicked index as options1, 0 for the other two indexes, and a null view.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionsSelect(which, 0, 0, null);
            }
        }).show();
    }

    /**
     * 年月日选择
     */
    public static void showTimeSelector(Activity activity, ShowWindowInterface windowInterface) {
        // No bounds are given, so any date can be picked. Hour and minute are delivered as 0.
        showTipSelector(activity, null, null, new boolean[]{true, true, true, false, false, false}, windowInterface);
    }

    /**
     * type 为 {年, 月, 日, 时, 分, 秒}；有时或分时在日期之后再选时间，结果限制在 start 与 end 之间
     */
    public static void showTipSelector(final Activity activity, final Calendar start, final Calendar end, final boolean[] type, final ShowWindowInterface windowInterface) {
        // The code reads only type[3] and type[4], so the date dialog always opens and the array
        // needs at least five entries. The starting value is now with seconds and milliseconds
        // zeroed, and minutes zeroed too when minutes are not chosen. It is then clamped so the
        // dialog opens inside the allowed range.
        final Calendar selected = Calendar.getInstance();
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (!type[4]) {
            selected.set(Calendar.MINUTE, 0);
        }
        clamp(selected, start, end);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // This sets only the date, so the hour from the initial value stays until the
                // branches below overwrite it.
                selected.set(year, month, dayOfMonth);
                if (!type[3] && !type[4]) {
                    selected.set(Calendar.HOUR_OF_DAY, 0);
                    selected.set(Calendar.MINUTE, 0);
                    deliver(selected, start, end, windowInterface);
                    return;
                }
                // The time dialog is 24-hour and prefilled from the current value. A field that
                // type does not choose is forced to 0, so with only hours chosen, a pick of 14:37
                // becomes 14:00.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selected.set(Calendar.HOUR_OF_DAY, type[3] ? hourOfDay : 0);
                        selected.set(Calendar.MINUTE, type[4] ? minute : 0);
                        deliver(selected, start, end, windowInterface);
                    }
                }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true).show();
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // These limits restrict only the date wheel. A time of day outside the bounds on the first
        // or last day is corrected later in deliver.
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * A null bound leaves that side open. The end is checked second, so if start is after end, the
     * result becomes end.
     */
    private static void clamp(Calendar calendar, Calendar start, Calendar end) {
        if (start != null && calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Clamping again is needed because the chosen time can still fall outside the bounds, for
     * example 00:00 on the start day when start is at 10:00. Clamping copies the bound exactly, so
     * the result may then carry minutes that type excludes. The second callback argument is always
     * null.
     */
    private static void deliver(Calendar selected, Calendar start, Calendar end, ShowWindowInterface windowInterface) {
        clamp(selected, start, end);
        windowInterface.ShowSelectorData(selected.getTime(), null);
    }

    /**
     * 解析 assets/province.json（在子线程调用，不操作界面）
     */
    public static void initJsonData(Context context, CityDataInterface cityDataInterface) {
        // A parse failure and an empty list both end in cityError alone, and CityInfo is not
        // called.
        ArrayList<JsonBean> provinces;
        try {
            provinces = ConvertUtil.jsonToArrayList(ConvertUtil.getJson(context, "province.json"), JsonBean.class);
        } catch (Exception e) {
            provinces = null;
        }
        if (provinces == null || provinces.isEmpty()) {
            cityDataInterface.cityError();
            return;
        }
        // cities.get(p).get(c) is a city name and areas.get(p).get(c) is that city's district
        // list, both indexed the same way as provinces.
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        for (JsonBean province : provinces) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            // A province without cities still adds an empty list, so later provinces keep their
            // index.
            if (province.getCity() != null) {
                for (JsonBean.CityBean city : province.getCity()) {
                    cityList.add(city.getName());
                    // Each district list is a new copy, so changing it does not change the parsed
                    // bean. A null list becomes an empty one.
                    areaList.add(city.getArea() == null ? new ArrayList<String>() : new ArrayList<>(city.getArea()));
                }
            }
            cities.add(cityList);
            areas.add(areaList);
        }
        cityDataInterface.CityInfo(provinces, cities, areas);
    }

    /**
     * 省、市、区依次选择（打开时选中 sel1/sel2/sel3），结果为 "省 市 区"，直辖市不重复市名
     */
    public static void showAddressSelectorItem(final Activity activity, final ArrayList<JsonBean> options1Items,
                                               final ArrayList<ArrayList<String>> options2Items,
                                               final ArrayList<ArrayList<ArrayList<String>>> options3Items,
                                               final int sel1, final int sel2, final int sel3, final InitAddressInterface addressInterface) {
        // The three lists must be aligned as initJsonData builds them. Each step opens the next
        // dialog and closes its own. If a level has no entries the flow stops early and reports
        // index 0 for the levels below.
        String[] provinces = new String[options1Items.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = options1Items.get(i).getName();
        }
        showChoice(activity, "选择省份", provinces, sel1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int p) {
                dialog.dismiss();
                // When the province has no cities, the raw province name is delivered directly,
                // without going through address().
                final List<String> cities = options2Items.get(p);
                if (cities.isEmpty()) {
                    addressInterface.getAddressInfo(options1Items.get(p).getName(), p, 0, 0);
                    return;
                }
                // The earlier city choice is highlighted only if the same province was picked
                // again. Otherwise the first city is highlighted.
                showChoice(activity, "选择城市", cities.toArray(new String[0]), p == sel1 ? sel2 : 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int c) {
                        dialog.dismiss();
                        final List<String> areas = options3Items.get(p).get(c);
                        if (areas.isEmpty()) {
                            // A city with no districts ends the flow here, with an address that
                            // has no district part and a district index of 0.
                            addressInterface.getAddressInfo(address(options1Items.get(p).getName(), cities.get(c), ""), p, c, 0);
                            return;
                        }
                        // The earlier district is highlighted only when both province and city
                        // match the earlier choice.
                        showChoice(activity, "选择区县", areas.toArray(new String[0]), p == sel1 && c == sel2 ? sel3 : 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int a) {
                                dialog.dismiss();
                                addressInterface.getAddressInfo(address(options1Items.get(p).getName(), cities.get(c), areas.get(a)), p, c, a);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * An out-of-range index becomes -1, so nothing is preselected. Single-choice lists do not
     * close on click, so each listener calls dismiss itself.
     */
    private static void showChoice(Activity activity, String title, String[] items, int checked, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, checked >= 0 && checked < items.length ? checked : -1, listener)
                .show();
    }

    /**
     * For example, a province equal to its city name with district D gives "P D". Distinct names
     * give "P C D". An empty district gives "P C".
     */
    private static String address(String province, String city, String area) {
        String text = province.equals(city) ? province : province + " " + city;
        return TextUtils.isEmpty(area) ? text : text + " " + area;
    }
}
