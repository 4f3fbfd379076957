package com.giftpage.model;

/**
 * Reply of MAutoziMemberMyGifts; no field of it is read.
 */
public class GifitListBean {
}
