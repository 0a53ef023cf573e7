/*
 * Shows an optional update dialog with a version label, a description, and cancel and confirm
 * buttons; an outside touch does not close it. The UPDATEVERSION and UPDATEDESCRIBE arguments fill
 * the texts. Clicks pass AspectUtil's check before handleClick: cancel only notifies the callback,
 * while confirm notifies it and replaces both buttons and divider lines with a progress bar and
 * percent label. Between onStart and onDestroyView the fragment is registered on the default
 * EventBus, and each UpToStepEvent updates that progress display. show sets private DialogFragment
 * flags by reflection and commits allowing state loss.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obnorel.app.R;
import com.obnorel.app.app.eventmsg.UpToStepEvent;
import com.obnorel.app.app.util.AspectUtil;
import com.obnorel.app.app.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 自由升级的对话框
 */
public class UpdateVersionDialogFragment extends DialogFragment  {

    /**
     * Filled by UpdateVersionDialogFragment_ViewBinding and set back to null by unbind, so these
     * view fields are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.update_type2_version_tv)
    TextView update_type2_version_tv;
    @BindView(R.id.update_type2_describe_tv)
    TextView update_type2_describe_tv;
    @BindView(R.id.update_type2_cancle_tv)
    TextView update_type2_cancle_tv;
    @BindView(R.id.update_type2_confirm_tv)
    TextView update_type2_confirm_tv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.pb_updateprogress)
    ProgressBar pb_updateprogress;
    @BindView(R.id.update_type2_persent_tv)
    TextView update_type2_persent_tv;

    private Unbinder unbinder;
    /**
     * Implemented by the host: onCancel for the cancel button and onConfirm for confirm; the
     * dialog itself does not dismiss on either click.
     */
    public interface UpdateVersionCallback{
        void onCancel(View v);
        void onConfirm(View v);
    }
    /**
     * May stay null; the clicks are then handled without notification, and confirm still switches
     * to the progress view.
     */
    public UpdateVersionCallback callback = null;

    private static WeakReference<UpdateVersionDialogFragment> instanceRef;

    public static synchronized UpdateVersionDialogFragment newInstance(Bundle args){
        UpdateVersionDialogFragment fragment = new UpdateVersionDialogFragment();
        instanceRef = new WeakReference<>(fragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs for each UpToStepEvent while registered; a percent of 75 sets the bar's progress to 75
     * and the label to "75%". A null event is ignored.
     */
    @Subscriber
    public void UploadStep(UpToStepEvent event){

        if(event!=null){
            pb_updateprogress.setProgress(event.getPersent());
            update_type2_persent_tv.setText(event.getPersent()+"%");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragment_updateversion, container);
        unbinder = ButterKnife.bind(this,view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.CommonDialogFragment_animStyle;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new BackKeyListener(this));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle arg = getArguments();
        if(arg!=null) {
            // A missing key or null value shows empty text; with no arguments at all, the layout's
            // own texts stay.
            update_type2_version_tv.setText(arg.getString("UPDATEVERSION") == null ? "" : arg.getString("UPDATEVERSION"));
            update_type2_describe_tv.setText(arg.getString("UPDATEDESCRIBE") == null ? "" : arg.getString("UPDATEDESCRIBE"));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Undoes the register call in onStart, so no event reaches the bar or label after unbind
        // has nulled them.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for progress events; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        //修改dialog大小
        getDialog().getWindow().setLayout(DensityUtils.dp2px(getContext(), 280),WindowManager.LayoutParams.WRAP_CONTENT);
        // Writes lp back after setLayout set a width of 280 dp in pixels and a wrap-content
        // height.
        window.setAttributes(lp);
    }

    /**
     * Serves both buttons: builds a JoinPoint from the static clickJoinPoint and lets
     * checkClickAspect decide whether handleClick runs.
     */
    @OnClick({R.id.update_type2_confirm_tv,R.id.update_type2_cancle_tv})
    public void onViewClick(View v){
        // the click only runs once the aspect lets it through
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,v);
        checkClickAspect(this,v,joinPoint,AspectUtil.getInstance(),(ProceedingJoinPoint) joinPoint);
    }
    /**
     * Created once at class load and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null; static { initJoinPoints(); }

    private static final void checkClickAspect(UpdateVersionDialogFragment instance,View v,JoinPoint p,
                                             AspectUtil aspectUtil, ProceedingJoinPoint aJoinPoint) {

        // If the shared AspectUtil instance refuses the click, neither the callback nor the views
        // change.
        if(AspectUtil.isAllowed(aspectUtil))
            handleClick(instance,v,aJoinPoint);
    }

    private static final void handleClick(UpdateVersionDialogFragment instance,View v,JoinPoint p){

        // The two branches are told apart by view id; a click from any other view does nothing.
        if(v.getId() == R.id.update_type2_cancle_tv) {
            if(instance.callback != null) {
                instance.callback.onCancel(v);
            }
            
        } else if(v.getId() ==R.id.update_type2_confirm_tv ) {

            if(instance.callback != null) {
                instance.callback.onConfirm(v);
            }

            // Hides the divider lines and both buttons so that only the progress bar and percent
            // label remain; the buttons stay INVISIBLE and keep their space.
            instance.line1.setVisibility(View.GONE);
            instance.line2.setVisibility(View.GONE);
            instance.update_type2_cancle_tv.setVisibility(View.INVISIBLE);
            instance.update_type2_confirm_tv.setVisibility(View.INVISIBLE);
            instance.pb_updateprogress.setVisibility(View.VISIBLE);
            instance.update_type2_persent_tv.setVisibility(View.VISIBLE);
        }

    }

    private static void initJoinPoints(){
        // Describes the execution of onViewClick(View) returning void, the static part that each
        // makeJP call reuses.
        Factory factory = new Factory("UpdateVersionDialogFragment.java",UpdateVersionDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onViewClick","com.obnorel.app.app.dialogfragment.UpdateVersionDialogFragment","android.view.View",
                "v","","void"),128);

    }

    /**
     * Replaces any earlier callback; null keeps the view switch on confirm but drops the
     * notifications.
     */
    public void setCallback(UpdateVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // set the private state flags by reflection so the transaction can be committed allowing state loss
        try {
            // Clears the private mDismissed flag; a failure only prints the stack trace and the
            // dialog is still added.
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField .set(this,false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // Marks the dialog as shown through its own show call.
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField .set(this,true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Does not throw after the host has saved its state, at the cost of possibly losing the
        // dialog on restore.
        ft.commitAllowingStateLoss();
    }

}
