package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.wxapi.WXPayEntryActivity;
import com.multilevel.treelist.Node;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;



/** Steps the subscription, export and payment tests share: the region tree, list dialogs, activity results, WeChat Pay replies. */
final class Steps {
    private Steps() {
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int row(ListView tree, String name) {
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            if (((Node) tree.getAdapter().getItem(i)).getName().equals(name)) return i;
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the check box of the region tree's row. */
    static void tick(ListView tree, String name) {
        int i = row(tree, name);
        tree.getAdapter().getView(i, null, tree).findViewById(R.id.cb_select_tree).performClick();
        idle();
    }

    /** Taps the row itself: opens or closes a province. */
    static void expand(ListView tree, String name) {
        int i = row(tree, name);
        tree.performItemClick(tree.getAdapter().getView(i, null, tree), i, i);
        idle();
    }

    /** Picks item i of the list dialog on top (ShowSelectorUtils.showSelectorItem). */
    static void pick(int i) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        idle();
    }

    /** Hands the finished callee's result to the caller, as the system does. */
    static void returnTo(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /**
     * Stands in for WeChat returning to the app after a payment: the app's WXPayEntryActivity opens
     * and gets a pay response with errCode (0 paid, -2 cancelled). Only tests do this.
     */
    static void weChatReplies(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        idle();
    }
}
