/*
 * Set once in the constructor with no setter and no range check, so a negative or too-large index
 * is kept as given.
 */
package com.example.administrator.qixing.bean;

/**
 * The chosen value index i of the spec row at position.
 */
public class SpecificationCountBean {

    private int position;
    private int i;

    public SpecificationCountBean(int position, int i) {
        this.position = position;
        this.i = i;
    }

    public int getPosition() {
        return position;
    }

    public int getI() {
        return i;
    }
}
