/*
 * Plain holder for a company authentication record; every field, coordinates and distance
 * included, is a string left as received, with no parsing or checks.
 */
package com.app.goumiaomu.bean;

public class UserCompanyAuthDTO {
    public String userCompanyAuthId;
    public String userId;
    public String companyName;
    public String distance;
    public String lat;
    public String lng;
    public String companyContactMobile;
    public String companyContactName;
    public String province;
    public String city;
    public String district;
    public String businessCategory;
    public String companyDesc;
}
