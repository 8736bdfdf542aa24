/*
 * Application subclass whose startup only runs the framework's own onCreate and keeps no state.
 */
package elrotra.application.com.wallpapers;

import android.app.Application;

public class WallPaperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
