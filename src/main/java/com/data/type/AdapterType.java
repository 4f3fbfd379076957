package com.data.type;

/**
 * Row style of AdapterBrand: TYPE0 is the lettered brand list, any other the plain one.
 */
public enum AdapterType {
    TYPE0,
    TYPE1
}
