/*
 * Shows a launch banner described by a downloaded Banner, either as a web page or as a background
 * image, then hands over to MainActivity. fetchBanner sends the request, and a failed, empty or
 * invisible result goes straight to openMain. Otherwise the content is shown, and once it has
 * loaded, startCountdown begins a one-second Handler loop in countdownTask that updates
 * bannerText, reveals the cancel button at zero and may leave by itself. onStop drops pending
 * ticks and onStart reposts one.
 */
package net.evnovel.place;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VoiceActivity extends AppCompatActivity {

    /**
     * Set once startCountdown begins the loop. onStart uses it to resume ticking after the
     * activity was stopped.
     */
    private boolean timerRunning= false;

    /**
     * Seconds left to display. It starts at timer_close and keeps falling below zero, because the
     * task keeps reposting after zero.
     */
    private int countdown;
    private int totalSeconds;
    /**
     * Seconds after which countdownTask opens MainActivity; zero turns auto-close off.
     */
    private int autoCloseSeconds;

    private Handler handler = new Handler();

    @BindView(R.id.button_cancel) ImageView buttonCancel;
    @BindView(R.id.assistent) FrameLayout bannerLayout;
    @BindView(R.id.baner_text) TextView bannerText;
    @BindView(R.id.web_view) WebView webView;

    Retrofit retrofit;

    BannerService bannerService;

    String apiUrl;

    private void fetchBanner() {

        apiUrl = getString(R.string.api_url);

        int pos = apiUrl.indexOf("://");

        // Base URL is scheme and host only; the full URL is passed to the request itself
        String baseUrl = apiUrl.substring(0, pos+3)
                                                    .concat(apiUrl.substring(pos+3, apiUrl.indexOf("/",pos+3)));
        Log.d("DEV", baseUrl);

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        bannerService = retrofit.create(BannerService.class);

        // The full api_url goes to @Url, so Retrofit requests that address rather than the base
        // URL.
        Call<Banner> call = bannerService.getBanner(apiUrl);

        call.enqueue(new Callback<Banner>() {

            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {

                final Banner banner = response.body();
                if (banner != null) {
                    Log.d("DEV", String.valueOf(banner.getUrl()));
                }
                // Only a successful response whose body is marked visible shows the banner. Every
                // other outcome falls through to openMain.
                if(response.isSuccessful() && banner != null && banner.getVisible()){

                    countdown = banner.getTimerClose();
                    totalSeconds = banner.getTimerClose();
                    autoCloseSeconds = banner.getTimerAutoClose();

                    // A non-empty webview value that starts with http selects the web page.
                    // Otherwise the image and the click url are used.
                    if(banner.getWebview().length() > 0 && banner.getWebview().startsWith("http") ){

                        webView.loadUrl(banner.getWebview());

                        webView.setWebViewClient(new WebViewClient()
                        {

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Once the first finished page makes the view visible, later page
                                // loads skip this block, so this path starts the countdown at most
                                // once.
                                if(webView.getVisibility() != View.VISIBLE){

                                    webView.setVisibility(View.VISIBLE);
                                    startCountdown();
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url)
                            {

                                boolean handled = false;
                                String urlKey = getString(R.string.url_key);

                                // Links carrying the key prefix are opened outside the app
                                if (url.indexOf(urlKey) > -1)
                                {
                                    // Drops as many leading characters as the key has, which
                                    // strips the key when the link begins with it.
                                    url = url.substring(urlKey.length());
                                    openMain();
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    // When chrome_enabled is set and the Chrome package is
                                    // installed, the intent is pinned to Chrome. A missing package
                                    // leaves chrome null, and the system picks the handler.
                                    if(getResources().getBoolean(R.bool.chrome_enabled)){

                                        PackageManager pm    = getPackageManager();
                                        PackageInfo    chrome = null;
                                        try
                                        {
                                            chrome = pm.getPackageInfo("com.android.chrome", 0);
                                        } catch (PackageManager.NameNotFoundException e)
                                        {
                                            e.printStackTrace();
                                        }
                                        if (chrome != null)
                                        {
                                            intent.setPackage("com.android.chrome");
                                        }
                                    }
                                    startActivity(intent);
                                    // Returning true keeps the WebView from loading the link
                                    // itself. Other links get the default handling.
                                    handled = true;
                                }
                                else
                                {
                                    handled = super.shouldOverrideUrlLoading(view, url);
                                }
                                return handled;
                            }
                        });

                    }else {

                        // On this path the countdown starts only after the bitmap has been set as
                        // the layout background.
                        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                                bannerLayout.setBackground(bitmapDrawable);
                                startCountdown();
                            }
                        };

                        Glide.with(VoiceActivity.this)
                                .load(Uri.parse(banner.getImageUrl()))
                                .asBitmap()
                                .into(target);

                        bannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(banner.getUrl()));
                                openMain();
                                startActivity(intent);
                            }
                        });
                    }

                }else {

                    openMain();
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {

                Log.e("DEV", String.valueOf(t.getMessage()));
                openMain();
            }
        });
    }

    private void openMain(){

        startActivity(new Intent(VoiceActivity.this, MainActivity.class));
        finish();
    }

    /**
     * A countdown of zero skips the timer and shows the cancel button at once. Otherwise the first
     * tick is scheduled one second out.
     */
    private void startCountdown(){

        Log.d("DEV", "timer " + countdown);

        if(countdown != 0) {

            bannerText.setVisibility(View.VISIBLE);
            bannerText.setText(String.valueOf(countdown));
            timerRunning = true;
            handler.postDelayed(countdownTask, 1000);

        }else {

            buttonCancel.setVisibility(View.VISIBLE);
        }
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            Log.d("DEV", "" + (autoCloseSeconds+countdown) );

            // With timer_close 10 and timer_auto_close 3, the screen leaves when countdown drops
            // to 7, after three ticks. With timer_auto_close 12, the count passes zero, the cancel
            // button appears, and ticking goes on until countdown reaches -2, when the screen
            // leaves.
            countdown--;

            // Leave automatically once autoCloseSeconds have elapsed
            if(autoCloseSeconds != 0 && countdown == (totalSeconds-autoCloseSeconds)){

                openMain();

            }else {

                if (countdown > 0) {

                    bannerText.setText(String.valueOf(countdown));
                    handler.postDelayed(this, 1000);
                }

                // At zero or below, the task reposts itself every second and reapplies the same
                // visibility. This is what lets an auto-close later than timer_close still fire.
                if (countdown <= 0) {

                    buttonCancel.setVisibility(View.VISIBLE);
                    bannerText.setVisibility(View.GONE);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Back does nothing here. The screen is left only through the cancel button, a banner link,
     * auto-close or the fetch outcome.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMain();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        fetchBanner();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only a loop that had already started is resumed. Before startCountdown runs this stays
        // false, so the first tick comes from startCountdown alone.
        if(timerRunning)
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Removing every pending message stops the countdown while the screen is hidden, so no
        // tick opens MainActivity in the background.
        handler.removeCallbacksAndMessages(null);
    }
}
