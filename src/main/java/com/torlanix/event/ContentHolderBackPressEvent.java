package com.torlanix.event;

/** Posted on the event bus when the content holder screen gets a back press. */
public class ContentHolderBackPressEvent {
}
