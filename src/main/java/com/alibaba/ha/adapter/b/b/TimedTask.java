/*
 * Under the owner's lock, sends content built from the current time, keyed by the creation
 * timestamp as a string. It then calls onSendSuccess, or onSendFailed with that same current time.
 */
package com.alibaba.ha.adapter.b.b;

import java.util.Date;

class TimedTask implements Runnable {

    final StatusSender owner;
    final long timestamp;
    TimedTask(StatusSender owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
    @Override
    public void run() {
        synchronized (owner.lock) {
            long now = new Date().getTime();
            boolean success = owner.send("" + timestamp, owner.buildContent(now));
            if(success) {
                owner.onSendSuccess();
            } else {
                owner.onSendFailed(now);
            }
        }
    }
    
}
