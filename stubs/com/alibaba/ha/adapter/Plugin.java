/* Stand-in for Alibaba HA's Plugin: the monitoring plugins an app can switch on. */
package com.alibaba.ha.adapter;

public enum Plugin {
    ut, tlog, bizErrorReporter, watch, telescope, onlineMonitor, crashreporter, apm
}
