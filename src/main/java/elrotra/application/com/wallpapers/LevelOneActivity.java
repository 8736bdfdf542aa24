/*
 * Pages through the sub-images of one Item passed in the launching Intent under the key "Item",
 * and loads an interstitial ad that shows itself once loaded. onCreate binds the ViewPager to
 * CustomPagerAdapter before starting the ad request.
 */
package elrotra.application.com.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LevelOneActivity extends Activity {

    private String
            googleAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_one);

        final ViewPager viewPager = findViewById(R.id.viewpager);
        // The launching screen must supply this extra; without it, item is null and the adapter
        // cannot count its pages.
        final Item item = (Item) getIntent().getSerializableExtra("Item");
        viewPager.setAdapter(new CustomPagerAdapter(LevelOneActivity.this, item));


        loadAd();
    }

    private void loadAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(googleAdId);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Once the ad loads, showing it is posted to the main looper after 1 ms and then
                // wrapped again in runOnUiThread, so show() runs on the UI thread after the
                // current message finishes.
                final Handler mHandler = new Handler(Looper.getMainLooper());
                Runnable displayAd = new Runnable() {
                    @Override
                    public void run() {
                        LevelOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                interstitialAd.show();
                            }
                        });
                    }
                };
                mHandler.postDelayed(displayAd, 1);
            }
        });
    }

    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private Item item;

        public CustomPagerAdapter(Context context, Item item) {
            this.mContext = context;
            this.item = item;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // The position indexes the sub-item list directly, so page 0 shows the first sub-item
            // as Constants builds it.
            SubItem subItem = item.getSubItems().get(position);
            ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pager_view_cell, collection, false);
            ImageView img_big = layout.findViewById(R.id.img_big);

            img_big.setImageResource(subItem.getImageId());

            collection.addView(layout);
            // The inflated layout is both added to the container and returned as the page key.
            // That is why isViewFromObject compares by identity and destroyItem casts the key back
            // to a View to remove it.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);

        }

        @Override
        public int getCount() {
            return item.getSubItems().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
