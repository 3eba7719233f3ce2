package com.qualatia.gfkgj.imageloader;

/**
 * 图片加载参数 (ImageLoader.displayImage(ImageLoaderBuilder) 的参数, GlideImageLoader 未读取任何参数)
 */
public class ImageLoaderBuilder {
}
