// Stand-in for LitePal's LitePalApplication (org.litepal), which no registry serves. Our
// MyApplication extends it; it hands the application context to the DataSupport stand-in, which
// keeps the models in one SQLite database.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    /** The running application, whose database the models are stored in. */
    public static Context getContext() {
        return sContext;
    }
}
