/*
 * Boots MainActivity under Robolectric as a smoke run. It prints every pager title and both names
 * of each row on the Normal page, then renders the whole window to a PNG. It asserts nothing, so
 * it fails only if something throws.
 */
package elrotra.application.com.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: {@code mvn -q test -Dtest=Start}. Prints the
 * page titles and the Normal list's names, and writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Page: " + pager.getAdapter().getPageTitle(i));
        }
        // Page 0 is the pager's initial page, so its fragment is looked up directly by the
        // adapter's switcher tag without calling setCurrentItem.
        ListView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView()
                .findViewById(R.id.lv_main);
        // Each row yields two names from cells name1 and name2, so three rows print all six Normal
        // items.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            View cell = list.getAdapter().getView(row, null, list);
            System.out.println("Normal: " + ((TextView) cell.findViewById(R.id.name1)).getText());
            System.out.println("Normal: " + ((TextView) cell.findViewById(R.id.name2)).getText());
        }
        // The decor view spans the whole window, so the bitmap captures the title strip and the
        // list. Its size comes from the layout that setupActivity performed.
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory. The try block closes the stream even if
        // compress throws, and PNG ignores the quality argument.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
