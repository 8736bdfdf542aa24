/*
 * Builds and caches the wallpaper catalogue as three static lists of Item, one per category (type
 * 1, 2 and 3), each holding six entries with ids 1 to 6. Every Item carries four SubItem images
 * chosen by its id through getLevelOneData, which dispatches to a per-id builder that picks the
 * image set by type. The public getters fill all three lists on first use and then return the same
 * list objects on every later call, so a caller that changes a returned list changes what every
 * other caller sees.
 */
package elrotra.application.com.wallpapers;

import java.util.ArrayList;

public class Constants {

    /**
     * Category lists for types 1, 2 and 3. fillArray fills all three together, and outside it they
     * are only read through the getters.
     */
    private static ArrayList<Item> normalItems = new ArrayList<>();
    private static ArrayList<Item> hotItems = new ArrayList<>();
    private static ArrayList<Item> ultimateItems = new ArrayList<>();

    /**
     * Each list is cleared before adding, so a repeated call rebuilds six entries per list instead
     * of appending duplicates. Because it refills all three at once, the first call of any getter
     * also populates the other two categories.
     */
    public static void fillArray(){
        normalItems.clear();
        // The trailing 1 is the type passed down to the sub-image builders. For example,
        // getMainName(2, ..., 1) goes to getLevelOneData(2, 1), then to getTwoCodeData(1), and
        // yields four SubItems with ids 1 to 4.
        normalItems.add(getMainName(1, "Latest", R.drawable.riya_icon_1, 1));
        normalItems.add(getMainName(2, "Sunny", R.drawable.sun_icon_1, 1));
        normalItems.add(getMainName(3, "Priyanka", R.drawable.pri_icon_3, 1));
        normalItems.add(getMainName(4, "Katrina", R.drawable.kat_icon_1, 1));
        normalItems.add(getMainName(5, "Kareena", R.drawable.kari_icon_1, 1));
        normalItems.add(getMainName(6, "Jacqueline", R.drawable.jac_icon_3, 1));


        // Uses the same six ids as the type 1 list, so the nth entry of each category selects the
        // same builder and differs only in the type argument.
        hotItems.clear();
        hotItems.add(getMainName(1, "Latest", R.drawable.riya_hot_icon_1,2));
        hotItems.add(getMainName(2, "Sunny", R.drawable.sun_hot_icon_1, 2));
        hotItems.add(getMainName(3, "Priyanka", R.drawable.pri_hot_icon_3, 2));
        hotItems.add(getMainName(4, "Katrina", R.drawable.kat_hot_icon_1, 2));
        hotItems.add(getMainName(5, "Kareena", R.drawable.kari_hot_icon_1, 2));
        hotItems.add(getMainName(6, "Jacqueline", R.drawable.jac_hot_icon_1, 2));


        ultimateItems.clear();
        ultimateItems.add(getMainName(1, "Latest", R.drawable.riya_ulti_icon_1, 3));
        ultimateItems.add(getMainName(2, "Sunny", R.drawable.sun_ult_icon_1, 3));
        ultimateItems.add(getMainName(3, "Priyanka", R.drawable.pri_ult_icon_3, 3));
        ultimateItems.add(getMainName(4, "Katrina", R.drawable.kat_ult_icon_1, 3));
        ultimateItems.add(getMainName(5, "Kareena", R.drawable.kari_ult_icon_1, 3));
        ultimateItems.add(getMainName(6, "Jacqueline", R.drawable.jac_ult_icon_1, 3));
    }

    /**
     * Builds one top-level entry. The id serves both as the entry's id and as the code that
     * selects its sub-image builder, so renumbering an entry changes which pictures it opens.
     */
    private static Item getMainName(int id, String name, int imageID, int type) {
        Item item = new Item();
        item.setId(id);
        item.setImageId(imageID);
        item.setName(name);
        item.setSubItems(getLevelOneData(id, type));
        return item;
    }
    /**
     * Initialisation is keyed on emptiness: only an empty list triggers fillArray, so after the
     * first call this returns the cached list without rebuilding.
     */
    public static ArrayList<Item> getData() {
        if (normalItems.size() == 0)
            fillArray();

        return normalItems;
    }
    /**
     * Also fills normalItems and ultimateItems as a side effect, since fillArray rebuilds every
     * category.
     */
    public static ArrayList<Item> getHotData() {
        if (hotItems.size() == 0)
            fillArray();

        return hotItems;
    }

    public static ArrayList<Item> getUltimateItems() {
        if (ultimateItems.size() == 0)
            fillArray();

        return ultimateItems;
    }

    /**
     * Maps an entry id to its builder: 1 to getOneCodeData, 2 to getTwoCodeData, and so on up to
     * 6. Any other code, including 0 or a negative id, falls back to the code 1 builder rather
     * than failing.
     */
    private static ArrayList<SubItem> getLevelOneData(int code, int type) {
        ArrayList<SubItem> list;
        switch (code) {
            case 1:
                list = getOneCodeData(type);
                break;
            case 2:
                list = getTwoCodeData(type);
                break;
            case 3:
                list = getThreeCodeData(type);
                break;
            case 4:
                list = getFourCodeData(type);
                break;
            case 5:
                list = getFiveCodeData(type);
                break;
            case 6:
                list = getSixCodeData(type);
                break;
            default:
                list = getOneCodeData(type);
        }
        return list;
    }
    /**
     * Every per-id builder follows the same pattern: type 1, 2 or 3 picks one of three sets of
     * four drawables, each added with ids 1 to 4 and an empty name. A type outside 1 to 3 matches
     * no branch and yields an empty list, which gives the pager in LevelOneActivity no pages.
     */
    public static ArrayList<SubItem> getThreeCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            // Sub ids 1 to 4 line up with pager positions 0 to 3 only through insertion order,
            // because LevelOneActivity indexes the list by position, not by id.
            list.add(getLevelOne(1, "", R.drawable.pri1));
            list.add(getLevelOne(2, "", R.drawable.pri2));
            list.add(getLevelOne(3, "", R.drawable.pri3));
            list.add(getLevelOne(4, "", R.drawable.pri4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.pri_hot_1));
            list.add(getLevelOne(2, "", R.drawable.pri_hot_2));
            list.add(getLevelOne(3, "", R.drawable.pri_hot_3));
            list.add(getLevelOne(4, "", R.drawable.pri_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.pri_ult_1));
            list.add(getLevelOne(2, "", R.drawable.pri_ult_2));
            list.add(getLevelOne(3, "", R.drawable.pri_ult_3));
            list.add(getLevelOne(4, "", R.drawable.pri_ult_4));
        }
        return list;
    }

    /**
     * Builder for code 1, which is also the default branch of getLevelOneData.
     */
    public static ArrayList<SubItem> getOneCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            list.add(getLevelOne(1, "", R.drawable.riya_1));
            list.add(getLevelOne(2, "", R.drawable.riya_2));
            list.add(getLevelOne(3, "", R.drawable.riya_3));
            list.add(getLevelOne(4, "", R.drawable.riya_4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.riya_hot_1));
            list.add(getLevelOne(2, "", R.drawable.riya_hot_2));
            list.add(getLevelOne(3, "", R.drawable.riya_hot_3));
            list.add(getLevelOne(4, "", R.drawable.riya_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.riya_ulti_1));
            list.add(getLevelOne(2, "", R.drawable.riya_ulti_2));
            list.add(getLevelOne(3, "", R.drawable.riya_ulti_3));
            list.add(getLevelOne(4, "", R.drawable.riya_ulti_4));
        }
        return list;
    }
    public static ArrayList<SubItem> getTwoCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            list.add(getLevelOne(1, "", R.drawable.sun_1));
            list.add(getLevelOne(2, "", R.drawable.sun_2));
            list.add(getLevelOne(3, "", R.drawable.sun_3));
            list.add(getLevelOne(4, "", R.drawable.sun_4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.sun_hot_1));
            list.add(getLevelOne(2, "", R.drawable.sun_hot_2));
            list.add(getLevelOne(3, "", R.drawable.sun_hot_3));
            list.add(getLevelOne(4, "", R.drawable.sun_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.sun_ult_1));
            list.add(getLevelOne(2, "", R.drawable.sun_ult_2));
            list.add(getLevelOne(3, "", R.drawable.sun_ult_3));
            list.add(getLevelOne(4, "", R.drawable.sun_ult_4));
        }
        return list;
    }
    public static ArrayList<SubItem> getFourCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            list.add(getLevelOne(1, "", R.drawable.kat_1));
            list.add(getLevelOne(2, "", R.drawable.kat_2));
            list.add(getLevelOne(3, "", R.drawable.kat_3));
            list.add(getLevelOne(4, "", R.drawable.kat_4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.kat_hot_1));
            list.add(getLevelOne(2, "", R.drawable.kat_hot_2));
            list.add(getLevelOne(3, "", R.drawable.kat_hot_3));
            list.add(getLevelOne(4, "", R.drawable.kat_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.kat_ult_1));
            list.add(getLevelOne(2, "", R.drawable.kat_ult_2));
            list.add(getLevelOne(3, "", R.drawable.kat_ult_3));
            list.add(getLevelOne(4, "", R.drawable.kat_ult_4));
        }
        return list;
    }
    public static ArrayList<SubItem> getFiveCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            list.add(getLevelOne(1, "", R.drawable.kari_1));
            list.add(getLevelOne(2, "", R.drawable.kari_2));
            list.add(getLevelOne(3, "", R.drawable.kari_3));
            list.add(getLevelOne(4, "", R.drawable.kari_4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.kari_hot_1));
            list.add(getLevelOne(2, "", R.drawable.kari_hot_2));
            list.add(getLevelOne(3, "", R.drawable.kari_hot_3));
            list.add(getLevelOne(4, "", R.drawable.kari_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.kari_ult_1));
            list.add(getLevelOne(2, "", R.drawable.kari_ult_2));
            list.add(getLevelOne(3, "", R.drawable.kari_ult_3));
            list.add(getLevelOne(4, "", R.drawable.kari_ult_4));
        }
        return list;
    }
    public static ArrayList<SubItem> getSixCodeData(int type) {
        ArrayList<SubItem> list = new ArrayList<>();
        if (type == 1) {
            list.add(getLevelOne(1, "", R.drawable.jac_1));
            list.add(getLevelOne(2, "", R.drawable.jac_2));
            list.add(getLevelOne(3, "", R.drawable.jac_3));
            list.add(getLevelOne(4, "", R.drawable.jac_4));
        } else if (type == 2) {
            list.add(getLevelOne(1, "", R.drawable.jac_hot_1));
            list.add(getLevelOne(2, "", R.drawable.jac_hot_2));
            list.add(getLevelOne(3, "", R.drawable.jac_hot_3));
            list.add(getLevelOne(4, "", R.drawable.jac_hot_4));
        } else if (type == 3) {
            list.add(getLevelOne(1, "", R.drawable.jac_ult_1));
            list.add(getLevelOne(2, "", R.drawable.jac_ult_2));
            list.add(getLevelOne(3, "", R.drawable.jac_ult_3));
            list.add(getLevelOne(4, "", R.drawable.jac_ult_4));
        }
        return list;
    }
    /**
     * Builds one sub-image entry. Within this class only the id and the drawable resource vary
     * between calls.
     */
    private static SubItem getLevelOne(int id, String name, int imageID) {
        SubItem item = new SubItem();
        item.setId(id);
        item.setImageId(imageID);
        item.setName(name);
        return item;
    }
}
