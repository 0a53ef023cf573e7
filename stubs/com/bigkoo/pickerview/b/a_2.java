/*
 * Stand-in for PickerView's options builder, under the scrambled setter names its callers use:
 * a(change listener); a/b/c(String) cancel, submit and title texts; a/b/e/f/g(int colour)
 * background, cancel, submit, title bar and title colours; c/d/h(int sp) title, button and row
 * text sizes; a(boolean) cancel on outside touch; a(b, b, b) cyclic lists; b(boolean) centre
 * label; c(boolean) linked lists go back to their first row; d(boolean) dialog style; a() builds.
 */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.f.h;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2 {
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public String titleText = "";
    public int backgroundColor = Color.WHITE;
    public int titleBarColor = Color.LTGRAY;
    public int titleColor = Color.BLACK;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int titleSize = 18;
    public int buttonSize = 16;
    public int contentSize = 14;
    public boolean cancelable = true;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public boolean centerLabel;
    public boolean restoreItem;
    public boolean dialog;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public a_2 a(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public a_2 b(String text) {
        submitText = text;
        return this;
    }

    public a_2 a(String text) {
        cancelText = text;
        return this;
    }

    public a_2 c(String text) {
        titleText = text;
        return this;
    }

    public a_2 d(int sp) {
        buttonSize = sp;
        return this;
    }

    public a_2 h(int sp) {
        contentSize = sp;
        return this;
    }

    public a_2 c(int sp) {
        titleSize = sp;
        return this;
    }

    public a_2 g(int color) {
        titleColor = color;
        return this;
    }

    public a_2 e(int color) {
        submitColor = color;
        return this;
    }

    public a_2 b(int color) {
        cancelColor = color;
        return this;
    }

    public a_2 f(int color) {
        titleBarColor = color;
        return this;
    }

    public a_2 a(int color) {
        backgroundColor = color;
        return this;
    }

    public a_2 a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public a_2 a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
        return this;
    }

    public a_2 d(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public a_2 b(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public a_2 c(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public <T> h<T> a() {
        return new h<>(this);
    }
}
