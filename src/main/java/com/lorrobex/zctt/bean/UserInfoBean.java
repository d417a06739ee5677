/*
 * Read-only holder for a user profile: contact, nickname, avatar and text fields, a nested
 * MoreBean with city and profession, and a list of CategoryBean entries. The outer class and both
 * nested classes expose getters only, so none of their fields is set from within this class.
 */
package com.lorrobex.zctt.bean;

import java.util.List;

public class UserInfoBean {
    private String avatar;
    /**
     * Kept as a String, not a number, so callers must parse it before any arithmetic or
     * comparison.
     */
    private String sumUnread;
    private String recommended_address;
    private String mobile;
    private String user_nickname;
    private double sex;
    private String birthday;
    private String signature;
    private MoreBean more;
    private List<CategoryBean> category;

    public String getAvatar() {
        return avatar;
    }

    public String getSumUnread() {
        return sumUnread;
    }

    public String getRecommended_address() {
        return recommended_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public double getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public MoreBean getMore() {
        return more;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * Static nested class, so instances need no enclosing UserInfoBean.
     */
    public static class MoreBean {
        private String city;
        private String profession;

        public String getCity() {
            return city;
        }

        public String getProfession() {
            return profession;
        }
    }

    /**
     * One category entry with a numeric id and a title.
     */
    public static class CategoryBean {
        private double id;
        private String title;

        public double getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
