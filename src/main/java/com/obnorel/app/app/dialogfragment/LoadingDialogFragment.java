/*
 * Shows a 150 by 150 dp loading dialog that neither an outside touch nor the Back key can close.
 * onCreateView inflates and binds the layout and sets up the dialog window, onStart sizes the
 * window and removes the dim behind it, and onDestroyView releases the bindings. show replaces the
 * standard path: it sets DialogFragment's private dismissed and shown flags by reflection, then
 * adds the fragment in a transaction committed with state loss allowed, so showing it after the
 * host saved its state does not throw.
 */
package com.obnorel.app.app.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnorel.app.R;
import com.obnorel.app.app.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 加载框dialog
 */
public class LoadingDialogFragment extends DialogFragment  {

    private Unbinder unbinder;

    /**
     * Weak reference to the most recently created instance, so it does not keep the fragment
     * alive; each newInstance call overwrites it.
     */
    private static WeakReference<LoadingDialogFragment> instanceRef;

    /**
     * Creates the fragment with the given arguments; synchronized so concurrent calls cannot
     * interleave their writes to instanceRef.
     */
    public static synchronized LoadingDialogFragment newInstance(Bundle args){
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        instanceRef = new WeakReference<>(fragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragment_loading, container);
        unbinder = ButterKnife.bind(this,view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.CommonDialogFragment_animStyle;
        getDialog().setCanceledOnTouchOutside(false);
        // Consumes Back key events, so Back cannot close the loading dialog.
        getDialog().setOnKeyListener(new LoadingDialogKeyListener(this));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on onCreateView having run for
        // this view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //调节透明度


        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed; it takes effect when lp
        // is written back below.
        lp.dimAmount = 0.0f;
        //修改dialog大小
        getDialog().getWindow().setLayout(DensityUtils.dp2px(getContext(), 150), DensityUtils.dp2px(getContext(), 150));
        // Writes lp, carrying the zero dim amount, back to the window after setLayout sized it to
        // 150 dp converted to pixels on each side.
        window.setAttributes(lp);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // set the private state flags by reflection so the transaction can be committed allowing state loss
        try {
            // Clears the private mDismissed flag as the standard show does; if the field is not
            // found, only the stack trace is printed and show continues.
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField .set(this,false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // Sets the private mShownByMe flag so the fragment counts as shown by its own show
            // call.
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField .set(this,true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, this does not throw after the host has saved its state, but the added
        // dialog may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

}
