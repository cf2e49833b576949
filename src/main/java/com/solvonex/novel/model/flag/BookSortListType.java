/*
 * Enumerates three book list orderings, each pairing a display label with a snake_case field name.
 */
package com.solvonex.novel.model.flag;

public enum BookSortListType {
    HOT("点击量", "visit_count"),

    NEW("更新时间", "last_index_update_time"),

    /**
     * Despite its name, this ordering uses the word_count field.
     */
    REPUTATION("总字数", "word_count");

    private String typeName;
    private String netName;

    BookSortListType(String typeName, String netName) {
        this.typeName = typeName;
        this.netName = netName;
    }

    public String getNetName() {
        return netName;
    }

    public String getTypeName() {
        return typeName;
    }
}
