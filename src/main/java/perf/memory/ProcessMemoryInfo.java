/*
 * Takes a one-time memory snapshot and finds this process's name at construction. The MemoryInfo
 * is filled once in the constructor and is not refreshed. The name comes from the running-process
 * entry whose pid matches Process.myPid().
 */
package perf.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.Iterator;
import java.util.List;

public class ProcessMemoryInfo {
    public final ActivityManager activityManager;
    public final Context context;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final Runtime runtime;

    public ProcessMemoryInfo(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.activityManager = activityManager;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.memoryInfo = memoryInfo;
        activityManager.getMemoryInfo(memoryInfo);
        int pid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
                if (runningAppProcessInfo.pid == pid) {
                    this.processName = runningAppProcessInfo.processName;
                    // Returning here stops the final processName from being assigned twice.
                    return;
                }
            }
        }
        // Fallback for when the process list is null or holds no matching pid.
        this.processName = context.getPackageName();
    }
}
