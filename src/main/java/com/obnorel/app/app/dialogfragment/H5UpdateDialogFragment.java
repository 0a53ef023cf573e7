/*
 * Shows an update notice with a version line, a description and one confirm button that closes the
 * dialog. newInstance attaches the arguments. onCreateView inflates and binds the layout, styles
 * the window and fills both texts, and onStart registers with the default EventBus and sets the
 * window size. The confirm tap goes through onViewClick and handleClickAspect and, when
 * AspectUtil.isAllowed passes, dismisses the dialog. onDestroyView releases the bindings and
 * unregisters from EventBus, and show marks the fragment as shown through reflection before adding
 * it with a state-loss-tolerant commit.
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

import org.simple.eventbus.EventBus;

public class H5UpdateDialogFragment extends DialogFragment{


    /**
     * Replaced on every newInstance call; it holds the latest dialog only weakly.
     */
    private static WeakReference<H5UpdateDialogFragment> instanceRef;

    private Unbinder unbinder;

    @BindView(R.id.update_type3_version_tv)
    TextView update_type3_version_tv;

    @BindView(R.id.update_type3_describe_tv)
    TextView update_type3_describe_tv;

    public UpdateDismissListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dialogfragment_h5update, container);
        // unbinder must be set here because onDestroyView calls unbind on it with no null check.
        unbinder = ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        //设置弹出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        getDialog().setOnKeyListener(new H5UpdateDialogKeyListener(this));// 设置按键监听
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        //获取参数
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives null from getString, which the ternaries turn into an empty
            // string. For example, a Bundle holding only UPDATEVERSION shows that version and an
            // empty description.
            update_type3_version_tv.setText(bundle.getString("UPDATEVERSION") == null ? "" : bundle.getString("UPDATEVERSION"));
            update_type3_describe_tv.setText(bundle.getString("UPDATEDESCRIBE") == null ? "" : bundle.getString("UPDATEDESCRIBE"));
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbind; EventBus keeps this fragment as a subscriber until this call.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    @Override
    public void onStart() {
        super.onStart();

        // From here until onDestroyView, the default EventBus holds this fragment as a subscriber.
        EventBus.getDefault().register(this);//注册EventBus

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is DensityUtils.dp2px for 280, where the common dialog uses 290, and the
        // height wraps content.
        getDialog().getWindow().setLayout(DensityUtils.dp2px(getContext(), 280.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
    }

    //  点击事件，经切面处理后分发
    @OnClick({R.id.update_confirm_tv})
    public void onViewClick(View view) {
        // Builds this click's JoinPoint from the static part set in createJoinPoints, with the
        // clicked view as its only argument.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        handleClickAspect(this, view, joinPoint, AspectUtil.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static final void dispatchClick(H5UpdateDialogFragment target, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.update_confirm_tv:
                // Dismisses with state loss allowed, so a tap after the host has saved its state
                // does not throw.
                target.dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * hook：通过反射设置 DialogFragment 的显示状态，再以允许状态丢失的方式提交
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Forces mDismissed to false and mShownByMe to true by reflection; on failure the stack
        // trace is printed and the add below still runs.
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
        // The state-loss-tolerant commit lets show run after the host has saved its state.
        ft.commitAllowingStateLoss();
    }

    /**
     * The class lock guards the static instanceRef write, and the arguments are set before the
     * fragment is returned.
     */
    public static synchronized H5UpdateDialogFragment newInstance(Bundle arguments){
        H5UpdateDialogFragment fragment = new H5UpdateDialogFragment();
        instanceRef = new WeakReference<>(fragment);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Declares no methods.
     */
    public interface UpdateDismissListener{

    }

    /**
     * This null runs first in text order, and the static block below then replaces it, so the
     * block must stay after this line.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        // Describes onViewClick's execution, the source for each click's JoinPoint.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("H5UpdateDialogFragment.java", H5UpdateDialogFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.obnorel.app.app.dialogfragment.H5UpdateDialogFragment", "android.view.View", "v", "", "void"),
                108);
    }

    // 只有切面检查通过时才分发点击
    private static final void handleClickAspect(H5UpdateDialogFragment target, View view, org.aspectj.lang.JoinPoint anchor,
            AspectUtil aspectUtil, org.aspectj.lang.ProceedingJoinPoint jpsPoint) {
        // Only the confirm tap that passes AspectUtil.isAllowed reaches dispatchClick; any other
        // tap is dropped.
        if (AspectUtil.isAllowed(aspectUtil)) {
            dispatchClick(target, view, jpsPoint);
        }
    }

}
