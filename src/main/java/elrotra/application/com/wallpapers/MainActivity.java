/*
 * Shows three swipeable pages whose fragments and titles come from one pager adapter built in
 * onCreate. The titles array fixes the page count and order, and getItem maps the same positions
 * to fragments.
 */
package elrotra.application.com.wallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Launcher screen: pages through the Normal, Hot and Ultimate lists.
 */
public class MainActivity extends FragmentActivity {

    private final int[] titles = {R.string.normal, R.string.hot, R.string.ultimate};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 1 and 2 pick Hot and Ultimate. Position 0, and any other value, falls
                // through to Normal, so this order must match titles.
                if (position == 1) {
                    return new HotFragment();
                } else if (position == 2) {
                    return new UltimateFragment();
                }
                return new NormalFragment();
            }

            @Override
            public int getCount() {
                // Three titles give pages 0 to 2. A title added without a matching getItem branch
                // would show another Normal page.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
