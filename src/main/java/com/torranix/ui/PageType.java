package com.torranix.ui;

/**
 * What a page load brings: the first page of another category or the next page of this one.
 */
public enum PageType {
	anotherClass, anotherPage
}
