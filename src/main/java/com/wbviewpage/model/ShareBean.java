package com.wbviewpage.model;

/**
 * The reply of RequestApi.MAutoziproShareUrl; no field of it is read.
 */
public class ShareBean {
}
