/*
 * One day's menu: week labels the day and info lists Food entries, each a name plus a URL string.
 * The list is null unless assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A day's recipe.
 */
public class Recipe implements Serializable {
    private String week;
    private List<Food> info;

    public String getWeek() {
        return week;
    }

    public List<Food> getInfo() {
        return info;
    }

    /**
     * Static nested, so a Food holds no reference to its Recipe and is serializable on its own.
     */
    public static class Food implements Serializable {
        private String foodName;
        private String foodUrl;

        public String getFoodName() {
            return foodName;
        }

        public String getFoodUrl() {
            return foodUrl;
        }
    }
}
