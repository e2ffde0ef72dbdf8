/*
 * Holds a count and a list of id strings, exposed through getters only; nothing in this class sets
 * either field.
 */
package com.dalsalor.guardian.mvp.model;

import java.util.List;

public class PagedIds {

    private int count;
    private List<String> ids;

    public int getCount() {
        return count;
    }


    public List<String> getIds() {
        return ids;
    }

}
