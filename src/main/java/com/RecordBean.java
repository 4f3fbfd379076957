package com;

/**
 * The reply of RequestApi.MAutoziMemberMyDrawRecords (the user's prize draws); no field of it is
 * read.
 */
public class RecordBean {
}
