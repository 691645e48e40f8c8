/*
 * Describes one group of books by id, label, icon URL and book count, all set at once through the
 * constructor.
 */
package com.renribex.wezhuan.mobile.bean;

public class BookListPojo {
    //收藏的小说列表对象

    public int id;//小说消息主键
    public String typeName;//文字说明
    public String imgUrl;//i点灯的图标
    public int bookCount;//点灯书数量

    public BookListPojo(int id, String typeName, String imgUrl, int bookCount) {
        this.id = id;
        this.typeName = typeName;
        this.imgUrl = imgUrl;
        this.bookCount = bookCount;
    }
}
