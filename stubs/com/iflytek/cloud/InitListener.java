/* Stand-in for iFlytek's InitListener (the speech engine is a service this machine lacks). */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
