/*
 * Checks whether a process with the given name is among those the ActivityManager reports as
 * running, and returns false when it reports none.
 */
package liveon.does.com.chnshradmin.Custom;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Helper {

    /*
   * Whether a process with the given name is currently running
   */
   public static boolean isAppRunning(Context context, String processName) {
       ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
       List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
       // getRunningAppProcesses can return null, so a null list is treated like an empty one.
       if (procInfos != null) {
           for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
               // Names must match exactly, including case; the first match ends the scan.
               if (processInfo.processName.equals(processName)) {
                   return true;
               }
           }
       }
       return false;
   }
}
