/*
 * Plain holder of public fields with no methods; every String field and url start null, and type
 * starts at 0 until assigned.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.ArrayList;

public class Entity {

    public String zan;
    public String title;
    public String text;
    public String info;
    public String from;
    public String resourceID;
    public String adid;
    public ArrayList<String> url;
    public String logo;
    public String clickUrl;
    public String thumb;
    public String resource;
    public int type;
}
