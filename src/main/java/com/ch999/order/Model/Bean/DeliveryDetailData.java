/*
 * Read-only bean for a delivery detail reply: a list of links, each with icon, label, type, order
 * number, link and phone strings. With no setters or constructors, its fields get values only
 * through reflective deserialization.
 */
package com.ch999.order.Model.Bean;

import java.util.List;

public class DeliveryDetailData {
    /**
     * Null when the reply has no links; getLinks hands it out as is.
     */
    private List<Link> links;

    public List<Link> getLinks() {
        return links;
    }

    public static class Link {
        private String icon;
        private String label;
        private String type;
        private String orderNo;
        private String link;
        private String phone;

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getLink() {
            return link;
        }

        public String getPhone() {
            return phone;
        }
    }
}
