/*
 * Shows the type 2 category from Constants as a list of two-tile rows and offers actions on each
 * cover image. onCreateView binds a ListView to CustomAdapter over Constants.getHotData(), and the
 * adapter pairs entries by row. Tapping a tile opens LevelOneActivity with its Item, while three
 * small buttons per tile save the cover image to shared Pictures storage, share it or offer it as
 * a wallpaper. Share and wallpaper pass an android.resource URI of the drawable to other apps
 * through a chooser, whereas saving decodes the drawable into a Bitmap and writes a JPEG file.
 */
package elrotra.application.com.wallpapers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class HotFragment extends Fragment {

    private ListView lv_main;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);

        this.lv_main = view.findViewById(R.id.lv_main);
        // Passes the cached list from Constants directly, so the adapter reads the same objects
        // other screens see.
        this.lv_main.setAdapter(new CustomAdapter(getActivity(), Constants.getHotData()));

        return view;
    }

    public class CustomAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Item> mainNames;

        public CustomAdapter(Context applicationContext, ArrayList<Item> mainNames) {
            this.context = applicationContext;
            this.mainNames = mainNames;
            inflater = LayoutInflater.from(applicationContext);
        }

        @Override
        public int getCount() {
            // Shows two entries per row using integer division: six entries give three rows, and
            // an odd count would leave the last entry without a row.
            return mainNames.size() / 2;
        }

        @Override
        public Object getItem(int i) {
            // Rows are bound by position in getView and clicks are wired per tile there, so the
            // list's own item lookup is not relied on.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh cell on every call and ignores the recycled view, so each bind
            // rebuilds all views and listeners. With a null parent, the XML root's layout
            // parameters are not applied.
            final View view_cell = inflater.inflate(R.layout.main_adapter_cell, null);

            TextView name1 = view_cell.findViewById(R.id.name1);
            ImageView imag1 = view_cell.findViewById(R.id.img1);
            RelativeLayout relativeLayout11 = view_cell.findViewById(R.id.rl11);
            RelativeLayout relativeLayout12 = view_cell.findViewById(R.id.rl12);
            RelativeLayout relativeLayout13 = view_cell.findViewById(R.id.rl13);

            // Each row shows two items side by side
            int increment = 0;
            // Maps the row to the index of its first entry: row 0 starts at 0, row 1 at 2 and row
            // 2 at 4. Any other row index also starts at 0, so this gives three distinct rows,
            // matching the six entries from Constants.
            if (i == 1) {
                increment = 2;
            } else if (i == 2) {
                increment = 4;
            }

            final Item item1 = mainNames.get(increment);
            final Item item2 = mainNames.get(increment + 1);

            name1.setText(item1.getName());
            imag1.setImageResource(item1.getImageId());

            TextView name2 = view_cell.findViewById(R.id.name2);
            ImageView imag2 = view_cell.findViewById(R.id.img2);
            RelativeLayout relativeLayout21 = view_cell.findViewById(R.id.rl21);
            RelativeLayout relativeLayout22 = view_cell.findViewById(R.id.rl22);
            RelativeLayout relativeLayout23 = view_cell.findViewById(R.id.rl23);
            name2.setText(item2.getName());
            imag2.setImageResource(item2.getImageId());

            LinearLayout ll_main_1 = view_cell.findViewById(R.id.ll_main_1);
            LinearLayout ll_main_2 = view_cell.findViewById(R.id.ll_main_2);

            // Tapping a tile opens the detail pager for that entry. item1 and item2 are final, so
            // each anonymous listener captures its own row's entry.
            ll_main_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navToNextScreen(item1);
                }
            });

            ll_main_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navToNextScreen(item2);
                }
            });

            // The button order is mirrored between the two tiles. For the first tile, rl11, rl12
            // and rl13 are save, share and wallpaper; for the second, rl21, rl22 and rl23 are
            // wallpaper, share and save.
            relativeLayout11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveToGallery(item1.getImageId());
                }
            });

            relativeLayout12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareImage(item1.getImageId());
                }
            });

            relativeLayout13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setWallPaper(item1.getImageId());
                }
            });

            relativeLayout21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setWallPaper(item2.getImageId());
                }
            });

            relativeLayout22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareImage(item2.getImageId());
                }
            });

            relativeLayout23.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveToGallery(item2.getImageId());
                }
            });

            return view_cell;
        }

        private void setWallPaper(int imageId) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // ACTION_ATTACH_DATA with an android.resource URI built from the package name and the
            // int resource id lets the receiving app read the drawable directly. getActivity() is
            // dereferenced here, so this needs the fragment to be attached.
            intent.setDataAndType(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + imageId), "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }

        private void saveToGallery(int imageId) {
            saveImageToExternalStorage(BitmapFactory.decodeResource(context.getResources(), imageId));
        }

        private void navToNextScreen(Item item) {
            Intent intent = new Intent(getActivity(),
                    LevelOneActivity.class);
            // The key "Item" must match the key LevelOneActivity reads back with
            // getSerializableExtra.
            intent.putExtra("Item", item);
            startActivity(intent);
        }

        private void shareImage(int imageId) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // Shares the same resource URI as the wallpaper action rather than a saved file, so
            // nothing is written to storage for a share.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + imageId));
            startActivity(Intent.createChooser(share, "Send"));
        }

        private void saveImageToExternalStorage(Bitmap finalBitmap) {
            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            // Files go into a saved_images_1 folder under the public Pictures directory. mkdirs
            // creates it when missing and leaves an existing folder as it is.
            File myDir = new File(root + "/saved_images_1");
            myDir.mkdirs();
            Random generator = new Random();
            int n = 10000;
            // The name uses a random number from 0 to 9999, so names can collide, and a name that
            // an existing file has gets a numbered suffix.
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpg";
            File file = new File(myDir, fname);
            for (int i = 1; file.exists(); i++)
                file = new File(myDir, "Image-" + n + "-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Encodes as JPEG at quality 90. On an exception the partial file is removed and
                // the scan below is skipped.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();

            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return;
            }

            // Asks the media scanner to index the new file so gallery apps can list it. The
            // completion callback is empty, so nothing waits on the scan.
            MediaScannerConnection.scanFile(getActivity(), new String[]{
                            file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        }
    }
}
