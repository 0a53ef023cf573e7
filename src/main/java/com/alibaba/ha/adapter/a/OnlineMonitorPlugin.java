package com.alibaba.ha.adapter.a;

import com.alibaba.ha.protocol.Protocol;

/**
 * The plugin that PluginFactory makes for this Plugin value.
 */
public class OnlineMonitorPlugin implements Protocol {
}
