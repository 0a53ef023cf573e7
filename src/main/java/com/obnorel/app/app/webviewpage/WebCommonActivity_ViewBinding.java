/*
 * Binds WebCommonActivity's three views with ButterKnife: the constructor finds each one by id in
 * the source view and casts it, and unbind clears them. findRequiredViewAsType throws if an id is
 * absent or the view has the wrong type, so the layout must contain all three views.
 */
package com.obnorel.app.app.webviewpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obnorel.app.R;

public class WebCommonActivity_ViewBinding implements Unbinder {
  private WebCommonActivity target;

  public WebCommonActivity_ViewBinding(WebCommonActivity target, View source) {
    this.target = target;

    target.commonweb_content = Utils.findRequiredViewAsType(source, R.id.commonweb_content, "field 'commonweb_content'", BridgeWebView.class);
    target.commonweb_title_tv = Utils.findRequiredViewAsType(source, R.id.commonweb_title_tv, "field 'commonweb_title_tv'", TextView.class);
    target.commonweb_titleback_rl = Utils.findRequiredViewAsType(source, R.id.commonweb_titleback_rl, "field 'commonweb_titleback_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebCommonActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonweb_content = null;
    target.commonweb_title_tv = null;
    target.commonweb_titleback_rl = null;
  }
}
