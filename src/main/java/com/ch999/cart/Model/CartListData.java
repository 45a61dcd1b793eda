/*
 * Nested beans for cart data. The cart and product levels hold no fields here. Each service bean
 * carries a name, a product id and a list of SKU beans, and each SKU bean has a name, a price, a
 * bought flag and a ppid, all exposed through getters.
 */
package com.ch999.cart.Model;

import java.util.List;

public class CartListData {

    public static class CartBean {

        public static class ProductBean {

            public static class ServiceBean {
                private String name;
                private int productId;
                /**
                 * Stays null unless a value is assigned; getSku returns this list itself rather
                 * than a copy, so changes through it are seen by every holder.
                 */
                private List<SkuBean> sku;

                public String getName() {
                    return name;
                }

                public int getProductId() {
                    return productId;
                }

                public List<SkuBean> getSku() {
                    return sku;
                }

                public static class SkuBean {
                    private String name;
                    private double price;
                    private boolean isBought;
                    private int ppid;

                    public String getName() {
                        return name;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public boolean isIsBought() {
                        return isBought;
                    }

                    public int getPpid() {
                        return ppid;
                    }
                }
            }
        }
    }
}
