/*
 * Single-field holder for the URL of an image returned by an upload.
 */
package jyj.home.inquiry.model;

/**
 * 上传配件图片的结果
 */
public class AddPhoteBean {
    public String imageUrl;
}
