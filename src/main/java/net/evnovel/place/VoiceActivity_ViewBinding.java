/*
 * Fills the four VoiceActivity view fields by id when ButterKnife.bind runs, and each lookup fails
 * if its view is missing or of another type. unbind nulls those fields and the target, so the
 * activity's bound views must not be used after it.
 */
package net.evnovel.place;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  public VoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.assistent, "field 'bannerLayout'", FrameLayout.class);
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.baner_text, "field 'bannerText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    target.buttonCancel = null;
    target.bannerLayout = null;
    target.bannerText = null;
    target.webView = null;
    this.target = null;
  }
}
