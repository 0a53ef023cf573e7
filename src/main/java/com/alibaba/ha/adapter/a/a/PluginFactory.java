/*
 * Builds a new protocol object for a Plugin value by switching over its constants. Each call
 * returns a fresh instance, and nothing is cached. Any constant not listed falls to the default
 * branch, which logs a warning and returns null, so callers must check for null. A null argument
 * throws NullPointerException when the switch reads it.
 */
package com.alibaba.ha.adapter.a.a;

import android.util.Log;

import com.alibaba.ha.adapter.Plugin;
import com.alibaba.ha.adapter.a.ApmPlugin;
import com.alibaba.ha.adapter.a.BizErrorReporterPlugin;
import com.alibaba.ha.adapter.a.CrashReporterPlugin;
import com.alibaba.ha.adapter.a.OnlineMonitorPlugin;
import com.alibaba.ha.adapter.a.TelescopePlugin;
import com.alibaba.ha.adapter.a.TlogPlugin;
import com.alibaba.ha.adapter.a.UtPlugin;
import com.alibaba.ha.adapter.a.WatchPlugin;
import com.alibaba.ha.protocol.Protocol;

public class PluginFactory {

    public static Protocol create(Plugin plugin) {
        Protocol p;
        switch (plugin) {
            case ut:
                p = new UtPlugin();
                break;
            case tlog:
                p = new TlogPlugin();
                break;
            case bizErrorReporter:
                p = new BizErrorReporterPlugin();
                break;
            case watch:
                p = new WatchPlugin();
                break;
            case telescope:
                p = new TelescopePlugin();
                break;
            case onlineMonitor:
                p = new OnlineMonitorPlugin();
                break;
            case crashreporter:
                p = new CrashReporterPlugin();
                break;
            case apm:
                p = new ApmPlugin();
                break;
            default:
                Log.w("AliHaAdapter", "plugin not exist! ");
                p = null;
                break;
        }
        return p;
    }
}
