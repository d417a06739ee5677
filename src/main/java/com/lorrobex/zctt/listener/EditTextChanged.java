/*
 * Single callback that hands over the current text as a String.
 */
package com.lorrobex.zctt.listener;

public interface EditTextChanged {

    void TextChanged(String text);
}
