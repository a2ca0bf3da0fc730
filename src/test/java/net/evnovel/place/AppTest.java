/*
 * Robolectric tests drive the banner screen (VoiceActivity) and the gallery (MainActivity) against
 * a MockWebServer on port 8080, which serves the banner JSON and any image the banner asks for.
 * Each test queues its responses first. It then starts an activity, waits for network and Glide
 * results with await, and moves the clock with tick. It ends by checking which activity was
 * started. Glide is torn down after each test so the next test's application is used.
 */
package net.evnovel.place;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server, and stop shuts
     * it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Glide keeps the first test's application for good; each test has a new one
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // setAccessible lets reflection call the method even if it is not public.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @Test
    public void bannerScreenWithNothingToShowOpensGallery() throws Exception {
        // The four loop passes meet four openings in turn: a banner marked invisible, an HTTP 500,
        // a body that is not JSON, and at i == 3 a shut server that refuses the connection. In
        // each case the banner must finish and start the gallery.
        serve("{'visible':false}");
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        for (int i = 0; i < 4; i++) {
            if (i == 3) {
                server.shutdown();
            }
            VoiceActivity banner = Robolectric.setupActivity(VoiceActivity.class);
            await(banner::isFinishing);
            assertOpensMain(banner);
        }
    }

    @Test
    public void imageBannerCountsDownAndCloses() throws Exception {
        serve("{'visible':true,'image':'http://localhost:8080/b.png','url':'https://example.org/','timer_close':2,'timer_auto_close':0}");
        // The second queued response answers the request for b.png with the bytes of a drawable
        // from the app's own resources.
        server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/alisa1.png")))));
        VoiceActivity banner = Robolectric.setupActivity(VoiceActivity.class);
        View layout = banner.findViewById(R.id.assistent);
        View close = banner.findViewById(R.id.button_cancel);
        await(() -> layout.getBackground() != null);
        // The top-left pixel matches only if the downloaded picture became the layout's
        // background.
        assertEquals(0xFFE53935, ((BitmapDrawable) layout.getBackground()).getBitmap().getPixel(0, 0));
        // With timer_close 2 the countdown reads 2, then 1 after a second; at the next second it
        // hides and the close button appears.
        assertCountdown(banner, "2");
        tick(1);
        assertCountdown(banner, "1");
        tick(1);
        assertEquals(View.GONE, banner.findViewById(R.id.baner_text).getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        layout.performClick();
        // getNextStartedActivity takes intents off a queue in order, so one click on the layout
        // starts the link first and the gallery second.
        assertEquals("https://example.org/", shadowOf(banner).getNextStartedActivity().getDataString());
        assertOpensMain(banner);
        close.performClick();
        assertOpensMain(banner);
    }

    @Test
    public void webBannerShowsPageAndOpensKeyedLinksOutside() throws Exception {
        VoiceActivity banner = webBanner(1, 0).get();
        WebView web = banner.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertCountdown(banner, "1");
        // An ordinary link returns false and stays in the WebView. A link with the external:
        // prefix returns true and opens the rest outside the app.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost:8080/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, "external:https://example.org/a"));
        Intent view = shadowOf(banner).getNextStartedActivity();
        // With no Chrome package installed, the view intent names no package.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "https://example.org/a", null),
                Arrays.asList(view.getAction(), view.getDataString(), view.getPackage()));
        assertOpensMain(banner);
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Once a package named com.android.chrome is installed, the same link is addressed to it.
        shadowOf(banner.getPackageManager()).installPackage(chrome);
        client.shouldOverrideUrlLoading(web, "external:https://example.org/a");
        assertEquals("com.android.chrome", shadowOf(banner).getNextStartedActivity().getPackage());
    }

    @Test
    public void bannerClosesItselfAfterAutoCloseSeconds() throws Exception {
        // With timer_auto_close 2 and timer_close 5, the gallery opens after two seconds, before
        // the close countdown runs out.
        VoiceActivity banner = webBanner(5, 2).get();
        tick(1);
        assertNull(shadowOf(banner).getNextStartedActivity());
        tick(1);
        assertOpensMain(banner);
    }

    @Test
    public void backIsIgnoredAndStopPausesCountdown() throws Exception {
        ActivityController<VoiceActivity> controller = webBanner(3, 0);
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        // While stopped, two seconds pass without the countdown leaving 3. After start, one more
        // second brings it to 2.
        controller.pause().stop();
        tick(2);
        assertCountdown(controller.get(), "3");
        controller.start();
        tick(1);
        assertCountdown(controller.get(), "2");
    }

    @Test
    public void galleryShowsFivePictures() throws Exception {
        ViewPager pager = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        int[] colours = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA};
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page, false);
            // Each page's ImageView is tagged with its page index, which is how the test finds it.
            ImageView image = pager.findViewWithTag(page);
            await(() -> image.getDrawable() != null);
            assertEquals(colours[page], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        // After the move to the last page, the first page is no longer attached, since a ViewPager
        // by default keeps only the pages next to the current one.
        assertNull(pager.findViewWithTag(0));
    }

    @Test
    public void backOnGalleryAsksBeforeExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dialog_exit_answer), shadowOf(dialog).getMessage());
        // The dialog can't be dismissed by back or outside taps, only by its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the button click posted before finishing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerKeepsItsFieldsThroughParcel() {
        // Gson built this way fills only fields marked @Expose from the JSON.
        Banner in = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson("{'visible':true,'webview':'w','image':'i','url':'u','timer_close':3,'timer_auto_close':1}", Banner.class);
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // The read position must go back to 0, or reading would start after the written data.
        parcel.setDataPosition(0);
        Banner out = Banner.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(true, "w", "i", "u", 3, 1), Arrays.asList(out.getVisible(), out.getWebview(),
                out.getImageUrl(), out.getUrl(), out.getTimerClose(), out.getTimerAutoClose()));
    }

    /** A web banner whose page has finished, as a WebView reports it. */
    private ActivityController<VoiceActivity> webBanner(int timerClose, int timerAutoClose) throws Exception {
        // The JSON points the banner at a page on the mock server, and setup runs the activity
        // through to resumed.
        serve("{'visible':true,'webview':'http://localhost:8080/page','timer_close':" + timerClose
                + ",'timer_auto_close':" + timerAutoClose + "}");
        ActivityController<VoiceActivity> controller = Robolectric.buildActivity(VoiceActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        // The client appears only once the banner JSON has come back from the network.
        await(() -> shadowOf(web).getWebViewClient() != null);
        assertEquals("http://localhost:8080/page", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finish callback is invoked by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost:8080/page");
        return controller;
    }

    private void serve(String json) throws Exception {
        // Single quotes let test JSON be written in Java strings without escapes; they become
        // double quotes before serving. Port 8080 is fixed because the image and page URLs in the
        // tests point at localhost:8080.
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
        server.start(8080);
    }

    /** Idles the main looper until the network or Glide has handed on its result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs up to 200 rounds of 25 ms, about five seconds. Each sleep gives background
        // threads time, and each idle runs what they posted. The final assertion fails the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tick(int seconds) {
        // Moves the looper's clock forward so delayed posts, such as the once-a-second countdown,
        // run without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertCountdown(VoiceActivity banner, String text) {
        TextView countdown = banner.findViewById(R.id.baner_text);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(text, countdown.getText().toString());
    }

    private static void assertOpensMain(VoiceActivity banner) {
        // Each call takes the next started intent off the queue and so checks a new one. With none
        // queued, getComponent is called on null and the test fails.
        assertEquals(MainActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
    }
}
