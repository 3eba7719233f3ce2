package com.qualatia.gfkgj.widget.tablayout;

/**
 * 底部导航的选中监听
 */
public interface OnTabItemSelectedListener {

    /**
     * 选中了另一个 tab
     *
     * @param index 选中的位置
     * @param old   之前选中的位置
     */
    void onSelected(int index, int old);

    /**
     * 再次点击已选中的 tab
     */
    void onRepeat(int index);
}
