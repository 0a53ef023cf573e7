/*
 * Bottom sheet that shows the current API environment and lets the user pick another one, then
 * restarts the app. After inflation, initViews shows ApiConfig's selected environment and wires
 * two option labels to onClick. A tap stores that label's text in shared preferences. It then
 * relaunches the app's launcher task and ends the process, so the new process starts with the
 * saved choice already on disk.
 */
package com.obnorel.app.app.dialogfragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obnorel.app.R;
import com.obnorel.app.config.ApiConfig;

public class EnvSwitchDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView envText;

    public static EnvSwitchDialogFragment newInstance() {
        return new EnvSwitchDialogFragment();
    }

    @Override
    public void onClick(View v) {
        String envName = ((TextView) v).getText().toString();
        // The write commits synchronously (true) because restartApp ends the process right after,
        // and an asynchronous write could be lost.
        SPUtils.getInstance("switch_env").put("select_env_key", envName, true);
        restartApp(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_env_switch, container);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View rootView) {
        envText = rootView.findViewById(R.id.textView2);

        rootView.findViewById(R.id.textView3).setOnClickListener(this);
        rootView.findViewById(R.id.textView4).setOnClickListener(this);

        String sle = ApiConfig.getSelectedEnv();
        // An empty selection shows a fixed default label.
        envText.setText(TextUtils.isEmpty(sle) ? "线上环境" : sle);
    }

    private static void restartApp(Context context) {
        ComponentName component = context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName()).getComponent();
        Intent restartIntent = Intent.makeRestartActivityTask(component);
        context.startActivity(restartIntent);

        // Ending the process drops all in-memory state, so nothing from the old environment
        // survives into the relaunched task.
        System.exit(0);
    }
}
