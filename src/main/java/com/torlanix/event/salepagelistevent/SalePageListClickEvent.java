package com.torlanix.event.salepagelistevent;

import com.torlanix.data.model.salepage.SalePageShort;

/** Posted on the event bus when a sale page of a list is tapped. */
public class SalePageListClickEvent {

    /**
     * The tapped card's sale page. It is null if the card was tapped before setData.
     */
    public final SalePageShort mItem;

    public SalePageListClickEvent(SalePageShort item) {
        mItem = item;
    }
}
