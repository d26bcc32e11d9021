/*
 * Bean tree that fastjson fills from the template classification response. DataBean is the top
 * level, its children are ChildrenBeanX and theirs are ChildrenBean. ChildrenBean has no children
 * field, so the tree stops at three levels. Every field starts null, or false for expand, and
 * keeps that value when the response omits the key, so callers walking the tree check each
 * children list before iterating.
 */
package com.telrovex.app.module.template.bean;

import java.util.List;

/**
 * Template categories of template.classification.get, three levels deep: each level has
 * classification_id, classification_name, parent_id, clPath (statics path of its picture) and,
 * above the last level, children. Setters are there for fastjson, which fills beans through them.
 */
public class TemplateClassificationGet {

    /**
     * Top-level category. Its ids are strings, so compare them with equals rather than ==.
     */
    public static class DataBean {
        private String classification_id;
        private String classification_name;
        private String parent_id;
        private String clPath;
        /**
         * Second-level categories under this one; null until setChildren runs.
         */
        private List<ChildrenBeanX> children;

        public String getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(String classification_id) {
            this.classification_id = classification_id;
        }

        public String getClassification_name() {
            return classification_name;
        }

        public void setClassification_name(String classification_name) {
            this.classification_name = classification_name;
        }

        /**
         * parent_id is kept as the server sends it and no link to the parent object is made here,
         * so moving up the tree means matching parent_id against classification_id.
         */
        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getClPath() {
            return clPath;
        }

        public void setClPath(String clPath) {
            this.clPath = clPath;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second-level category. Besides the server fields it carries expand, which starts false
         * after every parse, so a freshly parsed tree has every entry closed.
         */
        public static class ChildrenBeanX {
            private String classification_id;
            private String classification_name;
            private String parent_id;
            private String clPath;
            /**
             * Whether the category list shows this entry's children; local state only.
             */
            private boolean expand;
            private List<ChildrenBean> children;

            public String getClassification_id() {
                return classification_id;
            }

            public void setClassification_id(String classification_id) {
                this.classification_id = classification_id;
            }

            public String getClassification_name() {
                return classification_name;
            }

            public void setClassification_name(String classification_name) {
                this.classification_name = classification_name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getClPath() {
                return clPath;
            }

            public void setClPath(String clPath) {
                this.clPath = clPath;
            }

            public boolean isExpand() {
                return expand;
            }

            /**
             * Flipping this changes only the bean, so whatever list shows it must be redrawn to
             * show the change.
             */
            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            /**
             * Third-level categories; null until setChildren runs, for instance when the response
             * has no children key for this entry.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf category: the same four fields as the levels above, but no children list and no
             * expand flag.
             */
            public static class ChildrenBean {
                private String classification_id;
                private String classification_name;
                private String parent_id;
                private String clPath;

                public String getClassification_id() {
                    return classification_id;
                }

                public void setClassification_id(String classification_id) {
                    this.classification_id = classification_id;
                }

                public String getClassification_name() {
                    return classification_name;
                }

                public void setClassification_name(String classification_name) {
                    this.classification_name = classification_name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getClPath() {
                    return clPath;
                }

                public void setClPath(String clPath) {
                    this.clPath = clPath;
                }
            }
        }
    }
}
