/*
 * Scroll directions passed to FocusScrollBase's prepareScroll and handleEdge.
 */
package com.torranix.ui.widget;

public enum Direction {
	up, down
}
