/*
 * The outer class is empty; its nested PriceTrendsBean pairs a time string with an int price, both
 * set by the constructor, and afterwards only the time can be changed.
 */
package com.ch999.product.Data;

public class ProductPriceTrendEntity {

    public static class PriceTrendsBean {
        private String time;
        private int price;

        public PriceTrendsBean(String time, int price) {
            this.time = time;
            this.price = price;
        }

        public int getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
