/*
 * FrameGet has no fields of its own and only groups two beans. A category reply is parsed into
 * DataBean and a frame picture reply into FrameListBean. FrameListBean is nested under DataBean
 * but is static, so a frame holds no link to the category it came from. The category id has to be
 * carried separately.
 */
package com.telrovex.app.module.home.bean;

/**
 * Label border frames of the family editor, by category.
 */
public class FrameGet {
    /**
     * A frame category (frame.classification.get): its id and name.
     */
    public static class DataBean {
        private int id;
        private String classificationName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        /**
         * One frame picture: its statics path.
         */
        public static class FrameListBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
