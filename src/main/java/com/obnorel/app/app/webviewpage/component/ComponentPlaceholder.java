package com.obnorel.app.app.webviewpage.component;

/**
 * 空的占位类
 */
class ComponentPlaceholder {
}
