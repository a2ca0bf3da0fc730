/*
 * Shows a full-screen parallax pager of five bundled drawables and asks for confirmation before
 * the app closes. onCreate binds the views, fills pageImages with drawable ids, then builds an
 * adapter over that list. Each page inflates its own layout and loads its drawable through Glide
 * as a bitmap.
 */
package net.evnovel.place;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ybq.parallaxviewpager.ParallaxViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.viewpager) ParallaxViewPager viewpager;

    /**
     * Drawable resource ids in page order. The adapter reads the size and entries of this list
     * directly, so it must be filled before setupPager sets the adapter.
     */
    List<Integer> pageImages = new ArrayList<>();


    private void loadImageIds(){

        pageImages.add(R.drawable.alisa1);
        pageImages.add(R.drawable.alisa2);
        pageImages.add(R.drawable.alisa3);
        pageImages.add(R.drawable.alisa4);
        pageImages.add(R.drawable.alisa5);

    }

    private void setupPager(){

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageImages.size();
            }

            // Each page is a freshly inflated view that is added to the container and returned as
            // the page key. isViewFromObject matches that key by identity, and destroyItem removes
            // the same view.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = View.inflate(container.getContext(), R.layout.item_pager, null);
                ImageView img = view.findViewById(R.id.item_img);
                // The bitmap arrives asynchronously, and the target only copies it into this
                // page's ImageView.
                SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        img.setImageBitmap(resource);
                    }
                };
                Glide.with(MainActivity.this)
                        .load(pageImages.get(position))
                        .asBitmap()
                        .into(target);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setTag(position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        viewpager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {

        // The dialog cannot be cancelled by touching outside it or pressing back, so only its
        // buttons close it. The negative button has no listener and just dismisses the dialog,
        // keeping the activity open.
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_exit_answer)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_exit_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.dialog_exit_no, null)
                .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        loadImageIds();
        setupPager();
    }
}
