/*
 * Carries one string set by the constructor and read back unchanged; nothing here splits it.
 */
package com.example.administrator.qixing.event;

/**
 * Cart item ids to drop after an order was placed, comma-joined, e.g. "12,15".
 */
public class DeleteCarEvent {
    private String ids;

    public DeleteCarEvent(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}
