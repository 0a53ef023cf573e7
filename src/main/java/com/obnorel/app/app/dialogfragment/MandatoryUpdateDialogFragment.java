/*
 * Shows a mandatory update dialog with a version label, a description and one confirm button,
 * which neither Back nor an outside touch can close. The UPDATEVERSION and UPDATEDESCRIBE
 * arguments fill the texts. A confirm click passes through AspectUtil's check, then notifies the
 * callback and swaps the button for a progress bar and percent label. Between onStart and
 * onDestroyView the fragment is registered on the default EventBus, and each UpToStepEvent updates
 * that progress display. show sets private DialogFragment flags by reflection and commits allowing
 * state loss.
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
 * 强制升级版本的dialog
 */
public class MandatoryUpdateDialogFragment extends DialogFragment  {

    /**
     * These view fields are filled by MandatoryUpdateDialogFragment_ViewBinding and set back to
     * null by unbind, so they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.update_type1_version_tv)
    TextView update_type1_version_tv;
    @BindView(R.id.update_type1_describe_tv)
    TextView update_type1_describe_tv;
    @BindView(R.id.update_type1_confirm_btn)
    TextView update_type1_confirm_btn;
    @BindView(R.id.pb_updateprogress)
    ProgressBar pb_updateprogress;
    @BindView(R.id.update_type1_persent_tv)
    TextView update_type1_persent_tv;

    private Unbinder unbinder;
    /**
     * Implemented by the host to react to the confirm click; it must be set with setCallback
     * before the user clicks to take effect.
     */
    public interface MandatoryUpdateCallback{
        void onConfirm(View v);
    }
    /**
     * May stay null; the confirm click then only switches the dialog to its progress view.
     */
    public MandatoryUpdateCallback callback = null;

    private static WeakReference<MandatoryUpdateDialogFragment> instanceRef;

    public static synchronized MandatoryUpdateDialogFragment newInstance(Bundle args){
        MandatoryUpdateDialogFragment fragment = new MandatoryUpdateDialogFragment();
        instanceRef = new WeakReference<>(fragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs for each UpToStepEvent on the default EventBus while registered; a percent of 42 sets
     * the bar's progress to 42 and the label to "42%". A null event is ignored.
     */
    @Subscriber
    public void UploadStep(UpToStepEvent event){

        if(event!=null){
            pb_updateprogress.setProgress(event.getPersent());
            update_type1_persent_tv.setText(event.getPersent()+"%");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragment_mandatoryupdate, container);
        // Fills the annotated view fields and attaches the confirm click listener; the returned
        // unbinder undoes both in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.CommonDialogFragment_animStyle;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new MandatoryUpdateKeyListener(this));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle arg = getArguments();
        if(arg!=null) {
            // A missing key or null value shows empty text instead of null; with no arguments at
            // all, the layout's own texts stay.
            update_type1_version_tv.setText(arg.getString("UPDATEVERSION") == null ? "" : arg.getString("UPDATEVERSION"));
            update_type1_describe_tv.setText(arg.getString("UPDATEDESCRIBE") == null ? "" : arg.getString("UPDATEDESCRIBE"));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in onStart, so progress events stop arriving once unbind
        // has nulled the bar and label.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for UpToStepEvent progress updates; onDestroyView undoes this.
        EventBus.getDefault().register(this);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        //修改dialog大小
        getDialog().getWindow().setLayout(DensityUtils.dp2px(getContext(), 280),WindowManager.LayoutParams.WRAP_CONTENT);
        // Writes lp back after setLayout sized the window to 280 dp wide, converted to pixels,
        // with a height that wraps the content.
        window.setAttributes(lp);
    }

    /**
     * Wraps the click in a JoinPoint built from the static clickJoinPoint and hands it to
     * checkClickAspect, which decides whether handleConfirmClick runs.
     */
    @OnClick({R.id.update_type1_confirm_btn})
    public void onViewClick(View v){
        // the click only runs once the aspect lets it through
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,v);
        checkClickAspect(this,v,joinPoint,AspectUtil.getInstance(),(ProceedingJoinPoint) joinPoint);
    }

    /**
     * Built once when the class loads and shared by every click, so makeJP only adds the per-call
     * target and argument.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null; static { initJoinPoints(); }

    private static final void checkClickAspect(MandatoryUpdateDialogFragment instance,View v,JoinPoint p,
                                             AspectUtil aspectUtil, ProceedingJoinPoint aJoinPoint) {

        // The shared AspectUtil instance decides whether the click proceeds; if isAllowed returns
        // false, the click is dropped with no callback and no view change.
        if(AspectUtil.isAllowed(aspectUtil))
            handleConfirmClick(instance,v,aJoinPoint);
    }

    private static final void handleConfirmClick(MandatoryUpdateDialogFragment instance,View v,JoinPoint p){

        // Only the confirm button is handled; a click from any other view does nothing.
        if(v.getId() == R.id.update_type1_confirm_btn) {
            if(instance.callback != null) {
                instance.callback.onConfirm(v);
            }
            // INVISIBLE keeps the button's layout space while the progress bar and percent label
            // are shown in its place.
            instance.update_type1_confirm_btn.setVisibility(View.INVISIBLE);
            instance.pb_updateprogress.setVisibility(View.VISIBLE);
            instance.update_type1_persent_tv.setVisibility(View.VISIBLE);


        }

    }

    private static void initJoinPoints(){
        // Describes the execution of onViewClick(View) returning void, the static part that makeJP
        // uses for each click.
        Factory factory = new Factory("MandatoryUpdateDialogFragment.java",MandatoryUpdateDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onViewClick","com.obnorel.app.app.dialogfragment.MandatoryUpdateDialogFragment","android.view.View",
                "v","","void"),119);

    }

    /**
     * Replaces any earlier callback; passing null keeps the view switch on confirm but drops the
     * notification.
     */
    public void setCallback(MandatoryUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // set the private state flags by reflection so the transaction can be committed allowing state loss
        try {
            // Clears the private mDismissed flag; a lookup or access failure only prints the stack
            // trace and the dialog is still added below.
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
        // Does not throw if the host already saved its state; the added dialog may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

}
