/*
 * Read-only model of the user center reply: a user with avatar, numeric id, username, nickname, a
 * level (icon and name) and a WeChat entry (icon, bind flag, link). With no setters or
 * constructors, fields get values only through deserialization and stay null, zero or false when
 * the reply omits them.
 */
package com.ch999.user.Model;

public class NewUserCenterData {

    /**
     * Null when the reply has no user object, so getUser can return null.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String avatar;
        private int userId;
        private String username;
        private String nickName;
        /**
         * Null when the reply has no level; check it before reading icon or name.
         */
        private LevelBean level;
        private WechatBean wechat;

        public String getAvatar() {
            return avatar;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public LevelBean getLevel() {
            return level;
        }

        public WechatBean getWechat() {
            return wechat;
        }
    }

    public static class LevelBean {
        private String levelIcon;
        private String name;

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getName() {
            return name;
        }
    }

    public static class WechatBean {
        private String icon;
        /**
         * Read through isBind; it defaults to false when the reply omits it.
         */
        private boolean bind;
        private String link;

        public String getIcon() {
            return icon;
        }

        public boolean isBind() {
            return bind;
        }

        public String getLink() {
            return link;
        }
    }
}
