/*
 * Mutable pair of name and simpleName. It is Serializable, so it can travel in an Intent or
 * Bundle, and GolabDataBean embeds it, which needs this as well.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.io.Serializable;

/**
 * 币种
 */
public class ChooseCurrencyBean implements Serializable {

    private String name;
    private String simpleName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }
}
