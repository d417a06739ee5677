/*
 * Base for screens. onCreate sets the shared frame layout, inflates the subclass layout into its
 * content area, binds views, sets the title from the activity title, builds the presenter and only
 * then calls init(), so init may use both the views and the presenter. The activity registers with
 * RootApp on create. On destroy it unregisters, its pending calls are cancelled through PostApi
 * and the bindings are released. Toasts and dialogs go through UiUtils.
 */
package com.lorrobex.zctt.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.utils.KeyBoardUtils;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.weight.GeneralDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: a title bar (back button, title, right button) above the content of setLayout().
 * The views are bound, then the presenter is made, then init() runs.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected Activity mActivity;
    protected TextView rightView;
    View titleBar;
    View ivBack;
    TextView titleText;
    private Unbinder unbinder;

    public abstract P initPresenter();

    protected abstract int setLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        RootApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_base);
        // Attaching the subclass layout under baseContent before bind lets ButterKnife find the
        // title bar and the subclass views in one pass.
        LayoutInflater.from(this).inflate(setLayout(), (ViewGroup) findViewById(R.id.baseContent), true);
        unbinder = ButterKnife.bind(this);
        // Must follow bind, because titleText is null until the binding sets it.
        titleText.setText(getTitle());
        // The presenter is made before init() so that init can start requests through it.
        presenter = initPresenter();
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyBoardUtils.TouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This String overload is chosen over Activity.setTitle(CharSequence) for String arguments,
     * and it writes the bar's text directly.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    protected void setNoTitle() {
        titleBar.setVisibility(View.GONE);
    }

    protected void setNoBack() {
        ivBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showToast(String msg) {
        UiUtils.shortToast(this, msg);
    }

    public void showGeneralDialog(String msg, GeneralDialog.OnConfirmListener listener) {
        UiUtils.showGeneralDialog(this, msg, listener);
    }

    public void finishActivity() {
        finish();
    }

    public void finishResultActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels calls tagged with this activity. A reply already posted to the main thread is
        // still dropped by PostApi's isDestroyed check.
        PostApi.cancel(this);
        if (unbinder != null) unbinder.unbind();
        RootApp.getInstance().removeActivity(this);
    }
}
