/*
 * ButterKnife binding for WebMainActActivity. The constructor looks up three required views under
 * the given root and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obnorel.app.R;

public class WebMainActActivity_ViewBinding implements Unbinder {
  private WebMainActActivity target;

  public WebMainActActivity_ViewBinding(WebMainActActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, naming the field
    // in the message.
    target.main_root_content_ll = Utils.findRequiredViewAsType(source, R.id.main_root_content_ll, "field 'main_root_content_ll'", RelativeLayout.class);
    target.web_next = Utils.findRequiredViewAsType(source, R.id.web_next, "field 'web_next'", BridgeWebView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebMainActActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_root_content_ll = null;
    target.web_next = null;
    target.ll_container = null;
  }
}
