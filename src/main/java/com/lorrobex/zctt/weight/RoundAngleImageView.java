/*
 * Clips everything the ImageView draws to a rounded rectangle rebuilt from the current size on
 * each draw. Overriding draw rather than onDraw brings the background into the clip too. The path
 * and rect fields are reused from one draw to the next.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content and background are clipped to rounded corners (8dp, at most half the
 * shorter side).
 */
public class RoundAngleImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size yet there is nothing to round, so drawing goes through unclipped.
        if (w == 0 || h == 0) {
            super.draw(canvas);
            return;
        }
        // The radius is capped at half the shorter side. At density 2 the radius is 16px, so a
        // 20x12 view gets 6px corners, and its short sides become full semicircles.
        float r = Math.min(radius, Math.min(w, h) / 2f);
        path.reset();
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // Restoring to the saved count removes the clip once this view has drawn.
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
