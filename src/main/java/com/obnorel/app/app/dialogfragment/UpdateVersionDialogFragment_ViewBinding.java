/*
 * Binds the optional update dialog's views into the fragment's fields and gives the cancel and
 * confirm buttons separate click listeners. Each required lookup throws, naming the field, if the
 * id is absent or the view has the wrong type. unbind clears all eight fields, removes both
 * listeners, and may run only once.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class UpdateVersionDialogFragment_ViewBinding implements Unbinder {
    private UpdateVersionDialogFragment target;

    public UpdateVersionDialogFragment_ViewBinding(UpdateVersionDialogFragment target,
            View source) {
        this.target = target;

        target.update_type2_version_tv = Utils.findRequiredViewAsType(source, R.id.update_type2_version_tv, "field 'update_type2_version_tv'", TextView.class);
        target.update_type2_describe_tv = Utils.findRequiredViewAsType(source, R.id.update_type2_describe_tv, "field 'update_type2_describe_tv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.update_type2_cancle_tv, "field 'update_type2_cancle_tv' and method 'onViewClick'");
        target.update_type2_cancle_tv = Utils.castView(view, R.id.update_type2_cancle_tv, "field 'update_type2_cancle_tv'", TextView.class);
        // Kept so unbind can remove the listener even after the fragment field is nulled.
        cancelView = view;
        view.setOnClickListener(new UpdateVersionCancelListener(this, target));
        // The local view variable is reused for the confirm button after the cancel button is
        // wired.
        view = Utils.findRequiredView(source, R.id.update_type2_confirm_tv, "field 'update_type2_confirm_tv' and method 'onViewClick'");
        target.update_type2_confirm_tv = Utils.castView(view, R.id.update_type2_confirm_tv, "field 'update_type2_confirm_tv'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new UpdateVersionConfirmListener(this, target));
        target.pb_updateprogress = Utils.findRequiredViewAsType(source, R.id.pb_updateprogress, "field 'pb_updateprogress'", ProgressBar.class);
        target.update_type2_persent_tv = Utils.findRequiredViewAsType(source, R.id.update_type2_persent_tv, "field 'update_type2_persent_tv'", TextView.class);
        // The divider lines are only shown or hidden, so they are bound as plain View with no
        // cast.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    private View cancelView;

    private View confirmView;

    @Override
    public void unbind() {
        UpdateVersionDialogFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.update_type2_version_tv = null;
        target.update_type2_describe_tv = null;
        target.update_type2_cancle_tv = null;
        target.update_type2_confirm_tv = null;
        target.pb_updateprogress = null;
        target.update_type2_persent_tv = null;
        target.line1 = null;
        target.line2 = null;

        // Both listeners hold this binding and the fragment; removing them releases those
        // references from the views.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
