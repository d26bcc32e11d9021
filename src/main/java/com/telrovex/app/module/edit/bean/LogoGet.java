/*
 * Holds one logo entry, its id and the statics path of its picture, both as text with plain
 * getters and setters.
 */
package com.telrovex.app.module.edit.bean;

/**
 * Logos of one category (logo.get).
 */
public class LogoGet {

    /**
     * One logo: its id and its picture (statics path).
     */
    public static class DataBean {
        private String logo_id;
        /**
         * No default, so it is null until set, and image loading has to handle a missing path.
         */
        private String logo_image;

        public String getLogo_id() {
            return logo_id;
        }

        public void setLogo_id(String logo_id) {
            this.logo_id = logo_id;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }
    }
}
