/*
 * Declares an empty package-private class with no members.
 */
package com.alibaba.ha.adapter.b.b;

class EmptyHolder {

}
