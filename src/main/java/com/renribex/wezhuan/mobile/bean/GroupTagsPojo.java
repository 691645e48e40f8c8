/*
 * Plain holder of a label, a number and a selected flag. name and id are public fields, while
 * select is reached through getSelect and setSelect. The two-argument constructor starts
 * unselected.
 */
package com.renribex.wezhuan.mobile.bean;

/**
 * A tag with a label and a number: a category (name, id) in the home tag popup, or a fixed
 * withdraw amount (label, yuan, selected) on the withdraw screen.
 */
public class GroupTagsPojo {

    public String name;
    public int id;
    private boolean select;

    public GroupTagsPojo(String name, int id) {
        this(name, id, false);
    }

    public GroupTagsPojo(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
