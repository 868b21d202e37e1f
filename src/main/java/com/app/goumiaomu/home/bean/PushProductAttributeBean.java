/*
 * Holds one spec attribute as text: its name, value range and unit.
 */
package com.app.goumiaomu.home.bean;

public class PushProductAttributeBean {

    public String attributeName;
    public String minValue;
    public String maxValue;
    public String unit;

}
