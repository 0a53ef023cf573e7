/*
 * Result screen shown after a release attempt. initData reads the boolean intent extra
 * "UPLOADSTATUS" and shows either the success panel or the fail panel, each with its own title
 * text. Every bound click lands in onViewClick, which switches on the clicked view's id. The close
 * and fableft targets finish the screen. The two success actions each post an EventBus event and
 * then open another activity. initData reads the bound view fields, so binding must already have
 * happened when it runs.
 */
package com.obnorel.app.app.releasepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.R;
import com.obnorel.app.app.eventmsg.ReleaseNewGoods;
import com.obnorel.app.app.eventmsg.RemindH5Refresh;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;

import org.simple.eventbus.EventBus;

public class ReleaseSuccessActivity extends BaseActivity {
    @BindView(R.id.releasepage_success_root_cl)
    ConstraintLayout releasepage_success_root_cl;
    @BindView(R.id.releasepage_success_fail_cl)
    ConstraintLayout releasepage_success_fail_cl;
    @BindView(R.id.releasestatus_title_tv)
    TextView releasestatus_title_tv;
    /**
     * Left empty, so no component injects anything into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain every id used by the binding class, because a missing id makes
        // binding throw.
        return R.layout.activity_release_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An absent extra reads as false, so launching without "UPLOADSTATUS" shows the fail panel
        // and the error title. Exactly one of the two panels is visible either way.
        if(getIntent().getBooleanExtra("UPLOADSTATUS", false)){
            releasepage_success_root_cl.setVisibility(View.VISIBLE);
            releasepage_success_fail_cl.setVisibility(View.GONE);
            releasestatus_title_tv.setText(getResources().getText(R.string.releasesuccess));
        }else{
            releasepage_success_root_cl.setVisibility(View.GONE);
            releasepage_success_fail_cl.setVisibility(View.VISIBLE);
            releasestatus_title_tv.setText(getResources().getText(R.string.releaseerror));
        }
    }

    @OnClick({R.id.releasestatus_close_ll,R.id.releasesuccess_cl1,R.id.releasesuccess_cl2,R.id.releasestatus_fableft_cl})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.releasestatus_close_ll :
                finish();
                break;
            case R.id.releasesuccess_cl1 :
                // The event is posted before the release screen starts. This screen is not
                // finished, so it stays underneath on the back stack.
                EventBus.getDefault().post(new ReleaseNewGoods(true));
                startActivity(new Intent(this, ReleasePageActivity.class));
                break;
            case R.id.releasesuccess_cl2 :
                // Same order as the branch above: the event goes out first, then the web screen
                // opens over this one.
                EventBus.getDefault().post(new RemindH5Refresh("1"));
                startActivity(new Intent(this, WebMainActActivity.class));
                break;
            case R.id.releasestatus_fableft_cl :
                finish();
                break;
            default:
                break;
        }
    }
}
