/*
 * Binds the mandatory update dialog's views into the fragment's fields and routes confirm button
 * clicks to MandatoryUpdateClickListener. Each required lookup throws, naming the field, if the id
 * is absent or the view has the wrong type. unbind clears the fields and removes the click
 * listener, and it may run only once.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class MandatoryUpdateDialogFragment_ViewBinding implements Unbinder {
    private MandatoryUpdateDialogFragment target;

    public MandatoryUpdateDialogFragment_ViewBinding(MandatoryUpdateDialogFragment target,
            View source) {
        this.target = target;

        target.update_type1_version_tv = Utils.findRequiredViewAsType(source, R.id.update_type1_version_tv, "field 'update_type1_version_tv'", TextView.class);
        target.update_type1_describe_tv = Utils.findRequiredViewAsType(source, R.id.update_type1_describe_tv, "field 'update_type1_describe_tv'", TextView.class);
        target.pb_updateprogress = Utils.findRequiredViewAsType(source, R.id.pb_updateprogress, "field 'pb_updateprogress'", ProgressBar.class);
        target.update_type1_persent_tv = Utils.findRequiredViewAsType(source, R.id.update_type1_persent_tv, "field 'update_type1_persent_tv'", TextView.class);
        // The confirm button is looked up once as a plain View, kept in confirmView so unbind can
        // remove its listener, and cast separately for the typed field.
        View view = Utils.findRequiredView(source, R.id.update_type1_confirm_btn, "field 'update_type1_confirm_btn' and method 'onViewClick'");
        target.update_type1_confirm_btn = Utils.castView(view, R.id.update_type1_confirm_btn, "field 'update_type1_confirm_btn'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new MandatoryUpdateClickListener(this, target));
    }

    private View confirmView;

    @Override
    public void unbind() {
        MandatoryUpdateDialogFragment target = this.target;
        // target also serves as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.update_type1_version_tv = null;
        target.update_type1_describe_tv = null;
        target.pb_updateprogress = null;
        target.update_type1_persent_tv = null;
        target.update_type1_confirm_btn = null;

        // Removing the listener drops its references to this binding and the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
