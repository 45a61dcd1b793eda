/*
 * Three-level model of the settings reply: top-level items hold a title and a list of groups, each
 * group holds an optional title and its child rows, and each child carries a title and a link.
 * UserSettingAdapter binds one row per group and lists that group's children inside it.
 */
package com.ch999.user.Model;

import java.util.List;

public class UserSettingListData {

    private List<ItemsBeanX> items;

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public static class ItemsBeanX {
        private String title;
        /**
         * The name items is reused one level down, with a different element type.
         */
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One group of setting rows: an optional title over its child rows.
         */
        public static class ItemsBean {
            private String title;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String title;
                /**
                 * UserSettingAdapter does not read link; its click listener receives the whole
                 * child and can read it there.
                 */
                private String link;

                public String getTitle() {
                    return title;
                }

                public String getLink() {
                    return link;
                }
            }
        }
    }
}
