/* Stand-in for Alibaba HA's Protocol: the type every plugin has. */
package com.alibaba.ha.protocol;

public interface Protocol {
}
