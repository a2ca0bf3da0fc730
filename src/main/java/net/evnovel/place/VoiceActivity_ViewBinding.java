package net.evnovel.place;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  public VoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonCancel = butterknife.a.a_2.a(source, R.id.button_cancel, "field 'buttonCancel'", ImageView.class);
    target.bannerLayout = butterknife.a.a_2.a(source, R.id.assistent, "field 'bannerLayout'", FrameLayout.class);
    target.bannerText = butterknife.a.a_2.a(source, R.id.baner_text, "field 'bannerText'", TextView.class);
    target.webView = butterknife.a.a_2.a(source, R.id.web_view, "field 'webView'", WebView.class);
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
