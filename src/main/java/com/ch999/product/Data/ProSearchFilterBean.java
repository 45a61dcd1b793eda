/*
 * Read-only filter values for the product list search: four strings (ppid, hspid, cityId, stockId)
 * and two ints (inStock, searchType). With no setters or constructor, they stay null or zero
 * unless deserialization fills them.
 */
package com.ch999.product.Data;

public class ProSearchFilterBean {
    private String ppid;
    private String hspid;
    private String cityId;
    private String stockId;
    private int inStock;
    private int searchType;

    public String getPpid() {
        return ppid;
    }

    public String getHspid() {
        return hspid;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStockId() {
        return stockId;
    }

    public int getInStock() {
        return inStock;
    }

    public int getSearchType() {
        return searchType;
    }
}
