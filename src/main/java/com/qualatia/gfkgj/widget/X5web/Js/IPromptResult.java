package com.qualatia.gfkgj.widget.X5web.Js;

/**
 * 把 JsBridge 的结果交回给网页的 prompt()
 */
public interface IPromptResult {

    void confirm(String result);
}
