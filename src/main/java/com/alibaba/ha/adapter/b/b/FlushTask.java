/*
 * Under the owner's lock, reloads pending items through loadPending into a fresh list, or sets
 * pending to null. If any remain, it sends them with an empty key and buildContent(null).
 * onSendSuccess runs only on success, and a failed send changes nothing further.
 */
package com.alibaba.ha.adapter.b.b;

import java.util.ArrayList;
import java.util.List;

/**
*
* 载入待发送的数据并发送，成功后调用onSendSuccess
*
*/
class FlushTask implements Runnable {

   final StatusSender owner;

   FlushTask(StatusSender owner) {
       this.owner = owner;
   }

   @Override
   public void run() {
       synchronized (owner.lock) {
           List<String> loaded = owner.loadPending();
           if(loaded != null) {
               owner.pending = new ArrayList<String>(loaded);
           } else {
               owner.pending = null;
           }
           if(owner.pending != null && owner.pending.size() > 0) {
               boolean success = owner.send("", owner.buildContent(null));
               if(success) {
                   owner.onSendSuccess();
               }
           }
       }
   }
}
