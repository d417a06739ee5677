/*
 * Wires MyQuestionsActivity to its layout. It looks up seven views by id into the activity's
 * fields, failing if one is missing or has the wrong type, and routes taps on the add, image and
 * save views to the activity's onClick. The three clickable views are also kept in their own
 * fields so that unbind can detach their listeners after nulling the activity's references.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

/**
 * 通过注解生成,不需要我们管理，更不能删除，否则注解失效
 */
public class MyQuestionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyQuestionsActivity target;

    private View addViewClick;
    private View imageViewClick;
    private View saveViewClick;

    @UiThread
    public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
        // The window's decor view is the root that every lookup searches from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionsActivity_ViewBinding(final MyQuestionsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.questionsView = Utils.findRequiredViewAsType(source, R.id.questionsView, "field 'questionsView'", LinearLayout.class);
        target.etQuestions = Utils.findRequiredViewAsType(source, R.id.etQuestions, "field 'etQuestions'", EditText.class);
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.etOpinion, "field 'etOpinion'", EditText.class);
        View view;
        // For a clickable view, findRequiredView and castView are used separately because the same
        // View object is needed both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
        target.addView = Utils.castView(view, R.id.addView, "field 'addView'", ImageView.class);
        addViewClick = view;
        // The debouncing listener forwards one tap to doClick and drops taps that arrive right
        // after it, which keeps a quick double tap from triggering the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
        target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
        imageViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.answerView = Utils.findRequiredViewAsType(source, R.id.answerView, "field 'answerView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saveView, "field 'saveView' and method 'onClick'");
        target.saveView = Utils.castView(view, R.id.saveView, "field 'saveView'", TextView.class);
        saveViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyQuestionsActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionsView = null;
        target.etQuestions = null;
        target.etOpinion = null;
        target.addView = null;
        target.imageView = null;
        target.answerView = null;
        target.saveView = null;

        // The listeners are removed because the anonymous listener classes capture the activity,
        // and the views would otherwise keep it referenced.
        addViewClick.setOnClickListener(null);
        addViewClick = null;
        imageViewClick.setOnClickListener(null);
        imageViewClick = null;
        saveViewClick.setOnClickListener(null);
        saveViewClick = null;

        // The base binding is released last, after this class has cleared its own views and
        // listeners.
        super.unbind();
    }
}
