/*
 * Kind of page that is passed with a fetch to postMediaList.
 */
package com.torranix.ui;

public enum PageType {
	anotherClass, anotherPage
}
