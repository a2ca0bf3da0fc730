/*
 * Runs the app once as a console demo with Robolectric standing in for a device. The banner screen
 * is driven second by second, printing its countdown and close-button state. It reports a loaded
 * web page as finished and clicks close as soon as it shows. The intent the banner starts then
 * opens the gallery, whose pages are visited in turn to print each picture's colour.
 */
package net.evnovel.place;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, not a test: `mvn -q test -Dtest=Launch` runs the app with Robolectric as the device. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        VoiceActivity banner = Robolectric.setupActivity(VoiceActivity.class);
        TextView text = banner.findViewById(R.id.baner_text);
        View close = banner.findViewById(R.id.button_cancel);
        WebView web = banner.findViewById(R.id.web_view);
        Intent next = null;
        // next is assigned inside the condition, so the loop ends as soon as the banner starts an
        // activity, or after 61 rounds covering seconds 0 to 60.
        for (int second = 0; second <= 60 && (next = shadowOf(banner).getNextStartedActivity()) == null; second++) {
            settle();
            String page = shadowOf(web).getLastLoadedUrl();
            // The page is reported finished only while the web view is still hidden, so the
            // callback fires once, doing the page-load step Robolectric's WebView never does.
            if (page != null && web.getVisibility() != View.VISIBLE) {
                System.out.println("page loaded: " + page);
                shadowOf(web).getWebViewClient().onPageFinished(web, page);
            }
            System.out.println("second " + second + ": countdown " + (text.isShown() ? text.getText() : "hidden")
                    + ", close button " + (close.isShown() ? "shown" : "hidden"));
            // Clicking close as soon as it shows moves on to the gallery without waiting for any
            // auto close.
            if (close.isShown()) {
                close.performClick();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("opens: " + next);
        // The gallery is built with the very intent the banner started.
        ViewPager pager = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle();
            BitmapDrawable picture = (BitmapDrawable) ((ImageView) pager.findViewWithTag(i)).getDrawable();
            // Masking drops the alpha byte so the colour prints as six hex digits.
            System.out.printf("page %d: picture of colour #%06X%n", i + 1, picture.getBitmap().getPixel(0, 0) & 0xFFFFFF);
        }
    }

    /** Lets the network and Glide threads hand their results to the main looper. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms give the other threads about half a second in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
