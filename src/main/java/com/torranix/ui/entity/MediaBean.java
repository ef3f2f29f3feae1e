package com.torranix.ui.entity;

/**
 * A video of a category page: a page has the feed's form, so its items have a feed entry's fields.
 */
public class MediaBean extends MenuEntity {
}
