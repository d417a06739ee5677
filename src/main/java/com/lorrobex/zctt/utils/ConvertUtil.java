/*
 * Wraps one shared Gson for parsing and serialization, adds a list parser that binds a JSON array
 * element by element, reads text files from the app's assets, and formats or rounds doubles to two
 * decimals. fromJson(String, Class), getJson and convertToDouble catch failures and return a
 * fallback; the other helpers let exceptions propagate.
 */
package com.lorrobex.zctt.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ConvertUtil {
    private static Gson create() {
        // GsonHolder is loaded, and its Gson built, only on the first call here, so class loading
        // gives lazy, thread-safe initialization.
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Any exception, such as a syntax error or a type mismatch, is logged and null is
        // returned, so callers must null-check the result.
        T t = null;
        try {
            t = create().fromJson(json, classOfT);
        } catch (Exception e) {
            Log.e("ConvertUtilException", "fromJson: 数据格式错误");
        }
        return t;
    }

    public static <T> T fromJson(String json, Type typeOfT) {

        // Unlike the Class overload above, this one does not catch parse errors.
        return create().fromJson(json, typeOfT);
    }


    public static <T> T fromJson(JsonReader jsonReader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, typeOfT);
    }

    public static <T> T fromJson(JsonReader jsonReader, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(jsonReader, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * 把JSON对象数组字符串逐项解析为指定类型的列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // The input is first parsed as raw JsonObjects and each one is then bound to clazz, so it
        // must be a JSON array of objects. An empty array gives an empty list.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    /**
     * 从Assets中读取json文件
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips line terminators and none are added back, so the file's content is
            // joined onto one line; for JSON this only drops whitespace.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static double convertToDouble(String text, double defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                // Parsed values are rounded as in convertTwoDecimal, so "3.14159" gives 3.14.
                // Empty, null or unparsable text gives defaultValue.
                return convertTwoDecimal(Double.parseDouble(text));
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    /**
     * double转 String,并去掉逗号
     *
     * @param price
     * @return
     */
    public static String doubleToString(double price) {
        NumberFormat df = DecimalFormat.getInstance(Locale.US);
        // The US locale fixes '.' as the decimal point and ',' as the grouping separator, and the
        // commas are then stripped: 1234567.891 formats as "1,234,567.891" and returns
        // "1234567.891". The default format keeps at most three fraction digits.
        return df.format(price).replaceAll(",", "");
    }

    /**
     * 保留两位小数，四舍五入
     *
     * @param doubleNumber
     * @return
     */
    public static double convertTwoDecimal(double doubleNumber) {
        // BigDecimal.valueOf works from the double's decimal string, so 2.345 is taken as exactly
        // 2.345 and HALF_UP gives 2.35. The raw binary value is slightly below 2.345 and would
        // round to 2.34.
        BigDecimal bigDecimal = BigDecimal.valueOf(doubleNumber);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
