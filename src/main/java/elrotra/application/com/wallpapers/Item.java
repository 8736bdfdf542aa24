package elrotra.application.com.wallpapers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A catalogue entry shown on a list screen; it travels to LevelOneActivity as the "Item" extra
 * together with its sub-items.
 */
public class Item implements Serializable {

    private int id;
    private String name;
    private int imageId;
    /**
     * An ArrayList of Serializable SubItems keeps the whole Item serializable, which it must be to
     * travel as the "Item" extra.
     */
    private ArrayList<SubItem> subItems;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public ArrayList<SubItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<SubItem> subItems) {
        this.subItems = subItems;
    }
}
