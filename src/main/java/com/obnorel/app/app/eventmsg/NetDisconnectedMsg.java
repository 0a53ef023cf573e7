package com.obnorel.app.app.eventmsg;

/**
 * Event message posted by the app's error listener when a request fails for want of network.
 */
public class NetDisconnectedMsg {
}
