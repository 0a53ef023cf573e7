/*
 * Holds a category tree in three nested levels. The response keeps a list of FirstChoose, each
 * FirstChoose keeps its SecondChoose children in categoryKids, and each SecondChoose keeps
 * ThirdChoose children the same way; ThirdChoose has no children field, so the tree stops at
 * three. Each level carries the same eight scalar fields and implements the picker library's
 * IPickerViewData by returning categoryName, so any level can be shown directly as picker rows.
 * Nothing is computed: every member only stores or returns what it was given.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.contrarywind.interfaces.IPickerViewData;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

import java.util.List;

/**
 * 分类(商品类目接口)
 */
public class CategoryListResponse extends BaseResponse {


    /**
     * The list passed in is kept by reference, so later changes the caller makes to it show
     * through getResultData; it is null if null was passed.
     */
    private List<FirstChoose> resultData;

    /**
     * This is the only constructor, so every instance needs a list argument, though null is
     * accepted.
     */
    public CategoryListResponse(List<FirstChoose> resultData) {
        this.resultData = resultData;
    }

    public List<FirstChoose> getResultData() {
        return resultData;
    }

    public void setResultData(List<FirstChoose> resultData) {
        this.resultData = resultData;
    }

    /**
     * Top node of the tree. As a static nested class it needs no CategoryListResponse instance and
     * is referred to as CategoryListResponse.FirstChoose.
     */
    public static class FirstChoose implements IPickerViewData {
        private String categoryId;
        private String categoryName;
        private String categoryDesc;
        /**
         * Stored as passed; nothing in this class ties level to the depth at which the object
         * sits, so a FirstChoose can hold any int here.
         */
        private int level;
        /**
         * Both timestamps are raw long values, with no unit conversion and no ordering check
         * between createDate and updateDate.
         */
        private long createDate;
        private long updateDate;
        private String frontCateImg;
        private String attributeNames;
        /**
         * Second-level children; this may be null or empty, and both cases reach callers unchanged
         * through getCategoryKids.
         */
        private List<SecondChoose> categoryKids;

        /**
         * Argument order must match the field order exactly. The first three are all String, and
         * so are the two values before the list, so swapping categoryId and categoryName, or
         * frontCateImg and attributeNames, compiles without error but stores wrong values.
         */
        public FirstChoose(String categoryId, String categoryName, String categoryDesc, int level, long createDate, long updateDate, String frontCateImg, String attributeNames, List<SecondChoose> categoryKids) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.categoryDesc = categoryDesc;
            this.level = level;
            this.createDate = createDate;
            this.updateDate = updateDate;
            this.frontCateImg = frontCateImg;
            this.attributeNames = attributeNames;
            this.categoryKids = categoryKids;
        }

        public String getAttributeNames() {
            return attributeNames;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this object's
         * children.
         */
        public List<SecondChoose> getCategoryKids() {
            return categoryKids;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getFrontCateImg() {
            return frontCateImg;
        }

        public int getLevel() {
            return level;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setAttributeNames(String attributeNames) {
            this.attributeNames = attributeNames;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryKids(List<SecondChoose> categoryKids) {
            this.categoryKids = categoryKids;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setFrontCateImg(String frontCateImg) {
            this.frontCateImg = frontCateImg;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Picker rows for this level show categoryName; if it is null the picker receives null,
         * and categoryId is never used for display.
         */
        @Override
        public String getPickerViewText() {
            return categoryName;
        }

        /**
         * Same fields and accessors as FirstChoose, except that categoryKids holds ThirdChoose,
         * which is what limits the tree to three levels.
         */
        public static class SecondChoose implements IPickerViewData{
            private String categoryId;
            private String categoryName;
            private String categoryDesc;
            private int level;
            private long createDate;
            private long updateDate;
            private String frontCateImg;
            private String attributeNames;

            private List<ThirdChoose> categoryKids;

            /**
             * Takes the same nine arguments in the same order as FirstChoose's constructor, with
             * the list typed as ThirdChoose, so a call can move between levels only if the list
             * argument changes.
             */
            public SecondChoose(String categoryId, String categoryName, String categoryDesc, int level, long createDate, long updateDate, String frontCateImg, String attributeNames, List<ThirdChoose> categoryKids) {
                this.categoryId = categoryId;
                this.categoryName = categoryName;
                this.categoryDesc = categoryDesc;
                this.level = level;
                this.createDate = createDate;
                this.updateDate = updateDate;
                this.frontCateImg = frontCateImg;
                this.attributeNames = attributeNames;
                this.categoryKids = categoryKids;
            }

            public String getAttributeNames() {
                return attributeNames;
            }

            public String getCategoryDesc() {
                return categoryDesc;
            }

            public String getCategoryId() {
                return categoryId;
            }

            /**
             * Live reference to the third-level list; null when none was given.
             */
            public List<ThirdChoose> getCategoryKids() {
                return categoryKids;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getFrontCateImg() {
                return frontCateImg;
            }

            public int getLevel() {
                return level;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setAttributeNames(String attributeNames) {
                this.attributeNames = attributeNames;
            }

            public void setCategoryDesc(String categoryDesc) {
                this.categoryDesc = categoryDesc;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryKids(List<ThirdChoose> categoryKids) {
                this.categoryKids = categoryKids;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setFrontCateImg(String frontCateImg) {
                this.frontCateImg = frontCateImg;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Returns categoryName, so second-level picker rows show names the same way as the
             * first level.
             */
            @Override
            public String getPickerViewText() {
                return categoryName;
            }

            /**
             * Leaf of the tree: it has no categoryKids field or accessor, so code walking the tree
             * must stop at this type.
             */
            public static class ThirdChoose implements IPickerViewData {
                private String categoryId;
                private String categoryName;
                private String categoryDesc;
                private int level;
                private long createDate;
                private long updateDate;
                private String frontCateImg;
                private String attributeNames;

                /**
                 * Takes eight arguments, the upper levels' nine minus the child list, in the same
                 * order; the adjacent String parameters are open to the same swap mistake.
                 */
                public ThirdChoose(String categoryId, String categoryName, String categoryDesc, int level, long createDate, long updateDate, String frontCateImg, String attributeNames) {
                    this.categoryId = categoryId;
                    this.categoryName = categoryName;
                    this.categoryDesc = categoryDesc;
                    this.level = level;
                    this.createDate = createDate;
                    this.updateDate = updateDate;
                    this.frontCateImg = frontCateImg;
                    this.attributeNames = attributeNames;
                }

                public String getAttributeNames() {
                    return attributeNames;
                }

                public String getCategoryDesc() {
                    return categoryDesc;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public String getFrontCateImg() {
                    return frontCateImg;
                }

                public int getLevel() {
                    return level;
                }

                public long getUpdateDate() {
                    return updateDate;
                }

                public void setAttributeNames(String attributeNames) {
                    this.attributeNames = attributeNames;
                }

                public void setCategoryDesc(String categoryDesc) {
                    this.categoryDesc = categoryDesc;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setFrontCateImg(String frontCateImg) {
                    this.frontCateImg = frontCateImg;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setUpdateDate(long updateDate) {
                    this.updateDate = updateDate;
                }

                /**
                 * Third-level rows also show categoryName, so all three levels share one display
                 * rule.
                 */
                @Override
                public String getPickerViewText() {
                    return categoryName;
                }
            }
        }
    }


}
