package com.renribex.wezhuan.mobile.bean.lisener;

/**
 * <p>回调借口</p>
 */
public interface ImagePickerSingleLisenter {
    // 单选
    void getSingleImage(String filePath);
}
