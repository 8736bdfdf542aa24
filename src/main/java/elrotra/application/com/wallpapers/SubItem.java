package elrotra.application.com.wallpapers;

import java.io.Serializable;

/**
 * One wallpaper of an Item, shown as a page of LevelOneActivity.
 */
public class SubItem implements Serializable {

    private int id;
    private String name;
    /**
     * A drawable resource id; the tests compare it with R.drawable values.
     */
    private int imageId;

    public void setId(int id) {
        this.id = id;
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
}
