/*
 * Base for pages inside a screen. onCreateView inflates a shared frame, puts the subclass layout
 * into its content area, binds views, makes the presenter only if none exists yet, and calls
 * init() on every view build. firstLoad() waits until the view exists and the user-visible hint is
 * true, so a page that is not being shown does not load. The flags reset in onDestroyView, so a
 * rebuilt view loads again. mActivity, set on attach, serves toasts and finishing.
 */
package com.lorrobex.zctt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: a title bar above the content of setLayout(). init() runs once the views are bound and
 * the presenter is made; firstLoad() runs once, the first time the page is visible.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected Activity mActivity;
    View titleBar;
    View ivBack;
    TextView titleText;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean loaded;

    public abstract P initPresenter();

    protected abstract int setLayout();

    protected abstract void init();

    protected void firstLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is the host that showToast and finishActivity() use.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base, container, false);
        inflater.inflate(setLayout(), (ViewGroup) root.findViewById(R.id.baseContent), true);
        unbinder = ButterKnife.bind(this, root);
        // A fragment whose view is destroyed and rebuilt keeps its first presenter, while init()
        // runs again on the new views.
        if (presenter == null) presenter = initPresenter();
        init();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after onCreateView has returned, so firstLoad can touch bound views.
        viewReady = true;
        loadIfVisible();
    }

    /**
     * The hint may change before any view exists. In that case loadIfVisible does nothing, and
     * onViewCreated tries again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * Whichever of the two callers comes last triggers the load, and loaded limits it to once per
     * view. Example: a true hint arrives first with no view and nothing loads; onViewCreated then
     * loads; a later true hint is skipped because loaded is set.
     */
    private void loadIfVisible() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            firstLoad();
        }
    }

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
        UiUtils.shortToast(mActivity, msg);
    }

    public void finishActivity() {
        mActivity.finish();
    }

    protected void initSmartRefresh(SmartRefreshLayout refreshLayout, SmartRefreshLoadInterface loadInterface) {
        RefreshLayoutUtil.initSmartRefresh(refreshLayout, loadInterface);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view wait for visibility and run firstLoad again.
        viewReady = false;
        loaded = false;
        if (unbinder != null) unbinder.unbind();
    }
}
