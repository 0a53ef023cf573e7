/* Stand-in for the outside debug logger that the app calls as Logger.log(...): writes to logcat. */
package logging.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message, Object... args) {
        Log.d("obnorel", args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }
}
