/*
 * Lists the items from Constants.getUltimateItems() with two Items per row, side by side.
 * onCreateView inflates the screen, finds the list and attaches CustomAdapter, which builds each
 * row and wires its taps. Tapping a cell's main area opens LevelOneActivity with that Item. Three
 * smaller areas per cell save the image to the shared Pictures folder, share it, or offer it to
 * other apps through a "Set as:" chooser. Sharing and wallpaper setting pass a resource URI
 * through intents, while saving decodes the resource, writes a JPEG and asks the media scanner to
 * index it.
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

public class UltimateFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself; the adapter gets the host activity as its context.
        View view = inflater.inflate(R.layout.activity_main, container, false);
        ListView listView = view.findViewById(R.id.lv_main);
        listView.setAdapter(new CustomAdapter(getActivity(), Constants.getUltimateItems()));
        return view;
    }

    /**
     * Each list row shows two consecutive entries of mainNames, a first and a second cell, so a
     * row stands for a pair of Items.
     */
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
            // Integer division drops an odd last item: 5 items give 2 rows.
            return mainNames.size() / 2;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            view = inflater.inflate(R.layout.main_adapter_cell, null);
            TextView name1 = view.findViewById(R.id.name1);
            ImageView imag1 = view.findViewById(R.id.img1);
            RelativeLayout relativeLayout11 = view.findViewById(R.id.rl11);
            RelativeLayout relativeLayout12 = view.findViewById(R.id.rl12);
            RelativeLayout relativeLayout13 = view.findViewById(R.id.rl13);

            int value = 0;
            // Maps the row to the index of its first item: row 1 starts at item 2, row 2 at item
            // 4, and every other position, row 0 included, starts at item 0. The second item is
            // the next index, so mainNames needs at least value + 2 entries or get throws
            // IndexOutOfBoundsException.
            if (i == 1) {
                value = 2;
            } else if (i == 2) {
                value = 4;
            }
            final Item item1 = mainNames.get(value);
            Item item2 = mainNames.get(value + 1);
            name1.setText(item1.getName());
            imag1.setImageResource(item1.getImageId());
            TextView name2 = view.findViewById(R.id.name2);
            ImageView imag2 = view.findViewById(R.id.img2);
            RelativeLayout relativeLayout21 = view.findViewById(R.id.rl21);
            RelativeLayout relativeLayout22 = view.findViewById(R.id.rl22);
            RelativeLayout relativeLayout23 = view.findViewById(R.id.rl23);

            name2.setText(item2.getName());
            imag2.setImageResource(item2.getImageId());
            LinearLayout linearLayout1 = view.findViewById(R.id.ll_main_1);
            LinearLayout linearLayout2 = view.findViewById(R.id.ll_main_2);
            // The anonymous listeners capture item1 and the effectively final item2, so each click
            // acts on the Items bound when this row was built.
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navToNextScreen(item1);
                }
            });
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navToNextScreen(item2);
                }
            });
            // First cell's action areas: rl11 saves, rl12 shares, rl13 sets the wallpaper.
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

            // The second cell's areas run the other way round: rl21 sets the wallpaper and rl23
            // saves, with sharing in the middle as in the first cell.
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

            return view;
        }

        private void navToNextScreen(Item item) {
            // The Item travels as an extra under the key "Item"; putExtra accepts it only because
            // Item is Serializable or Parcelable, and the receiving screen needs the same key to
            // read it.
            Intent intent = new Intent(getActivity(), LevelOneActivity.class);
            intent.putExtra("Item", item);
            startActivity(intent);
        }

        private void shareImage(int id) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + id);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        }

        private void setWallPaper(int id) {
            // ACTION_ATTACH_DATA offers the image to apps that can use it, and the chooser lets
            // the user pick one; the URI is built as in shareImage and both the data type and the
            // "mimeType" extra declare JPEG.
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + id);
            intent.setDataAndType(uri, "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }

        private void saveToGallery(int id) {
            saveImageToExternalStorage(BitmapFactory.decodeResource(context.getResources(), id));
        }

        private void saveImageToExternalStorage(Bitmap finalBitmap) {
            // Files go in saved_images_1 under the shared Pictures directory, the same folder the
            // other fragment's adapter writes to; mkdirs does nothing when it already exists.
            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            File myDir = new File(root + "/saved_images_1");
            myDir.mkdirs();
            Random generator = new Random();
            int n = 10000;
            // nextInt(10000) yields 0 to 9999, so with n = 58 the first try is Image-58.jpg, then
            // Image-58-1.jpg, Image-58-2.jpg and so on until a free name.
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpg";
            File file = new File(myDir, fname);
            // A name that an earlier save already has gets a numbered suffix, so no image is
            // replaced.
            for (int i = 1; file.exists(); i++)
                file = new File(myDir, "Image-" + n + "-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 90 on a 0 to 100 scale; try-with-resources closes the stream on success
                // and on failure before the catch runs.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();

            } catch (Exception e) {
                // A failed write is logged, its partial file removed, and nothing is scanned.
                e.printStackTrace();
                file.delete();
                return;
            }

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        // Nothing happens when the scan completes, so the user gets no notice that
                        // the save finished.
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        }

    }
}
