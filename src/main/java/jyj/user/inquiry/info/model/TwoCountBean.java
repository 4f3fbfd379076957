package jyj.user.inquiry.info.model;

/**
 * Answer of getTwoCount: how many dealers have quoted.
 */
public class TwoCountBean {

    public String quoteCount;
}
