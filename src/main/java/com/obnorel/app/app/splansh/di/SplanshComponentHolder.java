/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obnorel.app.app.splansh.di;

class SplanshComponentHolder{
}
