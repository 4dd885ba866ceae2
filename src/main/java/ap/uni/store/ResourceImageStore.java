/*
 * Loads the refresh.png icon from this class's package once, at class initialization.
 */
package ap.uni.store;

import javafx.scene.image.Image;

public class ResourceImageStore {

    public static final Image REFRESH = new Image(ResourceImageStore.class.getResource("refresh.png").toExternalForm());
}
