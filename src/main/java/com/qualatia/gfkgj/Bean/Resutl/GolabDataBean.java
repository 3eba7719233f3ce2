/*
 * Mutable, Serializable product entry holding a title, an int icon, three price doubles, a
 * rataType string and the chosen ChooseCurrencyBean. Serializing it also serializes the nested
 * currency, so that class must stay Serializable.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.io.Serializable;

/**
 * 全球购商品
 */
public class GolabDataBean implements Serializable {

    private String title;
    private int icon;
    /**
     * price, oriPrice and oripriceView are independent fields, and no setter keeps them
     * consistent. Updating one after a currency change leaves the other two as they were.
     */
    private double price;
    private double oriPrice;
    private double oripriceView;
    private String rataType;
    private ChooseCurrencyBean currencyBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public double getOripriceView() {
        return oripriceView;
    }

    public void setOripriceView(double oripriceView) {
        this.oripriceView = oripriceView;
    }

    public String getRataType() {
        return rataType;
    }

    public void setRataType(String rataType) {
        this.rataType = rataType;
    }

    public ChooseCurrencyBean getCurrencyBean() {
        return currencyBean;
    }

    public void setCurrencyBean(ChooseCurrencyBean currencyBean) {
        this.currencyBean = currencyBean;
    }
}
