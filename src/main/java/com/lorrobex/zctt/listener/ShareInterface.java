/*
 * Single no-argument callback that signals a finished share.
 */
package com.lorrobex.zctt.listener;

public interface ShareInterface {

    void ShareComplete();
}
