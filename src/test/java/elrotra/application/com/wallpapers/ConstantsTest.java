/*
 * Checks the three catalogue lists that Constants builds. Each list holds six items named in NAMES
 * order, and each item has four sub-items whose image ids match the per-name CodeData method
 * called with the list's type (1 for getData, 2 for getHotData, 3 for getUltimateItems). Refilling
 * does not change the lists, and a type outside 1 to 3 yields no images. Sub-items are compared
 * through their image ids because SubItem does not override equals.
 */
package elrotra.application.com.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConstantsTest {

    private static final List<String> NAMES =
            Arrays.asList("Latest", "Sunny", "Priyanka", "Katrina", "Kareena", "Jacqueline");

    /**
     * Reduces sub-items to drawable ids so that two lists compare by images rather than by object
     * identity.
     */
    private static List<Integer> imageIds(ArrayList<SubItem> subItems) {
        List<Integer> ids = new ArrayList<>();
        for (SubItem subItem : subItems) {
            ids.add(subItem.getImageId());
        }
        return ids;
    }

    private static void assertList(ArrayList<Item> items, int type) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getName());
        }
        assertEquals(NAMES, names);
        // The i-th expected list comes from the i-th per-name method, so item order must follow
        // NAMES. The loop runs over items.size(), which the names check has already pinned to six.
        List<ArrayList<SubItem>> expected = Arrays.asList(Constants.getOneCodeData(type),
                Constants.getTwoCodeData(type), Constants.getThreeCodeData(type),
                Constants.getFourCodeData(type), Constants.getFiveCodeData(type),
                Constants.getSixCodeData(type));
        for (int i = 0; i < items.size(); i++) {
            assertEquals(4, items.get(i).getSubItems().size());
            assertEquals(imageIds(expected.get(i)), imageIds(items.get(i).getSubItems()));
        }
    }

    @Test
    public void eachListHasSixItemsInOrderWithFourImagesOfItsType() {
        assertList(Constants.getData(), 1);
        assertList(Constants.getHotData(), 2);
        assertList(Constants.getUltimateItems(), 3);

        Item priyanka = Constants.getHotData().get(2);
        assertEquals(R.drawable.pri_hot_icon_3, priyanka.getImageId());
        assertEquals(Arrays.asList(R.drawable.pri_hot_1, R.drawable.pri_hot_2, R.drawable.pri_hot_3,
                R.drawable.pri_hot_4), imageIds(priyanka.getSubItems()));
        assertEquals(Arrays.asList(R.drawable.riya_ulti_1, R.drawable.riya_ulti_2,
                R.drawable.riya_ulti_3, R.drawable.riya_ulti_4),
                imageIds(Constants.getUltimateItems().get(0).getSubItems()));
    }

    @Test
    public void fillArrayAgainDoesNotDuplicateAndKeepsTheSameLists() {
        ArrayList<Item> normal = Constants.getData();
        // fillArray is called twice more after the lists were first read. The same normal list
        // object and sizes still at six show that nothing was rebuilt or appended.
        Constants.fillArray();
        Constants.fillArray();
        assertSame(normal, Constants.getData());
        assertEquals(6, Constants.getData().size());
        assertEquals(6, Constants.getHotData().size());
        assertEquals(6, Constants.getUltimateItems().size());
    }

    @Test
    public void aTypeOtherThanOneTwoOrThreeGivesNoImages() {
        // Types 0 and 4 lie just outside 1 to 3 and must give empty lists, not null, or isEmpty
        // would throw.
        assertTrue(Constants.getThreeCodeData(0).isEmpty());
        assertTrue(Constants.getSixCodeData(4).isEmpty());
    }
}
