/*
 * Builds a centered, slightly translucent dialog with a title, a message and up to two buttons.
 * The button setters change the views at once. Title and message are only stored, and build()
 * copies them into their views and hides any button with no stored listener. show() runs build()
 * first, so setter calls made before showing take effect. Builder creates the dialog in its
 * constructor and delegates each call to it, returning itself for chaining.
 */
package com.lorrobex.zctt.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrobex.zctt.R;

/**
 * 类描述： dialog
 */
public class GeneralDialog extends Dialog {
    /**
     * Default title, used when setTitle is never called on the dialog itself.
     */
    private String title = "提示";

    private Context context;
    private WindowManager.LayoutParams lp;
    private TextView tvNo;
    private TextView tvYes;
    private View vLine;
    private String msg;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private TextView tvTitle;
    private TextView tvMsg;
    /**
     * Window opacity, applied through lp in init.
     */
    private float alpha = 0.97f;

    public GeneralDialog(Context context) {
        super(context, R.style.add_dialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.general_dialog, null);
        setContentView(view);
        // The window's current attributes are changed and then written back with setAttributes.
        // Without that write-back, the gravity, dim amount, offset and alpha would not apply.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        // With CENTER gravity, y acts as an offset from the center, here 20 pixels.
        lp.y = -20;
        lp.alpha = alpha;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvNo = (TextView) view.findViewById(R.id.tvNo);
        tvYes = (TextView) view.findViewById(R.id.tvYes);
        vLine = view.findViewById(R.id.vLine);
    }

    /**
     * Only hides views and never shows them again. A button hidden here stays hidden even if a
     * listener is added later.
     */
    private void build() {
        tvTitle.setText(title);
        tvMsg.setText(msg);
        // vLine goes away whenever either button is missing, so it appears only when both are
        // present.
        if (cancelListener == null) {
            tvNo.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        if (confirmListener == null) {
            tvYes.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null text hides the cancel button and vLine. Any other text shows the button and
     * wires it to dismiss the dialog.
     */
    public void setCancelButton(String cancelButton, final OnCancelListener cancelListener) {
        if (TextUtils.isEmpty(cancelButton)) {
            tvNo.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.VISIBLE);
            tvNo.setText(cancelButton);
            // With a null listener, an empty listener is stored so that build() keeps tvNo visible,
            // and tapping it only dismisses the dialog.
            if (cancelListener == null) {
                this.cancelListener = new OnCancelListener() {
                    @Override
                    public void cancel() {
                    }
                };
            } else {
                this.cancelListener = cancelListener;
            }
            // The click handler checks the method parameter, not the stored field, so the
            // placeholder listener stored above is never called from here.
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cancelListener != null) {
                        cancelListener.cancel();
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        build();
        super.show();
    }

    /**
     * Empty text falls back to R.string.i_see. The listener is stored, so a null one makes build()
     * hide tvYes.
     */
    public void setConfrimButton(String confrim, final OnConfirmListener confirmListener) {
        if (TextUtils.isEmpty(confrim)) {
            tvYes.setText(context.getString(R.string.i_see));
        } else {
            tvYes.setText(confrim);
        }
        this.confirmListener = confirmListener;
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.confirm();
                dismiss();
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public interface OnConfirmListener {
        void confirm();
    }

    public interface OnCancelListener {
        void cancel();
    }

    /**
     * The dialog is built together with the Builder, so all setters act on one instance.
     */
    public static class Builder {

        GeneralDialog dialog;
        Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new GeneralDialog(context);
        }

        /**
         * An empty or null title is replaced by R.string.tip.
         */
        public Builder setTitle(String title) {
            if (TextUtils.isEmpty(title)){
                dialog.setTitle(context.getString(R.string.tip));
            }else {
                dialog.setTitle(title);
            }
            return this;
        }

        public Builder setMsg(String msg) {
            dialog.setMsg(msg);
            return this;
        }

        public Builder setCancelable(boolean flag) {
            dialog.setCancelable(flag);
            return this;
        }

        public Builder setConfrimButton(String text, OnConfirmListener confirmListener) {
            dialog.setConfrimButton(text, confirmListener);
            return this;
        }

        /**
         * Passes an empty listener so that build() keeps the button visible and a tap only
         * dismisses the dialog.
         */
        public Builder setConfrimButton(String text) {
            dialog.setConfrimButton(text, new OnConfirmListener() {
                @Override
                public void confirm() {

                }
            });
            return this;
        }

        public Builder setCancelButton(String cancel, final OnCancelListener cancelListener) {
            dialog.setCancelButton(cancel, cancelListener);
            return this;
        }


        /**
         * Same as the one-argument confirm variant: the button stays visible and a tap only
         * dismisses.
         */
        public Builder setCancelButton(String cancel) {
            dialog.setCancelButton(cancel, new OnCancelListener() {
                @Override
                public void cancel() {

                }
            });
            return this;
        }


        /**
         * build() also runs again inside show(). Running it twice only repeats the text and
         * visibility settings.
         */
        public GeneralDialog build() {
            dialog.build();
            return dialog;
        }
        public void show(){
            dialog.show();
        }
    }
}
