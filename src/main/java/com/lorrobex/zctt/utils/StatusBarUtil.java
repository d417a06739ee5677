/*
 * Builds a rounded-rectangle GradientDrawable that is either filled or outlined in one color.
 */
package com.lorrobex.zctt.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class StatusBarUtil {

    /**
     * 圆角矩形：isFill 为 true 时填充 color，否则为宽 strokeWidth 的 color 描边
     */
    public static Drawable getRoundRectDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        // Radius and stroke width are pixel values. In stroke mode no fill color is set, so the
        // inside stays transparent.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        if (isFill) {
            drawable.setColor(color);
        } else {
            drawable.setStroke(strokeWidth, color);
        }
        return drawable;
    }
}
