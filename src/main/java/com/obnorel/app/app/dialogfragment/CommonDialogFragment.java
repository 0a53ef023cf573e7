/*
 * Shows a two-button dialog with one description text and passes button taps to a
 * DialogClickListener the caller sets. newInstance attaches the arguments Bundle. onCreateView
 * inflates the layout, binds views through ButterKnife, styles the dialog window and fills the
 * text, and onStart sets the window size. A tap goes through onViewClick, then handleClickAspect,
 * then dispatchClick, and reaches the listener only when AspectUtil.isAllowed passes. show is
 * overridden to mark the fragment as shown through reflection and add it with a commit that
 * tolerates state loss, and onDestroyView releases the bindings.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obnorel.app.R;
import com.obnorel.app.app.util.AspectUtil;
import com.obnorel.app.app.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 公用组件
 */
public class CommonDialogFragment extends DialogFragment{

    /**
     * Each newInstance call overwrites this, so it refers to the most recently created dialog, and
     * the weak reference does not keep that dialog alive.
     */
    private static WeakReference<CommonDialogFragment> instanceRef;

    private Unbinder unbinder;

    @BindView(R.id.tv_commondialogfragment_describe)
    TextView tv_commondialogfragment_describe;

    /**
     * Read at click time, so a listener set after show still receives taps; while it is null,
     * dispatchClick drops the tap.
     */
    public DialogClickListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dialogfragment_common, container);
                // unbinder must be assigned here because onDestroyView calls unbind on it; bind
                // also fills tv_commondialogfragment_describe, which the arguments step below
                // writes to.
                unbinder = ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        //设置弹出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        getDialog().setOnKeyListener(new CommonDialogKeyListener(this));// 设置按键监听
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        //获取参数
        Bundle bundle = getArguments();
        // Without arguments the text keeps whatever the layout sets. If the Bundle lacks
        // BUNDLEDESCRIBE, getString returns null and setText shows an empty text.
        if (bundle != null) {
            tv_commondialogfragment_describe.setText(bundle.getString("BUNDLEDESCRIBE"));

        }
        return view;
    }


    @Override
    public void onDestroyView() {
        // Calling unbind a second time would throw IllegalStateException from the binding's
        // unbind.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is DensityUtils.dp2px for 290 and the height wraps content. This runs on every
        // start, after the dialog window exists, so the size is applied again each time the dialog
        // starts.
        getDialog().getWindow().setLayout(DensityUtils.dp2px(getContext(), 290.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
    }


    //  点击事件，经切面处理后分发
    @OnClick({R.id.btn_commondialogfragment_first,
              R.id.btn_commondialogfragment_second})
    public void onViewClick(View view) {
        // Builds a runtime JoinPoint from the static part set in createJoinPoints, with this
        // fragment as both this and target and the clicked view as its only argument; the same
        // object is passed again as a ProceedingJoinPoint.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        handleClickAspect(this, view, joinPoint, AspectUtil.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Routes by view id: the first button calls onFirstClick and the second calls onSecondClick;
     * any other id does nothing.
     */
    private static final void dispatchClick(CommonDialogFragment target, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_commondialogfragment_first:
                if (target.listener != null) {
                    target.listener.onFirstClick(view);
                }
                break;
            case R.id.btn_commondialogfragment_second:
                if (target.listener != null) {
                    target.listener.onSecondClick(view);
                }
                break;

        }
    }

    /**
     * hook：通过反射设置 DialogFragment 的显示状态，再以允许状态丢失的方式提交
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets DialogFragment's private mDismissed to false and mShownByMe to true before adding
        // the fragment, so its internal state matches a normal show. If a field is missing or
        // inaccessible, the stack trace is printed and the method still goes on to add the
        // fragment.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when the host has already saved
        // its state, so show can run after onSaveInstanceState; this add may then not be restored
        // if the host is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * synchronized on the class guards the write to the static instanceRef. Arguments are attached
     * before returning so onCreateView can read them; a null Bundle is stored as it is, and the
     * text is then left unset.
     */
    public static synchronized CommonDialogFragment newInstance(Bundle arguments){
        CommonDialogFragment fragment = new CommonDialogFragment();
        instanceRef = new WeakReference<>(fragment);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(DialogClickListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons, each given the tapped View.
     */
    public interface DialogClickListener{
        void onFirstClick(View view);

        void onSecondClick(View view);
    }

    /**
     * Static field initializers and static blocks run in text order, so this null is assigned
     * first and then replaced by createJoinPoints in the block below; placing the block above this
     * line would leave the field null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        // Builds the static description of onViewClick's execution (name, declaring type, View
        // parameter, void return) from which each click's JoinPoint is made.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CommonDialogFragment.java", CommonDialogFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick",
                        "com.obnorel.app.app.dialogfragment.CommonDialogFragment",
                        "android.view.View", "v", "", "void"),
                101);
    }

    // 只有切面检查通过时才分发点击
    private static final void handleClickAspect(CommonDialogFragment target, View view, org.aspectj.lang.JoinPoint anchor,
            AspectUtil aspectUtil, org.aspectj.lang.ProceedingJoinPoint jpsPoint) {
        // Dispatch happens only when AspectUtil.isAllowed returns true for the shared AspectUtil
        // instance; otherwise the tap ends here with no callback.
        if (AspectUtil.isAllowed(aspectUtil)) {
            CommonDialogFragment.dispatchClick(target, view, jpsPoint);
        }
    }
}
