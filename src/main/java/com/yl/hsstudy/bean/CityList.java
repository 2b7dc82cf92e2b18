package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The whole city list, read from a JSON file.
 */
public class CityList implements Serializable {
    private List<City> city;

    public List<City> getCity() {
        return city;
    }
}
