/*
 * Models a barcode lookup reply as a status code, a message and a nested product bean. Every field
 * is a plain value with a getter and setter, and nothing here validates or converts it. Checks on
 * status, on a missing result and on empty product fields are therefore left to the code that
 * reads the reply.
 */
package com.telrovex.app.module.edit.bean;

/**
 * Reply of the product barcode lookup service: status 0 means found, msg explains a failure and
 * result holds the product. Some fields can come back as non-text JSON values, so they are kept
 * as Object.
 */
public class ScanCodeModeling {
    /**
     * An int defaults to 0 until set, the same value as found, so a missing result should still be
     * checked before use.
     */
    private int status;
    private String msg;
    /**
     * No default, so it stays null until set; read it only after checking status.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The product: names, maker, sizes, origin, packaging, weights, permits, price and picture URL.
     */
    public static class ResultBean {
        /**
         * The text fields below have no defaults and stay null when the reply leaves them out.
         */
        private String assemblycountry;
        private String barcode;
        private String brand;
        private String catena;
        private String company;
        /**
         * Depth, height and width are text, not numbers; they must be parsed before any
         * arithmetic, and Double.parseDouble throws on empty or non-numeric text.
         */
        private String depth;
        private String description;
        private String ename;
        /**
         * Each Object field holds whatever the JSON reader produced for that key, so its type must
         * be tested with instanceof before a cast; calling toString on a missing value throws
         * NullPointerException.
         */
        private Object expirationdate;
        private Object grossweight;
        private Object healthpermitnum;
        private String height;
        /**
         * A String, not a boolean, so its text has to be compared rather than used as a flag.
         */
        private String isbasicunit;
        private Object keyword;
        private Object licensenum;
        private String name;
        /**
         * Kept as free text; no parsing or unit handling happens here.
         */
        private String netcontent;
        private Object netweight;
        private String origincountry;
        private String originplace;
        private Object packagetype;
        /**
         * The picture URL as received; loading and caching are left to the caller.
         */
        private String pic;
        /**
         * Text like the sizes, so it must be parsed before a sum or a comparison; for example
         * "12.50" parses to 12.5.
         */
        private String price;
        private String type;
        private String unspsc;
        private String width;

        public String getAssemblycountry() {
            return assemblycountry;
        }

        public void setAssemblycountry(String assemblycountry) {
            this.assemblycountry = assemblycountry;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCatena() {
            return catena;
        }

        public void setCatena(String catena) {
            this.catena = catena;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        /**
         * Returns the raw Object; String.valueOf turns a missing value into the four-letter text
         * "null".
         */
        public Object getExpirationdate() {
            return expirationdate;
        }

        public void setExpirationdate(Object expirationdate) {
            this.expirationdate = expirationdate;
        }

        /**
         * Weights are Object too, so a number may arrive as a numeric type rather than text;
         * converting through its string form lets one parse path handle both.
         */
        public Object getGrossweight() {
            return grossweight;
        }

        public void setGrossweight(Object grossweight) {
            this.grossweight = grossweight;
        }

        public Object getHealthpermitnum() {
            return healthpermitnum;
        }

        public void setHealthpermitnum(Object healthpermitnum) {
            this.healthpermitnum = healthpermitnum;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIsbasicunit() {
            return isbasicunit;
        }

        public void setIsbasicunit(String isbasicunit) {
            this.isbasicunit = isbasicunit;
        }

        public Object getKeyword() {
            return keyword;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public Object getLicensenum() {
            return licensenum;
        }

        public void setLicensenum(Object licensenum) {
            this.licensenum = licensenum;
        }

        /**
         * The name and ename fields are kept separately, and neither falls back to the other here.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNetcontent() {
            return netcontent;
        }

        public void setNetcontent(String netcontent) {
            this.netcontent = netcontent;
        }

        public Object getNetweight() {
            return netweight;
        }

        public void setNetweight(Object netweight) {
            this.netweight = netweight;
        }

        public String getOrigincountry() {
            return origincountry;
        }

        public void setOrigincountry(String origincountry) {
            this.origincountry = origincountry;
        }

        public String getOriginplace() {
            return originplace;
        }

        public void setOriginplace(String originplace) {
            this.originplace = originplace;
        }

        public Object getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(Object packagetype) {
            this.packagetype = packagetype;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnspsc() {
            return unspsc;
        }

        public void setUnspsc(String unspsc) {
            this.unspsc = unspsc;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
