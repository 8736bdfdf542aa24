/*
 * Drives the app's activities under Robolectric with native graphics, so decoded and drawn bitmaps
 * have real pixels to compare. setUp starts MainActivity before each test. The row helper switches
 * the pager and builds one list row from that page's adapter. Tests click views in a row and read
 * the started intent through started, or compare pixels through assertShows.
 */
package elrotra.application.com.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Used both for the launch-intent lookup and inside the android.resource URIs that share and
     * set are expected to carry.
     */
    static final String PACKAGE = "elrotra.application.com.wallpapers";

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        pager = activity.findViewById(R.id.pager);
    }

    /** The row of the given page's list, as its adapter builds it. */
    static View row(MainActivity activity, int page, int row) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        // Idling the main looper lets work posted by the page change run before the page's
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment as "android:switcher:<pager id>:<position>",
        // which is how this page's fragment is found.
        ListView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView()
                .findViewById(R.id.lv_main);
        // Six items, two per row, make three rows. For example, row 1 holds items 2 and 3,
        // Priyanka and Katrina. The row is built with a null convertView, as on first display.
        assertEquals(3, list.getAdapter().getCount());
        return list.getAdapter().getView(row, null, list);
    }

    /** The intent that the app started, taken out of its chooser where it has one. */
    static Intent started(MainActivity activity) {
        // Where the app wraps an intent in a chooser, the real intent sits in EXTRA_INTENT.
        // Otherwise the started intent is returned as is.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    static void assertShows(int drawableId, ImageView image) {
        // Compares only the top-left pixel. The cast requires the view to hold a BitmapDrawable.
        int expected = BitmapFactory.decodeResource(image.getResources(), drawableId).getPixel(0, 0);
        assertEquals(expected, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void startsOnTheLauncherWithThreePages() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof WallPaperApplication);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Normal", pager.getAdapter().getPageTitle(0));
        assertEquals("Hot", pager.getAdapter().getPageTitle(1));
        assertEquals("Ultimate", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void eachPageListsItsOwnItems() {
        // For each page, these are the drawables expected for Priyanka and Katrina, the left and
        // right cells of row 1.
        int[][] icons = {{R.drawable.pri_icon_3, R.drawable.kat_icon_1},
                {R.drawable.pri_hot_icon_3, R.drawable.kat_hot_icon_1},
                {R.drawable.pri_ult_icon_3, R.drawable.kat_ult_icon_1}};
        for (int page = 0; page < 3; page++) {
            View row = row(activity, page, 1);
            assertEquals("Priyanka", ((TextView) row.findViewById(R.id.name1)).getText());
            assertEquals("Katrina", ((TextView) row.findViewById(R.id.name2)).getText());
            assertShows(icons[page][0], row.findViewById(R.id.img1));
            assertShows(icons[page][1], row.findViewById(R.id.img2));
        }
    }

    @Test
    public void openingAnItemPagesThroughItsImagesAndShowsTheAd() {
        // On row 1 of the Hot page, clicking the right cell opens Katrina, which is passed whole
        // as the serialized "Item" extra.
        row(activity, 1, 1).findViewById(R.id.ll_main_2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelOneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Katrina", ((Item) intent.getSerializableExtra("Item")).getName());

        ShadowLog.clear();
        // The clicked intent is reused so that LevelOneActivity reads the same extra. ShadowLog
        // was cleared just before, so only logs from this activity count.
        LevelOneActivity levelOne = Robolectric.buildActivity(LevelOneActivity.class, intent)
                .setup().get();
        ViewPager viewPager = levelOne.findViewById(R.id.viewpager);
        int[] images = {R.drawable.kat_hot_1, R.drawable.kat_hot_2, R.drawable.kat_hot_3,
                R.drawable.kat_hot_4};
        assertEquals(4, viewPager.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            ViewGroup page = (ViewGroup) viewPager.getAdapter().instantiateItem(viewPager, i);
            assertShows(images[i], page.findViewById(R.id.img_big));
        }

        // The ad's loaded callback is posted to the main looper, and advancing the clock runs it.
        // A log line under the InterstitialAd tag is what the ad's show() writes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void shareSendsTheImageUri() {
        // Each case is {page, view clicked, drawable expected in the URI}, all on row 0. The share
        // view is rl12 on Normal and rl22 on the other pages.
        int[][] cases = {{0, R.id.rl12, R.drawable.riya_icon_1}, {1, R.id.rl22, R.drawable.sun_hot_icon_1},
                {2, R.id.rl22, R.drawable.sun_ult_icon_1}};
        for (int[] c : cases) {
            row(activity, c[0], 0).findViewById(c[1]).performClick();
            Intent share = started(activity);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(Uri.parse("android.resource://" + PACKAGE + "/" + c[2]),
                    share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void saveWritesTheImageAsJpegIntoTheGallery() throws Exception {
        int[][] cases = {{0, R.id.rl11, R.drawable.riya_icon_1}, {1, R.id.rl23, R.drawable.sun_hot_icon_1},
                {2, R.id.rl11, R.drawable.riya_ulti_icon_1}};
        // Saved images land in Pictures/saved_images_1. Emptying it before each case leaves
        // exactly one file to inspect.
        File gallery = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "saved_images_1");
        for (int[] c : cases) {
            for (File old : gallery.exists() ? gallery.listFiles() : new File[0]) {
                old.delete();
            }
            row(activity, c[0], 0).findViewById(c[1]).performClick();
            assertEquals(1, gallery.listFiles().length);
            File file = gallery.listFiles()[0];
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.toString()));
            byte[] jpeg = Files.readAllBytes(file.toPath());
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the content is checked, not the file
            // name.
            assertEquals(0xFF, jpeg[0] & 0xFF);
            assertEquals(0xD8, jpeg[1] & 0xFF);
            int expected = BitmapFactory.decodeResource(activity.getResources(), c[2]).getPixel(0, 0);
            Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The source is read at (0,0) and the saved image at its centre. Each colour channel
            // may differ by less than 8 to allow for JPEG loss.
            int actual = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
            assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                    && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                    && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
        }
    }

    @Test
    public void setOffersTheImageAsWallpaper() {
        int[][] cases = {{0, R.id.rl13, R.drawable.riya_icon_1}, {1, R.id.rl21, R.drawable.sun_hot_icon_1},
                {2, R.id.rl21, R.drawable.sun_ult_icon_1}};
        for (int[] c : cases) {
            row(activity, c[0], 0).findViewById(c[1]).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser must carry the exact title "Set as:" and wrap an ATTACH_DATA intent
            // typed image/jpeg.
            assertEquals("Set as:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent set = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
            assertEquals(Uri.parse("android.resource://" + PACKAGE + "/" + c[2]), set.getData());
            assertEquals("image/jpeg", set.getType());
        }
    }
}
